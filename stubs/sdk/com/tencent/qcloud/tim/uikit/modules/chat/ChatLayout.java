// Stand-in for TUIKit's ChatLayout: a chat screen built in code (no XML): a title bar, a notice view, the message
// list and the input. setChatInfo shows the conversation kept by TIMManager and listens for new messages from that
// peer; sendMessage sends through TIMManager (kept in the conversation and shown, status sent or failed);
// sendLocalMessage only shows; readMessage marks read; exitChat stops listening.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final TextView noticeLayout;
    private final MessageLayoutUI messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    private final TIMMessageListener listener = msgs -> {
        for (TIMMessage msg : msgs) {
            if (chatInfo != null && java.util.Objects.equals(chatInfo.getId(), msg.getSender())) {
                getMessageLayout().addMessage(new MessageInfo(msg));
            }
        }
        return false;
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        noticeLayout = new TextView(context);
        noticeLayout.setVisibility(GONE);
        messageLayout = new MessageLayoutUI(context);
        inputLayout = new InputLayout(context);
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Default behaviour: a click on the title bar's left group finishes the hosting activity. */
    public void initDefault() {
        titleBar.getLeftGroup().setOnClickListener(v -> {
            Context context = getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        messageLayout.clearMessages();
        TIMManager.getInstance().removeMessageListener(listener);
        if (info == null) {
            return;
        }
        titleBar.setTitle(info.getChatName() != null ? info.getChatName() : info.getId());
        for (TIMMessage msg : TIMManager.getInstance().getMessages(info.getId())) {
            messageLayout.addMessage(new MessageInfo(msg));
        }
        TIMManager.getInstance().addMessageListener(listener);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public View getNoticeLayout() {
        return noticeLayout;
    }

    public MessageLayoutUI getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /**
     * The retry flag is ignored in this stub, so a retried message is sent again and added as a
     * new row, unlike TUIKit, which adds a row only when retry is false.
     */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (msg == null || chatInfo == null) {
            return;
        }
        TIMManager.getInstance().sendMessage(chatInfo.getId(), msg.getTIMMessage(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                msg.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
            }

            @Override
            public void onSuccess() {
                msg.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
            }
        });
        messageLayout.addMessage(msg);
    }

    public void sendLocalMessage(MessageInfo msg) {
        if (msg != null) {
            messageLayout.addMessage(msg);
        }
    }

    public void readMessage(MessageInfo msg) {
        if (msg != null && msg.getTIMMessage() != null) {
            msg.getTIMMessage().setRead(true);
        }
    }

    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(listener);
    }
}
