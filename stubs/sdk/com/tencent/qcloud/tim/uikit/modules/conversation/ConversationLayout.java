// Stand-in for TUIKit's ConversationLayout: the conversation list part of a screen, built in code. initDefault lists
// the conversations TIMManager keeps in its ConversationListLayout (a row per peer, titled with the peer id).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConversationLayout extends LinearLayout {
    private final ConversationListLayout list;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ConversationListLayout(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initDefault() {
        list.load();
    }

    public ConversationListLayout getConversationList() {
        return list;
    }
}
