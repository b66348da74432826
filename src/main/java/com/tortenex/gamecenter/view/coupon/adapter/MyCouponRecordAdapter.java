/*
 * Lists coupon usage records in a RecyclerView, each row giving a game name, a time and the amount
 * spent, with a divider under every row except the last. setRecordList copies the new records in
 * and redraws. onBindViewHolder fills each recycled row from the record at its position.
 */
package com.tortenex.gamecenter.view.coupon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MyCouponRecordListBean;

import java.util.ArrayList;
import java.util.List;

public class MyCouponRecordAdapter extends RecyclerView.Adapter<MyCouponRecordAdapter.ItemHolder> {
    private Context context;
    private List<MyCouponRecordListBean.RecordListBean> records = new ArrayList<>();

    public MyCouponRecordAdapter(Context context) {
        this.context = context;
    }

    public void setRecordList(List<MyCouponRecordListBean.RecordListBean> list) {
        // A null list leaves the shown records as they are.
        if (list == null) {
            return;
        }
        records.clear();
        records.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_my_coupon_record_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MyCouponRecordListBean.RecordListBean bean = records.get(position);
        holder.tvGameName.setText(bean.getGame_name());
        holder.tvTime.setText(bean.getTime());
        // The cost goes into a template that Html.fromHtml turns into styled text coloured by the
        // font tag; a cost of 12 becomes the leading text, then 12 and the trailing character
        // inside the coloured span.
        holder.tvCost.setText(Html.fromHtml(String.format("使用<font color='#FF6E6F'>%1$s元</font>", bean.getCost())));
        // no divider below the last item
        if (position == records.size() - 1) {
            // INVISIBLE hides the divider but keeps its space in the layout. The else branch
            // restores it for recycled holders that last showed the final row.
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The redraw in setRecordList rebinds every row, so after the list changes the divider
        // moves to the new last row.
        return records.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_cost)
        TextView tvCost;
        @Bind(R.id.line)
        View line;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
