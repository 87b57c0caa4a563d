/*
 * Drives the phone-verification step. It reads the phone number from the launching intent,
 * requests an SMS code, runs a 60-second resend countdown and checks the entered code before
 * opening the password-setup screen. getVerification sends a request only while canGetVerification
 * is true. A confirmed send starts the countdown, which clears that flag until the timer completes
 * or fails. Both requests go through LoginMangeLoader and report back via BaseResultObserver
 * callbacks, and onDestroy disposes the timer so no tick reaches a destroyed view.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.controller.IRegisteredVerificationController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.LoginMangeLoader;
import com.evtenix.consultation.utils.EventBusUtils;
import com.evtenix.consultation.view.activity.RegisterSetPasswordActivity;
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

public class RegisteredVerificationPresenter extends BasePresenter<IRegisteredVerificationController.IView> implements IRegisteredVerificationController.IPresenter {
    private final LoginMangeLoader loginMangeLoader;
    /**
     * Read from the "LOGIN_PHONE" extra. It stays null when the intent carries no extras, and
     * getVerificationRequest then rejects it.
     */
    private String phoneNumber;
    private boolean canGetVerification = true; // 当前可以获取
    /**
     * The running countdown subscription, replaced on each start and set to null by
     * closeVerificationTimer.
     */
    private Disposable verificationTimer;

    private boolean isPassword = true;


    public RegisteredVerificationPresenter(IRegisteredVerificationController.IView mView, Context mContext) {
        super(mView, mContext);
        Intent intent = mView.getIntent();
        // Without extras the phone label is not set and phoneNumber stays null.
        if (intent.getExtras() != null) {
            phoneNumber = intent.getExtras().getString("LOGIN_PHONE", "");
            mView.setVerificationPhone(phoneNumber);
        }

        loginMangeLoader = new LoginMangeLoader();
    }

    /**
     * 开始验证码倒计时，结束前不可再次获取
     */
    private void startVerificationCountdown() {
        // The button is disabled and any earlier timer is closed before the new one starts, so two
        // countdowns never write to the same label.
        mView.setVerificationSendEnable(false);
        closeVerificationTimer();
        canGetVerification = false;
        // intervalRange emits 0 to 59, the first at once and then one per second, so 60 ticks
        // arrive and the stream completes about 59 seconds after the start.
        verificationTimer = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS) // 参一：开始时的位置。 参二：总数，这里是60。参三：延时时间。参四：时间间隔。参五：间隔单位
                .map(new Function<Long, Long>() { // 转换
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong; // aLong为0~59，转换为剩余秒数60~1
                    }
                })
                .subscribeOn(Schedulers.single()) // 查看 RxJava线程切换（subscribeOn与observeOn的使用与区别）
                .observeOn(AndroidSchedulers.mainThread()) // 查看 RxJava线程切换（subscribeOn与observeOn的使用与区别）
                .subscribe(new Consumer<Long>() { // 接受返回的数据
                    @Override
                    public void accept(Long aLong) throws Exception { // 在主线程中处理
                        // %02d pads to two digits, so a remaining count of 5 shows as "重新发送( 05
                        // )".
                        String info = String.format("重新发送( %02d )", aLong);
                        mView.setVerificationSendInfo(info); // 在输入框显示文字
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error resets the button exactly like completion does, so a failed
                        // timer does not leave sending locked.
                        mView.setVerificationSendEnable(true);
                        mView.setVerificationSendInfo("获得验证码");
                        canGetVerification = true;
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after the last tick (remaining 1) and restores the label, the
                        // button and the flag.
                        mView.setVerificationSendEnable(true);
                        mView.setVerificationSendInfo("获得验证码");
                        canGetVerification = true;
                    }
                });

    }

    /**
     * 验证逻辑
     *
     * @param verification 验证码
     */
    private void checkVerification(String verification) {

        // TreeMap keeps the keys in sorted order; phone and type carry the same values as in
        // getVerificationRequest.
        Map<String, Object> params = new TreeMap<>();
        params.put("phone", phoneNumber);
        params.put("type", 2);
        params.put("sms_code", verification);

        loginMangeLoader.checkCaptcha(params, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                mView.showTips("验证失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> response) {
                // The phone number is forwarded under the same "LOGIN_PHONE" key that this
                // presenter's constructor reads.
                Intent intent = new Intent(mContext, RegisterSetPasswordActivity.class);
                intent.putExtra("LOGIN_PHONE", phoneNumber);
                startActivity(intent);
            }
        });
    }

    /**
     * 关闭计时器
     */
    private void closeVerificationTimer() {
        // The check skips an already disposed subscription. Setting the field to null lets the
        // next countdown start fresh.
        if (verificationTimer != null && !verificationTimer.isDisposed()) {
            verificationTimer.dispose();
        }
        verificationTimer = null;
    }

    /**
     * 获取验证码 网络处理
     */
    private void getVerificationRequest() {
        // Only the length is checked, so any 11-character value passes and a 10-character value is
        // rejected with a tip and a toast.
        if (phoneNumber == null || phoneNumber.length() != 11) {
            mView.showTips("手机号不符合规则");
            ToastUtil.toastShortMessage("手机号不能为空");
            return;
        }

        Map<String, Object> params = new TreeMap<>();
        params.put("phone", phoneNumber);
        params.put("type", 2);

        loginMangeLoader.getCaptcha(params, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                mView.showTips("请求失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> response) {
                mView.showTips("发送成功");
                // The countdown starts only after the server confirms the send, so a failed
                // request leaves the button enabled and the flag true.
                startVerificationCountdown();
            }
        });
    }

    // ******************************************************    接口

    @Override
    public void getVerification() {
        // Taps during the countdown are ignored because startVerificationCountdown set the flag to
        // false.
        if (canGetVerification) {
            getVerificationRequest();
        }
    }

    @Override
    public void login(String verification) {
        // This only verifies the code; moving to the next screen happens in the checkCaptcha
        // success callback.
        checkVerification(verification);
    }

    // ******************************************************    生命周期

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Disposing here stops ticks that would otherwise keep calling the view after destruction.
        closeVerificationTimer();
    }
}
