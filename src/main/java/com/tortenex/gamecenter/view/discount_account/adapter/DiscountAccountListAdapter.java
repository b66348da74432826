/*
 * Lists games that offer discount accounts, one card per DiscountAccountListBean showing the first
 * and renewal discounts. Tapping the card or its info view opens the detail screen for that game's
 * app id. setItems replaces the list and appendItems adds more items to it, and both redraw every
 * row. Icons load through GlideImageLoader only while the hosting activity reports itself active.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DiscountAccountListBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscountAccountListAdapter extends RecyclerView.Adapter<DiscountAccountListAdapter.ItemHolder> {
    private List<DiscountAccountListBean> items = new ArrayList<>();
    private Context context;

    public void setItems(List<DiscountAccountListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Adds into whatever list setItems last stored, which is the caller's own list object, so that
     * list grows as well.
     */
    public void appendItems(List<DiscountAccountListBean> moreItems) {
        items.addAll(moreItems);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent when a holder is created and is reused during
        // binding, where it is cast to BaseDownloadActivity. The list must therefore be shown
        // inside such an activity.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_account_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        final DiscountAccountListBean bean = items.get(position);
        holder.mTvGameName.setText(bean.getGame_name());
        holder.mTvCategory.setText(bean.getGame_desc());
        // Both discounts get the 折 suffix, e.g. a first_discount of 5 reads 5折 and an xu_discount
        // of 7 reads 7折.
        holder.mFirstDiscountTip.setText(bean.getFirst_discount() + "折");
        holder.mNextDiscountTip.setText(bean.getXu_discount() + "折");

        // When isActive is false the image load is skipped, so a recycled ImageView keeps whatever
        // it showed last.
        if (((BaseDownloadActivity) context).isActive) {
            GlideImageLoader.loadImageWithPlaceholder(context, holder.mIvIcon, bean.getIcon(), R.drawable.default_icon);
        }

        // The info view and the whole row start the same detail intent, built from this row's app
        // id.
        holder.mGameInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(DiscountAccountDetailActivity.getStartIntent(context, bean.getApp_id()));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(DiscountAccountDetailActivity.getStartIntent(context, bean.getApp_id()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_gamename)
        TextView mTvGameName;
        @Bind(R.id.tv_category)
        TextView mTvCategory;
        @Bind(R.id.game_info)
        TextView mGameInfo;
        @Bind(R.id.first_discount_tip)
        TextView mFirstDiscountTip;
        @Bind(R.id.next_discount_tip)
        TextView mNextDiscountTip;
        @Bind(R.id.card_view)
        RelativeLayout mCardView;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
