/*
 * Draws a download button whose look follows the state of the bound game: an outlined label, a
 * connecting animation, a progress ring with an icon and text, a retry icon, or a filled
 * install/open button. updateButtonView maps the game's state code to buttonStatus, stores
 * progress, and starts or cancels the looping animator. onDraw dispatches on buttonStatus to one
 * of the draw helpers, which read the geometry computed in onLayout. The animator only moves the
 * clip level of the link icon and invalidates that icon's rectangle. The animator is cancelled on
 * detach and restarted on attach when the status is 1.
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
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.TextFormatter;

public class SearchMultiDownloadButton extends BaseDownloadButton {
    private int inactiveColor  ;
    private int activeColor  ;

    private Context context;

    private int thinStroke  ;
    private int thickStroke ;
    private int radius      ;
    private float cornerRadius;
    private int textOffset  ;

    private Paint strokePaint = new Paint();
    private Paint textPaint = new Paint();
    private int progress = 0;
    /**
     * Progress runs 0..1000, and 1000 closes the ring.
     */
    private final int maxProgress = 1000;
    private String speedText;

    private Bitmap linkBitmap;
    private Bitmap startBitmap;
    private Bitmap pauseBitmap;
    private Bitmap failBitmap;

    private ClipDrawable clipDrawable;

    /**
     * Geometry filled in by onLayout and read by the draw helpers; before the first layout these
     * points and rectangles are still zero.
     */
    private RectF ringRect = new RectF();
    private RectF buttonRect = new RectF();
    private Point center = new Point();
    private Point viewCenter = new Point();
    private Point linkPos = new Point();
    private Point startPos = new Point();
    private Point pausePos = new Point();
    private Point failPos = new Point();

    private ObjectAnimator animator;
    /**
     * Covers only the link icon, so animation frames redraw that area instead of the whole view.
     */
    private Rect invalidateRect = new Rect();

    /**
     * animLevel is the clip level pushed by the animator. lastLevel is the value drawConnecting
     * drew most recently, and the listener compares the two.
     */
    private int animLevel = 0;
    private int lastLevel = 0;

    public SearchMultiDownloadButton(Context context)
    {
        this(context, null);
    }

    public SearchMultiDownloadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchMultiDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        activeColor = Color.parseColor("#F24334");
        inactiveColor = Color.parseColor("#979797");
        thinStroke = DensityUtils.dp2px(this.context, 1.0F);
        thickStroke = DensityUtils.dp2px(this.context, 2.0F);
        // Centres the TextView's own label, matching buttonRect, which is centred in the view.
        setGravity(Gravity.CENTER);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(activeColor);
        strokePaint.setStrokeWidth(thinStroke);

        textPaint.setAntiAlias(true);
        textPaint.setColor(activeColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtils.dp2px(this.context, 10.0F));

        // Vertical clip anchored at the top: level/10000 of the coloured link icon's height is
        // shown from its top edge, over the grey linkBitmap drawn beneath it.
        clipDrawable = new ClipDrawable(getResources().getDrawable(R.drawable.multi_button_link), Gravity.TOP, ClipDrawable.VERTICAL);
        linkBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.multi_button_link_grey);
        startBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.multi_button_start);
        pauseBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.multi_button_pause);
        failBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.multi_button_link_fail);

        animator = new ObjectAnimator();
        animator.setTarget(this);
        animator.setDuration(2000L);
        animator.setIntValues(new int[]{0,100});
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Scales 0..100 to 0..10000. A redraw is requested only after a move of more than
                // 2800, which is about 29 animated units or roughly 580 ms of the 2000 ms cycle,
                // so the icon fills in a few coarse steps. The restart back to 0 also triggers a
                // redraw because abs() is used.
                animLevel = ((Integer) animation.getAnimatedValue()).intValue()*10000/100;
                // redraw the link icon area only after the level moved far enough
                if(Math.abs(animLevel - lastLevel)>2800)
                    invalidate(invalidateRect);
            }
        });
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancels the animator, so it has to be restarted here while the
        // button is still in the connecting status.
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
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        textOffset = DensityUtils.dp2px(context, 15.0F);
        radius = DensityUtils.dp2px(context, 20.0F);
        // The ring's top edge sits 4 dp below the view's top: y = radius + 4 dp, e.g. 24 dp for
        // the 20 dp radius.
        center.set(getWidth() / 2, radius + DensityUtils.dp2px(context, 4.0F));
        cornerRadius = DensityUtils.dp2px(context, 4.0F);
        viewCenter.set(getWidth()/2,getHeight()/2);
        // The icon rectangle serves both as the clip bounds and as the invalidate area, so the
        // animated fill and the partial redraw line up.
        if(linkBitmap!=null) {
            linkPos.set(center.x - linkBitmap.getWidth() / 2, center.y - linkBitmap.getHeight() / 2);
            clipDrawable.setBounds(linkPos.x, linkPos.y, linkPos.x + linkBitmap.getWidth(), linkPos.y + linkBitmap.getHeight());
            invalidateRect.set(linkPos.x, linkPos.y, linkPos.x + linkBitmap.getWidth(), linkPos.y + linkBitmap.getHeight());
        }
        if(startBitmap!=null)
            startPos.set(center.x - startBitmap.getWidth() / 2, center.y - startBitmap.getHeight() / 2);
        if(pauseBitmap!=null)
            pausePos.set(center.x - pauseBitmap.getWidth() / 2, center.y - pauseBitmap.getHeight() / 2);
        if(failBitmap!=null)
            failPos.set(center.x - failBitmap.getWidth() / 2, center.y - failBitmap.getHeight() / 2);
        // A 60 by 30 dp rectangle centred in the whole view, used by the label and install/open
        // buttons. The ring and icons instead hang from center near the top.
        buttonRect.set(viewCenter.x - DensityUtils.dp2px(context, 30.0F),
                viewCenter.y - DensityUtils.dp2px(context, 15.0F),
                viewCenter.x + DensityUtils.dp2px(context, 30.0F),
                viewCenter.y + DensityUtils.dp2px(context, 15.0F));
        ringRect.set(center.x-radius,center.y-radius,center.x+radius,center.y+radius);
    }

    @Override
    protected void updateButtonView() {
        // Clears the label first. Only drawLabelButton and drawInstallOrOpen set text again while
        // drawing, so the other statuses show no label.
        setText("");
        // An empty download URL overrides the state: the status falls back to 0 and the animator
        // stops.
        if("".equals(gameBean.getDownload_url())){
            animator.cancel();
            buttonStatus = 0;
            invalidate();
            return;
        }
        // Every state except 3849 stops the animator. State 3849 starts the animator below and
        // sets status 1, which drawByState draws as connecting.
        if (gameBean.getState() != 3849) {
            animator.cancel();
        }
        switch (gameBean.getState()){
            case 3841:
                buttonStatus = 6;
                break;
            case 3842:
                buttonStatus = 5;
                break;
            case 3847:
                // Reports the download to analytics on each call with this state, then falls
                // through to the handling shared with 3843 and 3848.
                AnalyticsTracker.trackGameDownload(context, gameBean.getGame_name(), gameBean.getGame_id(), gameBean.getPageName(), gameBean.getPageAreaName(), String.valueOf(gameBean.getPagePosition()));
            case 3843:
            case 3848:
                animator.cancel();
                // Both the status 2 branch and the status 3 branch take the game's progress, which
                // setProgress clamps to 0..1000.
                setProgress(gameBean.getProgress());
                buttonStatus = 2;
                break;
            case 3845:
                setProgress(gameBean.getProgress());
                buttonStatus = 3;
                break;
            case 3849:
                animator.start();
                buttonStatus = 1;
                break;
            case 3850:
                animator.cancel();
                buttonStatus = 4;
                break;
            // Any unlisted state shows the outlined label button of status 0.
            default:
                buttonStatus = 0;
                break;
        }
        invalidate();
    }

    @SuppressWarnings("deprecation")
    private void setViewBackgroudDrawable(int resid) {
        // API 21 and later read the drawable through the Context. API 16 to 20 read it through
        // getResources and use setBackground. Older versions need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            setBackground(getContext().getDrawable(resid));
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            setBackground(getResources().getDrawable(resid));
        } else {
            setBackgroundDrawable(getResources().getDrawable(resid));
        }
    }

    private void setProgress(int progress){
        // Clamps to 0..maxProgress, e.g. 1200 becomes 1000 and -5 becomes 0, then redraws.
        if(progress>maxProgress){
            progress = maxProgress;
        }
        this.progress = progress<0?0:progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Shapes are drawn before super.onDraw so the TextView's label lands on top of the outline
        // or the filled rectangle.
        drawByState(canvas);
        super.onDraw(canvas);
    }

    private void drawByState(Canvas canvas)
    {
        // Values outside 0..7 draw nothing here beyond the TextView itself.
        switch (buttonStatus)
        {
            // download
            case 0:
                drawLabelButton(canvas, "下载");
                break;
            // connecting
            case 1:
                drawConnecting(canvas);
                break;
            // downloading
            case 2:
            // paused
            case 3:
                drawDownloading(canvas);
                break;
            // retry
            case 4:
                drawRetry(canvas);
                break;
            // install
            case 5:
            // open
            case 6:
                drawInstallOrOpen(canvas);
                break;
            // update
            case 7:
                drawLabelButton(canvas, "更新");
                break;
            default:
                break;
        }
    }

    private void drawLabelButton(Canvas canvas, String label) {
        // strokePaint is shared by the helpers and keeps whatever the last helper set, so this one
        // sets width, style and colour explicitly.
        strokePaint.setStrokeWidth(thinStroke);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(activeColor);
        canvas.drawRoundRect(buttonRect,cornerRadius,cornerRadius,strokePaint);
        setTextColor(activeColor);
        setText(label);
    }

    private void drawConnecting(Canvas canvas){
        // circle
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(inactiveColor);
        canvas.drawCircle(center.x,center.y,radius,strokePaint);
        // link
        canvas.drawBitmap(linkBitmap,linkPos.x,linkPos.y,strokePaint);
        // progress
        clipDrawable.setLevel(progress / maxProgress * 10000);
        lastLevel = animLevel;
        // The fill height follows the animator's level, which replaces the level set on the line
        // above.
        clipDrawable.setLevel(animLevel);
        clipDrawable.draw(canvas);
        // text
        canvas.drawText("连接中", center.x+radius - textPaint.measureText("连接中")*2/3, center.y+radius +textOffset, textPaint);
    }

    private void drawDownloading(Canvas canvas){
        // ring
        strokePaint.setStrokeWidth(thickStroke);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(inactiveColor);
        // A full grey circle forms the track, and the red arc is drawn over it.
        canvas.drawArc(ringRect,0.f,360.f,false,strokePaint);
        // progress
        strokePaint.setColor(activeColor);
        // The sweep grows clockwise from the 3 o'clock position: progress 250 gives 250/1000*360 =
        // 90 degrees.
        canvas.drawArc(ringRect,0.f,progress/(float)maxProgress*360.f,false,strokePaint);
        // center
        switch (buttonStatus) {
            case 2:
                canvas.drawBitmap(pauseBitmap,pausePos.x,pausePos.y,strokePaint);
                // Status 2 shows the pause icon together with the current speed formatted as a
                // file size. That text centres half its width left of center.x + radius.
                speedText = TextFormatter.formatFileSize(context,gameBean.getSpeed());
                canvas.drawText(speedText, center.x+radius - textPaint.measureText(speedText)/2, center.y+radius +textOffset, textPaint);
                break;
            case 3:
                // Status 3 shows the start icon and a fixed label under the ring.
                canvas.drawBitmap(startBitmap,startPos.x,startPos.y,strokePaint);
                canvas.drawText("已暂停", center.x+radius - textPaint.measureText("已暂停")*2/3, center.y+radius +textOffset, textPaint);
                break;
        }
    }

    private void drawRetry(Canvas canvas){
        strokePaint.setColor(activeColor);
        canvas.drawBitmap(failBitmap,failPos.x,failPos.y,strokePaint);
        canvas.drawText("重新下载", center.x+radius - textPaint.measureText("重新下载")/2, center.y+radius +textOffset, textPaint);
    }

    private void drawInstallOrOpen(Canvas canvas) {
        // Filled rectangle with a white label. The text here comes from string resources, unlike
        // the fixed labels of statuses 0 and 7.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(activeColor);
        canvas.drawRoundRect(buttonRect,cornerRadius,cornerRadius,strokePaint);
        setTextColor(Color.WHITE);
        switch (buttonStatus)
        {
            // install
            case 5:
                setText(R.string.install);
                break;
            // open
            case 6:
                setText(R.string.open);
                break;
        }
    }
}
