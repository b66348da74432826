/*
 * Shows game tips as clickable text rows in a RecyclerView, and each row opens TipGamesActivity
 * for its tip. onCreateViewHolder inflates a row layout, and the ItemHolder constructor binds
 * mTagTv to it through ButterKnife. onBindViewHolder then writes the tip name and attaches the
 * click handler. The row count and the data for every row come from the gameTips list given to the
 * constructor, which is held by reference.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.view.search.TipGamesActivity;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter {

	private List<GameTipBean> gameTips = new ArrayList<GameTipBean>();
    private Context context;

	/**
	 * The list must not be null, because getItemCount calls size on it.
	 */
	public TagAdapter(Context context, List<GameTipBean> gameTips) {
		this.gameTips = gameTips;
        this.context = context;
	}

	@Override
	public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwrites the constructor's context with the RecyclerView's context, which the click
        // handlers use to build the intent.
        context = parent.getContext();
		return   new ItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_game_tips_item_find_game, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final int itemPosition = position;
		final ItemHolder itemHolder = (ItemHolder) holder;

		final GameTipBean gameTip = gameTips.get(itemPosition);
		itemHolder.mTagTv.setText(gameTip.getName());
		itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The type is turned into a string by concatenation, so a type of 2 is passed as
				// "2".
				context.startActivity(TipGamesActivity.createIntent(context, gameTip.getTip_id(), gameTip.getType()+"", gameTip.getName()));
			}
		});
		// Replaces the listener set above
		itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The activity is started from the clicked view's context, while the intent is
				// built with the context field.
				v.getContext().startActivity(TipGamesActivity.createIntent(context, gameTip.getTip_id(), gameTip.getType()+"", gameTip.getName()));
			}
		});
	}

	@Override
	public int getItemViewType(int position) {

		int viewType = 0;

		// RecyclerView.Adapter's default returns 0, so every row shares one view type and one
		// layout.
		viewType = super.getItemViewType(position);

		return viewType;
	}

	@Override
	public int getItemCount() {
		return gameTips.size();
	}

	public class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tag_tv)
		TextView mTagTv;

		public ItemHolder(View itemView) {
			super(itemView);
            ButterKnife.bind(this, itemView);
		}
	}
}
