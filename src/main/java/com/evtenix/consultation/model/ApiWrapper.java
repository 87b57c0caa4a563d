/*
 * Builds and holds one shared Retrofit client for the app's REST calls, with Gson for bodies and
 * RxJava2 for the returned types. Each constructor chain ends in the two-argument one. That
 * constructor uses one timeout for both connecting and reading, adds HTTP logging that depends on
 * the debuggable flag, and builds Retrofit against the URL that NetWorkUtil.getUrl returns.
 * Callers pick a getInstance overload and then call create to get a proxy for an API interface.
 */
package com.evtenix.consultation.model;

import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

import com.evtenix.consultation.App;
import com.google.gson.Gson;
import com.evtenix.consultation.utils.NetWorkUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiWrapper {
    private Retrofit retrofit;
    private static ApiWrapper instance;
    private static final int CONNECT_TIMEOUT = 60;//默认连接超时时间 60秒
    /**
     * Only the constructors without a URL argument use this base URL, reached through the
     * no-argument and timeout-only getInstance overloads.
     */
    private static String BASE_URL = "https://backend.example";

    private ApiWrapper() {
        this(CONNECT_TIMEOUT);
    }

    private ApiWrapper(int connectTimeout) {
        this(BASE_URL, connectTimeout);
    }

    private ApiWrapper(String url, int connectTimeout) {

        // The one value in seconds bounds both the connect and each read, so the default 60 gives
        // a 60 s connect limit and a 60 s read limit.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(connectTimeout, TimeUnit.SECONDS);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Only a debuggable build logs the headers (the access token among them) and full bodies
        // of every request and response; a release build logs nothing.
        boolean debuggable = (App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        interceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(interceptor);
        retrofit = getRetrofit(builder, NetWorkUtil.getUrl(url));
    }

    /**
     * The instance is created under the class lock only if it is still null, with the default
     * 60-second timeout and BASE_URL.
     */
    public static ApiWrapper getInstance() {
        if (instance == null) {
            synchronized (ApiWrapper.class) {
                if (instance == null) {
                    instance = new ApiWrapper();
                }
            }
        }
        return instance;
    }

    @NonNull
    private Retrofit getRetrofit(OkHttpClient.Builder builder, String baseurl) {

        Gson gson = new Gson();
        return new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create(gson))

                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
    }

    /**
     * Unlike the other overloads, this one always builds a new wrapper with a fresh OkHttpClient
     * and Retrofit and replaces the shared instance. Every loader method calls it, so each request
     * rebuilds the client, and later plain getInstance() calls return the most recent wrapper.
     */
    public static ApiWrapper getInstance(String url) {
        synchronized (ApiWrapper.class) {
            instance = new ApiWrapper(url, CONNECT_TIMEOUT);
        }
        return instance;
    }

    /**
     * The timeout is used only when no instance exists yet; once any overload has set one, the
     * argument is ignored and the existing wrapper comes back.
     */
    public static ApiWrapper getInstance(int connectTimeout) {
        if (instance == null) {
            synchronized (ApiWrapper.class) {
                if (instance == null) {
                    instance = new ApiWrapper(connectTimeout);
                }
            }
        }
        return instance;
    }

    /**
     * Once an instance exists, both the URL and the timeout passed here are ignored.
     */
    public static ApiWrapper getInstance(String url, int connectTimeout) {
        if (instance == null) {
            synchronized (ApiWrapper.class) {
                if (instance == null) {
                    instance = new ApiWrapper(url, connectTimeout);
                }
            }
        }
        return instance;
    }

    /**
     * The proxy uses the base URL, timeouts and converters of whichever constructor built this
     * wrapper.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }
}
