/*
 * Lists coupons in a RecyclerView and lets the user claim one from each row. setCoupons swaps in
 * the caller's list and refreshes the rows. Each bind fills the game name, description, deadline
 * and a discount badge, and wires the claim button to receiveCoupon. receiveCoupon sends the claim
 * through NetService and reports the outcome as a toast. The context is cast to
 * BaseDownloadActivity both before loading icons and in the callback's isAlive, so the adapter
 * expects to be built with such an activity.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class GiftResultAdapter extends RecyclerView.Adapter {

    private List<GiftResultBean.CouponsBean> coupons = new ArrayList<>();
    private Context context;
    private String gameId;

    public GiftResultAdapter(Context context, String gameId) {
        this.context = context;
        this.gameId = gameId;
    }

    public void setCoupons(List<GiftResultBean.CouponsBean> coupons) {
        // A null list is ignored, so the old coupons stay and no refresh happens.
        if (coupons == null) {
            return;
        }
        // The adapter holds the caller's list object itself, not a copy.
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_result_item,
                parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewholder = (ItemHolder) holder;
        final GiftResultBean.CouponsBean coupon = coupons.get(position);
        // The icon is loaded only while the activity reports isActive; otherwise the ImageView is
        // left as it was.
        if (((BaseDownloadActivity)context).isActive) {
            GlideImageLoader.loadRoundedImage(context, viewholder.ivIcon, coupon.getIcon());
        }
        viewholder.tvGameName.setText(coupon.getGame_name());
        viewholder.tvCouponDesc.setText(coupon.getCoupon_desc());
        viewholder.tvDeadTime.setText(coupon.getDead_time());
        //设置折扣
        if (!TextUtils.isEmpty(coupon.getDiscount())) {
            // A non-empty discount wins and gets a suffix appended. Failing that, bt_ratio is
            // shown unchanged, and with neither the badge is hidden. TextUtils.isEmpty counts null
            // as empty.
            viewholder.tvDiscount.setText(coupon.getDiscount() + "折");
            viewholder.tvDiscount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(coupon.getBt_ratio())) {
            viewholder.tvDiscount.setText(coupon.getBt_ratio());
            viewholder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            viewholder.tvDiscount.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind and captures this bind's coupon, so a recycled row
        // claims the coupon it now shows.
        viewholder.tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveCoupon(coupon.getCoupon_id());
            }
        });

    }

    private void receiveCoupon(String coupon_id) {
        // Sends the constructor's game id, the current user's uid from App and the coupon id.
        // Success shows a fixed toast, and failure shows the message passed to onFailure.
        NetService.getInstance(context).getGiftCoupon(gameId, App.getUserInfo().getUid(),
                coupon_id, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                ToastUtils.showToast(context, "领取成功");
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                ToastUtils.showToast(context, msg);
            }

            // Answers with the same isActive flag that the bind step checks before loading icons.
            @Override
            public boolean isAlive() {
                return ((BaseDownloadActivity)context).isActive;
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.rl_game_name)
        RelativeLayout rvGameName;
        @Bind(R.id.tv_coupon_desc)
        TextView tvCouponDesc;
        @Bind(R.id.tv_dead_time)
        TextView tvDeadTime;
        @Bind(R.id.tv_get)
        TextView tvGet;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
