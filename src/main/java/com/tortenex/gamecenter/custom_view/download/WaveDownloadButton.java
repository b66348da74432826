/*
 * Maps the state in BaseDownloadButton's gameBean to a status string and a fill level.
 * updateButtonView then passes the string to the StatusListener and redraws. onDraw paints a ring
 * and, when the level is above zero, a wave-topped fill clipped to the circle at a height set by
 * the level.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * A round download button filled from the bottom by a wave as the download progresses. Its state
 * text is handed to a StatusListener instead of being drawn.
 */
public class WaveDownloadButton extends BaseDownloadButton {
    private static final int MAX_PROGRESS = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final int activeColor = Color.parseColor("#FF7E99");
    private StatusListener statusListener;
    /**
     * Uses the same 0 to 1000 scale as progress. It is reset to 0 on each update, so codes that
     * set no level show an empty ring.
     */
    private int level;

    public interface StatusListener {
        void setStatus(String txt);
    }

    public WaveDownloadButton(Context context) {
        this(context, null);
    }

    public WaveDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    @Override
    protected void updateButtonView() {
        int progress = Math.max(0, Math.min(MAX_PROGRESS, gameBean.getProgress()));
        String status;
        level = 0;
        // An empty download URL is treated as state 0, which falls to the default label.
        switch ("".equals(gameBean.getDownload_url()) ? 0 : gameBean.getState()) {
            case 3841:
                status = "打开";
                // These two codes fill the circle completely, whatever the progress is.
                level = MAX_PROGRESS;
                break;
            case 3842:
                status = "安装";
                level = MAX_PROGRESS;
                break;
            case 3843:
                status = progress / 10 + "%";
                level = progress;
                break;
            case 3845:
                status = "已暂停";
                level = progress;
                break;
            case 3847:
            case 3848:
                status = "等待中";
                level = progress;
                break;
            case 3849:
                status = "连接中";
                break;
            case 3850:
                status = "下载失败";
                break;
            case 3851:
                status = "更新";
                break;
            default:
                status = "下载";
                break;
        }
        if (statusListener != null) {
            statusListener.setStatus(status);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f;
        paint.setColor(activeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 12f);
        canvas.drawCircle(w / 2f, h / 2f, r - r / 24f, paint);
        if (level > 0) {
            // The level maps linearly from the bottom of the circle to its top. For example,
            // height 100 and level 500 put the top at 50 + 50 - 50 = 50, the centre.
            float top = h / 2f + r - 2 * r * level / MAX_PROGRESS;
            // A full circle gets a flat top. Otherwise one wave spans the width, bending up over
            // the left half and down over the right, with control points r/8 from the line.
            float amp = level < MAX_PROGRESS ? r / 8f : 0;
            wave.reset();
            wave.moveTo(0, top);
            wave.quadTo(w / 4f, top - amp, w / 2f, top);
            wave.quadTo(w * 3 / 4f, top + amp, w, top);
            wave.lineTo(w, h);
            wave.lineTo(0, h);
            wave.close();
            Path circle = new Path();
            circle.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
            canvas.save();
            // The clip keeps the area below the wave inside the round button.
            canvas.clipPath(circle);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(wave, paint);
            canvas.restore();
        }
        // Drawn after the fill, so any text set on the view stays on top.
        super.onDraw(canvas);
    }
}
