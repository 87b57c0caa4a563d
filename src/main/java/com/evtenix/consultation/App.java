package com.evtenix.consultation;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.evtenix.consultation.exception.CrashHandler;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.IMSignUtils;
import com.evtenix.consultation.utils.SpUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * The application: sets up preferences, the crash handler, IM, push and the WeChat API. The
 * WeChat app id comes from the setting "wechat.appid" (a system property, or WECHAT_APPID in the
 * environment).
 */
public class App extends Application {
    private static App instance;
    private IWXAPI wxApi;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpUtil.init(this);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        TUIKit.init(this, IMSignUtils.SDKAPPID);
        JPushInterface.init(this);
        String wxAppId = System.getProperty("wechat.appid", System.getenv("WECHAT_APPID"));
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        wxApi.registerApp(wxAppId);
    }

    /**
     * Records a tracking event; no analytics service is used, so it is logged.
     */
    public void pushEvent(String eventCode) {
        CodeLog.i("event " + eventCode);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
