/*
 * Builds a compound view from the layout_image_text layout: an icon, an optional decoration badge
 * and a label. It is configured from the ImageTextView styleable attributes and passes clicks on
 * its inner root to itself.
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
public class ImageTextView extends LinearLayout {

    private ImageView image, imageDecoration;
    private TextView imageText;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so this LinearLayout becomes the parent of the inflated views.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_text, this, true);

        // The itv_ attributes come from the ImageTextView styleable, which ImageTextBigView also
        // reads.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView, defStyleAttr, 0);

        ConstraintLayout root = view.findViewById(R.id.layout_root);
        // Without this, the inner root would take taps and listeners set on this view would never
        // run.
        root.setOnClickListener(v -> performClick());
        image = view.findViewById(R.id.iv_image);
        imageDecoration = view.findViewById(R.id.iv_image_decoration);
        imageText = view.findViewById(R.id.tv_image_text);

        // The badge starts hidden and is shown only if itv_image_decoration is set.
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

        // The array is recycled once all three attributes are read.
        array.recycle();
    }

    /**
     * Calling this has a side effect: the badge becomes visible.
     */
    public ImageView getImageDecorationView() {
        imageDecoration.setVisibility(VISIBLE);
        return imageDecoration;
    }

    public String getImageText() {
        // Returns the label's current text, which is empty when none was set.
        return imageText.getText().toString();
    }

    public ImageView getImageView() {
        return image;
    }

    /**
     * A null text is ignored, so the label keeps its old value.
     */
    public void setImageText(String text) {
        if (text != null) {
            imageText.setText(text);
        }
    }
}
