package com.evtenix.consultation.utils;

import java.util.Locale;

public class DateUtil {

    /**
     * A duration in seconds as mm:ss, or HH:mm:ss from one hour on.
     */
    public static String getTimeStrBySecond(long second) {
        long hours = second / 3600;
        long minutes = second % 3600 / 60;
        long seconds = second % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }
}
