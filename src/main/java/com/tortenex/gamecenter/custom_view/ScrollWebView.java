/*
 * Turns WebView scroll changes into start, change and end events. Each change stores the positions
 * and posts endCheck again 100 ms later on the view's queue. The first change after an end also
 * fires the start event. When endCheck finally runs, it clears scrolling and reports the last
 * stored positions.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports the start, every change and the end of a scroll; a scroll ends when no
 * change has come for 100 ms.
 */
public class ScrollWebView extends WebView {
    private OnScrollChangeListener scrollListener;
    private boolean scrolling;
    /**
     * The latest positions, kept so endCheck can report them after scrolling stops.
     */
    private int l, t, oldl, oldt;
    private final Runnable endCheck = new Runnable() {
        @Override
        public void run() {
            scrolling = false;
            if (scrollListener != null) scrollListener.onScrollEnd(l, t, oldl, oldt);
        }
    };

    public interface OnScrollChangeListener {
        void onScrollStart(int l, int t, int oldl, int oldt);

        void onScrollChange(int l, int t, int oldl, int oldt);

        void onScrollEnd(int l, int t, int oldl, int oldt);
    }

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        this.l = l;
        this.t = t;
        this.oldl = oldl;
        this.oldt = oldt;
        // With no listener the positions are still stored, but no check is posted and scrolling
        // stays false.
        if (scrollListener == null) return;
        if (!scrolling) {
            scrolling = true;
            scrollListener.onScrollStart(l, t, oldl, oldt);
        }
        scrollListener.onScrollChange(l, t, oldl, oldt);
        // Removing the pending check before posting a new one keeps only one queued, so the end
        // fires 100 ms after the last change.
        removeCallbacks(endCheck);
        postDelayed(endCheck, 100);
    }
}
