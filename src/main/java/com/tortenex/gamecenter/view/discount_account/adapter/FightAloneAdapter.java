/*
 * Binds group-deal coupon rows and starts payment for a chosen coupon. Each row shows the coupon
 * icon, name, price, a highlighted invite rule and an optional discount badge. The pay button
 * checks the login flag first; once the user is logged in, it opens PayWayActivity with this
 * coupon and the adapter's gameId. The constructor's context is used for image loading, login
 * redirection and starting activities, so it must be both an Activity and a BaseDownloadActivity.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.FightAloneBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.discount_account.PayWayActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons that can be bought as a group deal for one game. The stored gameId is passed on to
 * payment.
 */
public class FightAloneAdapter extends RecyclerView.Adapter<FightAloneAdapter.ItemHolder> {

    private List<FightAloneBean> items = new ArrayList<>();
    private String gameId;
    private String appId;
    private Context context;

    public FightAloneAdapter(String appId, String gameId, Context context) {
        this.appId = appId;
        this.gameId = gameId;
        this.context = context;
    }

    /**
     * A null list is ignored, and the previous rows stay on screen.
     */
    public void setItems(List<FightAloneBean> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fight_alone_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final FightAloneBean bean = items.get(position);
        // Icon loading is skipped unless the hosting activity is active.
        if (((BaseDownloadActivity) context).isActive) {
            GlideImageLoader.loadRoundedImage(context, holder.ivIcon, bean.getCoupon_icon());
        }
        holder.tvCouponName.setText(bean.getCoupon_name());
        // e.g. a sale_money of 30 reads ￥30元.
        holder.tvCouponPrice.setText("￥" + bean.getSale_money() + "元");
        // The rule is built as HTML so that the invite count and the rebate amount appear in red.
        // With need_count 3 and rebate 5, the text says to invite 3 friends to buy the same coupon
        // in order to receive a 5元 voucher.
        holder.tvRule.setText(Html.fromHtml("购买后<font color='#F24334'>" + "邀" + bean.getNeed_count() + "位好友</font>" + "购买同款，您将立即获得<font color='#F24334'>" + bean.getRebate() +
                "元代金券</font>"));

        // TextUtils.isEmpty is true for both null and an empty string, so the badge is hidden in
        // either case. It is shown again when a recycled row receives a discount.
        if (!TextUtils.isEmpty(bean.getDiscount())) {
            holder.tvDiscount.setText(bean.getDiscount() + "折");
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.tvDiscount.setVisibility(View.GONE);
        }

        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When App.getFirstFlag is false, the user is sent to login and no payment screen
                // opens.
                if (!App.getFirstFlag()) {
                    new LoginManager().redirectToLogin((Activity) context);
                    return;
                }
                context.startActivity(PayWayActivity.createFightAloneIntent(context, bean.getSale_money(), bean.getCoupon_id()
                        , bean.getCoupon_name(), gameId, true));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.tv_coupon_price)
        TextView tvCouponPrice;
        @Bind(R.id.tv_rule)
        TextView tvRule;
        @Bind(R.id.tv_pay)
        TextView tvPay;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.rv_coupon_price)
        RelativeLayout rvCouponPrice;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
