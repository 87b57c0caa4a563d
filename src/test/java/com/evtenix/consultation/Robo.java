package com.evtenix.consultation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.alipay.sdk.app.PayTask;
import com.evtenix.backend.BackendServer;
import com.evtenix.consultation.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Android would under Robolectric, against the backend stand-in started in this
 * process: the setting "backend.url" points the app at it.
 */
public final class Robo {
    public static final BackendServer BACKEND = startBackend();
    public static final String PASSWORD = "secret88";
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.currentTimeMillis() % 1000) * 10000);
    private static boolean offline;

    private Robo() {
    }

    private static BackendServer startBackend() {
        try {
            // A fixed port, so that the stand-in starts again at the same address after offline().
            int port;
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            BackendServer server = new BackendServer(port);
            server.start();
            System.setProperty("backend.url", server.url());
            System.setProperty("im.secretkey", "test-only-secret");
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Puts back what lives on between tests in one JVM: the session state, the IM and billing
     * stand-ins, the event bus, ButterKnife's tap guard and the snackbar queue.
     */
    public static void reset() {
        online();
        try {
            Constants.token = "";
            Constants.IS_LOGIN = false;
            Constants.userId = "";
            Constants.isFirst = true;
            Constants.NOT_J_PUSH = false;
            Constants.USER_AVATAR = "";
            Constants.USER_CODE = "";
            Constants.USER_NAME = "";
            TIMManager.getInstance().reset();
            WXAPIFactory.payErrCode = -2;
            PayTask.resultStatus = "6001";
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // ButterKnife takes no tap until its posted re-enable runs: a test that ended right
            // after a tap leaves it off.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            // A tip's snackbar stays current until its timeout, which the paused clock never
            // reaches: a later tip would wait behind an earlier test's one.
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stops the app's timers (countdowns, polls, tickers) that run on after a test: a tick that
     * lands before the next test has its app would lay out a screen without one.
     */
    public static void stopTimers() {
        Schedulers.shutdown();
        Schedulers.start();
    }

    /**
     * Stops the backend stand-in: the app's requests fail as they do without a network, until
     * online() starts it again (same address, same data).
     */
    public static void offline() {
        BACKEND.stop();
        offline = true;
    }

    public static void online() {
        if (offline) {
            try {
                BACKEND.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            offline = false;
        }
    }

    /**
     * How many messages the app has logged (CodeLog) that start with this text, in this test.
     */
    public static long logged(String start) {
        return ShadowLog.getLogsForTag("consultation").stream().filter(log -> log.msg.startsWith(start)).count();
    }

    /**
     * A phone number no test has used yet.
     */
    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /**
     * Calls the backend stand-in directly (not through the app) and answers its envelope.
     */
    public static JsonObject call(String path, Map<String, Object> body, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BACKEND.url() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("X-Access-Token", token);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            return new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers a new user with the backend stand-in and leaves the app logged in as it, the way
     * the app stores a password login. Answers the phone number.
     */
    public static String signIn() {
        String phone = newPhone();
        call("/v1/util/sendSms", Map.of("phone", phone, "type", 2), "");
        call("/v1/util/verifySMSCode", Map.of("phone", phone, "type", 2, "sms_code", BACKEND.lastSmsCode(phone, 2)), "");
        call("/v1/customer/register", Map.of("mobile", phone, "password", PASSWORD), "");
        JsonObject login = call("/v1/customer/login", Map.of("mobile", phone, "password", PASSWORD), "").getAsJsonObject("data");
        login.addProperty("userPassword", PASSWORD);
        SpUtil.getInstance().put("login", login.toString());
        SpUtil.getInstance().put("is_login", true);
        SpUtil.getInstance().put("IM_USER_NAME", login.get("customer_id").getAsString());
        Constants.token = login.get("token").getAsString();
        Constants.userId = login.get("customer_id").getAsString();
        Constants.IS_LOGIN = true;
        return phone;
    }

    /**
     * Idles the main looper, letting the app's background work (real threads, real time) finish,
     * until the condition holds; fails after 15 s.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Starts the activity of an intent and takes it through create, start, resume.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the manifest's launcher activity, as Android does when the app is opened.
     */
    public static Activity launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
    }

    /**
     * The next of the app's activities that the app has started, not yet started; null if none.
     * System screens (such as the permission prompt) are passed over.
     */
    public static Intent started() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /**
     * Waits for the next of the app's activities that the app starts, and starts it.
     */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(expected.getSimpleName(), () -> (started[0] = started()) != null);
        if (!started[0].getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " but " + started[0].getComponent() + " started");
        }
        return start(started[0]);
    }
}
