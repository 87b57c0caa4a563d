// Stand-in for the WeChat OpenSDK's IWXAPI: sign-in and pay requests, answered through the app's entry activities
// (see WXAPIFactory).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    /** Reads an answer from the entry activity's intent and gives it to handler.onResp; false if it holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
