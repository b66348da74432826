/*
 * Shows a list of games as DownloadItemView rows for one category. setGames swaps in the given
 * list and addGames appends to it. onBindViewHolder passes each game and its position to
 * AnalyticsTracker with the category name, then hands them to the row view.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.download.DownloadItemView;
import com.tortenex.gamecenter.utils.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    private String category;
    private List<GameBean> games = new ArrayList<>();

    public CategoryAdapter(String category) {
        this.category = category;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later addGames calls append into that
     * same list; null is ignored.
     */
    public void setGames(List<GameBean> games) {
        if (games == null) {
            return;
        }
        this.games = games;
        notifyDataSetChanged();
    }

    public void addGames(List<GameBean> games) {
        if (games == null) {
            return;
        }
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code rather than inflated, which lets GameViewHolder cast itemView
        // straight to DownloadItemView.
        DownloadItemView view = new DownloadItemView(parent.getContext());
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GameBean bean = games.get(position);
        GameViewHolder gameViewHolder = (GameViewHolder) viewHolder;
        // The fixed page label and the category from the constructor go along with the bean and
        // position.
        AnalyticsTracker.withPageInfo(bean, "游戏分类", category, position);
        gameViewHolder.gameView.setGameBean(bean);
        gameViewHolder.gameView.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class GameViewHolder extends RecyclerView.ViewHolder {
        private DownloadItemView gameView;

        public GameViewHolder(View itemView) {
            super(itemView);

            gameView = (DownloadItemView) itemView;
        }
    }
}
