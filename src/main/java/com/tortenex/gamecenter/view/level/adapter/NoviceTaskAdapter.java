/*
 * Shows up to seven login-reward tasks. Each row shows a task name and a gift icon whose image and
 * tap action follow the task's is_receive value. Taps are handed to a TaskRewardCallback set
 * through setCallback: a preview gets the image and prize name, and a claim also gets the task id.
 * setData keeps the caller's list as it is, without copying, and accepts null.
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
import com.tortenex.gamecenter.bean.NoviceTaskBean;

import java.util.ArrayList;
import java.util.List;

public class NoviceTaskAdapter extends RecyclerView.Adapter {
    /**
     * Can be null after setData(null). getItemCount guards that case, so no row is bound then.
     */
    private List<NoviceTaskBean.LoginBean> items;
    private Context context;
    /**
     * Each instance holds its own callback, set by setCallback.
     */
    private TaskRewardCallback callback;

    public NoviceTaskAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
    }

    public void setData(List<NoviceTaskBean.LoginBean> data) {
        // The caller's list becomes the adapter's list directly. Later changes to it show up after
        // the next notify or rebind.
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_novice_task, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        // Final so the click listeners below can read this task when tapped.
        final NoviceTaskBean.LoginBean task = items.get(position);
        itemHolder.tvValue.setText(task.getName());
        // is_receive 0 opens a prize preview, 1 claims the prize by task id, and 2 shows the
        // received icon. Case 2 clears the listener, so a recycled view does not keep the listener
        // from its last bind. The callback must be set before any tap.
        switch (task.getIs_receive()) {
            // A value outside 0 to 2 matches no case, so a recycled view keeps the image and
            // listener from its last bind.
            case 0:
                itemHolder.ivWeeklyActivity.setImageResource(R.drawable.gift_preview);
                itemHolder.ivWeeklyActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onPrizePreview(task.getImg(), task.getPrize_name());
                    }
                });
                break;
            case 1:
                itemHolder.ivWeeklyActivity.setImageResource(R.drawable.gift_not_received);
                itemHolder.ivWeeklyActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The task id is passed as the prizeId argument of the callback.
                        callback.onPrizeReceive(task.getImg(), task.getPrize_name(), task.getId());
                    }
                });
                break;
            case 2:
                itemHolder.ivWeeklyActivity.setImageResource(R.drawable.gift_received);
                itemHolder.ivWeeklyActivity.setOnClickListener(null);
                break;
        }
    }

    /**
     * Receives taps on gift icons. Both methods get the task's image URL and prize name, and
     * onPrizeReceive also gets the task id.
     */
    public interface TaskRewardCallback {
        void onPrizePreview(String imgUrl, String prizeName);

        void onPrizeReceive(String imgUrl, String prizeName, int prizeId);
    }

    /**
     * Replaces any earlier callback. Listeners read the field when a tap happens, so a later call
     * also affects rows that are already bound.
     */
    public void setCallback(TaskRewardCallback taskRewardCallback) {
        callback = taskRewardCallback;
    }


    @Override
    public int getItemCount() {
        // The row count is at most 7, limited by the list size. Entries past the seventh are
        // never shown.
        return items == null ? 0 : Math.min(7, items.size());
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_value)
        TextView tvValue;
        @Bind(R.id.iv_weekly_activity)
        ImageView ivWeeklyActivity;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
