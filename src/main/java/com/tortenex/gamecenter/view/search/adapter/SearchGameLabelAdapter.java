/*
 * Shows a game's tags as a RecyclerView of labels, one item_new_my_game_label row per tag with the
 * tag's label_name as its text. The RecyclerView callbacks delegate to createItemHolder and
 * bindItemHolder, and each ItemHolder fills in its TextView through ButterKnife when it is
 * constructed.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.SearchResultBean;

import java.util.ArrayList;
import java.util.List;

public class SearchGameLabelAdapter extends RecyclerView.Adapter {
	private List<SearchResultBean.GameListBean.TagsBean> tags = new ArrayList<>();

	/**
	 * The list must not be null, because size() is called on it; an empty list is not stored, so
	 * the field keeps its own empty ArrayList, while a non-empty list is kept by reference.
	 */
	public SearchGameLabelAdapter(List<SearchResultBean.GameListBean.TagsBean> tags) {
		if (tags.size() == 0) {
			return;
		}
		this.tags = tags;
	}

	public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_my_game_label, parent, false);
		return new ItemHolder(v);
	}

	public void bindItemHolder(ItemHolder holder, int position) {
		// position indexes straight into tags, so it must stay below getItemCount(), which is the
		// size of that same list.
		holder.tvLabelName.setText(tags.get(position).getLabel_name());
	}

	@Override
	public int getItemCount() {
		return tags.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItemHolder((ItemHolder) holder, position);
	}

	static class ItemHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.tv_label_name)
		TextView tvLabelName;

		public ItemHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
