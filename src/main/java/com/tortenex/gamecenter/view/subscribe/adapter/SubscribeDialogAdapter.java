/*
 * Renders coupon rows from a list of SubscribeInfoBean.CouponsBean. setCoupons swaps in the list
 * and refreshes, onCreateViewHolder inflates a row whose views ButterKnife binds into ItemHolder,
 * and onBindViewHolder styles and fills each row from its bean. Coupons of type 0 get one
 * background and text palette, and every other type gets the second.
 */
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.SubscribeInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SubscribeDialogAdapter extends RecyclerView.Adapter<SubscribeDialogAdapter.ItemHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setCoupons is called.
     */
    private List<SubscribeInfoBean.CouponsBean> coupons = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list reach the
     * rows only after another notify.
     */
    public void setCoupons(List<SubscribeInfoBean.CouponsBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subscribe_dialog, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        SubscribeInfoBean.CouponsBean bean = coupons.get(position);
        // Both branches set the background and all three text colours, because a recycled holder
        // would otherwise keep the previous coupon's styling.
        if (bean.getType() == 0) {
            holder.rlContent.setBackgroundResource(R.drawable.bg_coupon_first);
            holder.mCouponInfo.setTextColor(Color.parseColor("#FFC1C1"));
            holder.mTvCouponPrice.setTextColor(Color.parseColor("#FFC1C1"));
            holder.mCouponNum.setTextColor(Color.parseColor("#FF5B5B"));
        } else {
            holder.rlContent.setBackgroundResource(R.drawable.bg_coupon_second);
            holder.mCouponInfo.setTextColor(Color.parseColor("#B17418"));
            holder.mTvCouponPrice.setTextColor(Color.parseColor("#B17418"));
            holder.mCouponNum.setTextColor(Color.parseColor("#B17419"));
        }
        holder.mCouponInfo.setText(bean.getInfo());
        holder.mTvCouponPrice.setText(bean.getAmount() + "元");
        // Concatenating with an empty string passes the count as text, so setText never reads it
        // as a resource id.
        holder.mCouponNum.setText(bean.getCount() + "");
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.coupon_num)
        TextView mCouponNum;
        @Bind(R.id.coupon_info)
        TextView mCouponInfo;
        @Bind(R.id.tv_coupon_price)
        TextView mTvCouponPrice;
        @Bind(R.id.rl_content)
        RelativeLayout rlContent;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
