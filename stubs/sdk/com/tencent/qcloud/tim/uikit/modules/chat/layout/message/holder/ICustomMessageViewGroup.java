// Stand-in for TUIKit's ICustomMessageViewGroup: the row of one custom message, which the app's draw listener fills.
// Each call replaces what the row showed.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /** Shows view as the whole row. */
    void addMessageItemView(View view);

    /** Shows view as the message content, followed by the label text. */
    void addMessageContentView(View view, String text);
}
