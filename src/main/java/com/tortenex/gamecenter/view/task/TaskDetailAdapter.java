/*
 * Shows a task's history as a list of status rows, each with a time, an operation, an explanation
 * and a timeline marker. onBindViewHolder restores each recycled row to its original look, then
 * styles it by the type from setType and by position: the last row gets the short marker, the
 * others the long one. Rows flagged by task_sign show a replacement button that, when selected,
 * passes the row's id to the listener set through setListener.
 */
package com.tortenex.gamecenter.view.task;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.TaskDetailBean;

import java.util.List;

/**
 * 任务详情状态
 */
public class TaskDetailAdapter extends RecyclerView.Adapter<TaskDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so changes to it show only after the usual notify calls.
     */
    private List<TaskDetailBean.TaskInfoListBean> items;
    /**
     * 0 and 1 highlight the first row; 2 bolds completed rows instead; other values style no row
     * and set no marker image.
     */
    private int type = 2; //type 2 默认
    /**
     * Optional; while null, replacement clicks are ignored.
     */
    private ReplacementListener listener;

    public TaskDetailAdapter(Context context, List<TaskDetailBean.TaskInfoListBean> items) {
        this.context = context;
        this.items = items;
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setListener(ReplacementListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_detail_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TaskDetailBean.TaskInfoListBean item = items.get(position);
        TextPaint paint = holder.mTaskStatusTv.getPaint();
        // Reset first, since a recycled holder may still be bold or coloured from an earlier row.
        paint.setFakeBoldText(false);
        holder.mTaskStatusTv.setTextColor(holder.statusColors);
        holder.mTaskStatusExplainTv.setTextColor(holder.explainColors);
        // The last row takes the short marker. Example with three rows and type 1: row 0 gets the
        // fixed colours and deep_long, row 1 tint_long, row 2 tint_short. With a single row,
        // position 0 is also last, so it gets the highlight with deep_short.
        if (position + 1 == getItemCount()) {
            if (type == 2) {
                // Only the string "1" counts as complete; null or any other value leaves the text
                // unbolded.
                if ("1".equals(item.getIs_complete())) {
                    paint.setFakeBoldText(true);
                } else {
                    paint.setFakeBoldText(false);
                }
                holder.headIv.setImageResource(R.drawable.task_detail_tint_short);
            }
            if (type == 1) {
                // Type 1 gives the first row fixed status and explanation colours and the deep
                // marker; later rows keep their layout colours.
                if (position == 0) {
                    holder.mTaskStatusTv.setTextColor(Color.parseColor("#333333"));
                    holder.mTaskStatusExplainTv.setTextColor(Color.parseColor("#666666"));
                    holder.headIv.setImageResource(R.drawable.task_detail_deep_short);
                } else {
                    holder.headIv.setImageResource(R.drawable.task_detail_tint_short);
                }
            }
            if (type == 0) {
                // Type 0 differs from type 1 only in the status colour of the first row.
                if (position == 0) {
                    holder.mTaskStatusTv.setTextColor(Color.parseColor("#ff8565"));
                    holder.mTaskStatusExplainTv.setTextColor(Color.parseColor("#666666"));
                    holder.headIv.setImageResource(R.drawable.task_detail_deep_short);
                } else {
                    holder.headIv.setImageResource(R.drawable.task_detail_tint_short);
                }
            }

        } else {
            if (type == 2) {
                if ("1".equals(item.getIs_complete())) {
                    paint.setFakeBoldText(true);
                } else {
                    paint.setFakeBoldText(false);
                }
                holder.headIv.setImageResource(R.drawable.task_detail_tint_long);
            }
            if (type == 1) {
                if (position == 0) {
                    holder.mTaskStatusTv.setTextColor(Color.parseColor("#333333"));
                    holder.mTaskStatusExplainTv.setTextColor(Color.parseColor("#666666"));
                    holder.headIv.setImageResource(R.drawable.task_detail_deep_long);
                } else {
                    holder.headIv.setImageResource(R.drawable.task_detail_tint_long);
                }
            }
            if (type == 0) {
                if (position == 0) {
                    holder.mTaskStatusTv.setTextColor(Color.parseColor("#ff8565"));
                    holder.mTaskStatusExplainTv.setTextColor(Color.parseColor("#666666"));
                    holder.headIv.setImageResource(R.drawable.task_detail_deep_long);
                } else {
                    holder.headIv.setImageResource(R.drawable.task_detail_tint_long);
                }
            }
        }
        // The selected state records whether is_replacement is 1, and it is what the click
        // listener checks.
        if ("1".equals(item.getTask_sign())) {
            holder.replacementTv.setVisibility(View.VISIBLE);
            if (item.getIs_replacement() == 1) {
                holder.replacementTv.setSelected(true);
            } else {
                holder.replacementTv.setSelected(false);
            }
        }
        if ("0".equals(item.getTask_sign())) {
            holder.replacementTv.setVisibility(View.GONE);
        }
        holder.mTaskCreateTime.setText(item.getCreate_time());
        holder.mTaskStatusTv.setText(item.getOperation());
        holder.mTaskStatusExplainTv.setText(item.getTask_status_explain());

        // A new listener replaces the previous one on each bind, so it always refers to the
        // current item. Clicks on an unselected button do nothing.
        holder.replacementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.replacementTv.isSelected()) {
                    if (listener != null)
                        listener.onReplacementClick(item.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_head)
        ImageView headIv;

        @Bind(R.id.tv_replacement)
        TextView replacementTv;

        @Bind(R.id.tv_task_status)
        TextView mTaskStatusTv;

        @Bind(R.id.tv_task_status_explain)
        TextView mTaskStatusExplainTv;

        @Bind(R.id.tv_task_create_time)
        TextView mTaskCreateTime;

        /**
         * Captured in the constructor before any bind changes the colours, these keep the layout's
         * original text colours for the reset at the top of onBindViewHolder.
         */
        ColorStateList statusColors;
        ColorStateList explainColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            statusColors = mTaskStatusTv.getTextColors();
            explainColors = mTaskStatusExplainTv.getTextColors();
        }
    }

    public interface ReplacementListener {
        /**
         * Receives the id of the tapped row's item.
         */
        void onReplacementClick(String orderId);
    }
}
