/*
 * Feeds a RecyclerView one row per price entry: onCreateViewHolder inflates a row whose holder
 * binds its text view, and onBindViewHolder fills that row from the entry at the same position. A
 * null prices list counts as zero rows.
 */
package com.tortenex.gamecenter.view.first_charge.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FirstChargeCouponBean;

import java.util.List;

/**
 * 首充券福利的适配器
 */

public class FirstChargeWelfareAdapter extends RecyclerView.Adapter {
    /**
     * Row positions index straight into this list, so its order is the on-screen order.
     */
    private List<FirstChargeCouponBean.ListBean.PriceBean> prices;

    @Override
    public int getItemCount() {
        return prices == null ? 0 : prices.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder, whatever the viewType.
        bindItem((ItemHolder) holder, position);
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_first_charge_welfare, parent, false);
        return new ItemHolder(view);
    }

    /**
     * The row's tv_content view shows the price entry's text.
     */
    public void bindItem(ItemHolder holder, int position) {
        // prices is non-null here, because a null list yields zero rows and nothing gets bound.
        holder.tvContent.setText(prices.get(position).getTxt());
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_content)
        TextView tvContent;

        public ItemHolder(View itemView) {
            super(itemView);
            // Binds tvContent to this row's own view so bindItem can set its text.
            ButterKnife.bind(this, itemView);
        }
    }

}
