/*
 * Renders the download button as text over a background, with a left-to-right fill showing
 * progress for the pausing and resume states. init builds a ClipDrawable from a styleable drawable
 * or a pink default. updateButtonView picks the text, the background, the progress flag and
 * buttonStatus from the bean's state. onDraw paints the clipped fill before the text view draws
 * its text, so the label stays on top.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import com.tortenex.gamecenter.R;

public class MineDownloadButton extends BaseDownloadButton {

    private ClipDrawable clipDrawable;
    /**
     * This starts true but is cleared or set by every branch of updateButtonView.
     */
    private boolean progressShow = true;
    private int progressValue = 0;
    /**
     * Progress runs from 0 to 1000 and is scaled to the ClipDrawable's 0–10000 level when drawn.
     */
    private final int maxProgress = 1000;

    public MineDownloadButton(final Context context) {
        super(context);
        init(context, null);
    }

    public MineDownloadButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MineDownloadButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs after the base constructor, so the drawable is ready before the first updateButtonView
     * can redraw.
     */
    private void init(final Context context, final AttributeSet attrs) {
        Drawable drawable = null;
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressButton);
            assert typedArray != null;
            // Entries of CustomProgressButton are read by index; the typed array is recycled right
            // after reading.
            drawable = typedArray.getDrawable(2);
            progressValue = typedArray.getInteger(1, progressValue);
            typedArray.recycle();
        }
        if (drawable == null) {
            drawable = getResources().getDrawable(R.drawable.round_button_gradient_pink_solid_bg);
        }
        // LEFT gravity with HORIZONTAL clipping shows only the left part of the drawable, in
        // proportion to the level.
        clipDrawable = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }


    @Override
    protected void updateButtonView() {

        // An empty URL forces the plain download look whatever the state; a null URL falls through
        // to the switch.
        if ("".equals(gameBean.getDownload_url())) {
            buttonStatus = 0;
            setProgressIsShow(false);
            setText("下载");
            setBackgroundResource(R.drawable.round_button_gradient_pink_solid_bg);
            return;
        }

        switch (gameBean.getState()) {
            case 3849:
                buttonStatus = 1;
                setText("连接中");
                setProgressIsShow(false);
                setViewBackgroudDrawable(R.drawable.round_button_gradient_pink_solid_bg);
                break;
            case 3851:
                buttonStatus = 7;
                setProgressIsShow(false);
                setText("更新");
                setViewBackgroudDrawable(R.drawable.round_button_gradient_pink_solid_bg);
                break;
            // Placed among the cases, default still only covers unlisted states, such as 3851
            // being absent from the base's click handling yet present here.
            default:
                buttonStatus = 0;
                setProgressIsShow(false);
                setText("下载");
                setViewBackgroudDrawable(R.drawable.round_button_gradient_pink_solid_bg);
                break;
            case 3842:
                buttonStatus = 5;
                setProgressIsShow(false);
                setText(R.string.install);
                setViewBackgroudDrawable(R.drawable.round_button_gradient_pink_solid_bg);
                break;
            case 3843:
                buttonStatus = 2;
                // Only three pausing or resume branches show the fill, and they refresh the
                // progress before it is drawn.
                setProgressIsShow(true);
                setProgress(gameBean.getProgress());
                setText("暂停");
                setViewBackgroudDrawable(R.drawable.round_button_grey_solid);
                break;
            case 3847:
            case 3848:
                buttonStatus = 2;
                setProgressIsShow(true);
                setProgress(gameBean.getProgress());
                setText("暂停");
                setViewBackgroudDrawable(R.drawable.round_button_grey_solid);
                break;
            case 3845:
                buttonStatus = 3;
                setProgressIsShow(true);
                setProgress(gameBean.getProgress());
                setText("继续");
                setViewBackgroudDrawable(R.drawable.round_button_grey_solid);
                break;
            case 3850:
                buttonStatus = 4;
                setText("重新下载");
                setProgressIsShow(false);
                setViewBackgroudDrawable(R.drawable.round_button_gradient_pink_solid_bg);
                break;
            case 3841:
                buttonStatus = 6;
                setProgressIsShow(false);
                setText(R.string.open);
                setViewBackgroudDrawable(R.drawable.round_button_gradient_pink_solid_bg);
                break;
        }

    }

    private void setViewBackgroudDrawable(int id) {
        // API 21 and up uses Context.getDrawable, API 16 to 20 uses the themeless getDrawable with
        // setBackground, and older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            this.setBackground(getContext().getDrawable(id));
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            this.setBackground(getResources().getDrawable(id));
        } else {
            this.setBackgroundDrawable(getResources().getDrawable(id));
        }
    }

    private void setProgressIsShow(boolean show) {
        this.progressShow = show;
    }

    /**
     * Clamps to 0..1000. For example 1200 becomes 1000 and -5 becomes 0; then it requests a
     * redraw.
     */
    private void setProgress(int progress) {
        if (progress > maxProgress)
            progress = maxProgress;
        this.progressValue = progress < 0 ? 0 : progress;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        drawProgress(canvas);
        super.onDraw(canvas);
    }

    private void drawProgress(Canvas canvas) {
        if (!progressShow) return;
        // Bounds are set only while they are still empty, so the first measured size is kept after
        // later size changes.
        if (clipDrawable.getBounds() == null || clipDrawable.getBounds().bottom <= 0) {
            clipDrawable.setBounds(0, 0, this.getWidth(), this.getHeight());
        }
        // For example, progress 250 gives level 250*10000/1000 = 2500, so the left quarter of the
        // fill is drawn.
        clipDrawable.setLevel(progressValue * 10000 / maxProgress);
        clipDrawable.draw(canvas);
    }
}
