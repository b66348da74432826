/*
 * Drives one RecyclerView that shows either past search keywords or circle search results,
 * switched by the showingResults flag set in updateResults. All rows share one view type at a
 * time: type 0 inflates a RecordHolder fed from keywordHistory, and type 1 a ResultHolder fed from
 * labels. Taps go back through SearchCallback, except that a result row opens the circle details
 * screen itself when openCircleDirectly is set. setListener must be called before rows are tapped,
 * since the click handlers call the listener directly.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CircleListBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.TextFormatter;
import com.tortenex.gamecenter.view.dynamic.CircleDetailsActivity;
import com.tortenex.gamecenter.view.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class DynamicSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * In history mode its size is the row count and entry i fills row i.
     */
    private List<String> keywordHistory = new ArrayList<>();
    private SearchCallback listener;
    private boolean showingResults;
    /**
     * The adapter's own list: updateResults replaces its contents instead of keeping the caller's
     * list, so later changes to that list do not show.
     */
    private List<CircleListBean.LabelListBean> labels = new ArrayList<>();
    private boolean limitedCount;//返回是否只给十个

    public void setListener(SearchCallback listener) {
        this.listener = listener;
    }

    /**
     * Chooses what a result tap does. True opens the details screen from the holder; false reports
     * the circle through onCircleSelected.
     */
    private boolean openCircleDirectly;

    public DynamicSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets all three flags before notifyDataSetChanged so the redraw already sees the new mode and
     * cap. For example, showingResults false with a non-empty labels list still shows the keyword
     * history.
     */
    public void updateResults(List<CircleListBean.LabelListBean> labels, boolean showingResults, boolean openCircleDirectly, boolean limitedCount) {
        this.limitedCount = limitedCount;
        this.openCircleDirectly = openCircleDirectly;
        this.showingResults = showingResults;
        this.labels.clear();
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }

    /**
     * Adds to the current results without touching the flags, so while limitedCount is true the
     * list still shows at most ten rows, however many are appended.
     */
    public void appendLabels(List<CircleListBean.LabelListBean> labels) {
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes only from history mode, so any other value gets a result row.
        if (viewType == 0) {
            return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_circle_record, parent, false));
        } else {
            return new ResultHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic_circle, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the mode flag. This matches because
        // getItemViewType derives the holder type from the same flag.
        if (holder instanceof RecordHolder) {
            ((RecordHolder) holder).bind(position, listener, keywordHistory.get(position));
        } else {
            ((ResultHolder) holder).bind(labels.get(position), listener, position, context, openCircleDirectly);
        }
    }

    // 0: keyword record, 1: circle result
    @Override
    public int getItemViewType(int position) {
        if (showingResults) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        if (showingResults) {
            // With 25 labels and limitedCount set this gives 10 rows, and 4 labels give 4; without
            // the cap all 25 show.
            return limitedCount ? Math.min(10, labels.size()) : labels.size();
        } else {
            return keywordHistory.size();
        }
    }

    /**
     * onRecordRemoved receives adapter positions, which equal keywordHistory indexes because
     * history rows have no header.
     */
    public interface SearchCallback {
        void onRecordRemoved(int position);

        void onKeywordSelected(String keyword);

        void onCircleSelected(String name, String id);
    }

    static class ResultHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_rank)
        TextView tvRank;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        private LoginManager loginGuard;

        public ResultHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            loginGuard = new LoginManager();
        }

        public void bind(final CircleListBean.LabelListBean label, final SearchCallback listener, int position, final Context context, final boolean openCircleDirectly) {
            // Rank is one-based: position 0 shows "1".
            tvRank.setText("" + (position + 1));
            GlideImageLoader.loadImage(context, ivImg, label.getIcon());
            tvTitle.setText(label.getName());
            tvContent.setText(label.getBrief());
            tvNumber.setText(label.getSum() + "条 动态");

            // A new listener is set on every bind and replaces the one from the row this recycled
            // holder showed before, so the tap acts on the label now displayed.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openCircleDirectly) {
                        // When App.getFirstFlag() is false the tap goes to login instead of
                        // opening the circle. This path needs context to be an Activity for the
                        // cast.
                        if (!App.getFirstFlag()) {
                            loginGuard.redirectToLogin((Activity) context);
                            return;
                        }
                        context.startActivity(CircleDetailsActivity.newIntent(context, label.getId()));
                    } else {
                        listener.onCircleSelected(label.getName(), label.getId());
                    }
                }
            });
        }
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.tv_keyword)
        TextView tvKeyword;

        public RecordHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position, final SearchCallback listener, final String keyword) {
            // The # marks are for display only; a tap sends the raw keyword through
            // TextFormatter.removeInvalidChars, and delete reports the position captured at this
            // bind.
            tvKeyword.setText("#" + keyword + "#");
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRecordRemoved(position);
                }
            });
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onKeywordSelected(TextFormatter.removeInvalidChars(keyword));
                }
            });
        }
    }
}
