/*
 * Binds a phone number to a user in two steps: the user first enters a number, then the SMS code,
 * and isVerification tracks which step is showing. In the number step, nextStep stores the number,
 * moves to the code step if it has 11 characters, and asks for an SMS. In the code step it sends
 * the number, user ID and code to the bind request. A confirmed send starts a 60-second countdown
 * that keeps the send button disabled. A successful bind saves the login data to preferences and
 * to Constants, registers the push alias and tags, and closes the page.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;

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

public class BindPhonePresenter extends BasePresenter<IOtherLoginBindPhoneController.IView> implements IOtherLoginBindPhoneController.IPresenter {

    private final LoginMangeLoader loginMangeLoader;
    private String mPhoneNumber;
    private boolean canGetVerification = true;//是否可以获取验证码
    /**
     * True while the code step is showing; nextStep and finish branch on it.
     */
    private boolean isVerification = false;
    /**
     * The running countdown subscription, or null when there is none.
     */
    private Disposable verificationTimer;

    public BindPhonePresenter(IOtherLoginBindPhoneController.IView view, Context context) {
        super(view, context);
        loginMangeLoader = new LoginMangeLoader();
    }

    private void startVerificationCountdown() {
        // While a countdown runs this is false and the call does nothing, so a second confirmed
        // send cannot start a second timer.
        if (canGetVerification) {
            mView.setVerificationSendEnable(false);
            // 开启倒计时
            closeVerificationTimer();
            canGetVerification = false;
            // intervalRange emits 0 to 59, the first at once and then one per second. The map
            // turns these into 60 down to 1, so the label goes from 60 to 01, and completion then
            // restores the button.
            verificationTimer = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                    .map((aLong) -> 60 - aLong)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((aLong) -> {
                                // %02d pads single digits, so 5 shows as "05".
                                String info = String.format("重新发送( %02d )", aLong);
                                mView.setVerificationSendInfo(info);
                            },
                            (e) -> {
                                mView.setVerificationSendEnable(true);
                                mView.setVerificationSendInfo("获得验证码");
                                canGetVerification = true;
                            },
                            () -> {
                                mView.setVerificationSendEnable(true);
                                mView.setVerificationSendInfo("获得验证码");
                                canGetVerification = true;
                            }
                    );
        }
    }

    private void checkVerification(String code) {
        Map<String, Object> params = new TreeMap<>();
        // mPhoneNumber was stored by nextStep in the number step.
        params.put("mobile", mPhoneNumber);
        params.put("customer_id", mView.getUserID());
        params.put("sms_code", code);
        loginMangeLoader.bindWechatUserMobile(params, new BaseResultObserver<BaseResult<IsLoginEntity>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                mView.showTips("绑定失败：" + errorMsg);
                CodeLog.e("绑定失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<IsLoginEntity> body) {
                IsLoginEntity bodyData = body.getData();
                // Missing data, or a missing or empty token, goes to the error path: a tip is
                // shown, nothing is saved and the page stays open.
                if (bodyData == null) {
                    onErrorListener("服务器异常");
                    return;
                }

                String token = bodyData.getToken();
                if (token == null || token.isEmpty()) {
                    onErrorListener("登录失败");
                    return;
                }

                // 绑定别名和标签到推送服务
                JPushInterface.setAlias(mContext, 16, bodyData.getCustomer_id());

                Set<String> tags = new HashSet<>();
                tags.add("user");
                JPushInterface.setTags(mContext, 16, tags);
                CodeLog.e("JPush : alias -> " + bodyData.getCustomer_id() + " tags : " + tags.toString());

                // The full login entity is stored as JSON under "login", and the customer ID is
                // stored separately under IM_USER_NAME.
                SpUtil.getInstance().put("login", JSON.toJSONString(bodyData));
                SpUtil.getInstance().put("IM_USER_NAME", bodyData.getCustomer_id());
                // 全局变量相关
                Constants.token = bodyData.getToken();
                Constants.userId = bodyData.getCustomer_id();
                Constants.IS_LOGIN = true;

                ToastUtil.toastShortMessage("绑定成功");
                // This calls the view's finish directly, so the page closes at once instead of
                // going back to the number step.
                mView.finish();
            }
        });
    }

    private void closeVerificationTimer() {
        if (verificationTimer != null && !verificationTimer.isDisposed()) {
            verificationTimer.dispose();
        }
        // Setting the field to null after disposing marks that no timer exists.
        verificationTimer = null;
    }

    private void getVerificationRequest() {
        // 判断是否可以获取验证码
        if (mPhoneNumber == null || mPhoneNumber.length() != 11) {
            mView.showTips("手机号不符合规则");
            ToastUtil.toastShortMessage("手机号不能为空");
            return;
        }
        // 使用 TreeMap 保存请求参数，参数按键排序
        Map<String, Object> params = new TreeMap<>();
        params.put("phone", mPhoneNumber);
        params.put("type", 11);
        // The countdown starts only after the server confirms the send. On failure the error is
        // shown and the button stays enabled.
        loginMangeLoader.getCaptcha(params, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                mView.showTips("请求失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> body) {
                mView.showTips("发送成功");
                startVerificationCountdown();
            }
        });
    }

    /**
     * 关闭页面或取消输入验证码
     */
    @Override
    public void finish() {
        // 获取验证码状态
        if (isVerification) {
            // Going back from the code step returns to the number step without closing the page; a
            // running countdown keeps going.
            mView.isVerification(false);
            isVerification = false;
            return;
        }
        // 销毁该界面
        mView.finish();
    }

    /**
     * 读取同意书
     */
    @Override
    public void readLicenseAgreement() {
    }

    /**
     * 获取验证码
     */
    @Override
    public void getVerification() {
        // 获取验证码
        getVerificationRequest();
    }

    /**
     * 下一步 获取或检查验证码
     */
    @Override
    public void nextStep() {
        // The code step is shown before the SMS request returns, so a failed send leaves the user
        // on the code step with the send button still enabled.
        if (isVerification) {
            checkVerification(mView.getInputInfo());
        } else {
            // This number is used by both the SMS request and the binding request. A number that
            // is not 11 characters keeps the phone step; getVerification then shows the tip.
            mPhoneNumber = mView.getInputInfo();
            if (mPhoneNumber.length() == 11) {
                isVerification = true;
                mView.setVerificationPhone(mPhoneNumber);
                mView.isVerification(true);
            }
            getVerification();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the timer stops any further tick from reaching the view after destruction.
        closeVerificationTimer();
    }
}
