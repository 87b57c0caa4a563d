// Stand-in for TUIKit's InputLayout: the chat input, built in code: child 0 is the EditText, child 1 the send button
// (sends the typed text as a text message through the chat and clears the field), then one button per added action
// (a click runs the action's listener). There is no voice, image, file or video input: the MsgListener and the
// disable flags are kept only.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    private final EditText input;
    private MessageHandler messageHandler;
    private MsgListener msgListener;
    private boolean sendFileDisabled;
    private boolean videoRecordDisabled;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty() || messageHandler == null) {
                return;
            }
            messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            input.setText("");
        });
        addView(send);
    }

    /** Where the send button hands its message (set by ChatLayout). */
    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void setMsgListener(MsgListener listener) {
        msgListener = listener;
    }

    public void disableSendFileAction(boolean disable) {
        sendFileDisabled = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        videoRecordDisabled = disable;
    }

    /** Adds a button that performs the action's click listener. */
    public void addAction(InputMoreActionUnit action) {
        Button button = new Button(getContext());
        if (action.getTitleId() != 0) {
            button.setText(action.getTitleId());
        }
        if (action.getIconResId() != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(action.getIconResId(), 0, 0, 0);
        }
        button.setOnClickListener(v -> {
            if (action.getOnClickListener() != null) {
                action.getOnClickListener().onClick(v);
            }
        });
        addView(button);
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public interface MsgListener {
        void onVoiceMsg();

        void onImageMsg();
    }
}
