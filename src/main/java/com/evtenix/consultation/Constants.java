package com.evtenix.consultation;

/**
 * The session's state, shared by the screens.
 */
public class Constants {
    /**
     * Sent as the X-Access-Token header; "" while logged out.
     */
    public static String token = "";
    public static boolean IS_LOGIN = false;
    public static String userId = "";
    /**
     * The new-customer gift package shows once per process.
     */
    public static boolean isFirst = true;
    /**
     * Set while a chat is open: push notifications are then not shown.
     */
    public static boolean NOT_J_PUSH = false;
    /**
     * How often the payment state is asked for after a payment, 500 ms apart.
     */
    public static final int MAX_PAY_SEARCH_COUNT = 5;
    public static String USER_AVATAR = "";
    public static String USER_CODE = "";
    public static String USER_NAME = "";
}
