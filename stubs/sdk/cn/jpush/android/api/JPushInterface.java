// Stand-in for JPush's JPushInterface: the push service in process. It takes the alias and the tags (there is no
// push server to register them with), is never stopped, and clears notifications through the
// NotificationManager (it posts none itself).
// Test hook: deliver(Context context, NotificationMessage message, boolean opened) hands a notification to the app:
// it broadcasts ACTION_RECEIVE_MESSAGE ("cn.jpush.android.intent.RECEIVE_MESSAGE") to the app's own package, and the
// app's JPushMessageReceiver calls onNotifyMessageOpened (opened) or onNotifyMessageArrived. Before init nothing is
// delivered (returns false).
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Set;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.NOTIFICATION_MESSAGE";
    public static final String EXTRA_OPENED = "cn.jpush.android.NOTIFICATION_OPENED";

    private static boolean inited;

    public static synchronized void init(Context context) {
        inited = true;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
    }

    public static void resumePush(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return false;
    }

    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager manager = manager(context);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = manager(context);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public static void removeLocalNotification(Context context, long notificationId) {
        clearNotificationById(context, (int) notificationId);
    }

    public static void clearLocalNotifications(Context context) {
        clearAllNotifications(context);
    }

    /** Test hook: hands a notification to the app's receiver (arrived, or opened by the user). */
    public static boolean deliver(Context context, NotificationMessage message, boolean opened) {
        synchronized (JPushInterface.class) {
            if (!inited) {
                return false;
            }
        }
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_OPENED, opened);
        context.sendBroadcast(intent);
        return true;
    }

    private static NotificationManager manager(Context context) {
        return context == null ? null : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
