/*
 * Shows game search results in a RecyclerView. Each row carries the game's icon, name and intro
 * text, a discount or ratio badge, and a nested horizontal list of privilege tags. Results arrive
 * through setGames, which replaces the adapter's own list and refreshes the view. Row clicks go to
 * one shared listener given at construction, and each card stores its position as a tag so the
 * listener can tell the rows apart. The context must be a BaseDownloadActivity, since binding
 * checks its isActive flag before loading icons.
 */
package com.tortenex.gamecenter.view.search.adapter;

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
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.adapter.PrivilegeTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {
	private Context context;
	private List<GameBean> games = new ArrayList<>();
	private View.OnClickListener clickListener;

	public SearchResultAdapter(Context context, View.OnClickListener clickListener) {
		this.context = context;
		this.clickListener = clickListener;
	}

	/**
	 * A null list is ignored and the current results remain. Otherwise the contents are copied
	 * into the adapter's own list, so later changes to the caller's list do not show until
	 * setGames is called again.
	 */
	public void setGames(List<GameBean> games) {
		if (games == null) {
			return;
		}
		this.games.clear();
		this.games.addAll(games);
		notifyDataSetChanged();
	}

	public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_result_game_item, parent, false);
		return new ItemHolder(v);
	}

	public void bindItemHolder(ItemHolder holder, int position) {
		GameBean game = games.get(position);
		if (((BaseDownloadActivity) context).isActive) {
			// The icon loads with a corner radius of 4, and only while the activity is active.
			GlideImageLoader.loadRoundedImageWithRadius(context, holder.ivIcon, game.getIcon(), 4);
		}
		holder.tvGameName.setText(game.getGame_name());
		// The badge shows the discount first, with the 折 suffix added (for example "8.5" becomes
		// "8.5折"). If there is no discount it shows bt_ratio unchanged, and it is hidden when both
		// are null or empty.
		if (!TextUtils.isEmpty(game.getDiscount())) {
			holder.tvButton.setText(game.getDiscount() + "折");
			holder.tvButton.setVisibility(View.VISIBLE);
		} else if (!TextUtils.isEmpty(game.getBt_ratio())) {
			holder.tvButton.setText(game.getBt_ratio());
			holder.tvButton.setVisibility(View.VISIBLE);
		} else {
			holder.tvButton.setVisibility(View.GONE);
		}
		holder.tvCategory.setText(game.getGame_intro());
		// The tag holds the adapter position from this bind, for the shared listener to read back.
		holder.cardView.setTag(position);
		holder.cardView.setOnClickListener(clickListener);
		game.getTags();

		// The nested list gets a new horizontal layout manager on every bind.
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		holder.mPrivilegeList.setLayoutManager(layoutManager);
		// The tag adapter is created once per holder and reused on later binds; only its data is
		// replaced with the current game's privileges.
		if (holder.mPrivilegeList.getAdapter() == null || holder.privilegeAdapter == null) {
			holder.privilegeAdapter = new PrivilegeTagAdapter();
			holder.mPrivilegeList.setAdapter(holder.privilegeAdapter);
		}
		holder.privilegeAdapter.updateData(game.getPrivileges());
	}

	@Override
	public int getItemCount() {
		return games.size();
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
		@Bind(R.id.iv_icon)
		ImageView ivIcon;
		@Bind(R.id.tv_game_name)
		TextView tvGameName;
		@Bind(R.id.privilege_list)
		RecyclerView mPrivilegeList;
		@Bind(R.id.tv_category)
		TextView tvCategory;
		@Bind(R.id.tv_button)
		TextView tvButton;
		@Bind(R.id.card_view)
		LinearLayout cardView;
		/**
		 * The tag adapter attached to mPrivilegeList; it stays null until the holder's first bind.
		 */
		private PrivilegeTagAdapter privilegeAdapter;

		ItemHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

}
