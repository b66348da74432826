/*
 * Supplies rows for a RecyclerView of task requirements, each inflated from item_task_requirement
 * and bound through ButterKnife.
 */
package com.tortenex.gamecenter.view.task;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * 任务要求适配器
 */

public class TaskRequirementAdapter extends RecyclerView.Adapter<TaskRequirementAdapter.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_requirement, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every position gets the same fixed text; the adapter holds no data of its own.
        holder.tvContent.setText("666666666666");
    }

    @Override
    public int getItemCount() {
        // Always reports three rows, so the list never grows or empties.
        return 3;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its view once and reuses it on
            // every rebind.
            ButterKnife.bind(this, itemView);
        }
    }
}
