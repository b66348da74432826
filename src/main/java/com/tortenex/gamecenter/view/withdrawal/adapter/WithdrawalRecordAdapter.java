/*
 * Lists withdrawal records in a RecyclerView: setData copies the caller's list into the adapter
 * and redraws, the holder looks up a row's four text views once, and onBindViewHolder fills them
 * from the record at that position.
 */
package com.tortenex.gamecenter.view.withdrawal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.WithdrawalRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录: gold, account, time and state (0 审核中, 1 已到账, other 提现失败) of each request.
 */
public class WithdrawalRecordAdapter extends RecyclerView.Adapter<WithdrawalRecordAdapter.ItemHolder> {

    private final Context context;
    /**
     * The adapter keeps its own list, so adds or removes on the caller's list don't show until
     * setData runs again.
     */
    private final List<WithdrawalRecordBean.WithdrawalsBean> records = new ArrayList<>();

    public WithdrawalRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list, and null empties it; notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void setData(List<WithdrawalRecordBean.WithdrawalsBean> data) {
        records.clear();
        if (data != null) records.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and parent only supplies
        // the layout params.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_withdrawal_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        WithdrawalRecordBean.WithdrawalsBean bean = records.get(position);
        // Puts a minus sign in front of the value, so a gold of 50 shows as -50邀金.
        holder.tvGold.setText(String.format("-%1$s邀金", bean.getGold()));
        holder.tvAccount.setText(bean.getAccount());
        holder.tvTime.setText(bean.getTime());
        // Every branch sets the text, so a recycled row never keeps the state label of the record
        // it showed before.
        switch (bean.getState()) {
            case 0:
                holder.tvState.setText("审核中");
                break;
            case 1:
                holder.tvState.setText("已到账");
                break;
            default:
                holder.tvState.setText("提现失败");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Caches the four text views so that binding a recycled row needs no repeated findViewById.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvGold, tvAccount, tvTime, tvState;

        ItemHolder(View itemView) {
            super(itemView);
            tvGold = (TextView) itemView.findViewById(R.id.tv_gold);
            tvAccount = (TextView) itemView.findViewById(R.id.tv_account);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
