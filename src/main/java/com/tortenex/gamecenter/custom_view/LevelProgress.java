/*
 * Draws a full-width translucent track, then a gold fill from the left whose width follows the
 * progress. setProgress clamps the value to 0-100 and triggers a redraw.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded bar showing the progress (0 to 100) towards the next level.
 */
public class LevelProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public LevelProgress(Context context) {
        this(context, null);
    }

    public LevelProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamps out-of-range input; for example, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawRoundRect(rect, r, r, paint);
        if (progress > 0) {
            // The fill is at least as wide as the bar is tall, so a small value still draws a
            // round cap; for example, width 200, height 10 and progress 3 give 6, which is raised
            // to 10.
            rect.right = Math.max(getHeight(), getWidth() * progress / 100f);
            paint.setColor(Color.parseColor("#FFD05E"));
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }
}
