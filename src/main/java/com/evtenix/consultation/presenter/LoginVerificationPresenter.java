/*
 * Runs the second login step for a phone number carried over from the previous screen, by password
 * or by SMS code. The number and the HAS_PASSWORD flag come from the launching intent, and onStart
 * switches to code mode when the account has no password. The isPassword flag decides whether
 * login sends mobile and password or goes through smsLogin. Both paths share getLoginObserver,
 * which sets push alias and tags, stores the session, opens the main screen and posts
 * EventLoginComplete. Requesting a code starts a 60-second countdown on success, during which
 * canGetVerification blocks new requests; the timer is disposed in onDestroy.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.evtenix.consultation.Constants;
import com.evtenix.consultation.bean.event.EventLoginComplete;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.LoginEntity;
import com.evtenix.consultation.controller.ILoginVerificationController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.LoginMangeLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.EventBusUtils;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.activity.ForgetPasswordActivity;
import com.evtenix.consultation.view.activity.MainActivity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginVerificationPresenter extends BasePresenter<ILoginVerificationController.IView> implements ILoginVerificationController.IPresenter {

    /**
     * False while a countdown runs. It is set back to true when the countdown completes or errors.
     */
    private boolean canGetVerification = true;
    /**
     * Handle to the running countdown. It is disposed before a new one starts and in onDestroy.
     */
    private Disposable verificationTimer;
    /**
     * True means password login. It starts true and changes only through isPasswordLogin.
     */
    private boolean isPassword = true;
    private final LoginMangeLoader loginMangeLoader;
    private String phoneNumber;
    /**
     * Stays false when the extra is missing, which makes onStart switch the screen to code login.
     */
    private boolean hasPassword = false;

    public LoginVerificationPresenter(ILoginVerificationController.IView mView, Context mContext) {
        super(mView, mContext);
        EventBusUtils.register(this);
        Intent intent = mView.getIntent();
        // With no extras, phoneNumber stays null, and getVerificationRequest then refuses to send
        // a code.
        if (intent.getExtras() != null) {
            this.phoneNumber = intent.getExtras().getString("LOGIN_PHONE", "");
            this.hasPassword = intent.getExtras().getBoolean("HAS_PASSWORD", false);
            mView.setVerificationPhone(phoneNumber);
        }

        loginMangeLoader = new LoginMangeLoader();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so returning to the screen forces code mode again for an
        // account without a password.
        if (!this.hasPassword) {
            this.isPasswordLogin(false);
        }
    }


    @Override
    public void forgetPassword() {
        Intent intent = new Intent(mContext, ForgetPasswordActivity.class);
        intent.putExtra("LOGIN_PHONE", this.phoneNumber);
        startActivity(intent);
    }

    @Override
    public void getVerification() {
        if (canGetVerification) {
            getVerificationRequest();
        }
    }

    @Override
    public void isPasswordLogin(boolean isPassword) {
        this.isPassword = isPassword;
        // Keeps the presenter flag and the view's mode in step, so login interprets the input the
        // way the screen shows it.
        mView.isPasswordLogin(isPassword);
    }


    @Override
    public void login(String verification) {
        // The same input is treated as a password or as an SMS code, depending on the current
        // mode.
        if (this.isPassword) {
            // 通过密码登录
            Map<String, Object> map = new TreeMap<>();
            map.put("mobile", this.phoneNumber);
            map.put("password", verification);
            // The password is handed to the observer so it is stored with the saved login data.
            loginMangeLoader.login(map, getLoginObserver(verification));
        } else {
            // 通过验证码登录
            checkVerification(verification);
        }
    }

    private void getVerificationRequest() {
        // Only null and length are checked here, not the number pattern used on the previous
        // screen.
        if (null == phoneNumber || phoneNumber.length() != 11) {
            String tips = "手机号不符合规则";
            mView.showTips(tips);
            ToastUtil.toastShortMessage("手机号不能为空");
            return;
        }
        Map<String, Object> map = new TreeMap<>();
        map.put("phone", phoneNumber);
        map.put("type", 3);
        loginMangeLoader.getCaptcha(map, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                mView.showTips("请求失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> result) {
                mView.showTips("发送成功");
                // The countdown starts only after the server confirms, so a failed request leaves
                // the button usable.
                startVerificationCountdown();
            }
        });
    }

    /**
     * Shared by password and SMS login. The given password is stored into the entity, and an empty
     * string is passed for SMS login.
     */
    private BaseResultObserver<BaseResult<LoginEntity>> getLoginObserver(final String password) {
        return new BaseResultObserver<BaseResult<LoginEntity>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                mView.showTips("登录失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<LoginEntity> result) {
                LoginEntity data = result.getData();
                if (data == null) {
                    onErrorListener("请求失败");
                    return;
                }
                JPushInterface.setAlias(LoginVerificationPresenter.this.mContext, 16, data.getCustomer_id());
                Set<String> set = new HashSet<>();
                set.add("user");
                JPushInterface.setTags(LoginVerificationPresenter.this.mContext, 16, set);
                CodeLog.e("JPush : alias -> " + data.getCustomer_id() + " tags : " + set);
                data.setUserPassword(password);
                SpUtil.getInstance().put("login", JSON.toJSONString(data));
                SpUtil.getInstance().put("IM_USER_NAME", data.getCustomer_id());
                Constants.token = data.getToken();
                // Token and id are kept in static Constants fields before the main screen opens.
                Constants.userId = data.getCustomer_id();
                startMainActivity();
            }
        };
    }

    /**
     * 通过验证码登录
     *
     * @param verification 验证码
     */
    private void checkVerification(String verification) {
        smsLogin(verification);
    }

    public void smsLogin(String smsCode) {
        Map<String, Object> map = new TreeMap<>();
        map.put("mobile", this.phoneNumber);
        map.put("sms_code", smsCode);
        // An empty password is passed, so the saved entity has an empty stored password after SMS
        // login.
        loginMangeLoader.smsLogin(map, getLoginObserver(""));
    }

    /**
     * 不可获取验证码倒计时
     */
    private void startVerificationCountdown() {
        // Disables the button and cancels any earlier timer before blocking new requests, so two
        // countdowns never update the text at once.
        mView.setVerificationSendEnable(false);
        closeVerificationTimer();
        canGetVerification = false;

        final long timer = 60;
        // intervalRange(0, 60, 0, 1 s) emits 0 through 59, the first at once and then one per
        // second. The map turns these into 60 down to 1, so the text runs "( 60 )" to "( 01 )"
        // before completion restores the button.
        verificationTimer = Observable.intervalRange(0, timer, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return timer - aLong;
                    }
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) {
                                   // %02d pads single digits, so 5 shows as "05".
                                   final String txt = String.format("重新发送( %02d )", aLong);
                                   mView.setVerificationSendInfo(txt);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   // The error path restores the same state as completion, so the
                                   // button cannot stay disabled.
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
                           }
                );
    }

    private void closeVerificationTimer() {
        if (null != verificationTimer && !verificationTimer.isDisposed()) {
            verificationTimer.dispose();
        }
        // Cleared even if the timer had already been disposed, so the next check sees no timer.
        verificationTimer = null;
    }

    /**
     * The event posted after finish makes LoginPresenter persist "is_login" and close the
     * phone-entry screen.
     */
    private void startMainActivity() {
        startActivity(MainActivity.class);
        finish();
        EventBusUtils.post(new EventLoginComplete());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Disposing the timer stops countdown callbacks from reaching a destroyed view.
        closeVerificationTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginCompleteEvent(EventLoginComplete eventLoginComplete) {
        finish();
    }

}
