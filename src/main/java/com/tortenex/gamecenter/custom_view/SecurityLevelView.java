/*
 * Draws a level as four equal bars with gaps as wide as the view is tall. setSecurityLevel clamps
 * the level to 0 to 4 and redraws. Bars with an index below the level take that level's colour,
 * and the others take a fixed colour.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Four segments, one lit per security point (0 to 4); the colour turns from red to green as the
 * level rises.
 */
public class SecurityLevelView extends View {
    private static final int MAX_LEVEL = 4;
    /**
     * Indexed by level 0 to 4. Entry 0 is never drawn, because no bar is lit at level 0.
     */
    private static final int[] COLORS = {Color.parseColor("#FF5A5A"), Color.parseColor("#FF5A5A"),
            Color.parseColor("#FFA53D"), Color.parseColor("#FFA53D"), Color.parseColor("#3DC97A")};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level;

    public SecurityLevelView(Context context) {
        this(context, null);
    }

    public SecurityLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSecurityLevel(int level) {
        this.level = Math.max(0, Math.min(MAX_LEVEL, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getHeight();
        // For example, width 100 and height 4 give w = (100 - 12) / 4 = 22. The bars then start at
        // 0, 26, 52 and 78, and the last one ends at 100.
        float w = (getWidth() - gap * (MAX_LEVEL - 1)) / MAX_LEVEL;
        for (int i = 0; i < MAX_LEVEL; i++) {
            paint.setColor(i < level ? COLORS[level] : Color.parseColor("#E5E5E5"));
            float left = i * (w + gap);
            canvas.drawRect(left, 0, left + w, getHeight(), paint);
        }
    }
}
