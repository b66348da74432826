/*
 * Binds the no-discount games in the home list: each row shows a rounded icon, the name, the
 * intro, a horizontal strip of privilege tags and an info button label chosen from the bean's
 * ratio or discount. The adapter keeps its own copy of the games, filled in the constructor and
 * replaced by updateData. Each ItemHolder keeps one nested PrivilegeTagAdapter and refills it on
 * every bind. Tapping the card opens NewGameDetailActivity for that game.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.HomeBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.TextFormatter;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class NoDiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter: the constructor and updateData copy entries in with addAll, so later
     * changes to the caller's list are not seen.
     */
    private List<HomeBean.NoDiscountGamesBean> games = new ArrayList<>();

    public NoDiscountAdapter(Context context, List<HomeBean.NoDiscountGamesBean> games) {
        this.context = context;
        if (games != null) {
            this.games.addAll(games);
        }
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the rows are replaced in full
     * and the whole list is redrawn.
     */
    public void updateData(List<HomeBean.NoDiscountGamesBean> newGames) {
        if (newGames == null) return;
        games.clear();
        games.addAll(newGames);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_home_no_discount_game, parent, false);
        return new ItemHolder(itemView);
    }

    /**
     * Delegates to ItemHolder.bind, which holds all the per-row logic.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ItemHolder) holder).bind(games.get(position));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }


    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.game_icon)
        ImageView mGameIcon;
        @Bind(R.id.game_name)
        TextView mGameName;
        @Bind(R.id.game_intro)
        TextView mGameIntro;
        @Bind(R.id.info_btn)
        TextView mInfoBtn;
        @Bind(R.id.card_view)
        LinearLayout mCardView;
        @Bind(R.id.privilege_list)
        RecyclerView mPrivilegeList;
        /**
         * Created on the holder's first bind and reused by later binds of the same holder, so
         * scrolling only swaps the tag data.
         */
        private PrivilegeTagAdapter privilegeAdapter;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final HomeBean.NoDiscountGamesBean game) {
            //加载游戏图标
            if (((BaseDownloadActivity) itemView.getContext()).isActive) {
                // Reached only when the item view's context, which must be a BaseDownloadActivity,
                // reports isActive; otherwise the icon is not loaded.
                GlideImageLoader.loadRoundedImage(itemView.getContext(), mGameIcon, game.getIcon());
            }
            mGameName.setText(game.getGame_name());
            mGameIntro.setText(game.getGame_intro());

            //初始化游戏的优惠信息列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            // A new layout manager is built on each bind and set to horizontal so the tags lie in
            // one row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mPrivilegeList.setLayoutManager(layoutManager);
            // If either check fails, a fresh tag adapter is built; the first bind always builds
            // one.
            if (mPrivilegeList.getAdapter() == null || privilegeAdapter == null) {
                privilegeAdapter = new PrivilegeTagAdapter();
                mPrivilegeList.setAdapter(privilegeAdapter);
            }
            // Hands over the game's privileges; PrivilegeTagAdapter shows at most three.
            privilegeAdapter.updateData(game.getPrivileges());

            //跳转游戏详情页
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the clicked view's context, so no adapter field is needed.
                    v.getContext().startActivity(NewGameDetailActivity.createIntent(v.getContext(),
                            game.getGame_id()));
                }
            });
            //游戏优惠信息
            if (!TextUtils.isEmpty(game.getBt_ratio())) {
                // The bt ratio wins when present. Otherwise a discount other than the string "10"
                // is formatted through TextFormatter, and in any other case the fixed detail label
                // is used. Example: an empty ratio with discount "8" gives the formatted label,
                // and discount "10" gives the detail label.
                mInfoBtn.setText(game.getBt_ratio());
            } else if (!TextUtils.isEmpty(game.getDiscount()) && !TextUtils.equals("10", game
                    .getDiscount())) {
                mInfoBtn.setText(TextFormatter.formatDiscountLabel(game.getDiscount()));
            } else {
                mInfoBtn.setText("详情");
            }
        }
    }
}
