/*
 * Binds a phone number to an account after a third-party sign-in, in two steps on one screen. In
 * the first step nextStep reads the phone number, switches the view to the code step and requests
 * an SMS code. A successful send starts a 60-second countdown that keeps the send button disabled.
 * In the second step nextStep submits the entered code together with the view's user ID. On
 * success it saves the login, registers push alias and tags, sets the static login fields and
 * opens ResetPasswordActivity. isVerification tracks the current step for nextStep and finish, and
 * mPhoneNumber carries the number from the first step to the second.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.evtenix.consultation.Constants;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.IsLoginEntity;
import com.evtenix.consultation.controller.IOtherLoginBindPhoneController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.LoginMangeLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.activity.ResetPasswordActivity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * 标题：第三方登录绑定手机号Activity的Presenter
 */
public class OtherLoginBindPhonePresenter extends BasePresenter<IOtherLoginBindPhoneController.IView> implements IOtherLoginBindPhoneController.IPresenter {
    public OtherLoginBindPhonePresenter(IOtherLoginBindPhoneController.IView view, Context context) {
        super(view, context);
    }

    /** 是否可点击 发送验证码 */
    private boolean canGetVerification = true;
    /** 验证码倒计时 */
    private Disposable verificationTimer;
    /** 是否在验证码验证环节 */
    private boolean isVerification = false;
    /** 手机号码 */
    private String mPhoneNumber;

    private final LoginMangeLoader loginMangeLoader = new LoginMangeLoader();

    @Override
    public void readLicenseAgreement() {
    }

    /** 开始计时 获取验证码 */
    private void startVerificationCountdown() {
        // While a countdown is running, the flag is false, so a further successful send does not
        // restart the timer.
        if (canGetVerification) {
            mView.setVerificationSendEnable(false);
            // Disposes of any earlier timer before its reference is replaced.
            closeVerificationTimer();
            canGetVerification = false;
            // intervalRange emits 0 to 59, the first immediately and then one per second, and the
            // map turns them into 60 down to 1. The label runs from "( 60 )" to "( 01 )" and
            // resets when the sequence completes after the last emission.
            verificationTimer = Observable
                    .intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                    .map(aLong -> 60 - aLong)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // %02d pads single digits, so 5 is shown as "05".
                        String info = String.format("重新发送( %02d )", aLong);
                        mView.setVerificationSendInfo(info);
                    }, throwable -> {
                        // An error resets the button and the flag just as completion does, so a
                        // code can be requested again.
                        mView.setVerificationSendEnable(true);
                        mView.setVerificationSendInfo("获得验证码");
                        canGetVerification = true;
                    }, () -> {
                        mView.setVerificationSendEnable(true);
                        mView.setVerificationSendInfo("获得验证码");
                        canGetVerification = true;
                    });
        }
    }

    /** 关闭并销毁 RX 多线程计时 */
    private void closeVerificationTimer() {
        if (verificationTimer != null && !verificationTimer.isDisposed()) {
            verificationTimer.dispose();
        }
        // Clearing the reference lets the next null check treat the timer as gone.
        verificationTimer = null;
    }

    /** 请求获取验证码 */
    private void getVerificationRequest() {
        // Only the length is checked: any 11-character string is sent, and a null or other-length
        // number gets the tips below instead.
        if (mPhoneNumber != null && mPhoneNumber.length() == 11) {
            Map<String, Object> map = new TreeMap<>();
            map.put("phone", mPhoneNumber);
            // type 11 selects the kind of code requested from getCaptcha.
            map.put("type", 11);
            loginMangeLoader.getCaptcha(map, new BaseResultObserver<BaseResult<Object>>(mContext) {
                @Override
                public void onErrorListener(String errorMsg) {
                    mView.showTips("请求失败：" + errorMsg);
                }

                @Override
                public void onSucceedListener(BaseResult<Object> data) {
                    mView.showTips("发送成功");
                    // The countdown starts only after the server reports a successful send; a
                    // failed request leaves the button enabled.
                    startVerificationCountdown();
                }
            });
            return;
        }
        mView.showTips("手机号不符合规则");
        ToastUtil.toastShortMessage("手机号不能为空");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer update the view once the screen is
        // destroyed.
        closeVerificationTimer();
    }

    @Override
    public void finish() {
        // Back from the code step returns to the phone step instead of closing. It does not stop a
        // running countdown, so the send button stays disabled until the countdown ends.
        if (isVerification) {
            mView.isVerification(false);
            isVerification = false;
        } else mView.finish();
    }

    @Override
    public void getVerification() {
        getVerificationRequest();
    }

    private void checkVerification(String verification) {
        Map<String, Object> map = new TreeMap<>();
        // Sends the number stored in the first step, not a fresh read of the input field.
        map.put("mobile", mPhoneNumber);
        map.put("customer_id", mView.getUserID());
        map.put("sms_code", verification);
        loginMangeLoader.bindWechatUserMobile(map, new BaseResultObserver<BaseResult<IsLoginEntity>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                mView.showTips("微信绑定失败：" + errorMsg);
                CodeLog.e("微信绑定失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<IsLoginEntity> data) {
                IsLoginEntity loginEntity = data.getData();
                // A missing payload or an empty token is routed through the error handler, so
                // nothing is saved and the screen stays open.
                if (loginEntity == null) {
                    onErrorListener("服务器异常");
                    return;
                }
                if (loginEntity.getToken() == null || loginEntity.getToken().isEmpty()) {
                    onErrorListener("登录失败");
                    return;
                }
                Intent intent = new Intent(mContext, ResetPasswordActivity.class);
                // The push alias is set to the customer id, and the tag set holds only "user";
                // both calls use the same sequence value.
                JPushInterface.setAlias(mContext, 0x0000010, loginEntity.getCustomer_id());
                Set<String> set = new HashSet<>();
                set.add("user");
                JPushInterface.setTags(mContext, 0x0000010, set);
                CodeLog.e("JPush : alias -> " + loginEntity.getCustomer_id() + " tags : " + set);
                // Stores the whole login entity as JSON under "login" and the customer id under
                // IM_USER_NAME, then sets the static token, user id and login flag in Constants.
                SpUtil.getInstance().put("login", JSON.toJSONString(loginEntity));
                SpUtil.getInstance().put("IM_USER_NAME", loginEntity.getCustomer_id());
                Constants.token = loginEntity.getToken();
                Constants.userId = loginEntity.getCustomer_id();
                Constants.IS_LOGIN = true;
                // The bound number is passed on under LOGIN_PHONE before this screen closes.
                intent.putExtra("LOGIN_PHONE", mPhoneNumber);
                startActivity(intent);
                mView.finish();
            }
        });
    }

    @Override
    public void nextStep() {
        // The first call stores the phone number, switches the view to the code step and requests
        // a code. The next call submits the entered code. A number that is not 11 characters
        // keeps the phone step; getVerification then shows the tip.
        if (isVerification) {
            // In this step the input field holds the SMS code rather than the phone number.
            checkVerification(mView.getInputInfo());
        } else {
            mPhoneNumber = mView.getInputInfo();
            if (mPhoneNumber.length() == 11) {
                isVerification = true;
                mView.setVerificationPhone(mPhoneNumber);
                mView.isVerification(true);
            }
            getVerification();
        }
    }
}
