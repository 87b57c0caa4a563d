package com.evtenix.consultation.utils;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class CodeLog {
    private static final String TAG = "consultation";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text null, so Log never receives a null
        // message.
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Takes any Object; its toString is used through String.valueOf, and null prints as null.
     */
    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable throwable) {
        Log.e(TAG, String.valueOf(msg), throwable);
    }
}
