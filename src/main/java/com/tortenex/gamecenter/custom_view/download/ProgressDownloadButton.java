/*
 * Shows the download state held in BaseDownloadButton's gameBean. updateButtonView maps the state
 * code to a label and decides whether progress shows. onDraw paints a full pill, and while
 * progress shows, paints it again clipped to the finished share. release unregisters this view
 * from GameDownloadManager.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import com.tortenex.gamecenter.download.GameDownloadManager;

/**
 * A wide download button: a rounded box whose left part fills with the download progress, with
 * the state or percentage as text.
 */
public class ProgressDownloadButton extends BaseDownloadButton implements DownloadReleasable {
    /**
     * Progress runs from 0 to 1000, so dividing by 10 gives the whole percent shown.
     */
    private static final int MAX_PROGRESS = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int activeColor = Color.parseColor("#FF7E99");
    private final int fillColor = Color.parseColor("#FFC2CF");
    private int progress;
    private boolean showProgress;

    public ProgressDownloadButton(Context context) {
        this(context, null);
    }

    public ProgressDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void updateButtonView() {
        showProgress = false;
        // An empty download URL shows the download label with no progress, whatever the state.
        if ("".equals(gameBean.getDownload_url())) {
            setText("下载");
            invalidate();
            return;
        }
        // For example, progress 457 shows as 45%. Values outside 0 to 1000 are clamped first.
        progress = Math.max(0, Math.min(MAX_PROGRESS, gameBean.getProgress()));
        switch (gameBean.getState()) {
            case 3841:
                setText("打开");
                break;
            case 3842:
                setText("安装");
                break;
            case 3843:
                showProgress = true;
                setText(progress / 10 + "%");
                break;
            case 3845:
                showProgress = true;
                setText("继续");
                break;
            case 3847:
            case 3848:
                showProgress = true;
                setText("等待中");
                break;
            case 3849:
                setText("连接中");
                break;
            case 3850:
                setText("重试");
                break;
            case 3851:
                setText("更新");
                break;
            default:
                setText("下载");
                break;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(showProgress ? fillColor : activeColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (showProgress) {
            canvas.save();
            // Clipping the same rounded shape keeps the left end of the fill rounded. For example,
            // width 200 at progress 250 fills 50 px.
            canvas.clipRect(0, 0, getWidth() * progress / (float) MAX_PROGRESS, getHeight());
            paint.setColor(activeColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
            canvas.restore();
        }
        // The text is set to white on every draw, so it reads on both fill colours.
        setTextColor(Color.WHITE);
        super.onDraw(canvas);
    }

    @Override
    public void release() {
        GameDownloadManager.getInstance(getContext()).unregister(this);
    }
}
