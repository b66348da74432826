/*
 * Draws a TextView's compound drawables itself so that the icons and the text are centered
 * together as one group instead of the icons sitting at the view edges. The constructor copies the
 * four compound drawables and their intrinsic sizes into parallel arrays ordered left, top, right,
 * bottom, then clears them from the TextView. onDraw first shifts the canvas with translateCanvas
 * so that the text drawn by super.onDraw moves aside by half of each icon's extent. It then places
 * every present icon next to the text around the view center, in the same shifted coordinates.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DrawableTextView extends AppCompatTextView {
    private Drawable[] drawables; //drawableLeft、drawableTop、drawableRight 、drawableBottom 的集合。
    /**
     * Intrinsic sizes in the same left, top, right, bottom order as drawables; an entry stays 0
     * where that drawable is missing.
     */
    private int[] drawableWidths;
    private int[] drawableHeights;

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The compound drawables are taken over at their intrinsic sizes and drawn by onDraw, so
        // the TextView itself no longer draws them.
        drawables = getCompoundDrawables();
        drawableWidths = new int[4];
        drawableHeights = new int[4];
        for (int i = 0; i < 4; i++) {
            if (drawables[i] != null) {
                drawableWidths[i] = drawables[i].getIntrinsicWidth();
                drawableHeights[i] = drawables[i].getIntrinsicHeight();
            }
        }
        setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int drawablePadding = getCompoundDrawablePadding(); //获取图片与text之间的padding值
        translateCanvas(canvas, drawablePadding);
        super.onDraw(canvas); //先将canvas已经正确的Translate到了图片和text内容的中间，正好可以手动进行绘制图片和文字内容
        int iconY, iconX;
        int width = getWidth() + getPaddingLeft() - getPaddingRight();
        int height = getHeight() + getPaddingTop() - getPaddingBottom();
        float textWidth;
        String text = getText().toString();
        if (text.isEmpty()) {
            text = getHint() != null ? getHint().toString() : "";
        }
        // Half of the text width. When the text is empty it is measured on the hint, so the icons
        // still frame the visible hint.
        textWidth = getPaint().measureText(text) / 2;
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Half of the font's ascent-to-descent height, used to offset the top and bottom icons
        // from the vertical center.
        float textHeight = (fontMetrics.descent - fontMetrics.ascent) / 2.0f;
        float centerX = width / 2;
        float centerY = height / 2;

        /**
         *分别从左右上下对4个方向上的图片进行绘制。
         */
        if (drawables[0] != null) { //进行左边图片的绘制
            // The left icon ends drawablePadding before the text's left edge. Example: centerX
            // 100, textWidth 30, padding 8 and an icon 24 wide give iconX = 100 - 8 - 30 - 24 =
            // 38, so the icon spans 38 to 62 and the text starts at 70.
            iconX = (int) (centerX - drawablePadding - textWidth - drawableWidths[0]);
            iconY = (int) (centerY - drawableHeights[0] / 2);
            drawables[0].setBounds(iconX, iconY, iconX + drawableWidths[0], iconY + drawableHeights[0]);
            canvas.save();
            drawables[0].draw(canvas);
            canvas.restore();
        }

        if (drawables[2] != null) {//进行右边图片的绘制
            iconX = (int) (centerX + textWidth + drawablePadding);
            iconY = (int) (centerY - drawableHeights[2] / 2);
            drawables[2].setBounds(iconX, iconY, iconX + drawableWidths[2], iconY + drawableHeights[2]);
            canvas.save();
            drawables[2].draw(canvas);
            canvas.restore();

        }

        if (drawables[1] != null) {//进行上边图片的绘制
            iconX = (int) (centerX - drawableWidths[1] / 2);
            iconY = (int) (centerY - textHeight - drawablePadding);
            // The top icon's bounds run upward from iconY, so its bottom edge sits drawablePadding
            // above the text.
            drawables[1].setBounds(iconX, iconY - drawableHeights[1], iconX + drawableWidths[1], iconY);
            canvas.save();
            drawables[1].draw(canvas);
            canvas.restore();
        }

        if (drawables[3] != null) {//进行下边图片的绘制
            iconX = (int) (centerX - drawableWidths[3] / 2);
            iconY = (int) (centerY + textHeight + drawablePadding);
            drawables[3].setBounds(iconX, iconY, iconX + drawableWidths[3], iconY + drawableHeights[3]);
            canvas.save();
            drawables[3].draw(canvas);
            canvas.restore();
        }

    }

    /**
     * 重新设置canvas的坐标系原点。
     * 默认的坐标系原点是在整个View的加上paddning值之后的左上角，通过Transpate位移到文字内容的中心点。
     *
     * @param canvas
     */
    private void translateCanvas(Canvas canvas, int drawablePadding) {
        int transX = 0, transY = 0;
        if (drawables[0] != null && drawables[2] != null) {//根据左右两边的图片的宽度计算出transX的值
            // With both side icons present, the text shifts by half their width difference so the
            // whole row stays centered; equal widths give 0.
            transX = (drawableWidths[0] - drawableWidths[2]) / 2;
        } else if (drawables[0] != null) {//当只有左边有图片时
            // With only a left icon, the text moves right by half of icon plus padding. Example: a
            // 40 px icon with 10 px padding gives transX = 25.
            transX = (drawableWidths[0] + drawablePadding) / 2;
        } else if (drawables[2] != null) {//当只有右边有图片时
            transX = -(drawableWidths[2] + drawablePadding) / 2;
        }

        if (drawables[1] != null && drawables[3] != null) {//根据上下两边的图片的高度计算出transY的值
            // The vertical shift follows the same rule as transX, using the top and bottom icon
            // heights.
            transY = (drawableHeights[1] - drawableHeights[3]) / 2; //计算出transY为多少

        } else if (drawables[1] != null) {
            transY = (drawableHeights[1] + drawablePadding) / 2;
        } else if (drawables[3] != null) {
            transY = -(drawableHeights[3] + drawablePadding) / 2;
        }
        // The translation is not undone here, so the icon positions computed in onDraw are in the
        // shifted coordinates too.
        canvas.translate(transX, transY);

    }


}
