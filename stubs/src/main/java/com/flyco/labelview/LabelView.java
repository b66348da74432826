// Stand-in for FlycoLabelView's LabelView: a diagonal corner band (top left) carrying a short text.
package com.flyco.labelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class LabelView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private String text = "";

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        // The library reads background color, text settings and which corner to use from XML
        // attributes; this stub ignores them and always draws a pink band at the top left.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        bgPaint.setColor(0xFFFF4081);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    private float bandHeight() {
        return textPaint.descent() - textPaint.ascent() + 7 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The band's inner edge must be long enough for the text: size = band * sqrt2 + text width / sqrt2.
        float sqrt2 = (float) Math.sqrt(2);
        int size = (int) Math.max(35 * density, bandHeight() * sqrt2 + (textPaint.measureText(text) + 8 * density) / sqrt2);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = Math.min(getWidth(), getHeight());
        float d = bandHeight() * (float) Math.sqrt(2);
        path.reset();
        path.moveTo(0, s - d);
        path.lineTo(s - d, 0);
        path.lineTo(s, 0);
        path.lineTo(0, s);
        path.close();
        canvas.drawPath(path, bgPaint);
        float c = (s - d / 2) / 2;
        canvas.save();
        canvas.rotate(-45, c, c);
        canvas.drawText(text, c, c - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        canvas.restore();
    }
}
