/*
 * Lists games that offer a first-charge voucher, showing the icon, name, voucher value and
 * remaining percentage. A tap either sends the user to login or opens TaskActivity for that game.
 * onCreateViewHolder inflates a row whose ItemHolder binds four views through ButterKnife.
 * onBindViewHolder fills them from the volumes list and picks the button background from the
 * remaining percentage. Each click is logged to AnalyticsTracker before branching on
 * App.getFirstFlag().
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.WelfareBean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.TaskActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class WelfareFirstChargeAdapter extends RecyclerView.Adapter {

  private List<WelfareBean.VolumeBean> volumes = new ArrayList<WelfareBean.VolumeBean>();
  private LoginManager loginManager;
  private Context context;

  public WelfareFirstChargeAdapter(Context context, List<WelfareBean.VolumeBean> volumes) {
    // With a null list the constructor returns early and keeps the empty list, so no row binds and
    // the unset loginManager and context are never reached.
    if (volumes == null) return;
    loginManager = new LoginManager();
    this.context = context;
    this.volumes = volumes;
  }

  @Override public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_welfare_first_charge, parent, false);
    return new ItemHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final int myPosition = position;
    ItemHolder myHolder = (ItemHolder) holder;
    final WelfareBean.VolumeBean volume = volumes.get(myPosition);
    GlideImageLoader.loadImage(context, myHolder.ivFirstChargeIcon, volume.getIcon());
    myHolder.tvFirstChargeTitle.setText(volume.getGamename());
    // A price of 10 reads "送10元首充券", and a surplus of 30 reads "剩余30%".
    myHolder.tvFirstChargeGive.setText("送" + volume.getPrice() + "元首充券");
    myHolder.tvFirstChargeBtn.setText("剩余" + volume.getSurplus() + "%");
    // Both branches set a background, so a recycled row never keeps the previous item's look, and
    // a surplus of 0 shows the gray background.
    if (volume.getSurplus() == 0) {
      myHolder.tvFirstChargeBtn.setBackgroundResource(R.drawable.bg_welfare_first_charge_gray);
    } else {
      myHolder.tvFirstChargeBtn.setBackgroundResource(R.drawable.bg_welfare_gift_btn);
    }

    myHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        AnalyticsTracker.trackWelfareFirstChargeClick(context);
        // When App.getFirstFlag() returns false, the context is cast to Activity for the login
        // redirect, so the adapter must be built with an Activity context or the cast fails.
        if (!App.getFirstFlag()) {
          loginManager.redirectToLogin((Activity) context);
        } else {
          context.startActivity(
              TaskActivity.createIntent(context, volume.getApp_id(), volume.getGameid(),
                  volume.getGamename(), volume.getGame_pkg(), true));
        }
      }
    });
  }

  @Override public int getItemCount() {
    return volumes.size();
  }

  static class ItemHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_first_charge_icon) RoundedImageView ivFirstChargeIcon;
    @Bind(R.id.tv_first_charge_title) TextView tvFirstChargeTitle;
    @Bind(R.id.tv_first_charge_give) TextView tvFirstChargeGive;
    @Bind(R.id.tv_first_charge_btn) TextView tvFirstChargeBtn;

    public ItemHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
