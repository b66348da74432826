/*
 * Lists games as cards in a RecyclerView. setGames replaces the list and appendGames extends it.
 * onBindViewHolder fills each card's name, description, horizontal privilege tags, icon and action
 * button. A game flag of "2" sets both the button label and whether button or card clicks open the
 * coupon list or the game detail screen. The context taken from the parent when views are created
 * is used to start activities and load images.
 */
package com.tortenex.gamecenter.view.coupon_store.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.tortenex.gamecenter.bean.BenefitsGameListBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.coupon_store.CouponListActivity;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.adapter.PrivilegeTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponStoreAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty. After setGames this is the caller's own list, so appendGames adds into that
     * same list.
     */
    private List<BenefitsGameListBean.WelfareGamesBean> games = new ArrayList<>();
    /**
     * Replaced by the parent's context in onCreateViewHolder; it must be a BaseDownloadActivity at
     * bind time because of the cast.
     */
    private Context context;

    public CouponStoreAdapter(Context context) {
        this.context = context;
    }

    public void setGames(List<BenefitsGameListBean.WelfareGamesBean> games) {
        // A null list is ignored and the current rows are kept.
        if (games == null) {
            return;
        }
        this.games = games;
        notifyDataSetChanged();
    }

    public void appendGames(List<BenefitsGameListBean.WelfareGamesBean> games) {
        if (games == null) {
            return;
        }
        this.games.addAll(games);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The row is inflated against the parent without attaching, so the RecyclerView adds it
        // itself and the parent's layout params apply.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.coupon_store_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemHolder itemHolder = (ItemHolder) holder;
        final BenefitsGameListBean.WelfareGamesBean game = games.get(position);
        itemHolder.mTvGamename.setText(game.getGame_name());
        itemHolder.mTvDesc.setText(game.getGame_desc());
        itemHolder.mTvDesc.setTextColor(Color.parseColor("#B8B8B8"));

        game.getTags();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemHolder.mPrivilegeList.setLayoutManager(linearLayoutManager);

        // The tag adapter is created once per holder and reused on later binds, where only its
        // data is replaced.
        if (itemHolder.mPrivilegeList.getAdapter() == null || itemHolder.privilegeAdapter == null) {
            itemHolder.privilegeAdapter = new PrivilegeTagAdapter();
            itemHolder.mPrivilegeList.setAdapter(itemHolder.privilegeAdapter);
        }

        itemHolder.privilegeAdapter.updateData(game.getPrivileges());

        // Flag "2" selects the flash-sale label; any other value, null included, shows the
        // download string. Calling equals on the literal avoids a null dereference.
        if ("2".equals(game.getFlag())) {
            itemHolder.mTvButton.setText("限时抢购");
        } else {
            itemHolder.mTvButton.setText(R.string.download);
        }

        // Both click listeners capture this bind's game and are replaced on each rebind, so a
        // recycled card opens its current game.
        itemHolder.mTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("2".equals(game.getFlag())) {
                    context.startActivity(CouponListActivity.newIntent(context, game.getGame_id()));
                } else {
                    context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
                }
            }
        });


        itemHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(game.getFlag())) {
                    context.startActivity(CouponListActivity.newIntent(context, game.getGame_id()));
                } else {
                    context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
                }
            }
        });

        // The icon is loaded only while the activity is active, with default_icon shown until it
        // arrives.
        if (((BaseDownloadActivity) context).isActive) {
            GlideImageLoader.loadImageWithPlaceholder(context,
                    itemHolder.mIvIcon,
                    game.getIcon(),
                    R.drawable.default_icon);
        }

    }


    @Override
    public int getItemCount() {
        // The count is the game count only; no header or footer rows are added.
        return games.size();
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinder.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_gamename)
        TextView mTvGamename;
        @Bind(R.id.privilege_list)
        RecyclerView mPrivilegeList;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;
        @Bind(R.id.tv_button)
        TextView mTvButton;
        @Bind(R.id.card_view)
        LinearLayout mCardView;

        /**
         * Not bound from the layout; onBindViewHolder creates it the first time the holder is
         * bound.
         */
        private PrivilegeTagAdapter privilegeAdapter;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
