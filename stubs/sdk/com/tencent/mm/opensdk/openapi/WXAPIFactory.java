// Stand-in for the WeChat OpenSDK's WXAPIFactory and its IWXAPI, in process. The WeChat app counts as installed.
// sendReq(SendAuth.Req) answers sign-in: a SendAuth.Resp with code "wx-auth-" + an account id fixed for the process,
// the request's state and errCode 0, by starting <package>.wxapi.WXEntryActivity (FLAG_ACTIVITY_NEW_TASK) with the
// answer in the intent extras. sendReq(PayReq) answers pay with a PayResp whose errCode is payErrCode (-2, user
// cancelled, i.e. unpaid) by starting <package>.wxapi.WXPayEntryActivity the same way. handleIntent reads it back.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.security.SecureRandom;

public class WXAPIFactory {
    /** The pay answer's errCode: -2 = unpaid (user cancelled); only test code sets 0 (paid). */
    public static int payErrCode = -2;

    private static final String ACCOUNT_ID = Long.toHexString(new SecureRandom().nextLong() & Long.MAX_VALUE);
    private static final String EXTRA_TYPE = "wx.type";
    private static final String EXTRA_ERR_CODE = "wx.errCode";
    private static final String EXTRA_ERR_STR = "wx.errStr";
    private static final String EXTRA_CODE = "wx.code";
    private static final String EXTRA_STATE = "wx.state";
    private static final String EXTRA_PREPAY_ID = "wx.prepayId";

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Intent intent = new Intent();
                if (req instanceof SendAuth.Req) {
                    intent.setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity");
                    intent.putExtra(EXTRA_TYPE, "auth");
                    intent.putExtra(EXTRA_ERR_CODE, 0);
                    intent.putExtra(EXTRA_CODE, "wx-auth-" + ACCOUNT_ID);
                    intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                } else if (req instanceof PayReq) {
                    int errCode = payErrCode;
                    intent.setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXPayEntryActivity");
                    intent.putExtra(EXTRA_TYPE, "pay");
                    intent.putExtra(EXTRA_ERR_CODE, errCode);
                    intent.putExtra(EXTRA_ERR_STR, errCode == 0 ? null : "user cancelled");
                    intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
                } else {
                    return false;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                String type = intent == null ? null : intent.getStringExtra(EXTRA_TYPE);
                BaseResp resp;
                if ("auth".equals(type)) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(EXTRA_CODE);
                    auth.state = intent.getStringExtra(EXTRA_STATE);
                    resp = auth;
                } else if ("pay".equals(type)) {
                    PayResp pay = new PayResp();
                    pay.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                    resp = pay;
                } else {
                    return false;
                }
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
