/*
 * Wraps the list with a zero-height header and a hidden footer. While the list is at the top,
 * touches grow the header by part of the drag. On release the header either holds at refreshHeight
 * and calls onRefresh, or collapses. The footer loads more on a click, or in onScroll when auto
 * load is on and the last row shows. The refreshing and loadingMore flags block repeat calls until
 * the listener calls stopRefresh or stopLoadMore.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortenex.gamecenter.utils.DensityUtils;

/**
 * A ListView with pull-down refresh in a header and load-more in a footer. The footer loads on a
 * tap, or by itself at the end of the list when auto load is on.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * The header grows by the drag divided by this. For example, a 90 px drag adds 50 px.
     */
    private static final float PULL_RATIO = 1.8f;

    private final FrameLayout header;
    private final TextView headerText;
    private final TextView footer;
    private final int refreshHeight;
    private XListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean autoLoadEnable = false;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * The last raw Y of the drag. -1 means there is no baseline, so the next move only sets one
     * and gives dy 0.
     */
    private float lastY = -1;

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = DensityUtils.dp2px(context, 56);
        header = new FrameLayout(context);
        headerText = newLabel(context);
        // The label sits at the bottom of the header at full refresh height, so a header that is
        // still opening shows only the label's lower part.
        header.addView(headerText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight, Gravity.BOTTOM));
        header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Not selectable, so taps on the header do nothing.
        addHeaderView(header, null, false);
        footer = newLabel(context);
        footer.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 48)));
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
        footer.setVisibility(GONE);
        // Calls the superclass directly to register this view as its own scroll listener.
        super.setOnScrollListener(this);
    }

    private static TextView newLabel(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        return tv;
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) setHeaderHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        loadingMore = false;
        footer.setText("加载更多");
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnable = enable;
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.setText("加载更多");
    }

    private void startLoadMore() {
        // Ignored while disabled, already loading or refreshing, so only one load runs at a time
        // and never during a refresh.
        if (!pullLoadEnable || loadingMore || refreshing) return;
        loadingMore = true;
        footer.setText("正在加载...");
        if (listener != null) listener.onLoadMore();
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) header.getLayoutParams();
        lp.height = Math.max(0, height);
        header.setLayoutParams(lp);
        if (!refreshing) {
            // While pulling, the label changes at refreshHeight. During a refresh the refreshing
            // label is left in place.
            headerText.setText(height >= refreshHeight ? "松开刷新" : "下拉刷新");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While refreshing or disabled, touches pass straight to the list and the header does not
        // move.
        if (!pullRefreshEnable || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            // A second finger going down or up resets the baseline, so the change of pointer does
            // not make the header jump.
            case MotionEvent.ACTION_POINTER_UP:
                lastY = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) lastY = ev.getRawY();
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int current = header.getLayoutParams().height;
                // Only acts when the header row is visible and the drag goes down or the header is
                // already open. An upward drag shrinks the header before the list scrolls, and
                // returning true keeps the list still meanwhile.
                if (getFirstVisiblePosition() == 0 && (dy > 0 || current > 0)) {
                    setHeaderHeight((int) (current + dy / PULL_RATIO));
                    setSelection(0);
                    return true;
                }
                break;
            // Up, cancel and any other action end the drag. A header at or past refreshHeight
            // starts a refresh held at that height, and a shorter one collapses.
            default:
                lastY = -1;
                if (header.getLayoutParams().height >= refreshHeight) {
                    refreshing = true;
                    headerText.setText("正在刷新...");
                    setHeaderHeight(refreshHeight);
                    if (listener != null) listener.onRefresh();
                } else {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Requires at least one data row besides the header and footer, so an empty list never
        // triggers a load.
        if (autoLoadEnable && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }
}
