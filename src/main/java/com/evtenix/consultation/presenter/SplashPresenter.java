/*
 * Runs the splash screen: the constructor starts a three-second timer and, on a separate thread,
 * copies an audio asset into the app cache. When the timer fires, or earlier when next() is
 * called, startNext restores a saved login into Constants, opens MainActivity and finishes this
 * screen. Disposing the timer in next() and onDestroy keeps startNext from also running from a
 * pending timer emission.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.evtenix.consultation.Constants;
import com.evtenix.consultation.bean.response.LoginEntity;
import com.evtenix.consultation.controller.ISplashController;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.activity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * 初始化页面
 */
public class SplashPresenter extends BasePresenter<ISplashController.IView> implements ISplashController.IPresenter {
    private Disposable pageTimer;

    public SplashPresenter(ISplashController.IView view, Context context) {
        super(view, context);
        startCountdown();
    }

    /**
     * 关闭倒计时
     */
    private void closeTimer() {
        if (pageTimer != null && !pageTimer.isDisposed()) {
            pageTimer.dispose();
        }
        // Clearing the field makes repeated calls from next() and onDestroy harmless.
        pageTimer = null;
    }

    /**
     * @param filename assets中的文件名
     * @describe 从assets复制文件到缓存目录
     */
    private boolean copyAssetAndWrite(String filename) {
        // Returns true when the cached copy exists and is larger than 10 bytes, or when the copy
        // finishes. An existing file of 10 bytes or fewer is treated as incomplete and rewritten.
        // A file that cannot be created, or an IOException, gives false.
        try {
            File cacheDir = mContext.getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File cacheFile = new File(cacheDir, filename);
            if (!cacheFile.exists()) {
                boolean isCreateFileSuccess = cacheFile.createNewFile();
                if (!isCreateFileSuccess)
                    return false;
            } else if (cacheFile.length() > 10) {
                return true;
            }
            try (InputStream inputStream = mContext.getAssets().open(filename);
                 FileOutputStream fos = new FileOutputStream(cacheFile)) {
                byte[] buffer = new byte[1024];
                int bytesRead;
                // The asset is copied in 1 KB chunks until read returns -1.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                }
                fos.flush();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void startCountdown() {
        // 进入后倒计时方法
        pageTimer = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countdown -> startNext());
        // The copy is not tied to pageTimer, so disposing the timer does not stop it, and
        // navigation does not wait for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                copyAssetAndWrite("wxls.mp3");
            }
        }).start();

    }

    /**
     * 进入页面
     */
    private void startNext() {
        // A session is restored only when the is_login flag is true and a non-empty stored JSON
        // parses to a LoginEntity. Otherwise the token and user id in Constants stay as they are.
        boolean isLogin = SpUtil.getInstance().getBoolean("is_login", false);
        String loginStr = SpUtil.getInstance().getString("login", "");
        LoginEntity loginEntity = null;
        if (!loginStr.isEmpty())
            loginEntity = JSON.parseObject(loginStr, LoginEntity.class);

        if (isLogin && loginEntity != null) {
            Constants.token = loginEntity.getToken();
            Constants.userId = loginEntity.getCustomer_id();
        }

        // MainActivity opens whether or not a login was restored.
        startActivity(MainActivity.class);
        finish();
    }


    @Override
    public void next() {
        // The timer is disposed first so its pending emission cannot call startNext a second time.
        closeTimer();
        startNext();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        closeTimer();
    }

}
