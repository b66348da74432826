/*
 * Shows a grid of weekly activity reward boxes built from a list of ActiveLitBean entries.
 * setActiveLits replaces the whole list and refreshes every row. Each bound row shows the entry's
 * active threshold, then picks its icon, dot background and tap action from the entry's is_receive
 * state. Taps are passed to the RewardClickListener given to setRewardListener, so that listener
 * must be set before a box in state 0 or 1 is tapped.
 */
package com.tortenex.gamecenter.view.level.adapter;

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
import com.tortenex.gamecenter.bean.DailyTasksBean;

import java.util.ArrayList;
import java.util.List;

public class WeeklyActivityAdapter extends RecyclerView.Adapter {

    private Context context;

    public WeeklyActivityAdapter(Context context) {
        this.context = context;

    }

    /**
     * Starts empty, so getItemCount is 0 before the first setActiveLits call. setActiveLits stores
     * the caller's list reference as it is.
     */
    private List<DailyTasksBean.ActiveLitBean> activeLits = new ArrayList<>();

    public void setActiveLits(List<DailyTasksBean.ActiveLitBean> activeLits) {
        this.activeLits = activeLits;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weekly_activity, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The position is always below getItemCount, which is at most six, so only the first six
        // entries are ever read.
        final DailyTasksBean.ActiveLitBean activeLit = activeLits.get(position);
        itemHolder.tvValue.setText("" + activeLit.getActive());
        // Other is_receive values match no case. The recycled holder then keeps the icon,
        // background and listener from its previous binding.
        switch (activeLit.isIs_receive()) {
            case 0://未完成
                itemHolder.ivWeeklyActivity.setImageResource(R.drawable.gift_preview);
                itemHolder.tvValue.setBackgroundResource(R.drawable.no_complete_dot);
                itemHolder.ivWeeklyActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rewardListener.onRewardClick(activeLit.getImg(),activeLit.getName());
                    }
                });
                break;
            case 1://可领取
                itemHolder.ivWeeklyActivity.setImageResource(R.drawable.gift_not_received);
                itemHolder.tvValue.setBackgroundResource(R.drawable.no_receive_dot);
                // A claimable box hides its threshold number, overriding the text set above.
                itemHolder.tvValue.setText("");
                itemHolder.ivWeeklyActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry's active threshold goes in the third argument, and
                        // DailyTaskFragment sends it on as the reward id to claim.
                        rewardListener.onRewardReceive(activeLit.getImg(),activeLit.getName(),activeLit.getActive());
                    }
                });
                break;
            case 2://已领取
                itemHolder.ivWeeklyActivity.setImageResource(R.drawable.gift_received);
                itemHolder.tvValue.setBackgroundResource(R.drawable.receive_dot);
                // Holders are recycled, so a claimed box would otherwise keep the click action of
                // a box it showed earlier.
                itemHolder.ivWeeklyActivity.setOnClickListener(null);
                break;
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_weekly_activity)
        ImageView ivWeeklyActivity;
        @Bind(R.id.tv_value)
        TextView tvValue;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills ivWeeklyActivity and tvValue through the generated
            // WeeklyActivityAdapter$ItemHolder$$ViewBinder.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * At most six boxes, matching the six-column grid in DailyTaskFragment; a shorter list shows
     * one box per entry.
     */
    @Override
    public int getItemCount() {
        return Math.min(activeLits.size(), 6);
    }

    /**
     * onRewardClick is used for boxes in state 0 and onRewardReceive for boxes in state 1. Boxes
     * in state 2 call neither.
     */
    public interface RewardClickListener {
        void onRewardClick(String image,String name);

        void onRewardReceive(String image,String name,int active);
    }

    /**
     * Held per adapter instance, set by setRewardListener.
     */
    private RewardClickListener rewardListener;

    public void setRewardListener(RewardClickListener listener) {
        rewardListener = listener;
    }
}
