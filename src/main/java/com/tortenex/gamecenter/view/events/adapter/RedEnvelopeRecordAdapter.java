/*
 * Shows red-envelope records with their content, time, a colored state line and an action button.
 * The button carries the row position as its tag and uses the click listener supplied by the
 * caller, which reads the tag to find the record. The record list is final and comes from the
 * constructor, and getItemCount reads its size directly, so it must not be null.
 */
package com.tortenex.gamecenter.view.events.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.RedEnvelopeRecordBean;

import java.util.List;

public class RedEnvelopeRecordAdapter extends RecyclerView.Adapter {

    private final List<RedEnvelopeRecordBean.RecordListBean> records;
    private View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public RedEnvelopeRecordAdapter(List<RedEnvelopeRecordBean.RecordListBean> records,
                                    View.OnClickListener clickListener) {
        this.records = records;
        this.clickListener = clickListener;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_red_envelope_record_item, parent, false);
        return new ItemHolder(view);
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        RedEnvelopeRecordBean.RecordListBean record = records.get(position);
        holder.tvContent.setText(record.getContent());
        holder.tvTime.setText(record.getTime());
        // State 0 (helping in progress) shows a share button and the amount still needed. States 1
        // to 3 (pending review, paid out, rejected) show a view button with fixed text and color.
        // Any other value leaves the text as a recycled holder last set it.
        switch (record.getState()) {
            case 0:
                // 助力中
                holder.tvButton.setText("分享");
                holder.tvState.setTextColor(0xffff8565);
                // The remaining amount is task_money minus help_money to two decimals. For
                // example, 50 and 12.5 give 37.50.
                holder.tvState.setText(String.format("助力中(距离完成还有%1$.2f元)", record.getTask_money() - record.getHelp_money()));
                break;
            case 1:
                // 等待审核
                holder.tvButton.setText("查看");
                holder.tvState.setTextColor(0xff34c2fd);
                holder.tvState.setText("等待审核中");
                break;
            case 2:
                // 已发放
                holder.tvButton.setText("查看");
                holder.tvState.setTextColor(0xff319f43);
                holder.tvState.setText("已发放");
                break;
            case 3:
                // 审核被拒绝
                holder.tvButton.setText("查看");
                holder.tvState.setTextColor(0xffff886e);
                holder.tvState.setText("审核被拒绝");
                break;
        }
        // The position in the tag is how the shared clickListener tells which record's button was
        // pressed.
        holder.tvButton.setTag(position);
        holder.tvButton.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_button) TextView tvButton;
        @Bind(R.id.tv_content) TextView tvContent;
        @Bind(R.id.tv_state) TextView tvState;
        @Bind(R.id.tv_time) TextView tvTime;
        @Bind(R.id.layout_right) LinearLayout layoutRight;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
