// Stand-in for TUIKit's ConversationListLayout: the rows of the conversation list (TextViews titled with the peer id);
// a click on a row goes to the OnItemClickListener with its ConversationInfo.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * Unlike TUIKit's ConversationListLayout, a RecyclerView fed by an adapter, this stub is a
 * LinearLayout that load() refills with one TextView per conversation TIMManager holds.
 */
public class ConversationListLayout extends LinearLayout {
    private OnItemClickListener listener;

    public ConversationListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    void load() {
        removeAllViews();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            ConversationInfo info = new ConversationInfo();
            info.setId(conversation.getPeer());
            info.setTitle(conversation.getPeer());
            TextView row = new TextView(getContext());
            row.setText(info.getTitle());
            row.setPadding(32, 24, 32, 24);
            int position = getChildCount();
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position, info);
                }
            });
            addView(row);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }
}
