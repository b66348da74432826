/*
 * Shows a list of game icons, each of which opens that game's detail screen when tapped. setData
 * copies the given games into the adapter's own list and ignores null. onBindViewHolder loads each
 * icon with rounded corners and a default placeholder, but only while the activity reports
 * isActive. A fresh click listener then captures the bound game.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.OtherGamesBean;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class LevelRankDialogAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list, created empty and only cleared and refilled by setData.
     */
    private List<OtherGamesBean.GamesBean> games;
    private Context context;

    public LevelRankDialogAdapter(Context context) {
        this.games = new ArrayList<>();
        this.context = context;
    }

    public void setData(List<OtherGamesBean.GamesBean> games) {
        if (games == null)
            return;

        this.games.clear();
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with no parent, so the root view's layout attributes are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_level_rank_dialog_item, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The variable is final so the anonymous click listener below can capture the game bound
        // at this position.
        final OtherGamesBean.GamesBean game = games.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        if (((BaseDownloadActivity) context).isActive) {
            // The icon is drawn with a corner radius of 8 through RoundedCornersTransformation.
            // default_icon shows until the image arrives.
            Glide.with(context).load(game.getIcon()).asBitmap().transform(new RoundedCornersTransformation(context, 8))
                    .placeholder(R.drawable.default_icon).into(itemHolder.ivIcon);
        }
        // A new listener replaces the old one on every bind, so a recycled icon opens the game now
        // shown, not an earlier one.
        itemHolder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (game.isIs_h5game()) {
                    context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
                } else {
                    context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per game, with no header.
        return games.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
