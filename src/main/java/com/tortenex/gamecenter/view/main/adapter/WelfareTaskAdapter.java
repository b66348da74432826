/*
 * Shows a list of welfare tasks in a RecyclerView, with one row per task showing its name and
 * reward text. Rows are inflated from the item layout, and the holder's constructor binds their
 * views. A row click first records an analytics event. It then opens the task's details if the
 * stored user has a non-empty uid, and otherwise sends the user to login.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.WelfareBean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.task.TaskDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class WelfareTaskAdapter extends RecyclerView.Adapter<WelfareTaskAdapter.ItemHolder> {
    private List<WelfareBean.TaskBean> tasks = new ArrayList<>();

    private Context context;

    public WelfareTaskAdapter(Context context , List<WelfareBean.TaskBean> tasks) {
        super();
        // A null list leaves the empty default list in place and also skips storing the context,
        // so the adapter then shows zero rows.
        if (null == tasks) return;
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_welfare_task, viewGroup, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final WelfareBean.TaskBean task = tasks.get(position);
        holder.tvItemName.setText(task.getTask_name());
        holder.tvItemReward.setText(task.getTask_reward());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackWelfareTaskClick(context);
                // An empty or null uid counts as logged out. The login branch casts the context to
                // Activity, so the adapter must be built with an Activity.
                if (!TextUtils.isEmpty(App.getUserInfo().getUid())) {
                    TaskDetailsActivity.start(context, task.getTask_id());
                } else {
                    new LoginManager().redirectToLogin((Activity) context);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView tvItemName;
        @Bind(R.id.tv_item_reward)
        TextView tvItemReward;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
