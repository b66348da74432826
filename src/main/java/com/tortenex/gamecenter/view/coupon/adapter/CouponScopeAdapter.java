/*
 * Shows the games a coupon applies to as a RecyclerView list, each row giving a game's icon, its
 * name and one shared availability label. Callers pass a list to setScopeList, which replaces the
 * adapter's own copy and redraws. onCreateViewHolder inflates the row views, and onBindViewHolder
 * fills them from the entry at the same position.
 */
package com.tortenex.gamecenter.view.coupon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CouponScopeBean;

import java.util.ArrayList;
import java.util.List;

public class CouponScopeAdapter extends RecyclerView.Adapter<CouponScopeAdapter.ItemHolder> {
    private Context context;
    private List<CouponScopeBean.ScopeListBean> scopes = new ArrayList<>();
    /**
     * Fixed at construction and applied to every row alike, so one adapter never mixes the two
     * labels.
     */
    private boolean available = true;

    public CouponScopeAdapter(Context context, boolean available) {
        this.context = context;
        this.available = available;
    }

    public void setScopeList(List<CouponScopeBean.ScopeListBean> list) {
        // A null list is ignored and the current rows stay in place; an empty list clears them.
        if (list == null) {
            return;
        }
        scopes.clear();
        scopes.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_coupon_scope_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        CouponScopeBean.ScopeListBean bean = scopes.get(position);
        // Because into() targets the recycled ImageView, Glide replaces any earlier request on it,
        // and the placeholder hides the previous row's icon until the new bitmap arrives.
        Glide.with(context).load(bean.getGame_icon()).asBitmap()
                .placeholder(R.drawable.default_coupon_icon).into(holder.ivIcon);
        holder.tvGameName.setText(bean.getGame_name());
        // The label depends only on the constructor flag, not on the entry.
        holder.tvStatus.setText(available ? "可用" : "不可用");
    }

    @Override
    public int getItemCount() {
        return scopes.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
