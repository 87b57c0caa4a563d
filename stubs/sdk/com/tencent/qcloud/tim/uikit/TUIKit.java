// Stand-in for TUIKit's entry point: TUIKit.init(Context, int) initialises the IM stand-in (TIMManager.isInited()
// becomes true) and keeps the application context that ToastUtil uses.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMManager;

public class TUIKit {
    private static Context appContext;

    public static void init(Context context, int sdkAppId) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TIMManager.getInstance().init(appContext, sdkAppId);
    }

    /** The application context given to init, or null before it. */
    public static Context getAppContext() {
        return appContext;
    }
}
