/*
 * Lists exchangeable gifts in a RecyclerView, one row per entry of the list given to the
 * constructor. Each bind loads the icon, shows title and stock, builds a cost label from the
 * k_spot and k_fans strings, and sets a tap that opens ExchangeGiftActivity with the entry's id
 * and type.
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

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.HomePageExchangeBean;
import com.tortenex.gamecenter.view.k_store.ExchangeGiftActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomepageExchangeAdapter extends RecyclerView.Adapter<HomepageExchangeAdapter.ItemHolder> {
    private Context context;
    private List<HomePageExchangeBean.ExchangeBean> items = new ArrayList<>();

    /**
     * The caller's list is held by reference, so it is read on every bind; with null the fields
     * keep their defaults and the adapter shows no rows.
     */
    public HomepageExchangeAdapter(Context context, List<HomePageExchangeBean.ExchangeBean> items) {
        if (items == null)
            return;
        this.context = context;
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welfare_exchange, parent, false);
        return new ItemHolder(view);
    }

    public void bindItem(ItemHolder holder, int position) {
        final HomePageExchangeBean.ExchangeBean exchange = items.get(position);
        Glide.with(context).load(exchange.getExchange_icon()).into(holder.ivExchangeIcon);
        holder.tvExchangeName.setText(exchange.getExchange_title());
        holder.tvExchangeNumber.setText(exchange.getExchange_stock());

        // The four checks run in order and later ones overwrite earlier text: spot "0" and fans
        // "5" gives 5k豆; fans "0" and spot "3" gives 3k点; both "0" sets each single label and then
        // the third check clears it; both nonzero, say 3 and 5, gives 3k点5k豆.
        if (TextUtils.equals(exchange.getK_spot(), "0")) {
            holder.tvExchangeConsume.setText(exchange.getK_fans() + "k豆");
        }
        if (TextUtils.equals(exchange.getK_fans(), "0")) {
            holder.tvExchangeConsume.setText(exchange.getK_spot() + "k点");
        }
        // This check must follow the two single-zero checks, since both of them also match when
        // both values are "0".
        if (TextUtils.equals(exchange.getK_fans(), "0") && TextUtils.equals(exchange.getK_spot(), "0")) {
            holder.tvExchangeConsume.setText("");
        }
        if (!TextUtils.equals(exchange.getK_fans(), "0") && !TextUtils.equals(exchange.getK_spot(), "0")) {
            holder.tvExchangeConsume.setText(exchange.getK_spot() + "k点" + exchange.getK_fans() + "k豆");
        }

        // The listener captures this bind's entry, so a recycled row opens the gift it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(ExchangeGiftActivity.createIntent(context, exchange.getExchange_id(), exchange.getType()));
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_exchange_icon)
        RoundedImageView ivExchangeIcon;

        @Bind(R.id.tv_exchange_name)
        TextView tvExchangeName;

        @Bind(R.id.tv_exchange_number)
        TextView tvExchangeNumber;

        @Bind(R.id.tv_exchange_consume)
        TextView tvExchangeConsume;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
