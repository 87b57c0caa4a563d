/*
 * Builds a row view from layout_me_item, holding an icon and a title. The SettingItemView
 * styleable fills them at inflation, and the setters change them later while ignoring empty input.
 */
package com.evtenix.consultation.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.evtenix.consultation.R;

public class MeItemView extends LinearLayout {

    private ImageView ivIcon;
    private TextView tvTitle;

    public MeItemView(Context context) {
        this(context, null);
    }

    public MeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The work is done in init so that every constructor path goes through it.
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // attachToRoot is true, so the row's views become children of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_me_item, this, true);

        tvTitle = view.findViewById(R.id.tv_title);
        ivIcon = view.findViewById(R.id.iv_icon);

        // Borrows the SettingItemView styleable instead of a styleable of its own.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView, defStyleAttr,
                0);

        // Only the title and the icon of the SettingItemView attributes are read here.
        CharSequence title = ta.getText(R.styleable.SettingItemView_siv_title);
        if (title != null)
            tvTitle.setText(title);

        Drawable drawable = ta.getDrawable(R.styleable.SettingItemView_siv_icon);
        if (drawable != null)
            ivIcon.setImageDrawable(drawable);

        // Recycled once both attributes are read.
        ta.recycle();
    }

    /**
     * A resource ID of 0 is ignored, so the icon cannot be cleared through this method.
     */
    public void setIcon(@DrawableRes int resId) {
        if (resId != 0) {
            ivIcon.setImageDrawable(getResources().getDrawable(resId));
        }
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, so the title cannot be cleared through this method.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }
}
