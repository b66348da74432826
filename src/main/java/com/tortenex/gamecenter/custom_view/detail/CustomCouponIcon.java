/*
 * Draws a filled disc, then a progress ring over it, then the centred label on top. setState
 * stores the state for callers to read back and picks the label from LABELS. setProgress clamps
 * the value to 0 to 100 and redraws.
 */
package com.tortenex.gamecenter.custom_view.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Round coupon button of the game detail header. The state (0 coupon, 1 subscribe, 2 reserve,
 * 3 task) picks the label and is read back by the click handler; a ring shows the percentage of
 * coupons left.
 */
public class CustomCouponIcon extends AppCompatTextView {
    private static final String[] LABELS = {"领券", "预约", "领取", "做任务"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int state;
    private int progress;

    public CustomCouponIcon(Context context) {
        this(context, null);
    }

    public CustomCouponIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // A state outside 0 to 3 is still stored but shows no label.
        setText(state >= 0 && state < LABELS.length ? LABELS[state] : "");
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is a twelfth of the shorter side wide, and the radius leaves that width inside
        // the bounds. For example, a 120 px square gives a stroke of 10 and a radius of 50.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF7E99"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#FFD9E1"));
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // Starts at the top (-90 degrees) and sweeps clockwise; for example, 25 gives a 90 degree
        // arc.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        // Called last, so the text is drawn over the disc and ring.
        super.onDraw(canvas);
    }
}
