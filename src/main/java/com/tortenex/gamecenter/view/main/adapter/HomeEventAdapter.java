/*
 * Feeds a RecyclerView with a list of events followed by one extra footer row. getItemCount
 * reports one more than the event count, getItemViewType marks that last position as type 1, and
 * onCreateViewHolder inflates a footer layout for it and an event item layout for every other
 * position. onBindViewHolder fills event rows from the shared events list and collapses or expands
 * the footer from the showFooter flag, which setShowFooter changes before forcing a full rebind.
 * The context must be a BaseDownloadActivity, because binding an event casts it to one.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.HomeEventBean;
import com.tortenex.gamecenter.bean.event.CustomDialogShowEvent;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeEventAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HomeEventBean.EventsBean> events;
    /**
     * False until setShowFooter is called, so the footer row exists from the start but binds
     * collapsed.
     */
    private boolean showFooter;

    public HomeEventAdapter(Context context, List<HomeEventBean.EventsBean> events) {
        this.context = context;
        this.events = events;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        // Rebinds every row, because the footer's visibility is only applied in onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes only from the position just past the last event.
        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_footer, parent, false);
            return new HomeEventAdapter.FooterHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_events, parent, false);
            return new HomeEventAdapter.ItemHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeEventAdapter.ItemHolder) {
            HomeEventAdapter.ItemHolder viewHolder = (HomeEventAdapter.ItemHolder) holder;
            final HomeEventBean.EventsBean event = events.get(position);
            // A context that is not a BaseDownloadActivity throws here; while isActive is false
            // the image load is skipped, and a recycled holder keeps the picture of the row it
            // last showed.
            if(((BaseDownloadActivity)context).isActive) {
                GlideImageLoader.loadRoundedImageWithRadius(context, viewHolder.mIvImg, event.getActive_img_url(), 4);
            }
            // States 0, 1 and 2 each set their own label, color and background; any other value
            // leaves the label as the holder was last bound.
            switch (event.getActive_state()) {
                case 0://进行中
                    viewHolder.mTvState.setText("进行中");
                    viewHolder.mTvState.setTextColor(Color.parseColor("#FF81AD"));
                    viewHolder.mTvState.setBackgroundResource(R.drawable.rectangle_button_pink_stroke_bg);
                    break;
                case 1://即将开始
                    viewHolder.mTvState.setText("即将开始");
                    viewHolder.mTvState.setTextColor(Color.parseColor("#34C2FD"));
                    viewHolder.mTvState.setBackgroundResource(R.drawable.bg_activity_start);
                    break;
                case 2://已结束
                    viewHolder.mTvState.setText("已结束");
                    viewHolder.mTvState.setTextColor(Color.parseColor("#999999"));
                    viewHolder.mTvState.setBackgroundResource(R.color.transparent);
                    break;
            }
            viewHolder.mActivityName.setText(event.getActive_title());
            viewHolder.mActivityTime.setText(String.format("活动时间:%1$s", event.getActive_time()));
            // The listener captures this row's event, so a click opens its active_url in
            // WebActivity; rebinding the holder replaces the listener.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(WebActivity.newUrlIntent(context, event.getActive_url()));
                }
            });
        } else if (holder instanceof HomeEventAdapter.FooterHolder) {
            HomeEventAdapter.FooterHolder viewHolder = (HomeEventAdapter.FooterHolder) holder;
            // Besides toggling visibility, the height is set to wrap content or to 0, so the
            // always-present footer row takes no space while hidden.
            if (showFooter) {
                viewHolder.llFooter.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = viewHolder.llFooter.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                viewHolder.llFooter.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = viewHolder.llFooter.getLayoutParams();
                layoutParams.height = 0;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For 3 events the count is 4, and only position 3 equals events.size() and gets the
        // footer type; with no events, position 0 is the footer.
        if (position == events.size()) {
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {       //每次多显示一个，为了给footerView留足空间，使用要显示footer，就设showFooter为true；
        return events.size() + 1;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView mIvImg;
        @Bind(R.id.activity_name)
        TextView mActivityName;
        @Bind(R.id.activity_time)
        TextView mActivityTime;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.layout_event)
        LinearLayout mLayoutEvent;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_footer)
        TextView tvFooter;
        @Bind(R.id.ll_footer)
        LinearLayout llFooter;

        FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Text and click handling are set once per holder because they do not depend on
            // position; the click posts a CustomDialogShowEvent on the default EventBus, leaving
            // the dialog to whichever subscriber receives it.
            tvFooter.setText(Html.fromHtml("已达底线<br/>还没找到中意的游戏？立即<font color=#54AEFF>提交游戏需求</font>让小编知道"));
            tvFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CustomDialogShowEvent());
                }
            });
        }
    }
}
