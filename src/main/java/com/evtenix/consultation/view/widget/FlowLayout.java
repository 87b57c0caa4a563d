/*
 * Places children left to right in rows and starts a new row when the next child would pass the
 * usable width. onMeasure and onLayout walk the children with the same wrap rule and the same
 * SPACING gap between children and between rows, so the measured height matches where children end
 * up.
 */
package com.evtenix.consultation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, wrapping to a new row when one is full.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Raw pixels, added to pixel positions without scaling by density.
     */
    private static final int SPACING = 8;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check puts a child wider than the row alone on its own row instead of
            // leaving an empty row. Example: usable width 100, children 40 wide: after two
            // children x is 96, and 96 + 40 = 136 > 100, so the third wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + SPACING;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + SPACING;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row is added here because the loop adds a row's height only when it wraps; with
        // no children only the padding remains.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // Width always takes the spec's size; height goes through resolveSize so an exact or
        // at-most spec can override or cap it.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                y += rowHeight + SPACING;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + SPACING;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
