/*
 * Runs the first step of a password reset. The phone number comes from the LOGIN_PHONE extra.
 * getVerification asks the server for an SMS code of type 4 and then blocks resending during a
 * 60-second countdown. nextStep checks the entered code and, on success, hands the phone number to
 * ResetPasswordActivity and closes this screen. The presenter is registered on EventBus from
 * construction until onDestroy, so a login completed elsewhere also closes it.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.bean.event.EventLoginComplete;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.controller.IForgetPasswordController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.LoginMangeLoader;
import com.evtenix.consultation.utils.EventBusUtils;
import com.evtenix.consultation.view.activity.ResetPasswordActivity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordPresenter extends BasePresenter<IForgetPasswordController.IView> implements IForgetPasswordController.IPresenter {
    private final LoginMangeLoader loginMangeLoader;
    /**
     * False from a successful send until the countdown ends or fails; while it is false,
     * getVerification does nothing.
     */
    private boolean canGetVerification = true;
    private Disposable verificationTimer;
    private String phoneNumber;

    public ForgetPasswordPresenter(IForgetPasswordController.IView view, Context context) {
        super(view, context);
        // Registration happens in the constructor, so onDestroy must run to remove it.
        EventBusUtils.register(this);
        Intent intent = view.getIntent();
        // Without extras phoneNumber stays null, and every code request is then rejected by the
        // length check.
        if (intent.getExtras() != null) {
            phoneNumber = intent.getExtras().getString("LOGIN_PHONE", "");
            view.setVerificationPhone(phoneNumber);
        }
        loginMangeLoader = new LoginMangeLoader();
    }

    private void startVerificationCountdown() {
        mView.setVerificationSendEnable(false);
        // Disposing any running countdown first keeps only one timer active.
        closeVerificationTimer();
        canGetVerification = false;
        // intervalRange emits 0 to 59, the first value at once and then one per second, and map
        // turns them into 60 down to 1. With %02d padding the label counts 60, 59 … 05 … 01, and
        // completion about 59 seconds in restores the button.
        verificationTimer = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return 60 - aLong;
                    }
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        String format = String.format("重新发送( %02d )", aLong);
                        mView.setVerificationSendInfo(format);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Error and completion both restore the button, its text and the flag.
                        mView.setVerificationSendEnable(true);
                        mView.setVerificationSendInfo("获得验证码");
                        canGetVerification = true;
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        mView.setVerificationSendEnable(true);
                        mView.setVerificationSendInfo("获得验证码");
                        canGetVerification = true;
                    }
                });
    }

    private void checkVerification(String captcha) {
        Map<String, Object> param = new TreeMap<>();
        param.put("phone", phoneNumber);
        // Type 4 matches the type used when the code was requested.
        param.put("type", 4);
        param.put("sms_code", captcha);
        loginMangeLoader.checkCaptcha(param, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                mView.showTips("验证失败：" + error);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> result) {
                Intent intent = new Intent(mContext, ResetPasswordActivity.class);
                intent.putExtra("LOGIN_PHONE", phoneNumber);
                startActivity(intent);
                finish();
            }
        });
    }

    private void closeVerificationTimer() {
        if (verificationTimer != null && !verificationTimer.isDisposed()) {
            verificationTimer.dispose();
        }
        verificationTimer = null;
    }

    private void getVerificationRequest() {
        // Only a length of exactly 11 passes; a 10-character number, for example, gets both a tip
        // and a toast, and no request is sent.
        if (phoneNumber == null || phoneNumber.length() != 11) {
            mView.showTips("手机号不符合规则");
            ToastUtil.toastShortMessage("手机号不能为空");
            return;
        }
        Map<String, Object> param = new TreeMap<>();
        param.put("phone", phoneNumber);
        param.put("type", 4);
        loginMangeLoader.getCaptcha(param, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                mView.showTips("请求失败：" + error);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> result) {
                mView.showTips("发送成功");
                // The countdown starts only after the server confirms the send, so a failed
                // request leaves the button enabled.
                startVerificationCountdown();
            }
        });
    }

    @Override
    public void getVerification() {
        if (canGetVerification) {
            getVerificationRequest();
        }
    }

    @Override
    public void nextStep(String captcha) {
        checkVerification(captcha);
    }

    /**
     * Delivered on the main thread, so finish runs where UI work is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginCompleteEvent(EventLoginComplete event) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Stops the countdown so its callbacks no longer reach the destroyed view.
        closeVerificationTimer();
    }
}
