// Stand-in for TUIKit's TitleBarLayout: a bar built in code with a left (back) group and a title.
// ChatLayout.initDefault makes a click on the left group finish the hosting activity. The bar is its own root view
// (getRootView() returns it), so the app hiding "the title bar's root view" hides the bar, not the window.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final LinearLayout leftGroup;
    private final TextView title;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftGroup = new LinearLayout(context);
        TextView back = new TextView(context);
        back.setText("<");
        back.setPadding(24, 16, 24, 16);
        leftGroup.addView(back);
        title = new TextView(context);
        addView(leftGroup);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public View getRootView() {
        return this;
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
