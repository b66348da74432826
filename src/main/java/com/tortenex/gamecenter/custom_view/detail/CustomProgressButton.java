/*
 * Button that paints a horizontal fill behind its text to show progress from 0 to max. The fill is
 * a ClipDrawable that wraps either the drawable given in XML or a default resource. Its clip level
 * is recomputed from progress on each draw, and setProgress clamps the value and invalidates so
 * the new fill gets drawn.
 */
package com.tortenex.gamecenter.custom_view.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.tortenex.gamecenter.R;

public class CustomProgressButton extends Button {
    private ClipDrawable clipDrawable;
    private boolean progressIsShow = true;
    //progress默认为0
    private int progress = 0;
    //max默认为100
    private int max = 100;


    public CustomProgressButton(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CustomProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CustomProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        Drawable progressDrawable = null;
        if (attributeSet != null) {
            TypedArray customArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomProgressButton);
            assert customArray != null;
            // Attributes are read by index into R.styleable.CustomProgressButton, so indices 0, 1
            // and 2 follow the attribute order in that styleable; attributes that are absent keep
            // the field defaults.
            max = customArray.getInteger(2, max);
            progressDrawable = customArray.getDrawable(0);
            progress = customArray.getInteger(1, progress);
            customArray.recycle();
        }
        if (progressDrawable == null)
            progressDrawable = getResources().getDrawable(R.drawable.custom_progress_bg);
        //clipDrawable是progressDrawable通过将横向的ClipDrawable从左向右裁剪的形式实现填充的，ClipDrawable的Gravity设为左对齐
        clipDrawable = new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgressIsShow(boolean progressIsShow) {
        this.progressIsShow = progressIsShow;
    }

    /**
     * Clamps into 0..max before storing: with max 100, 150 becomes 100 and -5 becomes 0.
     */
    public void setProgress(int progress) {
        if (progress > max)
            progress = max;
        if (progress < 0)
            progress = 0;
        this.progress = progress;
        //调用invalidate刷新显示
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill is drawn before super.onDraw so the button text lands on top of it.
        drawProgress(canvas);
        super.onDraw(canvas);

    }

    /**
     * 画进度条
     *
     * @param canvas 待画布
     */
    private void drawProgress(Canvas canvas) {
        if (progressIsShow) {
            // Bounds are taken from the view size only while they are still empty, so after the
            // first draw a later size change keeps the first bounds.
            if (clipDrawable.getBounds() == null || clipDrawable.getBounds().bottom <= 0)
                //ClipDrawable需要设置好clip的范围，否则显示空白
                clipDrawable.setBounds(0, 0, getWidth(), getHeight());
            //ClipDrawable 使用setLevel方法使clip范围到level的百分比
            clipDrawable.setLevel(progress * 10000 / max);
            clipDrawable.draw(canvas);
        }

    }
}
