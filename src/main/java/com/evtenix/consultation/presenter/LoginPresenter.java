/*
 * Runs the phone-number step of login and the WeChat login path. A typed number is checked
 * locally, then sent to the server to ask whether it is registered. The answer opens either the
 * login-verification screen or the registration screen, with the number passed as "LOGIN_PHONE".
 * The WeChat path sends an authorization request, and the resulting code arrives later as an
 * EventWeChatResponse. That code is exchanged for a login entity, which leads either to phone
 * binding or to a stored session and the main screen. The presenter is on the event bus from
 * construction until onDestroy, and it closes itself when an EventLoginComplete is posted, for
 * example by LoginVerificationPresenter.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.evtenix.consultation.App;
import com.evtenix.consultation.Constants;
import com.evtenix.consultation.bean.event.EventLoginComplete;
import com.evtenix.consultation.bean.event.EventWeChatResponse;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.IsLoginEntity;
import com.evtenix.consultation.bean.response.IsRegisterEntity;
import com.evtenix.consultation.controller.ILoginController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.LoginMangeLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.EventBusUtils;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.activity.LoginVerificationActivity;
import com.evtenix.consultation.view.activity.MainActivity;
import com.evtenix.consultation.view.activity.OtherLoginBindPhoneActivity;
import com.evtenix.consultation.view.activity.RegisteredVerificationActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter<ILoginController.IView> implements ILoginController.IPresenter {

    /**
     * Created once per presenter and shared by the is-registered request and the WeChat login
     * request.
     */
    private final LoginMangeLoader loginMangeLoader;

    public LoginPresenter(ILoginController.IView mView, Context mContext) {
        super(mView, mContext);
        // Without this registration, weChatResponse and loginCompleteEvent would receive nothing;
        // it is paired with the unregister call in onDestroy.
        EventBusUtils.register(this);
        loginMangeLoader = new LoginMangeLoader();
    }

    @Override
    public void nextStep(String phone) {
        // checkRule shows its own tip on failure, so nothing more happens here when it returns
        // false.
        if (checkRule(phone)) {
            checkRegister(phone);
        }
    }

    @Override
    public void otherLogin() {
        wechatLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the bus from holding and calling this presenter after the screen is gone.
        EventBusUtils.unregister(this);
    }

    /**
     * 判断当前用户是否注册，即看手机号是否存在
     */
    private void checkRegister(final String phone) {
        final Map<String, Object> map = new TreeMap<>();
        map.put("mobile", phone);
        CodeLog.d("okHttp: " + map);
        loginMangeLoader.isRegister(map, new BaseResultObserver<BaseResult<IsRegisterEntity>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                mView.showTips("请求失败：" + errorMsg);
                CodeLog.e("请求失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<IsRegisterEntity> result) {
                IsRegisterEntity data = result.getData();
                CodeLog.d("okhttp: " + data);
                // Null data is routed through onErrorListener, so the user sees "请求失败：数据为空"
                // instead of hitting a null dereference below.
                if (data == null) {
                    onErrorListener("数据为空");
                    return;
                }
                Intent intent;
                if (data.isIs_registered()) {
                    // 已注册，跳转到登录界面
                    intent = new Intent(LoginPresenter.this.mContext, LoginVerificationActivity.class);
                    // LoginVerificationPresenter reads this with a default of false and switches
                    // to code login when it is false.
                    intent.putExtra("HAS_PASSWORD", data.isHas_password());
                } else {
                    // 未注册，跳转到注册验证界面
                    intent = new Intent(LoginPresenter.this.mContext, RegisteredVerificationActivity.class);
                }
                // Both branches carry the phone number, so the next screen never has to ask for it
                // again.
                intent.putExtra("LOGIN_PHONE", phone);
                startActivity(intent);
            }
        });
    }

    /**
     * 检查手机号是否符合规则
     *
     * @param phone 手机号
     * @return true 符合，false 不符合
     */
    private boolean checkRule(String phone) {
        String tips;
        // Checks run in order: null or empty, then length, then pattern. Each failure shows the
        // tip on the view and as a toast.
        if (null == phone || phone.isEmpty()) {
            tips = "手机号不能为空";
            mView.showTips(tips);
            ToastUtil.toastShortMessage(tips);
            return false;
        }
        if (phone.length() != 11) {
            tips = "提示请输入11位手机号";
            mView.showTips(tips);
            ToastUtil.toastShortMessage(tips);
            return false;
        }
        // The first digit must be 1, the second 3 to 9, followed by 8 more digits. "13812345678"
        // passes, while "12812345678" fails at the second digit.
        String phonePattern = "^((13[0-9])|(14[0-9])|(15([0-9]))|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        if (!phone.matches(phonePattern)) {
            tips = "手机号不符合规则";
            mView.showTips(tips);
            ToastUtil.toastShortMessage(tips);
            return false;
        }
        return true;
    }

    //微信登录
    private void wechatLogin() {
        IWXAPI wxapi = App.getInstance().getWxApi();
        if (null == wxapi) {
            // Passing an empty string makes otherLoginResponse return at once, so only the tip
            // below is shown.
            otherLoginResponse("");
            mView.showTips("微信 API 未注册");
            return;
        }
        if (wxapi.isWXAppInstalled()) {
            // The result is not returned here; it is handled in weChatResponse when an
            // EventWeChatResponse arrives.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxapi.sendReq(req);
        } else {
            mView.showTips("您的设备未安装微信客户端");
        }
    }

    /**
     * ThreadMode.MAIN keeps the view calls on the main thread. On success, the response message is
     * used as the authorization code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatResponse(EventWeChatResponse eventWeChatResponse) {
        if (eventWeChatResponse.isSuccess()) {
            otherLoginResponse(eventWeChatResponse.getResponseMsg());
        } else {
            mView.showTips(eventWeChatResponse.getResponseMsg());
        }
    }

    private void otherLoginResponse(String code) {
        // An empty code sends no request.
        if (code.isEmpty()) {
            return;
        }
        Map<String, Object> map = new TreeMap<>();
        map.put("code", code);
        loginMangeLoader.wechatLogin(map, new BaseResultObserver<BaseResult<IsLoginEntity>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                mView.showTips("微信登录失败：" + errorMsg);
                CodeLog.e("微信登录失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<IsLoginEntity> result) {
                IsLoginEntity data = result.getData();
                if (data == null) {
                    onErrorListener("服务器异常");
                    return;
                }
                Intent intent;
                // A missing or empty token routes to OtherLoginBindPhoneActivity with the customer
                // id and mobile. In that case no session is stored.
                if (null == data.getToken() || data.getToken().isEmpty()) {
                    intent = new Intent(LoginPresenter.this.mContext, OtherLoginBindPhoneActivity.class);
                    intent.putExtra("USER_ID", data.getCustomer_id());
                    intent.putExtra("LOGIN_PHONE", data.getMobile());
                } else {
                    intent = new Intent(LoginPresenter.this.mContext, MainActivity.class);
                    // Sets the push alias to the customer id and the tag "user" before the session
                    // is saved.
                    JPushInterface.setAlias(LoginPresenter.this.mContext, 16, data.getCustomer_id());
                    Set<String> set = new HashSet<>();
                    set.add("user");
                    JPushInterface.setTags(LoginPresenter.this.mContext, 16, set);
                    CodeLog.e("JPush : alias -> " + data.getCustomer_id() + " tags : " + set);
                    // Saves the whole entity as JSON under "login" and the id as "IM_USER_NAME".
                    // It then keeps the token, id and login flag in static Constants fields for
                    // the rest of the process.
                    SpUtil.getInstance().put("login", JSON.toJSONString(data));
                    SpUtil.getInstance().put("IM_USER_NAME", data.getCustomer_id());
                    Constants.token = data.getToken();
                    Constants.userId = data.getCustomer_id();
                    Constants.IS_LOGIN = true;
                }
                // This screen is not finished here; it closes only when loginCompleteEvent runs.
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginCompleteEvent(EventLoginComplete eventLoginComplete) {
        // Persists "is_login" and closes the phone-entry screen once the verification screen
        // reports success.
        SpUtil.getInstance().put("is_login", true);
        finish();
    }

}
