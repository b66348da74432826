/*
 * Paints the crop frame over an image: a half-transparent dark fill around a centred rectangle
 * inset 240 pixels from each side, then a 2-pixel border in the configured colour. The frame's
 * width-to-height ratio is read from XML attributes into static fields, so ClipImageView sizes its
 * crop with the same ratio.
 */
package com.tortenex.gamecenter.custom_view.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tortenex.gamecenter.R;

/**
 * clip view， 用于剪切裁剪
 */
public class ClipView extends View {
    /**
     * 裁剪框的宽高比（宽 : 高）
     */
    public static int lineWidth, lineHeight;
    private int lineColor;
    private int cropWidth, cropHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both ratio values default to 1 (a square frame) and the colour to white. Because the
        // ratio fields are static, the last ClipView constructed sets the ratio for every
        // instance.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClipView, defStyleAttr, 0);
        lineWidth = ta.getInteger(R.styleable.ClipView_lineWidth, 1);
        lineHeight = ta.getInteger(R.styleable.ClipView_lineHeight, 1);
        lineColor = ta.getColor(R.styleable.ClipView_lineColor, Color.WHITE);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int margin = 240;

        // Reset because the same paint is switched from fill to stroke below.
        paint.reset();
        paint.setAntiAlias(true);

        cropWidth = width - 2 * margin;
        // Integer division truncates: width 1080 with a 16:9 ratio gives cropWidth 600 and
        // cropHeight 600 * 9 / 16 = 337.
        cropHeight = cropWidth * lineHeight / lineWidth;

        // 修改裁剪框之外背景色
        paint.setColor(0x80000000);
        paint.setStyle(Paint.Style.FILL);
        // top
        canvas.drawRect(0, 0, width, (height - cropHeight) / 2, paint);
        // bottom
        canvas.drawRect(0, (cropHeight + height) / 2, width, height, paint);
        // left
        canvas.drawRect(0, (height - cropHeight) / 2, margin, (cropHeight + height) / 2, paint);
        // right
        canvas.drawRect(margin + cropWidth, (height - cropHeight) / 2, width,
                (cropHeight + height) / 2, paint);

        paint.setColor(lineColor);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawRect(margin, (height - cropHeight) / 2, width - margin,
                (cropHeight + height) / 2, paint);
    }

    public int getLineColor() {
        return lineColor;
    }

    /**
     * Only stored; the new colour shows on the next draw pass.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    /**
     * Changes the ratio for every ClipView and for ClipImageView's crop size.
     */
    public void setLineWidth(int lineWidth) {
        ClipView.lineWidth = lineWidth;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        ClipView.lineHeight = lineHeight;
    }

}
