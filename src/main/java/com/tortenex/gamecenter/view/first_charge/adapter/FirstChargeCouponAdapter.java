/*
 * Turns a list of first-charge coupon entries into list rows and handles taps on them. The
 * activity feeds it with setData for a reload and addData for each further page; the RecyclerView
 * then creates holders through createHolder and fills them through bindItem. Each row shows the
 * game icon and name, one tag per price entry and the remaining percentage. A tap on a row with
 * stock left either asks for login or opens the task screen for that game.
 */
package com.tortenex.gamecenter.view.first_charge.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.FirstChargeCouponBean;
import com.tortenex.gamecenter.view.detail.TaskActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首充券页面的适配器
 */

public class FirstChargeCouponAdapter extends RecyclerView.Adapter {
    /**
     * Backing list owned by the adapter; incoming entries are added into it, so the caller's list
     * object is not kept.
     */
    private List<FirstChargeCouponBean.ListBean> coupons = new ArrayList<>();
    private Context context;
    /**
     * Used only to send the user to login when App.getFirstFlag() is false.
     */
    private LoginManager loginHelper = new LoginManager();

    public FirstChargeCouponAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FirstChargeCouponBean.ListBean> coupons) {
        this.coupons.clear();
        // Clears and refills rather than replacing the field, so the list instance stays the same.
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    public void addData(List<FirstChargeCouponBean.ListBean> coupons) {
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row uses the same layout, so the holder is always an ItemHolder.
        bindItem((ItemHolder) holder, position);
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_first_charge_coupon, parent, false);
        return new ItemHolder(view);
    }

    public void bindItem(final ItemHolder holder, int position) {
        final FirstChargeCouponBean.ListBean bean = coupons.get(position);


        Glide.with(context).load(bean.getIcon()).into(holder.ivGameIcon);
        holder.tvGameName.setText(bean.getGamename());
        // A new TagAdapter is set on every bind, so a recycled row shows the current coupon's
        // price entries, each inflated as a TextView holding its txt.
        holder.tflWelfare.setAdapter(new TagAdapter<FirstChargeCouponBean.ListBean.PriceBean>(bean.getPrice()) {

            @Override
            public View getView(FlowLayout parent, int position, FirstChargeCouponBean.ListBean.PriceBean priceBean) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_first_charge_welfare, holder.tflWelfare, false);
                view.setText(priceBean.getTxt());
                return view;
            }
        });
        // Shows the remaining share as a percentage, e.g. surplus 40 gives 剩余40%; zero switches to
        // the gray background.
        holder.tvFirstChargeCouponBtn.setText("剩余" + bean.getSurplus() + "%");
        if (bean.getSurplus() == 0) {
            holder.tvFirstChargeCouponBtn.setBackgroundResource(R.drawable.bg_first_charge_coupon_btn_gray);
        } else {
            holder.tvFirstChargeCouponBtn.setBackgroundResource(R.drawable.bg_new_my_game_button);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with zero surplus ignore taps.
                if (bean.getSurplus() != 0) {
                    if (!App.getFirstFlag()) {
                        // context must be an Activity here because of the cast, which holds when
                        // the activity passes itself to the constructor.
                        loginHelper.redirectToLogin((Activity) context);
                        return;
                    }
                    context.startActivity(TaskActivity.createIntent(context, bean.getApp_id(), bean.getGameid(),
                            bean.getGamename(), bean.getGame_pkg(), true));
                }
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_game_icon)
        RoundedImageView ivGameIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_first_charge_coupon_btn)
        TextView tvFirstChargeCouponBtn;
        @Bind(R.id.tfl_Welfare)
        TagFlowLayout tflWelfare;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the four fields through the matching ViewBinder before any bindItem call uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }


}
