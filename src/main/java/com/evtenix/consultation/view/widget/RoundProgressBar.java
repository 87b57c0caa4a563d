/*
 * Draws a light gray ring, a green arc over it running clockwise from the top for progress percent
 * of the circle, and the text centred inside. setProgressAndText stores both values and requests a
 * redraw.
 */
package com.evtenix.consultation.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0 to 100) around a short text, e.g. the
 * advertising page's countdown.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String text = "";

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressAndText(int progress, String text) {
        this.progress = progress;
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        // Inset by a whole stroke width, so the ring, whose stroke straddles the oval's edge,
        // stays inside the view.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.rgb(43, 182, 115));
        // Starts at -90 degrees, the top; progress 25 sweeps 90 degrees, ending at the right side.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting half of descent + ascent lowers the baseline until
        // the glyphs sit centred on the middle line.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
