/*
 * Draws a text-view tab whose selected state the bottom bar toggles rather than sets.
 * setTabSelected swaps the text color and top icon between the normal and selected sets. onDraw
 * paints a round count badge over the view whenever setSubNumber has stored a value of at least 1.
 */
package com.tortenex.gamecenter.custom_view.bottombar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.tortenex.gamecenter.utils.DensityUtils;

/**
 * @class CustomCenterTab  底部导航 项
 *
 */
public class CustomCenterTab extends AppCompatTextView implements CustomBottomBar.TabItem{

    private int index;                      //该控件在底部多个标签中的位置, 从左到右 依次是:0, 1, 2...n
    private boolean selected;               //该控件是否被选中, selected = true , 则 selectedDrawable 设置给 TextView
    private int normalTextColor;            //normalDrawable 对应的 字体颜色
    private int selectedTextColor;          //selectedDrawable 对应的 字体颜色
    private Drawable normalDrawable;        //未选中时，在 TextView 顶部 设置添加的图标
    private Drawable selectedDrawable;      //选中时，在 TextView 顶部 设置添加的图标

    public CustomCenterTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Icons are set with their intrinsic bounds, so the top drawable keeps its own size; passing a
     * null drawable removes the top icon.
     */
    @Override
    public void setTabSelected(boolean selected) {
        this.selected = selected;
        if(selected){
            setTextColor(selectedTextColor);
            setCompoundDrawablesWithIntrinsicBounds(null, selectedDrawable, null, null);
        } else {
            setTextColor(normalTextColor);
            setCompoundDrawablesWithIntrinsicBounds(null, normalDrawable, null, null);
        }
    }

    @Override
    public boolean isTabSelected() {
        return selected;
    }

    /*绘制数量*/
    private int subNumber;                  //数量值
    private int badgeColor;                 //背景颜色
    private int badgeTextColor;             //文字颜色
    private float badgeRadius;              //数字没有宽度只有半径
    private int badgeOffsetX;               //数字 圆点水平偏移值
    private int badgeOffsetY;               //数字 圆点垂直偏移值
    private Rect textBounds = new Rect();   //数字文本的边界矩形
    private Paint badgePaint = new Paint(); //画笔

    /**
     * Values below 1 hide the badge; invalidate makes onDraw pick up the new count.
     */
    public void setSubNumber(int subNumber) {
        this.subNumber = subNumber;
        invalidate();
    }
    @Override
    public int getIndex() {
        return index;
    }
    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSubNumber(canvas); //绘制数量
    }

    /**
     * Counts above 99 are clamped and written back to the field, so 150 is both drawn and kept as
     * 99. The radius is half the text height, using integer division, plus 4dp: a 21 px high "99"
     * at density 2 gives 10 + 8 = 18 px.
     */
    private void drawSubNumber(Canvas canvas) {
        if(subNumber <1){
            return;
        }
        if (subNumber > 99) {
            subNumber = 99;
        }
        final String subStr = String.valueOf(subNumber);
        badgePaint.getTextBounds(subStr, 0, subStr.length(), textBounds);
        //半径为文字高度的一半再加 4dp
        badgeRadius = textBounds.height() / 2 + DensityUtils.dp2px(getContext(), 4.0F);
        badgePaint.setColor(badgeColor);
        // The badge centre is shifted right of the middle by half the offset, with integer halves:
        // a width of 120 and an offset of 30 give 60 + 15 = 75.
        final float centerX = getWidth() / 2 + badgeOffsetX / 2;
        // The circle's top sits on the top padding; the vertical offset is applied only when there
        // is no top padding.
        final float centerY = badgeRadius +getPaddingTop()+ (getPaddingTop() == 0 ? badgeOffsetY / 2 : 0);
        Paint.FontMetrics fontMetrics = badgePaint.getFontMetrics();
        //绘制外圈圆
        canvas.drawCircle(centerX, centerY, badgeRadius, badgePaint);
        //绘制圆内文字
        badgePaint.setColor(badgeTextColor);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the glyphs vertically on centerY.
        canvas.drawText(subStr, centerX , centerY - (fontMetrics.descent + fontMetrics.ascent)/2, badgePaint);
    }
}
