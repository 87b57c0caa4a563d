/*
 * Finishes right after handing its intent to the shared WeChat API, whose callbacks land in onReq
 * and onResp; only onResp acts.
 */
package com.evtenix.consultation.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.evtenix.consultation.App;
import com.evtenix.consultation.bean.event.EventPayInfo;
import com.evtenix.consultation.utils.EventBusUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat Pay answers here; the answer goes to OrderPayActivity as an EventPayInfo.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Only pay responses are forwarded; success means error code 0, and the error text travels
        // with the event either way.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBusUtils.post(new EventPayInfo(resp.errStr, resp.errCode == 0));
        }
    }
}
