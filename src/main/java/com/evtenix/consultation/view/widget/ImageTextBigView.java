/*
 * Builds a compound view: a large icon, an optional decoration badge and a label. The layout is
 * inflated into this LinearLayout, and each part is set from ImageTextView styleable attributes.
 * Clicks on the inner root are passed on to this view.
 */
package com.evtenix.consultation.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtenix.consultation.R;

@SuppressLint("Recycle")
public class ImageTextBigView extends LinearLayout {

    private ImageView image, imageDecoration;
    private TextView imageText;

    public ImageTextBigView(Context context) {
        this(context, null);
    }

    public ImageTextBigView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextBigView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_text_big, this, true);

        // Shares the ImageTextView styleable, so both widgets accept the same itv_ attributes.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView, defStyleAttr, 0);

        ConstraintLayout root = view.findViewById(R.id.layout_root);
        // The inner root takes touches, so forwarding them to performClick makes click listeners
        // set on this view fire.
        root.setOnClickListener(v -> performClick());
        image = view.findViewById(R.id.iv_image);
        imageDecoration = view.findViewById(R.id.iv_image_decoration);
        imageText = view.findViewById(R.id.tv_image_text);

        // Hidden by default; it is shown only when a decoration drawable is given.
        imageDecoration.setVisibility(GONE);

        CharSequence text = array.getText(R.styleable.ImageTextView_itv_text);
        if (text != null)
            imageText.setText(text);
        Drawable drawable = array.getDrawable(R.styleable.ImageTextView_itv_image);
        if (drawable != null)
            image.setImageDrawable(drawable);

        Drawable decorationDrawable = array.getDrawable(R.styleable.ImageTextView_itv_image_decoration);
        if (decorationDrawable != null) {
            imageDecoration.setVisibility(VISIBLE);
            imageDecoration.setImageDrawable(decorationDrawable);
        }

        // Recycled only after every attribute has been read.
        array.recycle();
    }

    /**
     * Calling this also makes the badge visible, even if no drawable is set.
     */
    public ImageView getImageDecorationView() {
        imageDecoration.setVisibility(VISIBLE);
        return imageDecoration;
    }

    /**
     * Returns the current label text, which may be empty.
     */
    public String getImageText() {
        return imageText.getText().toString();
    }

    public ImageView getImageView() {
        return image;
    }

    /**
     * Null is ignored, so the label keeps its old text; an empty string clears it.
     */
    public void setImageText(String text) {
        if (text != null) {
            imageText.setText(text);
        }
    }
}
