/*
 * Tells device makers apart by comparing Build.MANUFACTURER, ignoring case, with the names each
 * check passes in; a check answers true as soon as one name matches.
 */
package com.evtenix.consultation.utils;

import android.os.Build;

/**
 * Tells the phone makers' systems apart, by the build's manufacturer.
 */
public class RomUtil {

    /**
     * equalsIgnoreCase is called on each listed name, so a null Build.MANUFACTURER just matches
     * nothing.
     */
    private static boolean isMaker(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiui() {
        return isMaker("Xiaomi");
    }

    public static boolean isFlyme() {
        return isMaker("Meizu");
    }

    public static boolean isEmui() {
        return isMaker("HUAWEI", "HONOR");
    }

    public static boolean is360() {
        return isMaker("QiKU", "360");
    }
}
