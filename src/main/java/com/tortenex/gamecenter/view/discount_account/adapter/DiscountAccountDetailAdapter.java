/*
 * Shows a game's coupons as a single-choice list and reports the user's pick. Each bound row
 * paints its check box from the coupon's own select flag, so the selection lives in the data
 * objects rather than in the adapter or the views. Tapping either the check box or the row runs
 * the same steps: clear every flag, set the tapped one, redraw all rows, then call the
 * CouponSelectListener.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DiscountAccountDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DiscountAccountDetailAdapter extends RecyclerView.Adapter<DiscountAccountDetailAdapter.ItemHolder> {
    private List<DiscountAccountDetailBean.CouponListBean> coupons = new ArrayList<>();
    private Context context;
    private CouponSelectListener selectListener;

    /**
     * Stores the caller's list object itself, so later changes to it appear on the next rebind.
     * The list must not be null, because getItemCount reads its size.
     */
    public void setCoupons(List<DiscountAccountDetailBean.CouponListBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    public void setSelectListener(CouponSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_account_detail, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        final DiscountAccountDetailBean.CouponListBean coupon = coupons.get(position);
        holder.mAccountName.setText(coupon.getCoupon_name());
        // Price and discount take unit suffixes after the raw values, e.g. a sale_money of 30
        // reads 30元 and a discount of 8 reads 8折.
        holder.mAccountPrice.setText(coupon.getSale_money() + "元");
        holder.mTvDiscount.setText(coupon.getDiscount() + "折");

        if (coupon.isSelect()) {
            holder.mCheckBox.setBackgroundResource(R.drawable.discount_account_checked);
        } else {
            holder.mCheckBox.setBackgroundResource(R.drawable.discount_account_uncheck);
        }


        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, so the listener fires
                // only when the choice changes.
                if (coupon.isSelect()) {
                    return;
                }
                // Clearing first keeps at most one coupon selected. With A selected and B tapped,
                // A is unset, B is set, and the full refresh repaints A with the unchecked
                // drawable.
                clearSelection();
                coupon.setSelect(true);
                notifyDataSetChanged();
                // The listener is called without a null check, so setSelectListener must be called
                // before rows can be tapped.
                selectListener.onCouponSelected(coupon);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coupon.isSelect()) {
                    return;
                }
                clearSelection();
                coupon.setSelect(true);
                notifyDataSetChanged();
                selectListener.onCouponSelected(coupon);
            }
        });

    }

    /**
     * Resets the select flag on every coupon in the current list; the caller refreshes the views
     * afterwards.
     */
    private void clearSelection() {
        for (DiscountAccountDetailBean.CouponListBean coupon : coupons) {
            coupon.setSelect(false);
        }
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.check_box)
        TextView mCheckBox;
        @Bind(R.id.account_name)
        TextView mAccountName;
        @Bind(R.id.account_price)
        TextView mAccountPrice;
        @Bind(R.id.tv_discount)
        TextView mTvDiscount;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the coupon that has just become the only selected one.
     */
    public interface CouponSelectListener {
        void onCouponSelected(DiscountAccountDetailBean.CouponListBean coupon);
    }

}
