/*
 * Shows a mixed list of welfare entries in a RecyclerView using one of two row layouts per entry.
 * An entry with a cover image URL gets the activity card, and any other entry gets the strategy
 * card. getItemViewType picks 0 or 1, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder passes the entry to that holder's bind. bind fills the views and makes the row
 * open the entry's URL in WebActivity. The adapter owns its list: setItems replaces it and
 * addItems appends to it, and both then refresh every row.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.WelfareListBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class StrategyAdapter extends RecyclerView.Adapter
{
    private Context context;
    /**
     * Owned by the adapter and starts empty.
     */
    private List<WelfareListBean.ActivityBean> items = new ArrayList<>();

    public StrategyAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * A null argument leaves the current rows unchanged. Otherwise the rows become exactly the
     * given entries, copied in.
     */
    public void setItems(List<WelfareListBean.ActivityBean> items)
    {
        if (items == null) return;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so 10 loaded entries plus 10 new ones give 20 rows.
     * Duplicates are not filtered out.
     */
    public void addItems(List<WelfareListBean.ActivityBean> items)
    {
        if (items == null) return;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // viewType comes from getItemViewType: 0 builds an ActivityHolder and any other value
        // builds a StrategyHolder.
        if (viewType == 0)
        {
            return new ActivityHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_activity, parent, false));
        } else
        {
            return new StrategyHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_strategy, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // The choice rests only on whether a cover URL is present, not on getType. For example, a
        // type 1 entry with no image still uses the strategy layout.
        if (!TextUtils.isEmpty(items.get(position).getActive_img_url()))
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Dispatching on the holder's class works because onCreateViewHolder built the holder from
        // the same view type rule.
        if (holder instanceof ActivityHolder)
        {
            ((ActivityHolder) holder).bind(context, items.get(position));
        } else
        {
            ((StrategyHolder) holder).bind(context, items.get(position));
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * Card for entries that have a cover image.
     */
    static class ActivityHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.iv_activity_cover)
        ImageView ivActivityCover;
        @Bind(R.id.iv_activity_title)
        ImageView ivActivityTitle;
        @Bind(R.id.tv_activity_title)
        TextView tvActivityTitle;
        @Bind(R.id.tv_activity_content)
        TextView tvActivityContent;
        @Bind(R.id.tv_activity_state)
        TextView tvActivityState;
        @Bind(R.id.rl_welfare_activity)
        RelativeLayout rlWelfareActivity;

        /**
         * These three values are read in the constructor, before any bind changes the label. A
         * recycled holder restores them, so an earlier state's text, colour or background does not
         * carry over.
         */
        private CharSequence defaultStateText;
        private ColorStateList defaultStateColors;
        private Drawable defaultStateBackground;

        public ActivityHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultStateText = tvActivityState.getText();
            defaultStateColors = tvActivityState.getTextColors();
            defaultStateBackground = tvActivityState.getBackground();
        }

        /**
         * Type 1 selects the activity icon and every other type selects the strategy icon.
         */
        public void bind(final Context context, final WelfareListBean.ActivityBean activity)
        {
            if (activity.getType() == 1)
                ivActivityTitle.setBackgroundResource(R.drawable.welfare_icon_activity);
            else
                ivActivityTitle.setBackgroundResource(R.drawable.welfare_icon_strategy);
            GlideImageLoader.loadImage(itemView.getContext(), ivActivityCover, activity.getActive_img_url());
            tvActivityTitle.setText(activity.getActive_title());
            tvActivityContent.setText(activity.getActive_time());
            // Only states 0, 1 and 2 are handled. State 0 uses the layout's own colour and
            // background. Any other value restores the state label as the layout defines it.
            switch (activity.getActive_state())
            {
                case 0:
                    tvActivityState.setText("进行中");
                    tvActivityState.setTextColor(defaultStateColors);
                    tvActivityState.setBackgroundDrawable(defaultStateBackground);
                    break;
                case 1:
                    tvActivityState.setText("即将开始");
                    tvActivityState.setTextColor(Color.parseColor("#34C2FD"));
                    tvActivityState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_activity_start));
                    break;
                case 2:
                    tvActivityState.setText("已结束");
                    tvActivityState.setTextColor(Color.parseColor("#999999"));
                    tvActivityState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_activity_end));
                    break;
                default:
                    tvActivityState.setText(defaultStateText);
                    tvActivityState.setTextColor(defaultStateColors);
                    tvActivityState.setBackgroundDrawable(defaultStateBackground);
                    break;
            }
            // The listener is replaced on every bind, so a recycled row opens the URL of the entry
            // it currently shows.
            rlWelfareActivity.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    context.startActivity(WebActivity.newUrlIntent(context,activity.getActive_url()));
                }
            });
        }
    }

    /**
     * Card for entries with no cover image. It shows the note, time and author and has no state
     * label.
     */
    static class StrategyHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tv_strategy_title)
        TextView tvStrategyTitle;
        @Bind(R.id.iv_strategy_title)
        ImageView ivStrategyTitle;
        @Bind(R.id.tv_strategy_content)
        TextView tvStrategyContent;
        @Bind(R.id.tv_strategy_time)
        TextView tvStrategyTime;
        @Bind(R.id.tv_strategy_author)
        TextView tvStrategyAuthor;
        @Bind(R.id.rl_welfare_strategy)
        RelativeLayout rlWelfareStrategy;

        public StrategyHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Context context, final WelfareListBean.ActivityBean activity)
        {
            // Uses the same icon rule as ActivityHolder: type 1 gets the activity icon and any
            // other type the strategy icon.
            if (activity.getType() == 1)
                ivStrategyTitle.setBackgroundResource(R.drawable.welfare_icon_activity);
            else
                ivStrategyTitle.setBackgroundResource(R.drawable.welfare_icon_strategy);
            tvStrategyTitle.setText(activity.getActive_title());
            tvStrategyContent.setText(activity.getNote());
            tvStrategyTime.setText(activity.getActive_time());
            tvStrategyAuthor.setText(activity.getAuthor());
            // The listener is rebound on each bind, so the click uses the entry now shown.
            rlWelfareStrategy.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    context.startActivity(WebActivity.newUrlIntent(context, activity.getActive_url()));
                }
            });
        }
    }
}
