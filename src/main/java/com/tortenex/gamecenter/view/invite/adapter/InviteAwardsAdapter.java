/*
 * Shows invite awards in a RecyclerView: a header row at position 0, then one row per award from
 * the InviteAwardsBean passed to setData. Row position p maps to award index p - 1. That index is
 * stored as the tag of the row's tv_get, so the single click listener passed in the constructor
 * can find which award was tapped. Item count is 0 until data is set. After that it is 1 plus the
 * award count, so the header still shows when the award list is null or empty. refresh re-binds
 * every row from the bean already held.
 */
package com.tortenex.gamecenter.view.invite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.InviteAwardsBean;

/**
 * A header with the invite button (tv_invite), then one row per award. A row's tv_get carries
 * the award's index in the list as its tag; its text says the action: state 0 "去邀请",
 * 1 "领取", 2 "已领取" (disabled). Clicks go to the given listener.
 */
public class InviteAwardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final View.OnClickListener listener;
    /**
     * Null until setData runs; getItemCount returns 0 while it is null, so onBindViewHolder never
     * reads it in that state.
     */
    private InviteAwardsBean data;

    public InviteAwardsAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(InviteAwardsBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 an award row; onCreateViewHolder picks the layout and
        // holder class from this value.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            return new HeadHolder(inflater.inflate(R.layout.item_invite_awards_head, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.item_invite_award, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header's tv_invite gets the same listener as every award button, so the listener has
        // to tell the two kinds of view apart itself.
        if (holder instanceof HeadHolder) {
            ((HeadHolder) holder).tvInvite.setText("邀请好友");
            ((HeadHolder) holder).tvInvite.setOnClickListener(listener);
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        // Skips the header row: position 1 is award 0, and position 3 is award 2.
        int index = position - 1;
        InviteAwardsBean.AwardsBean bean = data.getAwards().get(index);
        // For example, need 3 and gold 50 produce "邀请3位好友，奖励50邀金".
        itemHolder.tvAward.setText(String.format("邀请%1$d位好友，奖励%2$d邀金", bean.getNeed(), bean.getGold()));
        // The tag is an Integer award index, not an adapter position, so a handler reading it
        // indexes the award list directly.
        itemHolder.tvGet.setTag(index);
        itemHolder.tvGet.setOnClickListener(listener);
        // Only states 0 and 1 leave the button enabled; any other value falls into default and
        // shows the disabled "已领取" label.
        switch (bean.getState()) {
            case 0:
                itemHolder.tvGet.setText("去邀请");
                itemHolder.tvGet.setEnabled(true);
                break;
            case 1:
                itemHolder.tvGet.setText("领取");
                itemHolder.tvGet.setEnabled(true);
                break;
            default:
                itemHolder.tvGet.setText("已领取");
                itemHolder.tvGet.setEnabled(false);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (data == null) return 0;
        return 1 + (data.getAwards() == null ? 0 : data.getAwards().size());
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        TextView tvInvite;

        HeadHolder(View itemView) {
            super(itemView);
            tvInvite = (TextView) itemView.findViewById(R.id.tv_invite);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvAward, tvGet;

        ItemHolder(View itemView) {
            super(itemView);
            tvAward = (TextView) itemView.findViewById(R.id.tv_award);
            tvGet = (TextView) itemView.findViewById(R.id.tv_get);
        }
    }
}
