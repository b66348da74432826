/*
 * Lists exchangeable items as rows with an icon, a title, a stock value and a cost label, and a
 * tap opens ExchangeGiftActivity with the item's id and type. onCreateViewHolder inflates a row,
 * and its ItemHolder binds four views through ButterKnife. onBindViewHolder fills them from the
 * exchanges list and builds the cost label from the k_spot and k_fans strings. Each click is
 * logged to AnalyticsTracker before the activity starts.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.WelfareBean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.k_store.ExchangeGiftActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class WelfareExchangeAdapter extends RecyclerView.Adapter {

  private List<WelfareBean.ExchangeBean> exchanges = new ArrayList<WelfareBean.ExchangeBean>();
  private Context context;

  public WelfareExchangeAdapter(Context context, List<WelfareBean.ExchangeBean> exchanges) {
    // A null list leaves the empty default list and a null context in place, so no row is ever
    // bound.
    if (exchanges == null) return;
    this.context = context;
    this.exchanges = exchanges;
  }

  @Override public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_welfare_exchange, parent, false);
    return new ItemHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final int myPosition = position;
    ItemHolder myHolder = (ItemHolder) holder;
    final WelfareBean.ExchangeBean exchange = exchanges.get(myPosition);
    GlideImageLoader.loadImage(context, myHolder.ivExchangeIcon, exchange.getExchange_icon());
    myHolder.tvExchangeName.setText(exchange.getExchange_title());
    myHolder.tvExchangeNumber.setText(exchange.getExchange_stock());
    // The four checks run in order, and a later match overwrites earlier text. Every combination
    // of the two values sets the label, so a recycled row never keeps old text. With k_spot "0"
    // and k_fans "5", only the first check matches, giving "5k豆". With k_fans "0" and k_spot "3",
    // the result is "3k点". When both are "0", the first two checks set text and the third clears
    // it. When neither is "0", for example 3 and 5, only the last check runs, giving "3k点5k豆".
    if (TextUtils.equals(exchange.getK_spot(), "0")){
      myHolder.tvExchangeConsume.setText(exchange.getK_fans()+"k豆");
    }
    if (TextUtils.equals(exchange.getK_fans(), "0")){
      myHolder.tvExchangeConsume.setText(exchange.getK_spot()+"k点");
    }
    if (TextUtils.equals(exchange.getK_fans(), "0") &&
        TextUtils.equals(exchange.getK_spot(), "0")){
      myHolder.tvExchangeConsume.setText("");
    }
    if (!TextUtils.equals(exchange.getK_fans(), "0") &&
        !TextUtils.equals(exchange.getK_spot(), "0")){
      myHolder.tvExchangeConsume.setText(exchange.getK_spot()+"k点"+exchange.getK_fans()+"k豆");
    }

    myHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        AnalyticsTracker.trackWelfareExchangeClick(context);

        context.startActivity(ExchangeGiftActivity.createIntent(context, exchange.getExchange_id(), exchange.getType()));
      }
    });
  }

  @Override public int getItemCount() {
    return exchanges.size();
  }

  static class ItemHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_exchange_icon) RoundedImageView ivExchangeIcon;
    @Bind(R.id.tv_exchange_name) TextView tvExchangeName;
    @Bind(R.id.tv_exchange_number) TextView tvExchangeNumber;
    @Bind(R.id.tv_exchange_consume) TextView tvExchangeConsume;

    public ItemHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
