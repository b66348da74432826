/*
 * ScrollView that forwards each scroll position change to at most one listener, passing itself
 * along with the new and old offsets.
 */
package com.tortenex.gamecenter.custom_view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface ScrollViewListener {
        void onScrollChanged2(ObservableScrollView scrollView,
                              int x, int y, int oldx, int oldy);
    }

    /**
     * Only one listener is kept; a new call replaces the previous one, and null turns forwarding
     * off.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // super runs first so the view's own scroll handling finishes before the listener reacts.
        if (scrollViewListener != null)
            scrollViewListener.onScrollChanged2(this, x, y, oldx, oldy);
    }
}
