/*
 * Lists special coupons in a RecyclerView. Each row shows the deduction amount, the sell price,
 * the struck-through value, the discount, the remaining stock as text and a progress bar, and a
 * buy button that opens the coupon pay screen. The adapter owns its list: setCoupons copies the
 * given entries in and refreshes every row, and a null argument keeps the current rows.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.SpecialCouponListBean;
import com.tortenex.gamecenter.view.coupon_store.CouponStorePayActivity;

import java.util.ArrayList;
import java.util.List;

public class SpecialCouponAdapter extends RecyclerView.Adapter<SpecialCouponAdapter.ItemHolder>
{
    /**
     * Starts empty, so getItemCount returns 0 until setCoupons is called.
     */
    private List<SpecialCouponListBean.CouponListBean> coupons = new ArrayList<>();
    private Context context;

    public SpecialCouponAdapter(Context context)
    {
        this.context = context;
    }

    public void setCoupons(List<SpecialCouponListBean.CouponListBean> coupons)
    {
        if (coupons == null) return;
        // The entries are copied, so later changes to the caller's list are not seen until
        // setCoupons is called again.
        this.coupons.clear();
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_special_coupon_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position)
    {
        final SpecialCouponListBean.CouponListBean coupon = coupons.get(position);
        holder.tvAmount.setText(String.format("￥%1$s", coupon.getDeduction_money()));
        holder.tvPrice.setText(String.format("￥%1$s", coupon.getSell_price()));
        // The strike-through flag is OR-ed into the existing paint flags so the other flags are
        // kept. Repeating this on a recycled row has no further effect.
        holder.tvValue.getPaint().setFlags(holder.tvValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvValue.setText(String.format("￥%1$s", coupon.getDeduction_money()));
        holder.tvDiscount.setText(String.format("%1$s折", coupon.getDiscount()));

        // Only a fraction in (0, 1] counts as stock left. For example, 0.37 shows "剩余37%", and the
        // cast truncates, so 0.005 shows 0%. Zero, negative values and values above 1 show the
        // sold-out text.
        if (coupon.getRemaind_percent() > 0 && coupon.getRemaind_percent() <= 1)
        {
            holder.tvRemaining.setText("剩余" + (int)(coupon.getRemaind_percent() * 100) + "%");
        } else
        {
            holder.tvRemaining.setText("已抢光，下次赶早！");
        }
        // The bar gets the same truncated percent whichever branch ran, so 0.37 sets progress 37.
        holder.pbRemaining.setProgress((int)(coupon.getRemaind_percent() * 100));

        holder.tvBuy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Uses the coupon captured at bind time, so a recycled row opens the coupon it
                // currently shows.
                context.startActivity(CouponStorePayActivity.newSpecialIntent
                        (context,coupon.getDeduction_money(),coupon.getSell_price(),coupon.getK_price(),coupon.getName(),
                                "", coupon.getCoupon_id(),true));
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return coupons.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_coupon_validity)
        TextView tvCouponValidity;
        @Bind(R.id.ll_left)
        LinearLayout llLeft;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_value)
        TextView tvValue;
        @Bind(R.id.tv_remaining)
        TextView tvRemaining;
        @Bind(R.id.pb_remaining)
        ProgressBar pbRemaining;
        @Bind(R.id.ll_middle)
        LinearLayout llMiddle;
        @Bind(R.id.tv_buy)
        TextView tvBuy;

        ItemHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
