/*
 * Runs a two-second countdown screen. The constructor starts an RxJava interval that ticks every
 * 10 ms and pushes a progress value and a seconds label to the view on the main thread. When the
 * range completes, it opens SplashActivity and finishes. onDestroy disposes the timer, so no later
 * tick or navigation reaches a destroyed screen.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;

import com.evtenix.consultation.controller.IAdvertisingController;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.activity.SplashActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AdvertisingPresenter extends BasePresenter<IAdvertisingController.IView> implements IAdvertisingController.IPresenter {

    private static final int COUNT_FLAG = 100;//计数标识，100为1秒
    /**
     * There are 200 ticks spaced 10 ms apart, which gives two seconds in total.
     */
    private static final int MAX_COUNT = COUNT_FLAG * 2;
    private String msg = "2 S";
    private Disposable pageTimer;

    public AdvertisingPresenter(IAdvertisingController.IView view, Context context) {
        super(view, context);
        startCountdown();
    }

    private void closeTimer() {
        if (pageTimer != null && !pageTimer.isDisposed()) {
            pageTimer.dispose();
        }
        pageTimer = null;
    }

    private void startCountdown() {
        // The first value is emitted after no delay, and the values run from 0 through MAX_COUNT -
        // 1, which is 199.
        pageTimer = Observable.intervalRange(0, MAX_COUNT, 0, 10, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                CodeLog.d("aLong : " + aLong);
                // Integer division gives "2 S" for ticks 0 to 99 and "1 S" for ticks 100 to 199,
                // so "0 S" is never shown.
                msg = 2 - aLong / COUNT_FLAG + " S";
                // Progress is aLong / 2, so it climbs from 0 on the first tick to 99 on tick 199.
                mView.setRoundProgressRateAndText((int) (aLong / 2),msg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        }, new Action() {
            // This completion callback runs only after all 200 values have been emitted. If the
            // timer is disposed earlier, as onDestroy does, the navigation is skipped.
            @Override
            public void run() {
                startActivity(SplashActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeTimer();
    }
}
