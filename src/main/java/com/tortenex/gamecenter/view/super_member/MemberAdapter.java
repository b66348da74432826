/*
 * Shows the super-member sign-in gifts in a RecyclerView. setData copies a list of SignGiftsBean
 * into the adapter's own list, each row is inflated from item_member_daily_benefits, and
 * onBindViewHolder fills in the day count, gift name and image, then picks the row's look from the
 * gift status. ItemHolder binds its views through ButterKnife in its constructor, and the row
 * binding depends on those fields being set.
 */
package com.tortenex.gamecenter.view.super_member;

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
import com.tortenex.gamecenter.bean.SuperMemberBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ItemHolder> {
    private Context context;
    /**
     * The adapter's own list: setData copies into it rather than keeping the caller's list, so
     * later adds or removes on that list do not reach the adapter until setData runs again.
     */
    private List<SuperMemberBean.SignGiftsBean> items = new ArrayList<>();

    public MemberAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing before adding makes a second call replace the rows rather than extend them; a null
     * argument makes addAll throw.
     */
    public void setData(List<SuperMemberBean.SignGiftsBean> signGiftsBeen) {
        items.clear();
        items.addAll(signGiftsBeen);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params but leaves adding the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_member_daily_benefits, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        SuperMemberBean.SignGiftsBean signGiftsBean = items.get(position);
        // The day count sits between fixed text before and after it, so a getDays of 7 shows the
        // number 7 between those two pieces.
        holder.tvDay.setText("累计" + signGiftsBean.getDays() + "天");
        holder.tvReward.setText(signGiftsBean.getGift_name());
        GlideImageLoader.loadImage(context, holder.ivReward, signGiftsBean.getImg_url());
        // Status 1 shows the rlImprintReceive overlay on the member_no_receive background, 2 hides
        // it on the same background, and 3 hides it on member_no_reach; any other value sets
        // neither, so a recycled holder keeps the visibility and background its previous row left.
        switch (signGiftsBean.getStatus()) {
            case 1:
                holder.rlImprintReceive.setVisibility(View.VISIBLE);
                holder.rlParent.setBackgroundResource(R.drawable.member_no_receive);
                break;
            case 2:
                holder.rlImprintReceive.setVisibility(View.GONE);
                holder.rlParent.setBackgroundResource(R.drawable.member_no_receive);
                break;
            case 3:
                holder.rlImprintReceive.setVisibility(View.GONE);
                holder.rlParent.setBackgroundResource(R.drawable.member_no_reach);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_day)
        TextView tvDay;
        @Bind(R.id.iv_reward)
        ImageView ivReward;
        @Bind(R.id.tv_reward)
        TextView tvReward;
        @Bind(R.id.rl_parent)
        RelativeLayout rlParent;
        @Bind(R.id.rl_imprint_receive)
        RelativeLayout rlImprintReceive;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
