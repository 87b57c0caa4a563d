/*
 * A Glide bitmap transformation: the source is circle-cropped to the output size, then a stroke is
 * drawn on that same bitmap. Cache key, equals and hashCode all derive from width and colour, so
 * Glide treats two instances with equal settings as one.
 */
package com.evtenix.consultation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops an image to a circle and rings it with a border of the given width (dp) and colour.
 */
public class GlideCircleWithBorder extends BitmapTransformation {
    private final float borderWidth;
    private final int borderColor;

    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // Converted to pixels once, at construction, so later density changes do not alter it.
        this.borderWidth = AppUtil.dpToPx(context, borderWidth);
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        // The stroke is centred on its path, so the radius is pulled in by half the width to keep
        // the whole ring inside: on a 100 px circle with an 8 px border the path radius is 46 and
        // the stroke spans 42 to 50.
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2, paint);
        return circle;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Width and colour are part of the key, so cached results for different borders do not
        // mix.
        messageDigest.update(("GlideCircleWithBorder" + borderWidth + borderColor).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Must agree with hashCode and the cache key; all three compare only width and colour.
        return o instanceof GlideCircleWithBorder && ((GlideCircleWithBorder) o).borderWidth == borderWidth
                && ((GlideCircleWithBorder) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ("GlideCircleWithBorder" + borderWidth + borderColor).hashCode();
    }
}
