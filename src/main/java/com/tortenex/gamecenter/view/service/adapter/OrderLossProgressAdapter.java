/*
 * Shows a list of progress log entries in a RecyclerView, one row per entry holding a time and a
 * result text. setLogs swaps in a new list and asks for a full redraw. The framework then calls
 * onCreateViewHolder and onBindViewHolder, which hand the work to createHolder and bindHolder.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.OrderLossProgressBean;

import java.util.List;

public class OrderLossProgressAdapter extends RecyclerView.Adapter<OrderLossProgressAdapter.ItemHolder> {
    /**
     * Starts as an empty list rather than null, so getItemCount returns 0 before setLogs is ever
     * called.
     */
    private List<OrderLossProgressBean.LogBean> logs = new java.util.ArrayList<>();

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Keeps the caller's list object itself, so changes made to it later show only after another
     * notify. It must not be null, because getItemCount reads its size.
     */
    public void setLogs(List<OrderLossProgressBean.LogBean> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_orderloss_progress_item, parent, false));
    }

    /**
     * The operation text goes to the results view and the time goes to the time view, both read
     * from the same entry at position.
     */
    public void bindHolder(ItemHolder holder, int position) {
        holder.tvProcessingResults.setText(logs.get(position).getOperation());
        holder.tvProcessingTime.setText(logs.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_processing_time)
        TextView tvProcessingTime;
        @Bind(R.id.tv_processing_results)
        TextView tvProcessingResults;
        public ItemHolder(View itemView) {
            super(itemView);
            // Fills both TextView fields from the inflated row through the holder's binder.
            ButterKnife.bind(this, itemView);
        }
    }
}
