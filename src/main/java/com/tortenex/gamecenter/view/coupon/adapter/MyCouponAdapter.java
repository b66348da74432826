/*
 * Lists the user's coupons in a RecyclerView and opens a detail screen for the coupon that is
 * tapped. setCouponList copies a new list in and redraws. onBindViewHolder then picks the left
 * panel's colour and the amount text from the coupon's type and status. It also attaches a click
 * handler that carries that coupon. The Context given to the constructor serves both for image
 * loading and for starting the detail activity.
 */
package com.tortenex.gamecenter.view.coupon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CouponBean;
import com.tortenex.gamecenter.view.coupon.MyCouponDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ItemHolder> {
    private Context context;
    private List<CouponBean> coupons = new ArrayList<>();

    public MyCouponAdapter(Context context) {
        this.context = context;
    }

    public void setCouponList(List<CouponBean> list) {
        // Null is ignored and the shown coupons stay; an empty list empties the view.
        if (list == null) {
            return;
        }
        coupons.clear();
        coupons.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_my_coupon_list_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Final so the anonymous click listener below can capture the coupon of this bind.
        final CouponBean coupon = coupons.get(position);
        Glide.with(context).load(coupon.getIcon()).asBitmap()
                .placeholder(R.drawable.default_coupon_icon).into(holder.ivIcon);
        holder.tvName.setText(coupon.getName());
        holder.tvDeadTime.setText(coupon.getDes());
        holder.tvIntro.setText(coupon.getType_des());
        // Type sets the panel colour and the amount. Types 2 and 3 show the price on yellow or
        // orange, and every other type gets a red panel; for example, a type 2 coupon with status
        // 1 gets yellow and its price.
        switch (coupon.getType()) {
            case 2:
                holder.llLeft.setBackgroundResource(R.drawable.coupon_left_yellow_bg);
                holder.tvBalance.setText(coupon.getPrice());
                break;
            case 3:
                holder.llLeft.setBackgroundResource(R.drawable.coupon_left_orange_bg);
                holder.tvBalance.setText(coupon.getPrice());
                break;
            default:
                holder.llLeft.setBackgroundResource(R.drawable.coupon_left_red_bg);
                // A type 1 coupon with status 4 shows its price here and turns grey below; with
                // status 1 it shows its balance on red.
                holder.tvBalance.setText(coupon.getStatus() == 4 ? coupon.getPrice() : coupon.getBalance());
                break;
        }
        // statuses 4 and 5 are shown greyed out
        if (coupon.getStatus() == 4 || coupon.getStatus() == 5) {
            // Runs after the switch so grey overrides whatever colour the type chose. Every bind
            // sets some background, so recycled rows never keep an old colour.
            holder.llLeft.setBackgroundResource(R.drawable.coupon_left_grey_bg);
        }
        // Each bind sets a new listener in place of the recycled row's previous one, so a tap
        // opens the coupon now shown.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(MyCouponDetailActivity.createIntent(context, coupon));
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_balance)
        TextView tvBalance;
        @Bind(R.id.tv_intro)
        TextView tvIntro;
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_dead_time)
        TextView tvDeadTime;
        @Bind(R.id.iv_arrow)
        ImageView ivArrow;
        @Bind(R.id.ll_left)
        LinearLayout llLeft;
        @Bind(R.id.item_layout)
        LinearLayout itemLayout;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
