/*
 * Overlays a looping fill animation on an image view while a download is marked active. start()
 * resets both levels, sets the downloading flag and starts a two-second repeating animator. Each
 * animator update turns 0..100 into a clip level of 0..10000 and may request a redraw. onDraw then
 * paints the clipped drawable over the image through drawProgress. stop() and detaching from the
 * window clear the flag and cancel the animator, so nothing more is drawn.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.tortenex.gamecenter.R;

public class NewCustomDownloadIcon extends AppCompatImageView {
    private Context context;

    private Bitmap progressBitmap;
    private ClipDrawable clipDrawable;

    private ObjectAnimator animator;
    /**
     * Level that was last drawn. The update listener compares the new level against it, so a
     * redraw is requested only after a jump of 1000 or more.
     */
    private int lastLevel = 0;
    private int level = 0;

    private boolean downloading = false;

    public NewCustomDownloadIcon(Context context) {
        this(context, null);
    }

    public NewCustomDownloadIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCustomDownloadIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        this.context = context;
        // Only a top-anchored slice of this drawable shows, with a height of level/10000 of the
        // bounds, so the icon fills from its top edge as the level rises.
        clipDrawable = new ClipDrawable(
                getResources().getDrawable(R.drawable.home_download_btn),
                Gravity.TOP,
                ClipDrawable.VERTICAL);
        progressBitmap = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.home_download_btn_pink);

        animator = new ObjectAnimator();
        animator.setTarget(this);
        animator.setDuration(2000L);
        animator.setIntValues(new int[]{0, 100});
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Maps the animated 0..100 onto the 0..10000 range that ClipDrawable uses, e.g. 37
                // gives 3700. At 2000 ms per cycle a jump of 1000 takes about 200 ms. The restart
                // from about 100 back to 0 also passes the check because abs() is used.
                level = ((Integer) animation.getAnimatedValue()).intValue() * 10000 / 100;
                // redraw only after the level moved far enough
                if (Math.abs(level - lastLevel) > 999)
                    invalidate();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Centres the clip bounds in the view using only the pink bitmap's size. Integer halving
        // drops a pixel on odd sizes, e.g. a 41-pixel-wide bitmap in a 100-pixel view spans
        // 30..70.
        clipDrawable.setBounds(
                getWidth() / 2 - progressBitmap.getWidth() / 2,
                getHeight() / 2 - progressBitmap.getHeight() / 2,
                getWidth() / 2 + progressBitmap.getWidth() / 2,
                getHeight() / 2 + progressBitmap.getHeight() / 2);
    }

    public void start() {
        lastLevel = 0;
        level = 0;
        downloading = true;
        animator.start();
    }

    public void stop() {
        lastLevel = 0;
        level = 0;
        downloading = false;
        animator.cancel();
        // Needed to erase the last filled frame, since drawProgress returns early once the flag is
        // false.
        invalidate();
    }

    public boolean isDownloading(){
        return downloading;
    }

    private void drawProgress(Canvas canvas) {
        if (!downloading) return;

        // Recording the drawn level here is what lets the update listener measure the next jump.
        lastLevel = level;
        clipDrawable.setLevel(level);
        clipDrawable.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill is drawn after super, so it covers the image.
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling keeps the animator from invalidating a detached view; start() must be called
        // again to resume.
        downloading = false;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
