// Stand-in for the WeChat OpenSDK's BaseResp: an answer handed to IWXAPIEventHandler.onResp (errCode 0 = ok, -2 = user cancelled).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    /** ConstantsAPI.COMMAND_SENDAUTH or COMMAND_PAY_BY_WX. */
    public abstract int getType();
}
