/*
 * Draws a standard text-view tab for the bottom bar. It reads its label, text sizes, colors and
 * two top icons from the CustomTab styleable attributes, then applies them. setTabSelected swaps
 * the label color and top icon, and the bar clears the other tabs when this one is chosen.
 * setPointShow toggles a small red dot, drawn right of the icon's centre near the top padding.
 */
package com.tortenex.gamecenter.custom_view.bottombar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.DensityUtils;

/**
 * @class CustomTab  底部导航 项
 *
 */
public class CustomTab extends AppCompatTextView implements CustomBottomBar.TabItem {

    /**
     * Every other constructor chains here, so applyAttributes runs however the view is created.
     */
    @SuppressWarnings("unused")
    public CustomTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }
    public CustomTab(Context context) {
        this(context, null);
    }
    public CustomTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /*绘制图标和数字所用字段*/
    private int subNumber = 0;                  //数量值
    /**
     * drawPoint sets this color again on every draw, so the dot keeps this color.
     */
    private int pointColor = Color.parseColor("#ff4c4c");              //小点
    private int badgeTextColor = Color.WHITE;               //文字颜色
    private float pointRadius;                      //数字没有宽度只有半径
    private boolean pointShown;
    /**
     * Raw pixel size for the dot paint's text; attribute index 3 overrides it.
     */
    @SuppressLint("InlinedApi")
    private int paintTextSize = 20;                  //画笔字体大小

    private Paint pointPaint = new Paint();               //画笔
    private int index = 0;          //当前控件在 底部所有标签项中的位置
    private boolean selected = false;           //标签项 是否被选中
    private Drawable normalDrawable;        //未选中时对应的 图标
    private Drawable selectedDrawable;      //选中该标签时对应的 图标
    private int normalTextColor = Color.parseColor("#999999");       //未选中时对应的 标签项 的 字体颜色
    private int selectedTextColor = Color.parseColor("#ff5757");     //选中时对应的 标签项 的 字体颜色
    private String text = "";                   //底部标签项 下方文本内容
    /**
     * Given in sp and converted to pixels at the start of applyAttributes: 12sp at a scaled
     * density of 2 becomes 24 px.
     */
    private int textSize = 12;                      //底部标签项 下方文本内容 字体大小
    private int drawablePadding = 1;                //底部标签项图片和下方文本内容 之间的间距
    private int drawableWidth;
    @SuppressLint("InlinedApi")
    @SuppressWarnings("deprecation")
    private void applyAttributes(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        // Both defaults are converted to pixels before the attributes are read, so
        // getDimensionPixelSize falls back to pixel values.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        drawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, drawablePadding, getResources().getDisplayMetrics());
        if (null != attrs) {
            // The numeric indexes are positions in the CustomTab styleable array, so reordering
            // the declared attributes changes which value each read gets.
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CustomTab);
            // This is null when the attribute is absent; setText(null) then shows an empty label.
            text = t.getString(4);
            textSize = t.getDimensionPixelSize(7, textSize);
            normalTextColor = t.getColor(5, normalTextColor);
            selectedTextColor = t.getColor(6, selectedTextColor);
            // A missing icon attribute yields null, and that state then shows no top icon.
            normalDrawable = t.getDrawable(0);
            selectedDrawable = t.getDrawable(2);
            drawablePadding = t.getDimensionPixelSize(1, drawablePadding);
            paintTextSize = t.getDimensionPixelSize(3, paintTextSize);
            t.recycle();
        }
        setText(text);
        setTextColor(normalTextColor);
        // Uses the PX unit because textSize already holds pixels; passing sp here would scale it a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setCompoundDrawablesWithIntrinsicBounds(null, normalDrawable, null, null);
        setCompoundDrawablePadding(drawablePadding);
        //设置小红点的属性画笔
        pointPaint.setColor(pointColor);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
        pointPaint.setTextAlign(Paint.Align.CENTER);
        pointPaint.setTypeface(Typeface.DEFAULT_BOLD);
        pointPaint.setTextSize(paintTextSize);
        //顶部图标的宽度, 用于小红点的水平位置
        if(getCompoundDrawables()[1]!=null){
            drawableWidth = getCompoundDrawables()[1].getBounds().width();
        }
        //小红点的半径
        pointRadius = DensityUtils.dp2px(getContext(), 4.0F);
    }

    private Rect tmpBounds = new Rect();

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setTabSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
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

    /**
     * Stores the count and redraws; onDraw here paints only the dot.
     */
    public void setSubNumber(int subNumber) {
        this.subNumber = subNumber;
        invalidate();
    }
    /**
     * The dot appears or disappears on the next draw that invalidate schedules.
     */
    public void setPointShow(boolean isshow){
        pointShown = isshow;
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
        if(pointShown) {
            drawPoint(canvas); //绘制小红点
        }
    }
    /**
     * The dot's x is half the width plus a third of the icon width, each using integer division. A
     * 100 px view with a 48 px icon gives 50 + 16 = 66. Its y puts the circle's top on the top
     * padding.
     */
    private void drawPoint(Canvas canvas) {
        pointPaint.setColor(pointColor);
        canvas.drawCircle(getWidth() / 2 + drawableWidth/3 , pointRadius + getPaddingTop(), pointRadius, pointPaint);
    }

}
