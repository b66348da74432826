// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), written from the app's calls: pull refresh, load-more, headers.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH = 300000, TYPE_FOOTER = 300001, TYPE_HEADER = 300002;
    private final List<View> headers = new ArrayList<>();
    private final LinearLayout refreshHeader, footer;
    private final int threshold;
    private WrapAdapter wrap;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, refreshing, loadingMore;
    private float lastY = -1, pull;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        refreshHeader = bar(context, "下拉刷新");
        footer = bar(context, "正在加载...");
    }

    private static LinearLayout bar(Context context, String text) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        bar.addView(progress);
        TextView label = new TextView(context);
        label.setText(text);
        label.setPadding(20, 0, 0, 0);
        bar.addView(label);
        bar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        bar.setVisibility(GONE);
        return bar;
    }

    private static void show(LinearLayout bar, int height, boolean progress, String text) {
        ViewGroup.LayoutParams lp = bar.getLayoutParams();
        lp.height = height;
        bar.setLayoutParams(lp);
        bar.setVisibility(height == 0 ? GONE : VISIBLE);
        bar.getChildAt(0).setVisibility(progress ? VISIBLE : GONE);
        if (text != null) ((TextView) bar.getChildAt(1)).setText(text);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) loadMoreComplete();
    }

    public void refreshComplete() {
        // The library shows a finished state and then animates the header closed; this stub hides
        // it at once.
        refreshing = false;
        pull = 0;
        show(refreshHeader, 0, false, null);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        show(footer, 0, false, null);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrap != null) wrap.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrap != null) wrap.inner.unregisterAdapterDataObserver(wrap.observer);
        wrap = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrap);
        fullSpans();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        fullSpans();
    }

    private void fullSpans() {
        if (wrap == null || !(getLayoutManager() instanceof GridLayoutManager)) return;
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return wrap != null && wrap.getItemViewType(position) >= TYPE_REFRESH ? grid.getSpanCount() : 1;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && !refreshing && listener != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (lastY == -1) lastY = e.getRawY();
                    float dy = e.getRawY() - lastY;
                    lastY = e.getRawY();
                    if (pull > 0 || (dy > 0 && !canScrollVertically(-1))) {
                        // The library damps the drag by dividing it by three; this stub halves it.
                        pull = Math.max(0, pull + dy / 2);
                        show(refreshHeader, (int) pull, false, pull > threshold ? "释放立即刷新" : "下拉刷新");
                        if (pull > 0) return false;
                    }
                    break;
                default:
                    lastY = -1;
                    if (pull > threshold) {
                        refreshing = true;
                        pull = threshold;
                        show(refreshHeader, threshold, true, "正在刷新...");
                        listener.onRefresh();
                    } else if (pull > 0) {
                        refreshComplete();
                    }
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || listener == null || !loadingMoreEnabled || loadingMore || refreshing
                || !(getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        if (lm.getChildCount() > 0 && lm.findLastVisibleItemPosition() >= lm.getItemCount() - 2
                && lm.getItemCount() > lm.getChildCount()) {
            loadingMore = true;
            show(footer, ViewGroup.LayoutParams.WRAP_CONTENT, true, null);
            listener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + offset(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + offset(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + offset(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        int offset() {
            return 1 + headers.size();
        }

        @Override
        public int getItemCount() {
            // The library counts the footer row only while load-more is enabled; this stub always
            // counts it, leaving a zero-height footer at the end when load-more is off.
            return offset() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH;
            if (position < offset()) return TYPE_HEADER + position - 1;
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            return inner.getItemViewType(position - offset());
        }

        @Override
        public long getItemId(int position) {
            int p = position - offset();
            return p >= 0 && p < inner.getItemCount() ? inner.getItemId(p) : -1 - getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType < TYPE_REFRESH) return inner.onCreateViewHolder(parent, viewType);
            View view = viewType == TYPE_REFRESH ? refreshHeader : viewType == TYPE_FOOTER ? footer : headers.get(viewType - TYPE_HEADER);
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder.getItemViewType() < TYPE_REFRESH) inner.onBindViewHolder(holder, position - offset());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder.getItemViewType() < TYPE_REFRESH) inner.onBindViewHolder(holder, position - offset(), payloads);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (holder.getItemViewType() < TYPE_REFRESH) inner.onViewRecycled(holder);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            // The library also makes header and footer rows full span under a
            // StaggeredGridLayoutManager when they attach; this stub only handles
            // GridLayoutManager, through fullSpans.
            if (holder.getItemViewType() < TYPE_REFRESH) inner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (holder.getItemViewType() < TYPE_REFRESH) inner.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
