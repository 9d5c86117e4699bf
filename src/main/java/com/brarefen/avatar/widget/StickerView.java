/*
 * View that layers the bitmaps passed to addBitImage; clear empties the layers. Each change calls
 * invalidate, and onDraw redraws every layer from the list, the earliest added at the bottom.
 */
package com.brarefen.avatar.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the added pictures over each other in adding order, each centred and scaled to fit the
 * view with its aspect ratio kept.
 */
public class StickerView extends View {
    /**
     * Bitmaps are held by reference, not copied, so a later change to one shows on the next draw.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Reused for every layer, so drawing allocates no rect.
     */
    private final RectF dst = new RectF();

    public StickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBitImage(Bitmap bitmap) {
        bitmaps.add(bitmap);
        invalidate();
    }

    public void clear() {
        bitmaps.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Bitmap bitmap : bitmaps) {
            // Smaller of the two ratios, so the whole bitmap fits; a 600x300 bitmap in a 300x200
            // view gets min(0.5, 0.667) = 0.5 and is drawn 300x150 at left 0, top 25. Small
            // bitmaps are scaled up the same way.
            float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            float w = bitmap.getWidth() * scale;
            float h = bitmap.getHeight() * scale;
            float left = (getWidth() - w) / 2;
            float top = (getHeight() - h) / 2;
            dst.set(left, top, left + w, top + h);
            canvas.drawBitmap(bitmap, null, dst, paint);
        }
    }
}
