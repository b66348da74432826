/*
 * Feeds a RecyclerView with the user's recycle records. setData stores the list,
 * onCreateViewHolder inflates a row whose ItemHolder looks up its five child views once, and
 * onBindViewHolder fills them from the record at that position. The icon is loaded through
 * GlideImageLoader as a rounded image.
 */
package com.tortenex.gamecenter.view.recycle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.RecycleRecordBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's recycle applications: game, amount returned and its kind, time and status.
 */
public class GameRecycleRecordAdapter extends RecyclerView.Adapter<GameRecycleRecordAdapter.ItemHolder> {
    private List<RecycleRecordBean> data = new ArrayList<>();

    /**
     * Keeps the caller's list, with null replaced by an empty one, and does not notify, so the
     * caller has to call notifyDataSetChanged.
     */
    public void setData(List<RecycleRecordBean> data) {
        this.data = data == null ? new ArrayList<RecycleRecordBean>() : data;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        RecycleRecordBean bean = data.get(position);
        // The icon load uses the row view's own context, so the adapter needs no stored context.
        GlideImageLoader.loadRoundedImage(holder.itemView.getContext(), holder.ivIcon, bean.getIcon());
        holder.tvGameName.setText(bean.getGame_name());
        holder.tvMoney.setText(bean.getMoney() + bean.getType());
        holder.tvTime.setText(bean.getTime());
        // Status 1 shows 已发放; any other value, such as 0, shows 审核中.
        holder.tvStatus.setText(bean.getStatus() == 1 ? "已发放" : "审核中");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's views so that binding does not repeat findViewById for each position.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvGameName;
        TextView tvMoney;
        TextView tvTime;
        TextView tvStatus;

        ItemHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvGameName = (TextView) view.findViewById(R.id.tv_game_name);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
        }
    }
}
