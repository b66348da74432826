/*
 * Shows recommended games in a RecyclerView. Each row holds the game's name and a rounded-corner
 * icon loaded through Glide, and a tap on the row content opens the game's detail screen. The
 * context is used for inflating, loading images and starting activities, and it must be a
 * BaseDownloadActivity because binding reads that activity's isActive flag. Rows map one to one
 * onto the list passed to the constructor.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class SearchRecommendAdapter extends RecyclerView.Adapter {
	private Context context;
	private List<GameBean> games;

	/**
	 * The list is kept by reference and must not be null, since getItemCount reads its size.
	 */
	public SearchRecommendAdapter(Context context, List<GameBean> games) {
		this.context = context;
		this.games = games;
	}

	public MyViewHolder createItemHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_search_recommend, parent, false);
		return new MyViewHolder(view);
	}

	public void bindItemHolder(MyViewHolder holder, int position) {
		final GameBean game = games.get(position);
		holder.tvName.setText(game.getGame_name());
		// Icons load only while the activity reports itself active; otherwise the ImageView is
		// left as it was.
		if (((BaseDownloadActivity) context).isActive) {
			// The rounded-corner transformation is applied to the bitmap before Glide puts it into
			// the icon view.
			Glide.with(context).load(game.getIcon()).asBitmap().transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)}).into(holder.ivIcon);
		}
		holder.layoutContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (game.getWebgame() == 0) {
					context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
				} else {
					context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
				}
			}
		});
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
		bindItemHolder((MyViewHolder) holder, position);
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.tv_name)
		TextView tvName;
		@Bind(R.id.iv_icon)
		ImageView ivIcon;
		@Bind(R.id.layout_content)
		RelativeLayout layoutContent;


		public MyViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
