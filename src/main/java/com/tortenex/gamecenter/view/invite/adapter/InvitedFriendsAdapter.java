/*
 * Shows invited friends in a RecyclerView, one row per entry, each with an avatar, a nickname and
 * a registration time. setData replaces the adapter's own list with a copy of the given entries
 * and redraws everything. The row at each position reads the entry at the same index, since there
 * is no header.
 */
package com.tortenex.gamecenter.view.invite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.InvitedFriendsBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per invited friend: avatar, nickname and registration time.
 */
public class InvitedFriendsAdapter extends RecyclerView.Adapter<InvitedFriendsAdapter.ItemHolder> {

    private final Context context;
    /**
     * Owned by the adapter and refilled in place by setData, so a list the caller changes later
     * does not affect the rows shown.
     */
    private final List<InvitedFriendsBean.FriendsBean> friends = new ArrayList<>();

    public InvitedFriendsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<InvitedFriendsBean.FriendsBean> data) {
        // Clearing first means a null argument leaves the list empty rather than keeping the old
        // rows.
        friends.clear();
        if (data != null) friends.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_invited_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        InvitedFriendsBean.FriendsBean bean = friends.get(position);
        // The avatar goes through GlideImageLoader's rounded loader, which loads into the
        // ImageView without blocking the bind.
        GlideImageLoader.loadRoundedImage(context, holder.ivAvatar, bean.getAvatar());
        holder.tvName.setText(bean.getUsernick());
        holder.tvTime.setText(bean.getReg_time());
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName, tvTime;

        ItemHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
