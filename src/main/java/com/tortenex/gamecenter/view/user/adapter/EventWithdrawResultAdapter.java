/*
 * Lists the status steps of one withdrawal as a timeline. setData replaces the rows and stores a
 * single reject reason shared by all of them. onBindViewHolder then draws each row's connector
 * lines, picks a status label from the numeric status, and splits the step time into a date part
 * and a clock part. Rows use the trading-record item layout.
 */
package com.tortenex.gamecenter.view.user.adapter;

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
import com.tortenex.gamecenter.bean.EventWithdrawBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventWithdrawResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EventWithdrawBean.ListBean> items = new ArrayList<>();
    private Context context;
    /**
     * One reason serves the whole list; it appears only in rows whose status is 5.
     */
    private String rejectReason;

    public EventWithdrawResultAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<EventWithdrawBean.ListBean> list, String rejectReason) {
        // A null list leaves both the rows and the previous reject reason untouched.
        if (list == null) return;
        items.clear();
        items.addAll(list);
        this.rejectReason = rejectReason;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trading_record_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ItemHolder holder = (ItemHolder) viewHolder;
        EventWithdrawBean.ListBean item = items.get(position);
        // recycled holders may still have a hidden line from an earlier position
        holder.lineTop.setVisibility(View.VISIBLE);
        holder.lineBottom.setVisibility(View.VISIBLE);
        // The first row hides the line above it and the last row hides the line below it. With one
        // row both lines are hidden; with three rows the middle row keeps both.
        if (position == 0) {
            holder.lineTop.setVisibility(View.INVISIBLE);
        }
        if (position == items.size() - 1) {
            holder.lineBottom.setVisibility(View.INVISIBLE);
        }

        // Statuses 1 to 6 each pick a fixed label, and status 5 adds the stored reason. Any other
        // value sets no text in this row.
        switch (item.getStatus()){
            case 1: holder.tvTips.setText("申请提现"); break;
            case 2: holder.tvTips.setText("审核已通过"); break;
            case 4: holder.tvTips.setText("已完成打款"); break;
            case 5: holder.tvTips.setText(String.format("已拒绝，原因：%1$s", rejectReason)); break;
            case 6: holder.tvTips.setText("已兑K点"); break;
            case 3: holder.tvTips.setText("已申请打款");break;
        }

        // The time is in seconds. The long literal keeps the product in long, because any value
        // above 2,147,483 seconds would overflow int once multiplied by 1000. The pattern has a
        // single space, so split gives exactly two parts: month/day, then hour:minute.
        String[] sp = new SimpleDateFormat("MM/dd HH:mm").format(new Date(item.getTime() * 1000L)).split(" ");
        holder.tvDate.setText(sp[0]);
        holder.tvTime.setText(sp[1]);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.line_top)
        View lineTop;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.line_bottom)
        View lineBottom;
        @Bind(R.id.tv_tips)
        TextView tvTips;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
