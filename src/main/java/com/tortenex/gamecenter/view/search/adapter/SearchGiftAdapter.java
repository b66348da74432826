/*
 * Lists search-result gift packs in a RecyclerView: each row shows the gift's icon, its name, a
 * level and coin condition, its content text and a circular progress ring that animates from 0 to
 * the remaining percentage. The ring's colors, label and enabled state follow the gift's status
 * code. A tap on the ring passes the row position to the OnGiftClickListener, and a tap on the
 * rest of the row opens GameGiftDetailActivity for that gift. Each holder keeps the animator it is
 * running, so a rebind can cancel it before starting a new one.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.SearchResultBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.view.gift.GameGiftDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchGiftAdapter extends RecyclerView.Adapter {
	private OnGiftClickListener clickListener;
	private Context context;
	private List<SearchResultBean.GrabListBean> grabList = new ArrayList<>();

	/**
	 * A null list leaves every field at its initial value: grabList stays empty so no row is ever
	 * bound, and context and clickListener stay null.
	 */
	public SearchGiftAdapter(Context context, OnGiftClickListener clickListener, List<SearchResultBean.GrabListBean> grabs) {
		if (grabs == null) {
			return;
		}
		this.context = context;
		this.clickListener = clickListener;
		this.grabList = grabs;
	}

	public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_gift_detail, parent, false);
		return new ItemHolder(v);
	}

	public void bindItemHolder(ItemHolder holder, final int position) {
		{
			// bean and position are final so the click listeners below can capture them, and those
			// listeners keep the values from this bind.
			final SearchResultBean.GrabListBean bean = grabList.get(position);
			GlideImageLoader.loadImage(context, holder.ivGameIcon, bean.getGrab_icon());
			holder.tvGameName.setText(bean.getGrab_name());
			// Builds the condition text from need_level and need_coin. When both are positive it
			// shows the level label from OptionLookupTable plus the coin cost; coins alone show
			// only the cost; a level alone shows only the label; in every other case, including
			// both zero or either negative, the text stays empty. need_coin must be a decimal
			// integer string, since Integer.parseInt throws NumberFormatException otherwise. For
			// example, level 0 with coin "50" takes the second branch and shows the cost 50.
			String condition = "";
			if (bean.getNeed_level() > 0 && Integer.parseInt(bean.getNeed_coin()) > 0) {
				condition = "条件：" + OptionLookupTable.getLabel(bean.getNeed_level()) + "消耗" + bean.getNeed_coin() + "k豆";
			} else if (bean.getNeed_level() == 0 && Integer.parseInt(bean.getNeed_coin()) > 0) {
				condition = "条件：消耗" + bean.getNeed_coin() + "k豆";
			} else if (bean.getNeed_level() > 0 && Integer.parseInt(bean.getNeed_coin()) == 0) {
				condition = "条件：" + OptionLookupTable.getLabel(bean.getNeed_level());
			} else if (bean.getNeed_level() > 0 && Integer.parseInt(bean.getNeed_coin()) > 0) {
				condition = "";
			}
			holder.tvConsume.setText(condition);
			holder.tvInfo.setText("内容： " + bean.getGrab_info());

			// Remaining and total are parsed from strings, and progress is the remaining share as
			// a truncated integer percentage; a zero total gives 0 rather than dividing by zero.
			// For example, 37 left of 120 gives 3700 / 120 = 30.
			int grab_remain = Integer.valueOf(bean.getGrab_remain());
			int grab_total = Integer.valueOf(bean.getGrab_total());
			int progress = grab_total == 0 ? 0 : grab_remain * 100 / grab_total;
			// The maximum of 100 matches the percentage scale used for progress.
			holder.giftProgress.setMax(100);

			// Statuses 1 and 2 use the receive colors with different labels; 3 and 5 share the
			// game_detail_more_bg and gift_progress_bg colors; 4 uses the amoy colors. Any other
			// status changes nothing, so a recycled holder keeps the colors, label and enabled
			// state from its earlier bind.
			switch (bean.getStatus()) {
				case 1:
					holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
					holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive));
					holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive));
					holder.giftProgress.setProgressTextFormatPattern("查看");
					holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
					holder.giftProgress.setEnabled(true);
					break;
				case 2:
					holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_receive_bg));
					holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_receive));
					holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_receive));
					holder.giftProgress.setProgressTextFormatPattern("领取");
					holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_receive));
					holder.giftProgress.setEnabled(true);
					break;
				case 3:
					holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.game_detail_more_bg));
					holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_bg));
					holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_bg));
					holder.giftProgress.setProgressTextFormatPattern("领完");
					holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_bg));
					// Only status 3 disables the ring, so the ring's click listener set below does
					// not fire for that row.
					holder.giftProgress.setEnabled(false);
					break;
				case 4:
					holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.gift_progress_amoy_bg));
					holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_amoy_bg));
					holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_amoy_bg));
					holder.giftProgress.setProgressTextFormatPattern("淘号");
					holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_amoy));
					holder.giftProgress.setEnabled(true);
					break;
				case 5:
					holder.giftProgress.setProgressBackgroundColor(context.getResources().getColor(R.color.game_detail_more_bg));
					holder.giftProgress.setProgressStartColor(context.getResources().getColor(R.color.gift_progress_bg));
					holder.giftProgress.setProgressEndColor(context.getResources().getColor(R.color.gift_progress_bg));
					holder.giftProgress.setProgressTextFormatPattern("未达标");
					holder.giftProgress.setProgressTextColor(context.getResources().getColor(R.color.gift_progress_bg));
					holder.giftProgress.setEnabled(true);
					break;
				default:
					break;
			}
			// A recycled holder may still be animating an earlier row. Cancelling that animator
			// first stops it from writing its values into this row's ring.
			if (holder.progressAnimator != null) {
				holder.progressAnimator.cancel();
			}
			// The ring climbs from 0 to progress over 2000 ms. The new animator is stored on the
			// holder so the next bind can cancel it.
			ValueAnimator giftAnimation = ValueAnimator.ofInt(0, progress);
			giftAnimation.addUpdateListener(new GiftProgressUpdater(holder.giftProgress));
			giftAnimation.setDuration(2000);
			holder.progressAnimator = giftAnimation;
			giftAnimation.start();

			holder.giftProgress
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});

			// This listener replaces the one set just above and reports the position captured at
			// bind time to the OnGiftClickListener.
			holder.giftProgress.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clickListener.onItemClick(position);
				}
			});
			// A tap elsewhere on the row opens the gift detail screen for the captured bean's grab
			// id, passing true as the flag.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.startActivity(GameGiftDetailActivity.newIntent(context, bean.getGrab_id(), true));
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return grabList.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItemHolder((ItemHolder) holder, position);
	}

	/**
	 * Receives the position, as an index into grabList, of the row whose progress ring was tapped.
	 */
	public interface OnGiftClickListener {
		void onItemClick(int position);
	}

	static class ItemHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.iv_game_icon)
		RoundedImageView ivGameIcon;
		@Bind(R.id.tv_game_name)
		TextView tvGameName;
		@Bind(R.id.tv_consume)
		TextView tvConsume;
		@Bind(R.id.tv_info)
		TextView tvInfo;
		@Bind(R.id.gift_progress)
		CircleProgressBar giftProgress;
		/**
		 * The animator most recently started for this holder; it is null until the first bind.
		 */
		ValueAnimator progressAnimator;

		public ItemHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Copies each integer value from the animator into the ring, so the ring's progress follows
	 * the animation frame by frame.
	 */
	private static class GiftProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
		private final CircleProgressBar progressBar;

		public GiftProgressUpdater(CircleProgressBar progressBar) {
			this.progressBar = progressBar;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			Integer progress = (Integer) animation.getAnimatedValue();
			progressBar.setProgress(progress);
		}
	}
}
