/*
 * Shows a guide overlay. show finds the target's position in the window, pads it, and adds a
 * full-window MaskView to the activity's decor view. dismiss removes that view and clears the
 * field so show can run again. The mask field is the shared state: non-null means a guide is on
 * screen, so a second show is ignored. The listener hears onShow after the mask is added and
 * onDismiss after it is removed.
 */
package com.tortenex.gamecenter.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tortenex.gamecenter.utils.DensityUtils;

/**
 * Dims the whole window except the highlighted target and shows the builder's components above
 * the target when it lies in the lower half of the window, below it otherwise. A tap closes it.
 */
public class GuideOverlay {
    private final GuideBuilder builder;
    private boolean checkLocation = true;
    private MaskView mask;

    GuideOverlay(GuideBuilder builder) {
        this.builder = builder;
    }

    /** When true, show does nothing unless the target is laid out inside the window. */
    public void setCheckLocation(boolean checkLocation) {
        this.checkLocation = checkLocation;
    }

    public void show(Context context) {
        // Ignore a second show while one is already up, and do nothing when there is no target.
        if (mask != null || builder.targetView == null) return;
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] loc = new int[2];
        builder.targetView.getLocationInWindow(loc);
        // Padding is given in dp and turned into pixels; for example, 4 dp at 3x density grows
        // each side of the target by 12 px.
        int pad = DensityUtils.dp2px(context, builder.padding);
        Rect target = new Rect(loc[0] - pad, loc[1] - pad, loc[0] + builder.targetView.getWidth() + pad,
                loc[1] + builder.targetView.getHeight() + pad);
        // With checking on, skip a target with width 0 (not yet laid out) or one lying wholly
        // outside the decor; intersect also clips an overlapping rectangle to the decor bounds,
        // which does not happen when checking is off.
        if (checkLocation && (builder.targetView.getWidth() == 0
                || !target.intersect(0, 0, decor.getWidth(), decor.getHeight()))) {
            return;
        }
        mask = new MaskView(activity, target);
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) builder.listener.onShow();
    }

    public void dismiss() {
        if (mask == null) return;
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) parent.removeView(mask);
        mask = null;
        if (builder.listener != null) builder.listener.onDismiss();
    }

    private class MaskView extends FrameLayout {
        private final Rect target;
        private final RectF hole = new RectF();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float corner;

        MaskView(Context context, Rect target) {
            super(context);
            this.target = target;
            this.corner = DensityUtils.dp2px(context, builder.corner);
            // FrameLayout skips onDraw by default, so drawing is switched on for the dim mask to
            // appear.
            setWillNotDraw(false);
            // CLEAR erases the pixels under the rounded rectangle, letting the target show through
            // the dim layer.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            LayoutInflater inflater = LayoutInflater.from(context);
            for (ViewComponent component : builder.components) {
                View view = component.createView(inflater);
                int height = DensityUtils.dp2px(context, component.getHeight());
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
                // Measures the width freely at the exact height so the view can be centred before
                // it is laid out.
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                // Centres the view on the target, then clamps it into the screen; for example, a
                // target centre of 100 and a view width of 300 give -50, which is clamped to 0.
                lp.leftMargin = Math.max(0, Math.min(screenWidth - view.getMeasuredWidth(),
                        target.centerX() - view.getMeasuredWidth() / 2));
                // The halfway line comes from the display height, not the decor height.
                if (target.centerY() > context.getResources().getDisplayMetrics().heightPixels / 2) {
                    lp.topMargin = target.top - height - DensityUtils.dp2px(context, component.getBottomMargin());
                } else {
                    lp.topMargin = target.bottom + DensityUtils.dp2px(context, component.getTopMargin());
                }
                addView(view, lp);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws into an offscreen layer so CLEAR cuts only through the dim colour and not
            // through the activity drawn beneath.
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(Color.argb(builder.alpha, 0, 0, 0));
            if (!builder.overlayTarget) {
                hole.set(target);
                canvas.drawRoundRect(hole, corner, corner, paint);
            }
            canvas.restoreToCount(save);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean inTarget = target.contains((int) event.getX(), (int) event.getY());
            // Any release, inside the target or outside it, dismisses the overlay.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            // Consumes the touch unless outside touches pass through and the touch lies outside
            // the target; returning false lets the views beneath receive it.
            return !(builder.outsideTouchable && !inTarget);
        }
    }
}
