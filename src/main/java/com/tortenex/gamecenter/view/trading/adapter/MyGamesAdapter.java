/*
 * Shows a list of GameBean entries in a RecyclerView, with one DownloadItemView built per row.
 * setGames copies the caller's entries into the adapter's own list and refreshes every row, and
 * onBindViewHolder then hands each row its bean and index. Later changes to the caller's list do
 * not appear until setGames is called again.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.download.DownloadItemView;

import java.util.ArrayList;
import java.util.List;

public class MyGamesAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<GameBean> games = new ArrayList<>();

    public MyGamesAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored and the current rows stay, while an empty list clears them.
     */
    public void setGames(List<GameBean> list) {
        if (list == null) {
            return;
        }
        this.games.clear();
        this.games.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code rather than inflated from a layout, using the parent's context.
        DownloadItemView itemView = new DownloadItemView(parent.getContext());
        return new GameHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameHolder gameHolder = (GameHolder) holder;
        GameBean bean = games.get(position);
        gameHolder.gameView.setGameBean(bean);
        // The index given here is the adapter position at bind time; setGames rebinds every row,
        // so it is refreshed whenever the list is replaced.
        gameHolder.gameView.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class GameHolder extends RecyclerView.ViewHolder {
        DownloadItemView gameView;

        public GameHolder(DownloadItemView itemView) {
            super(itemView);
            gameView = itemView;
        }
    }
}
