/*
 * Draws one circle per node at the centre of an equal horizontal slot, joins neighbours with lines
 * and writes each node's name below. setData and setSelectIndex both trigger a redraw. Nodes with
 * index up to selectIndex, and the segment leading into each of them, use R.color.green; the rest
 * use R.color.gray. When touch is enabled, lifting a finger selects the slot under it.
 */
package com.evtenix.consultation.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.localBean.INodeProgressBarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps of a process as nodes on a line, each with its name; the nodes up to the selected one are
 * lit. While touch is enabled, a tap selects the nearest node.
 */
public class NodeProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<INodeProgressBarBean> nodes = new ArrayList<>();
    /**
     * Starts at 0, so the first node is lit before any selection; -1 would light none.
     */
    private int selectIndex;
    private boolean touchEnable = true;

    public NodeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 12);
    }

    /**
     * Copies the items into its own list, so later changes to the caller's list show only after
     * another setData.
     */
    public void setData(List<INodeProgressBarBean> data) {
        nodes.clear();
        nodes.addAll(data);
        invalidate();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    public void setOnTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    private float nodeX(int i) {
        // Centre of slot i of n: width × (2i + 1) / 2n; with width 300 and 3 nodes the centres are
        // 50, 150 and 250.
        return getWidth() * (2 * i + 1) / (2f * nodes.size());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || nodes.isEmpty()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The slot under the finger is x × n / width; with width 300 and 3 nodes, x = 160
            // gives 1.6, truncated to 1. The min keeps a lift at x = width on the last node.
            setSelectIndex(Math.min(nodes.size() - 1, (int) (event.getX() * nodes.size() / getWidth())));
        }
        // Returning true for each action of the gesture, ACTION_DOWN included, is what lets the
        // view go on to receive the ACTION_UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All geometry follows the view height: radius height/8, the line at height/3, the label
        // baseline one radius above the bottom.
        float radius = getHeight() / 8f;
        float y = getHeight() / 3f;
        int on = getResources().getColor(R.color.green);
        int off = getResources().getColor(R.color.gray);
        for (int i = 0; i < nodes.size(); i++) {
            paint.setColor(i <= selectIndex ? on : off);
            if (i > 0) {
                paint.setStrokeWidth(radius / 2);
                canvas.drawLine(nodeX(i - 1), y, nodeX(i), y, paint);
            }
            canvas.drawCircle(nodeX(i), y, radius, paint);
            canvas.drawText(nodes.get(i).getTextName(), nodeX(i), getHeight() - radius, paint);
        }
    }
}
