/*
 * Feeds games to a list of DownloadItemView rows built in code, all of one row type. replaceGames
 * copies the given games into the adapter's own list and redraws; binding hands each row its bean
 * and its position.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.download.DownloadItemView;

import java.util.ArrayList;
import java.util.List;

public class TaskGameListAdapter extends RecyclerView.Adapter {
	private List<GameBean> games = new ArrayList<>();

	public void replaceGames(List<GameBean> list) {
		if (list == null) {
			return;
		}
		// Clearing and then copying means later changes to the caller's list do not reach the
		// adapter. A null list leaves the rows as they were.
		games.clear();
		games.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		DownloadItemView view = new DownloadItemView(parent.getContext());
		return new GameItemHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		GameBean bean = games.get(position);
		GameItemHolder holder = (GameItemHolder) viewHolder;
		holder.downloadView.setGameBean(bean);
		holder.downloadView.setPosition(position);
	}

	@Override
	public int getItemCount() {
		return games.size();
	}

	static class GameItemHolder extends RecyclerView.ViewHolder {
		private DownloadItemView downloadView;

		public GameItemHolder(View view) {
			super(view);
			// The cast holds because onCreateViewHolder only ever passes a DownloadItemView.
			downloadView = (DownloadItemView) view;
		}
	}
}
