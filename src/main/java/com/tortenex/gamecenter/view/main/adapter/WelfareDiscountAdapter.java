/*
 * Lists discounted games as rows with an icon, a name and two discount labels, and a tap opens
 * DiscountAccountDetailActivity for the game's app id. onCreateViewHolder inflates a row, and its
 * ItemHolder binds four views through ButterKnife. onBindViewHolder fills those views from the
 * discounts list. Each click is reported to AnalyticsTracker first, and then the detail screen
 * starts.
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
import com.tortenex.gamecenter.view.discount_account.DiscountAccountDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class WelfareDiscountAdapter extends RecyclerView.Adapter {

  private List<WelfareBean.DiscountBean> discounts = new ArrayList<WelfareBean.DiscountBean>();
  private Context context;

  public WelfareDiscountAdapter(Context context, List<WelfareBean.DiscountBean> discounts) {
    // On a null list the constructor returns before storing anything, so the adapter keeps its
    // empty list, reports zero rows and never reads the unset context.
    if (discounts == null) return;
    this.context = context;
    this.discounts = discounts;
  }

  @Override public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_welfare_discount, parent, false);
    return new ItemHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final int myPosition = position;
    ItemHolder myHolder = (ItemHolder) holder;
    final WelfareBean.DiscountBean discount = discounts.get(myPosition);
    // Glide ties the image request to the context passed to the constructor, not to the row's
    // parent.
    Glide.with(context)
        .load(discount.getIcon())
        .into(myHolder.ivDiscountIcon);
    myHolder.tvDiscountName.setText(discount.getGamename());
    // Each label is the value followed by 折, so a first discount of 5 shows as "5折".
    myHolder.firstDiscountTip.setText(discount.getFirst_discount()+"折");
    myHolder.nextDiscountTip.setText(discount.getXu_discount()+"折");
    myHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        AnalyticsTracker.trackWelfareDiscountClick(context);

        context.startActivity(
            DiscountAccountDetailActivity.getStartIntent(context, discount.getApp_id()));
      }
    });
  }

  @Override public int getItemCount() {
    return discounts.size();
  }

  static class ItemHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_discount_icon) RoundedImageView ivDiscountIcon;
    @Bind(R.id.tv_discount_name) TextView tvDiscountName;
    @Bind(R.id.first_discount_tip) TextView firstDiscountTip;
    @Bind(R.id.next_discount_tip) TextView nextDiscountTip;

    public ItemHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
