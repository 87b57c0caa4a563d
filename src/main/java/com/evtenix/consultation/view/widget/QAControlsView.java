/*
 * Expandable question-and-answer row. It inflates its layout into itself, fills the question and
 * answer text from the QAView XML attributes, and starts collapsed. Each tap anywhere on the view
 * flips isOpen and calls openChild, which swaps the arrow icon and shows or hides the answer and
 * its title together. The setters replace either text at any time without changing that state.
 */
package com.evtenix.consultation.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtenix.consultation.R;

/**
 * 对应 [layout_q_a_controls]
 */
public class QAControlsView extends LinearLayout {
    /**
     * Expanded state. It starts false, so the answer starts hidden, and only the click listener
     * changes it.
     */
    private boolean isOpen = false;
    private TextView tvQContent;
    private TextView tvAContent;
    private TextView tvAContentTitle;
    private ImageView ivArr;

    public QAControlsView(Context context) {
        this(context, null);
    }

    public QAControlsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAControlsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // With attachToRoot true, inflate returns this view itself, so rootView, and the click
        // listener set on it, cover the whole widget.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_q_a_controls, this, true);

        tvQContent = rootView.findViewById(R.id.tv_q_content);
        ivArr = rootView.findViewById(R.id.iv_arr);
        tvAContent = rootView.findViewById(R.id.tv_a_content);
        tvAContentTitle = rootView.findViewById(R.id.tv_a_content_title);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QAView, defStyleAttr, 0);

        // getText gives null when the attribute is absent, and the null check then keeps the
        // layout's own text.
        CharSequence qText = ta.getText(R.styleable.QAView_qa_question);
        if (qText != null) {
            tvQContent.setText(qText);
        }

        CharSequence aText = ta.getText(R.styleable.QAView_qa_answer);
        if (aText != null) {
            tvAContent.setText(aText);
        }
        // Applied here so the arrow icon and answer visibility match the initial collapsed state
        // before the first tap.
        openChild(isOpen);

        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpen = !isOpen;
                openChild(isOpen);
            }
        });
        ta.recycle();
    }

    private void openChild(boolean isOpen) {
        if (isOpen) {
            ivArr.setImageResource(R.mipmap.ic_arr_up);
            tvAContent.setVisibility(VISIBLE);
            tvAContentTitle.setVisibility(VISIBLE);
        } else {
            ivArr.setImageResource(R.mipmap.ic_arr_down);
            tvAContent.setVisibility(GONE);
            tvAContentTitle.setVisibility(GONE);
        }
    }

    public void setAContent(String content) {
        this.tvAContent.setText(content);
    }

    public void setQContent(String content) {
        this.tvQContent.setText(content);
    }
}
