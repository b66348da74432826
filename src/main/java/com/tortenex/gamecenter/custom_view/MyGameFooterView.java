/*
 * Draws a horizontal row of small dots centered in the view, with one dot marked as selected, as a
 * page indicator. setPointCount rebuilds the dots with the first one selected, and setCurrentItem
 * moves the selection. onLayout recomputes every dot's position from the new center while keeping
 * the selection. onDraw paints each dot with one color when it is selected and another otherwise.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.tortenex.gamecenter.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我的游戏页面自定义小点
 */
public class MyGameFooterView extends View {
    private final Paint paint = new Paint();
    private final Point center = new Point();
    private int radius;
    private int spacing;
    private int pointCount = 1; // 默认1个点

    private final List<Dot> dots = new ArrayList<>();
    /**
     * True when pointCount is odd; it chooses how createDot spreads the dots around the center.
     */
    private boolean odd = true;

    public MyGameFooterView(Context context) {
        this(context, null);
    }

    public MyGameFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGameFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        paint.setAntiAlias(true);
        radius = DensityUtils.dp2px(context, 3f); // 小圆点半径
        // The center-to-center step between neighbouring dots is radius + spacing.
        spacing = DensityUtils.dp2px(context, 8f); //间距
    }

    /**
     * 创建一个点
     *
     * @param posIndex 位置
     */
    private Dot createDot(int posIndex) {
        Dot dot = new Dot();
        if (posIndex == 0) { // 默认选中第一个
            dot.selected = true;
        }
        // Positions are computed from the current center. Each layout pass recomputes the
        // positions of dots that already exist.
        dot.centerY = center.y;
        // Example with a step of 22 px: 3 dots (odd, middleIndex 1) sit at center-22, center and
        // center+22; 4 dots (even, middleIndex 2) sit at center-33, center-11, center+11 and
        // center+33.
        int middleIndex = pointCount / 2;
        if (odd) { // 奇数左右侧排列
            dot.centerX = center.x + (posIndex - middleIndex) * (radius + spacing);
        } else { // 偶数左右侧排列
            // For an even count, the row is shifted by (radius + spacing) / 2 relative to the odd
            // layout.
            dot.centerX = center.x + (radius + spacing) / 2 + (posIndex - middleIndex) * (radius + spacing);
        }
        return dot;
    }

    /**
     * 设置需显示的点的个数
     *
     * @param count
     */
    public void setPointCount(int count) {
        // Counts below 1 are ignored and the previous dots stay.
        if (count < 1) {
            return;
        }
        pointCount = count;
        odd = (pointCount % 2 > 0); // 余数大于0，奇数
        // 创建 count个点
        dots.clear();
        for (int i = 0; i < pointCount; i++) {
            dots.add(createDot(i));
        }
        invalidate(); //刷新视图
    }

    /**
     * 设置当前position
     *
     * @param position
     */
    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored, leaving the current selection.
        if (position < 0 || position >= dots.size()) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            if (i == position) { //选中当前节点
                dots.get(i).selected = true;
            } else {
                dots.get(i).selected = false;
            }
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        center.x = getWidth() / 2;
        center.y = getHeight() / 2;
        for (int i = 0; i < dots.size(); i++) {
            // A throwaway Dot supplies the new coordinates so that the existing dot keeps its
            // selected flag.
            Dot placed = createDot(i);
            dots.get(i).centerX = placed.centerX;
            dots.get(i).centerY = placed.centerY;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDots(canvas);
    }

    /**
     * 画点
     *
     * @param canvas
     */
    private void drawDots(Canvas canvas) {
        for (Dot dot : dots) {
            paint.setColor(dot.selected ? 0xFFFF886E : 0xFFD8D8D8);
            canvas.drawCircle(dot.centerX, dot.centerY, radius, paint);
        }
    }

    static class Dot {
        int centerX;
        int centerY;
        boolean selected = false;
    }
}
