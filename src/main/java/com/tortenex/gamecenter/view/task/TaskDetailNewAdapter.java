/*
 * Lists task log entries, one row per entry, showing each entry's operation as the status line and
 * its stress value as the explanation. Unlike TaskDetailAdapter it applies no position or type
 * styling and has no click handling, so rows look the same wherever they sit.
 */
package com.tortenex.gamecenter.view.task;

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
import com.tortenex.gamecenter.bean.TaskDetailsNewBean;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailNewAdapter extends RecyclerView.Adapter<TaskDetailNewAdapter.ViewHolder> {
    private Context context;
    /**
     * The empty default is replaced by the constructor argument, which is held by reference, so
     * the list passed in must not be null.
     */
    private List<TaskDetailsNewBean.LogBean> logs = new ArrayList<>();

    public TaskDetailNewAdapter(Context context, List<TaskDetailsNewBean.LogBean> logs) {
        this.context = context;
        this.logs = logs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_detail_info_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both texts are set on every bind, so recycled rows never keep an earlier entry's text.
        final TaskDetailsNewBean.LogBean item = logs.get(position);
        holder.tvTaskStatus.setText(item.getOperation());
        holder.tvTaskStatusExplain.setText(item.getStress());
    }


    @Override
    public int getItemCount() {
        return logs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.tv_task_status)
        TextView tvTaskStatus;
        @Bind(R.id.tv_task_status_explain)
        TextView tvTaskStatusExplain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
