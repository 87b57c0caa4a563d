/*
 * Handles JPush notifications by parsing each one's extras JSON into a NotifyMessageEntity and
 * branching on its numeric type. When a notification arrives while the app is in the foreground,
 * type 3 opens the chat screen and types 4 and 5 post a start or stop event over the event bus;
 * each of these then dismisses the notification. When a notification is tapped, type 1 opens
 * message details, types 2 to 6 open the chat and type 7 opens order details. Types not listed,
 * and cases that break out of the switch, fall through to the superclass handling.
 */
package com.evtenix.consultation.view.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.evtenix.consultation.App;
import com.evtenix.consultation.Constants;
import com.evtenix.consultation.bean.event.EventCommunicationStart;
import com.evtenix.consultation.bean.response.NotifyMessageEntity;
import com.evtenix.consultation.utils.AppUtil;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.EventBusUtils;
import com.evtenix.consultation.view.activity.MessageActivity;
import com.evtenix.consultation.view.activity.MessageDetailsActivity;
import com.evtenix.consultation.view.activity.OrderDetailsActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class MyPushReceiver extends JPushMessageReceiver {

    /**
     * Takes the text before the first "发起对话" in the title as the counselor name and posts it with
     * the counselor id and order number; true marks a start request. For example, a title of
     * exactly "发起对话" splits into an empty array, because split drops trailing empty strings, so
     * the unknown-counselor text is used.
     */
    private void showStartDialog(NotifyMessageEntity notifyMessageEntity) {
        String[] titleData = notifyMessageEntity.getTitle().split("发起对话");
        String message = titleData.length > 0 ? "咨询师（" + titleData[0] + "）发起对话开始申请" : "咨询师（未知）发起对话开始申请";
        EventBusUtils.post(new EventCommunicationStart(true, notifyMessageEntity.getCounselor_id(),
                notifyMessageEntity.getOrder_no(), message));
    }

    /**
     * Builds the message the same way as showStartDialog, but posts false so subscribers treat it
     * as a stop request.
     */
    private void showStopDialog(NotifyMessageEntity notifyMessageEntity) {
        String[] titleData = notifyMessageEntity.getTitle().split("发起对话");
        String message = titleData.length > 0 ? "咨询师（" + titleData[0] + "）发起对话结束申请" : "咨询师（未知）发起对话结束申请";
        EventBusUtils.post(new EventCommunicationStart(false, notifyMessageEntity.getCounselor_id(),
                notifyMessageEntity.getOrder_no(), message));
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        CodeLog.e("onNotifyMessageArrived : " + message);
        // Notifications are intercepted only in the foreground; in the background every one goes
        // straight to the default handling at the end.
        if (AppUtil.isForeground(context)) {
            NotifyMessageEntity notifyMessageEntity = JSON.parseObject(message.notificationExtras, NotifyMessageEntity.class);

            // While this flag is set, foreground notifications are dismissed without acting on
            // their type.
            if (Constants.NOT_J_PUSH) {
                // 不执行JPush接收
                JPushInterface.clearNotificationById(context, message.notificationId);
                // Dismisses the notification by id both through the given context and through
                // JPush's local notifications.
                JPushInterface.removeLocalNotification(App.getInstance(), message.notificationId);
                return;
            }

            switch (notifyMessageEntity.getType()) {
                case 3:
                    // Without a counselor id there is no one to chat with; returning here also
                    // skips super, so the notification gets no default handling.
                    if (notifyMessageEntity.getCounselor_id() == null || notifyMessageEntity.getCounselor_id().isEmpty()) {
                        return;
                    }
                    ChatInfo info = new ChatInfo();
                    // 设置聊天类型
                    info.setType(TIMConversationType.C2C);
                    // 设置所聊的用户
                    info.setId(notifyMessageEntity.getCounselor_id());

                    // NEW_TASK is needed because this context is a receiver context, not an
                    // Activity.
                    Intent chatIntent = new Intent(context, MessageActivity.class);
                    chatIntent.putExtra("CHAT_INFO", info);
                    // Passes the push type itself (here 3) as ORDER_STATE.
                    chatIntent.putExtra("ORDER_STATE", notifyMessageEntity.getType());
                    chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chatIntent);
                    // The chat is already open, so the notification is removed.
                    JPushInterface.clearNotificationById(context, message.notificationId);
                    JPushInterface.removeLocalNotification(App.getInstance(), message.notificationId);
                    return;
                case 4:
                    showStartDialog(notifyMessageEntity);
                    JPushInterface.clearNotificationById(context, message.notificationId);
                    JPushInterface.removeLocalNotification(App.getInstance(), message.notificationId);
                    return;
                case 5:
                    showStopDialog(notifyMessageEntity);
                    JPushInterface.clearNotificationById(context, message.notificationId);
                    JPushInterface.removeLocalNotification(App.getInstance(), message.notificationId);
                    return;
                // Other foreground types reach super and get the default handling.
                default:
                    break;
            }
        }
        super.onNotifyMessageArrived(context, message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        CodeLog.e("onNotifyMessageOpened : " + message);
        // Unlike arrival, taps are handled whether or not the app is in the foreground.
        NotifyMessageEntity notifyMessageEntity = JSON.parseObject(message.notificationExtras, NotifyMessageEntity.class);
        CodeLog.e("onNotifyMessageOpened : " + notifyMessageEntity);
        switch (notifyMessageEntity.getType()) {
            case 1:
                CodeLog.e("onNotifyMessageOpened getMsg_id : " + notifyMessageEntity.getMsg_id());
                // A missing or empty id breaks to super instead of opening details with no
                // message.
                if (notifyMessageEntity.getMsg_id() == null || notifyMessageEntity.getMsg_id().isEmpty()) {
                    break;
                }
                Intent intent = new Intent(context, MessageDetailsActivity.class);
                intent.putExtra("SYSTEM_MESSAGE_UUID", notifyMessageEntity.getMsg_id());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            case 2:
            case 3:
            case 4:
            case 5:
            // Types 2 through 6 all open the C2C chat with the counselor, passing the type as
            // ORDER_STATE.
            case 6:
                if (notifyMessageEntity.getCounselor_id() == null || notifyMessageEntity.getCounselor_id().isEmpty()) {
                    break;
                }
                ChatInfo info = new ChatInfo();
                // 设置聊天类型
                info.setType(TIMConversationType.C2C);
                // 设置所聊的用户
                info.setId(notifyMessageEntity.getCounselor_id());

                Intent chatIntent = new Intent(context, MessageActivity.class);
                chatIntent.putExtra("CHAT_INFO", info);
                chatIntent.putExtra("ORDER_STATE", notifyMessageEntity.getType());
                chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(chatIntent);
                return;
            case 7:
                // Type 7 needs an order number; a missing or empty one falls through to super.
                if (notifyMessageEntity.getOrder_no() == null || notifyMessageEntity.getOrder_no().isEmpty()) {
                    break;
                }
                Intent orderIntent = new Intent(context, OrderDetailsActivity.class);
                orderIntent.putExtra("ORDER_NUMBER", notifyMessageEntity.getOrder_no());
                orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(orderIntent);
                return;
            default:
                break;
        }
        // Reached only through break paths: unlisted types or missing ids.
        super.onNotifyMessageOpened(context, message);
    }
}
