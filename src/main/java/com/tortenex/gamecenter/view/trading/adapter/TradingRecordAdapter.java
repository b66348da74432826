/*
 * Lists the status history of one trade as a vertical timeline, one row per
 * TradingStatusBean.ListBean with a status label, a date and a time. setBeansWithType swaps in new
 * rows together with the trade direction, which decides the wording of the completed step. The
 * connector lines above and below each row are hidden at the ends, so the timeline starts at the
 * first row and stops at the last.
 */
package com.tortenex.gamecenter.view.trading.adapter;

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
import com.tortenex.gamecenter.bean.TradingStatusBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TradingRecordAdapter extends RecyclerView.Adapter<TradingRecordAdapter.ItemHolder> {
    private int tradeType = 1;     //  1：卖，其余：买

    private List<TradingStatusBean.ListBean> beans = new ArrayList<>();
    private Context context;

    public TradingRecordAdapter(Context context) {
        this.context = context;
    }

    public void setBeansWithType(List<TradingStatusBean.ListBean> list, int type) {
        if (list == null)
            return;
        beans.clear();
        beans.addAll(list);
        // The type is stored before notifyDataSetChanged, so the redraw already uses the new
        // direction.
        this.tradeType = type;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_trading_record_item, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        TradingStatusBean.ListBean bean = beans.get(position);
        // Holders are reused, so both lines are made visible first and then hidden only where
        // needed. With a single row only the top line is hidden, because the else branch is not
        // reached.
        holder.lineTop.setVisibility(View.VISIBLE);
        holder.lineBottom.setVisibility(View.VISIBLE);
        if (position == 0)          //  第一个
            holder.lineTop.setVisibility(View.INVISIBLE);
        else if (position == beans.size() - 1)      //  最后一个
            holder.lineBottom.setVisibility(View.INVISIBLE);

        // Types 0 to 3 map to listed, delisted, buyer paid and completed. Any other type leaves
        // the label as it was.
        switch (bean.getType()) {
            case 0:
                holder.tvTips.setText("上架");
                break;
            case 1:
                holder.tvTips.setText("下架");
                break;
            case 2:
                holder.tvTips.setText("买方付款");
                break;
            case 3:
                holder.tvTips.setText(tradeType == 1 ? "售卖完成" : "购买完成");
                break;
        }

        // Create time is in seconds and becomes milliseconds here. The pattern has one space, so
        // the split gives exactly the date part and the time part.
        String[] strings = new SimpleDateFormat("MM/dd HH:mm").format(new Date(bean.getCreate_time()*1000L)).split(" ");
        holder.tvDate.setText(strings[0]);
        holder.tvTime.setText(strings[1]);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.line_top)
        View lineTop;
        @Bind(R.id.line_bottom)
        View lineBottom;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_tips)
        TextView tvTips;

        ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
