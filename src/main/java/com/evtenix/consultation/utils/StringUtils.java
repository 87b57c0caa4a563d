package com.evtenix.consultation.utils;

public class StringUtils {

    /**
     * Masks the middle of a phone number for display: 13812345678 becomes 138****5678.
     */
    public static String encryptMsg(String msg) {
        if (msg == null || msg.length() < 7) {
            return msg;
        }
        return msg.substring(0, 3) + "****" + msg.substring(msg.length() - 4);
    }
}
