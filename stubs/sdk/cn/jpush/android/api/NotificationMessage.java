// Stand-in for JPush's NotificationMessage: one notification handed to the app's receiver (Serializable, sent in an intent).
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public int notificationId;
    /** The notification's extras as JSON text. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", notificationExtras=" + notificationExtras + "}";
    }
}
