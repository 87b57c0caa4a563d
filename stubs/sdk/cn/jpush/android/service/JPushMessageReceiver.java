// Stand-in for JPush's JPushMessageReceiver: receives JPushInterface.ACTION_RECEIVE_MESSAGE broadcasts (sent by
// JPushInterface.deliver) and calls onNotifyMessageOpened or onNotifyMessageArrived, which the app overrides.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        NotificationMessage message = (NotificationMessage) intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE);
        if (message == null) {
            return;
        }
        // This stub dispatches only these two notification callbacks, whereas JPush's receiver
        // also reports custom messages, registration and alias or tag results.
        if (intent.getBooleanExtra(JPushInterface.EXTRA_OPENED, false)) {
            onNotifyMessageOpened(context, message);
        } else {
            onNotifyMessageArrived(context, message);
        }
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
