/*
 * Draws the download button itself instead of using a background and label: an outlined or filled
 * text box, a connecting icon, a progress ring with pause or resume icon and speed, or a retry
 * icon. updateButtonView clears the text, turns the bean's state into buttonStatus (0–7) and
 * controls the connecting animation. onLayout computes the circle, icon positions and the text box
 * from the view size. onDraw then dispatches on buttonStatus before the text view paints any text
 * that the draw helpers set. The animator runs only while buttonStatus is 1 and the view is
 * attached, and it repaints just the link icon area.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.TextFormatter;

public class MultiDownloadButton extends BaseDownloadButton {
    private Context context;
    private Point viewCenter;

    // background variables
    private RectF backgroundRect;
    /**
     * Corner radius of the text box shared by the outline and filled button shapes; it is set in
     * onLayout.
     */
    private float cornerRadius;

    // stroke variables
    private int activeColor;
    private int inactiveColor;
    private int strokeWidth;
    /**
     * A single Paint is reused for all shapes and bitmaps, so each draw helper sets its own style
     * and colour; stroke width is set only by the text-box and ring helpers.
     */
    private Paint strokePaint = new Paint();

    // circle variables
    private int radius;
    private Point center;
    private RectF arcRect;
    /**
     * Ring thickness while downloading, twice the outline's strokeWidth in dp.
     */
    private int arcStrokeWidth;

    // download button related variables
    private ClipDrawable linkDrawable;
    private Bitmap linkGreyBitmap;
    private Bitmap startBitmap;
    private Bitmap pauseBitmap;
    private Bitmap failBitmap;

    private final int maxProgress = 1000;
    private int progress = 0;
    /**
     * Top-left corners for drawing each bitmap centred on the circle, computed in onLayout.
     */
    private Point linkPos;
    private Point startPos;
    private Point pausePos;
    private Point failPos;
    /**
     * Distance from the circle's bottom to the caption baseline.
     */
    private int textOffset;
    private String speedText;
    /**
     * The link icon's bounds; the animator repaints only this rectangle.
     */
    private Rect invalidateRect;

    private Paint textPaint = new Paint();

    private ObjectAnimator animator;
    /**
     * animLevel is the animator's current clip level, and lastLevel is the level last drawn, which
     * limits repaints.
     */
    private int animLevel = 0;
    private int lastLevel = 0;

    public MultiDownloadButton(final Context context) {
        // Every constructor chains to the three-argument one, so the fields are always allocated
        // before init runs.
        this(context, null);
    }

    public MultiDownloadButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The base constructor runs first, so the Point and Rect fields exist only after it returns;
     * this code does not draw before then.
     */
    public MultiDownloadButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcRect = new RectF();
        backgroundRect = new RectF();
        center = new Point();
        viewCenter = new Point();

        linkPos = new Point();
        startPos = new Point();
        pausePos = new Point();
        failPos = new Point();
        invalidateRect = new Rect();

        init(context);
    }

    private void init(final Context context) {
        this.context = context;
        activeColor = Color.parseColor("#FF7E99");
        inactiveColor = Color.parseColor("#979797");
        strokeWidth = DensityUtils.dp2px(this.context, 1);
        arcStrokeWidth = DensityUtils.dp2px(this.context, 2);

        setGravity(Gravity.CENTER);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(activeColor);
        strokePaint.setStrokeWidth(strokeWidth);

        textPaint.setAntiAlias(true);
        textPaint.setColor(activeColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtils.dp2px(this.context, 10));

        linkDrawable = new ClipDrawable(getResources().getDrawable(R.drawable.multi_button_link),
                Gravity.TOP, ClipDrawable.VERTICAL);
        linkGreyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.multi_button_link_grey);
        startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.multi_button_start);
        pauseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.multi_button_pause);
        failBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.multi_button_link_fail);

        animator = new ObjectAnimator();
        animator.setTarget(this);
        // One 2-second linear pass from 0 to 100 that restarts without end until it is cancelled.
        animator.setDuration(2000L);
        animator.setIntValues(new int[]{0, 100});
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                // Scales 0–100 to a ClipDrawable level of 0–10000; for example, a value of 30
                // gives 3000.
                animLevel = (Integer) valueAnimator.getAnimatedValue() * 10000 / 100;
                // A repaint happens only when the level has moved more than 2800 from the last
                // drawn one. Starting from 0, the first repaint comes at about 29, giving a few
                // steps per cycle, and the wrap back to 0 also triggers one.
                if (Math.abs(animLevel - lastLevel) > 2800) {
                    invalidate(invalidateRect);
                }
            }
        });
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animator is cancelled on detach, so a view reattached while still connecting starts
        // it again here.
        if (buttonStatus == 1) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        textOffset = DensityUtils.dp2px(context, 15);
        radius = DensityUtils.dp2px(context, 20);
        // The circle is centred horizontally and its top sits 4dp below the view's top edge.
        center.set(getWidth() / 2, radius + DensityUtils.dp2px(context, 4));

        cornerRadius = DensityUtils.dp2px(context, 4);
        viewCenter.set(getWidth() / 2, getHeight() / 2);

        if (linkGreyBitmap != null) {
            // Bounds and positions come from the grey bitmap's size, so the coloured drawable
            // lines up exactly over it.
            linkPos.set(center.x - linkGreyBitmap.getWidth() / 2, center.y - linkGreyBitmap.getHeight() / 2);
            linkDrawable.setBounds(linkPos.x, linkPos.y,
                    linkPos.x + linkGreyBitmap.getWidth(),
                    linkPos.y + linkGreyBitmap.getHeight());

            invalidateRect.set(linkPos.x, linkPos.y,
                    linkPos.x + linkGreyBitmap.getWidth(),
                    linkPos.y + linkGreyBitmap.getHeight());
        }
        if (startBitmap != null) {
            startPos.set(center.x - startBitmap.getWidth() / 2, center.y - startBitmap.getHeight() / 2);
        }
        if (pauseBitmap != null) {
            pausePos.set(center.x - pauseBitmap.getWidth() / 2, center.y - pauseBitmap.getHeight() / 2);
        }
        if (failBitmap != null) {
            failPos.set(center.x - failBitmap.getWidth() / 2, center.y - failBitmap.getHeight() / 2);
        }

        // The text box is 60dp by 30dp, centred in the view rather than on the circle.
        backgroundRect.set(viewCenter.x - DensityUtils.dp2px(context, 30),
                viewCenter.y - DensityUtils.dp2px(context, 15),
                viewCenter.x + DensityUtils.dp2px(context, 30),
                viewCenter.y + DensityUtils.dp2px(context, 15));
        // The square around the circle, used as the oval for the progress arcs.
        arcRect.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
    }

    @Override
    protected void updateButtonView() {

        // The text is cleared first; the status-0, 5, 6 and 7 drawings set their label again while
        // drawing.
        setText("");
        // An empty URL always means the plain download box with no animation; a null URL falls
        // through to the state switch.
        if ("".equals(gameBean.getDownload_url())) {
            animator.cancel();
            buttonStatus = 0;
            invalidate();
            return;
        }

        // Leaving the connecting state stops the animation, so only status 1 keeps it running.
        if (gameBean.getState() != 3849) {
            animator.cancel();
        }
        switch (gameBean.getState()) {
            case 3849:
                animator.start();
                buttonStatus = 1;
                break;
            // Written among the cases, default still only covers unlisted states.
            default:
                buttonStatus = 0;
                break;
            case 3851:
                buttonStatus = 7;
                break;
            case 3842:
                buttonStatus = 5;
                break;
            case 3843:
            case 3847:
            case 3848:
                animator.cancel();
                setProgress(gameBean.getProgress());
                buttonStatus = 2;
                break;
            // The resume state keeps the last progress and shows the resume icon over the ring.
            case 3845:
                setProgress(gameBean.getProgress());
                buttonStatus = 3;
                break;
            case 3850:
                animator.cancel();
                buttonStatus = 4;
                break;
            case 3841:
                buttonStatus = 6;
                break;
        }
        // A full repaint follows every state change, because the draw helpers read buttonStatus.
        invalidate();
    }

    private void setViewBackgroudDrawable(int id) {
        // API 21 and up uses Context.getDrawable, API 16 to 20 uses setBackground, and older
        // versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            this.setBackground(getContext().getDrawable(id));
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            this.setBackground(getResources().getDrawable(id));
        } else {
            this.setBackgroundDrawable(getResources().getDrawable(id));
        }
    }


    /**
     * Clamps to 0..1000 and requests a redraw, so the ring's sweep stays within 0 to 360 degrees.
     */
    private void setProgress(int progress) {
        if (progress > maxProgress)
            progress = maxProgress;
        this.progress = progress < 0 ? 0 : progress;
        invalidate();
    }


    @Override
    protected void onDraw(final Canvas canvas) {
        drawButton(canvas);
        // The custom shapes come first, so any text set by the helpers is painted on top by the
        // text view.
        super.onDraw(canvas);
    }

    private void drawButton(final Canvas canvas) {
        // Statuses 2 and 3 share the ring drawing, and 5 and 6 share the filled box; an unknown
        // status draws nothing custom.
        switch (buttonStatus) {
            case 7:
                drawTextButton(canvas, "更新");
                break;
            case 0:
                drawTextButton(canvas, "下载");
                break;
            case 1:
                drawConnecting(canvas);
                break;
            case 2:
                drawDownloading(canvas);
                break;
            case 3:
                drawDownloading(canvas);
                break;
            case 4:
                drawRetry(canvas);
                break;
            case 5:
            case 6:
                drawInstallOrOpen(canvas);
                break;
        }
    }

    private void drawTextButton(final Canvas canvas, final String text) {
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(activeColor);
        // An outline only, with the label drawn by the text view in the same active colour.
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, strokePaint);

        setTextColor(activeColor);
        setText(text);
    }


    private void drawConnecting(Canvas canvas)
    {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(inactiveColor);
        // The grey circle uses whatever stroke width the previous draw left on the shared paint.
        canvas.drawCircle(center.x, center.y, radius, strokePaint);

        canvas.drawBitmap(linkGreyBitmap, linkPos.x, linkPos.y, strokePaint);

        linkDrawable.setLevel(progress / maxProgress * 10000);
        // Recording the drawn level is what lets the animator's 2800 threshold skip most frames.
        lastLevel = animLevel;
        // TOP gravity with VERTICAL clipping reveals the coloured link from the top down; level
        // 3000 shows its top 30%.
        linkDrawable.setLevel(animLevel);
        linkDrawable.draw(canvas);
        canvas.drawText("连接中",
                center.x + radius - textPaint.measureText("连接中") * 2 / 3,
                center.y + radius + textOffset,
                textPaint);

    }

    private void drawDownloading(Canvas canvas) {
        strokePaint.setStrokeWidth(arcStrokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(inactiveColor);
        canvas.drawArc(arcRect, 0f, 360f, false, strokePaint);

        strokePaint.setColor(activeColor);
        // The active arc starts at 0 degrees, the right-hand side, and sweeps clockwise. For
        // example, progress 250 gives 250/1000*360 = 90 degrees.
        canvas.drawArc(arcRect, 0f, progress / (float) maxProgress * 360f, false, strokePaint);

        switch (buttonStatus) {
            case 2:
                canvas.drawBitmap(pauseBitmap, pausePos.x, pausePos.y, strokePaint);

                // Speed text is rebuilt from the bean on every draw, so it changes only when a
                // download event triggers a repaint.
                speedText = TextFormatter.formatFileSize(context, gameBean.getSpeed());
                canvas.drawText(speedText,
                        center.x + radius - textPaint.measureText(speedText) / 2,
                        center.y + radius + textOffset,
                        textPaint);
                break;
            case 3:
                canvas.drawBitmap(startBitmap, startPos.x, startPos.y, strokePaint);

                canvas.drawText("已暂停",
                        center.x + radius - textPaint.measureText("已暂停") * 2 / 3,
                        center.y + radius + textOffset,
                        textPaint);
                break;
        }
    }

    private void drawRetry(Canvas canvas)
    {
        strokePaint.setColor(activeColor);
        canvas.drawBitmap(failBitmap, failPos.x, failPos.y, strokePaint);

        canvas.drawText("重新下载",
                center.x + radius - textPaint.measureText("重新下载") / 2,
                center.y + radius + textOffset,
                textPaint);
    }


    private void drawInstallOrOpen(Canvas canvas)
    {
        // FILL turns the same rounded rectangle into a solid button, with the label in white on
        // top.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(activeColor);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, strokePaint);
        setTextColor(Color.WHITE);
        switch (buttonStatus) {
            case 5:
                setText(R.string.install);
                break;
            case 6:
                setText(R.string.open);
                break;
        }
    }
}
