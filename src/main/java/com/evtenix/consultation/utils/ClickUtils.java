package com.evtenix.consultation.utils;

import android.os.SystemClock;

/**
 * Guards against double taps: isClickAllowed() answers true when this click may go on, that is
 * when the interval has passed since the last accepted click.
 */
public class ClickUtils {
    private final int interval;
    private long lastClickTime = -1;

    public ClickUtils(int interval) {
        this.interval = interval;
    }

    public boolean isClickAllowed() {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime >= 0 && now - lastClickTime < interval) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
