// Stand-in for TUIKit's MessageLayoutUI: the chat's message list, built in code (a ScrollView over a vertical list).
// One row per message, tagged with its MessageInfo (own messages to the right). Text messages show as TextViews with
// the bubble and font colour set here; custom messages are drawn by the IOnCustomMessageDrawListener through an
// ICustomMessageViewGroup on their row (without a listener their data shows as text). Avatars are kept, not drawn.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike TUIKit, where MessageLayoutUI is a RecyclerView, each row here is a plain child view
 * built once per message, and rows are rebuilt only when a custom draw listener is set.
 */
public class MessageLayoutUI extends ScrollView {
    private final LinearLayout list;
    private final List<MessageInfo> messages = new ArrayList<>();
    private IOnCustomMessageDrawListener drawListener;
    private int avatar;
    private int avatarRadius;
    private int[] avatarSize;
    private int rightFontColor = Color.BLACK;
    private int leftFontColor = Color.BLACK;
    private Drawable rightBubble;
    private Drawable leftBubble;

    public MessageLayoutUI(Context context) {
        this(context, null);
    }

    public MessageLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAvatar(int resId) {
        avatar = resId;
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    public void setRightChatContentFontColor(int color) {
        rightFontColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        leftFontColor = color;
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
    }

    /** Sets the drawer of custom messages and redraws every row with it. */
    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        drawListener = listener;
        list.removeAllViews();
        for (MessageInfo info : new ArrayList<>(messages)) {
            list.addView(drawRow(info));
        }
    }

    /** Shows a message as the last row. */
    public void addMessage(MessageInfo info) {
        messages.add(info);
        list.addView(drawRow(info));
        post(() -> fullScroll(FOCUS_DOWN));
    }

    /** Removes every row. */
    public void clearMessages() {
        messages.clear();
        list.removeAllViews();
    }

    private LinearLayout drawRow(MessageInfo info) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        row.setTag(info);
        row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TIMElem elem = info.getTIMMessage() == null ? null : info.getTIMMessage().getElement(0);
        if (elem instanceof TIMCustomElem && drawListener != null) {
            drawListener.onDraw(rowGroup(row), info);
            return row;
        }
        TextView text = new TextView(getContext());
        if (elem instanceof TIMTextElem) {
            text.setText(((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMCustomElem) {
            text.setText(new String(((TIMCustomElem) elem).getData()));
        } else {
            text.setText(String.valueOf(info.getExtra()));
        }
        text.setTextColor(info.isSelf() ? rightFontColor : leftFontColor);
        Drawable bubble = info.isSelf() ? rightBubble : leftBubble;
        if (bubble != null) {
            text.setBackground(bubble.getConstantState() != null ? bubble.getConstantState().newDrawable() : bubble);
        }
        row.addView(text);
        return row;
    }

    private ICustomMessageViewGroup rowGroup(LinearLayout row) {
        return new ICustomMessageViewGroup() {
            @Override
            public void addMessageItemView(View view) {
                show(row, view);
            }

            @Override
            public void addMessageContentView(View view, String text) {
                LinearLayout content = new LinearLayout(getContext());
                content.setGravity(Gravity.CENTER_VERTICAL);
                if (view != null) {
                    detach(view);
                    content.addView(view);
                }
                TextView label = new TextView(getContext());
                label.setText(text);
                content.addView(label);
                show(row, content);
            }
        };
    }

    private static void show(LinearLayout row, View view) {
        row.removeAllViews();
        if (view != null) {
            detach(view);
            row.addView(view);
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
