/*
 * Builds a horizontal row in code from its XML attributes: an optional icon, a title that takes
 * the spare width, a right-hand text that setContent can change later, and an optional arrow. Both
 * texts come from the text helper, which sets text, colour and a 15 sp size.
 */
package com.evtenix.consultation.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtenix.consultation.R;
import com.evtenix.consultation.utils.AppUtil;

/**
 * A settings row: icon, title, a text on the right and an arrow, from the SettingItemView
 * attributes.
 */
public class SettingItemView extends LinearLayout {
    private final TextView tvContent;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp in pixels, used as the padding on all four sides and, halved, as the gap after the
        // icon.
        int padding = AppUtil.dpToPx(context, 16);
        setPadding(padding, padding, padding, padding);
        setClickable(true);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        Drawable icon = ta.getDrawable(R.styleable.SettingItemView_siv_icon);
        if (icon != null) {
            ImageView ivIcon = new ImageView(context);
            ivIcon.setImageDrawable(icon);
            ivIcon.setPadding(0, 0, padding / 2, 0);
            addView(ivIcon);
        }
        // Width 0 with weight 1 lets the title take all free space, pushing the content text and
        // the arrow to the right end.
        addView(text(context, ta.getText(R.styleable.SettingItemView_siv_title), R.color.font_color), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvContent = text(context, ta.getText(R.styleable.SettingItemView_siv_content), R.color.font_color_gray);
        addView(tvContent);
        // The arrow appears only when siv_show_arrow is set; without it the default is false.
        if (ta.getBoolean(R.styleable.SettingItemView_siv_show_arrow, false)) {
            ImageView ivArrow = new ImageView(context);
            ivArrow.setImageResource(R.drawable.arrow_right);
            addView(ivArrow);
        }
        // Recycled only after every attribute has been read.
        ta.recycle();
    }

    public void setContent(CharSequence content) {
        tvContent.setText(content);
    }

    private static TextView text(Context context, CharSequence text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(context.getResources().getColor(color));
        textView.setTextSize(15);
        return textView;
    }
}
