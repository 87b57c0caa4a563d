/*
 * Has no screen of its own: onCreate hands the launching intent to the shared WeChat API object,
 * which calls back onReq or onResp, and then the activity finishes at once.
 */
package com.evtenix.consultation.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.evtenix.consultation.App;
import com.evtenix.consultation.bean.event.EventWeChatResponse;
import com.evtenix.consultation.utils.EventBusUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's answer to the sign-in request: its code goes to LoginPresenter as an
 * EventWeChatResponse.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Error code 0 means success, and the response is cast to a sign-in response to take its
        // code; any other error code posts a failure event carrying a fixed message where the code
        // would be.
        if (resp.errCode == 0) {
            EventBusUtils.post(new EventWeChatResponse(true, ((SendAuth.Resp) resp).code));
        } else {
            EventBusUtils.post(new EventWeChatResponse(false, "微信登录失败"));
        }
    }
}
