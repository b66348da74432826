/*
 * Shows discounted games: each row has an icon, a name, an intro, a discount label, a horizontal
 * strip of privilege tags, and a tap that opens the game's detail screen. setData is the only way
 * to change the rows; it replaces them all and redraws. Each holder creates one
 * PrivilegeTagAdapter and reuses it when the holder is bound again, swapping only its data.
 */
package com.tortenex.gamecenter.view.no_discount.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MoreDiscountBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.adapter.PrivilegeTagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多折扣游戏adapter
 */

public class MoreDiscountAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own copy of the rows, filled only through setData.
     */
    private List<MoreDiscountBean.DiscountListBean> items = new ArrayList<>();

    public void setData(List<MoreDiscountBean.DiscountListBean> results) {
        items.clear();
        // A null results list makes ArrayList.addAll throw a NullPointerException.
        items.addAll(results);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_discount_game, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bindData(items.get(position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A static holder, so it reaches the context through itemView instead of the adapter.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.game_icon)
        ImageView mGameIcon;
        @Bind(R.id.game_name)
        TextView mGameName;
        @Bind(R.id.game_intro)
        TextView mGameIntro;
        @Bind(R.id.info_btn)
        TextView mInfoBtn;
        @Bind(R.id.privilege_list)
        RecyclerView mPrivilegeList;
        @Bind(R.id.card_view)
        LinearLayout mCardView;
        /**
         * Created on the first bind and kept for later binds of this holder.
         */
        private PrivilegeTagAdapter privilegeAdapter;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(final MoreDiscountBean.DiscountListBean bean) {
            // The host context must be a BaseDownloadActivity; the icon is skipped while that
            // activity is not active.
            if (((BaseDownloadActivity) itemView.getContext()).isActive)
                GlideImageLoader.loadRoundedImage(itemView.getContext(), mGameIcon, bean.getIcon());

            mGameName.setText(bean.getGame_name());
            mGameIntro.setText(bean.getGame_intro());
            // Appends the character to whatever getDiscount returns, so a discount of 8 shows as
            // 8折.
            mInfoBtn.setText(bean.getDiscount() + "折");
            // A new horizontal layout manager is set on every bind.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mPrivilegeList.setLayoutManager(manager);
            // A new tag adapter is made if either the list view or the holder lacks one, so both
            // always point to the same instance afterwards.
            if (mPrivilegeList.getAdapter() == null || privilegeAdapter == null) {
                privilegeAdapter = new PrivilegeTagAdapter();
                mPrivilegeList.setAdapter(privilegeAdapter);
            }
            privilegeAdapter.updateData(bean.getPrivileges());
            // The listener is replaced on each bind and captures this bean, so a recycled row
            // opens the right game.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.getContext().startActivity(NewGameDetailActivity.createIntent(view.getContext(), bean.getGame_id()));
                }
            });
        }
    }
}
