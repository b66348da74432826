/*
 * Lists gift packs as rows with an icon, a name and a description, and a tap opens
 * GameGiftDetailActivity for the pack's id. onCreateViewHolder inflates a row whose ItemHolder
 * binds its views through ButterKnife. onBindViewHolder fills those views from the grabs list.
 * Each click is logged to AnalyticsTracker before the detail screen starts.
 */
package com.tortenex.gamecenter.view.main.adapter;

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
import com.tortenex.gamecenter.bean.WelfareBean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.view.gift.GameGiftDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class WelfareGiftAdapter extends RecyclerView.Adapter {

  private List<WelfareBean.GrabBean> grabs = new ArrayList<WelfareBean.GrabBean>();
  private Context context;

  public WelfareGiftAdapter(Context context, List<WelfareBean.GrabBean> grabs) {
    // A null list makes the constructor return early, so the empty default list stays, the adapter
    // has no rows and the null context is never used.
    if (grabs == null) return;
    this.context = context;
    this.grabs = grabs;
  }

  @Override public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_welfare_gift_new, parent, false);
    return new ItemHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final int myPosition = position;
    ItemHolder myHolder = (ItemHolder) holder;
    final WelfareBean.GrabBean grab = grabs.get(myPosition);
    // The icon loads through Glide with the constructor's context, not the parent view's.
    Glide.with(context)
        .load(grab.getGrab_icon())
        .into(myHolder.ivGiftIcon);
    myHolder.tvGiftTitle.setText(grab.getGrab_name());
    myHolder.tvGiftContent.setText(grab.getGrab_info());
    myHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        AnalyticsTracker.trackWelfareGiftClick(context);

        context
            .startActivity(GameGiftDetailActivity.newIntent(context, grab.getGrab_id(), true));
      }
    });
  }

  @Override public int getItemCount() {
    // The row count follows the size of the caller's list, which is held by reference, so changes
    // to that list appear only after the adapter is notified of them.
    return grabs.size();
  }

  static class ItemHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_gift_icon) RoundedImageView ivGiftIcon;
    @Bind(R.id.tv_gift_title) TextView tvGiftTitle;
    @Bind(R.id.tv_gift_content) TextView tvGiftContent;
    @Bind(R.id.tv_gift_btn) TextView tvGiftBtn;

    public ItemHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
