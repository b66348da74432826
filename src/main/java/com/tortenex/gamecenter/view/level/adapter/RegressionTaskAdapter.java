/*
 * Shows at most seven login-reward rows, each a name plus a gift icon whose picture and tap action
 * follow the row's is_receive value. setLoginBeans swaps in the list and redraws. onBindViewHolder
 * routes icon taps to the RewardClickListener given to setRewardListener, so that listener must be
 * set before any tap.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.RegressionTaskBean;

import java.util.ArrayList;
import java.util.List;

public class RegressionTaskAdapter extends RecyclerView.Adapter {
	private List<RegressionTaskBean.LoginBean> loginBeans = new ArrayList<>();
	private Context context;
	/**
	 * Belongs to this adapter instance. It must be set before a reward icon is tapped.
	 */
	private RewardClickListener rewardListener;

	public RegressionTaskAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The list is kept by reference, not copied, and must not be null because getItemCount calls
	 * size on it.
	 */
	public void setLoginBeans(List<RegressionTaskBean.LoginBean> loginBeans) {
		this.loginBeans = loginBeans;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating against the parent with attachToRoot false lets the row's root take layout
		// params from the RecyclerView, while attaching the row is left to the RecyclerView.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_novice_task, parent, false);
		return new ItemHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		final ItemHolder holder = (ItemHolder) viewHolder;
		final RegressionTaskBean.LoginBean loginBean = loginBeans.get(position);

		holder.tvValue.setText(loginBean.getName());
		// For 0 the preview icon is shown and a tap asks the listener to preview the prize. For 1
		// the unclaimed icon is shown and a tap asks it to claim the prize, passing the row id.
		// For 2 the claimed icon is shown.
		switch (loginBean.getIs_receive()) {
			case 0:
				holder.ivWeeklyActivity.setImageResource(R.drawable.gift_preview);
				holder.ivWeeklyActivity.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						rewardListener.onPrizePreview(loginBean.getImg(), loginBean.getPrize_name());
					}
				});
				break;
			case 1:
				holder.ivWeeklyActivity.setImageResource(R.drawable.gift_not_received);
				holder.ivWeeklyActivity.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						rewardListener.onPrizeReceive(loginBean.getImg(), loginBean.getPrize_name(), loginBean.getId());
					}
				});
				break;
			case 2:
				holder.ivWeeklyActivity.setImageResource(R.drawable.gift_received);
				// Holders are reused, so the listener is cleared here; otherwise a claimed row
				// would keep the tap action of the row this holder showed before.
				holder.ivWeeklyActivity.setOnClickListener(null);
				break;
		}
	}

	public interface RewardClickListener {
		void onPrizePreview(String img, String name);

		void onPrizeReceive(String img, String prizeName, int id);
	}

	public void setRewardListener(RewardClickListener rewardListener) {
		this.rewardListener = rewardListener;
	}

	@Override
	public int getItemCount() {
		// The row count is at most seven, and never more than the list holds.
		return Math.min(loginBeans.size(), 7);
	}

	static class ItemHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.iv_weekly_activity)
		ImageView ivWeeklyActivity;
		@Bind(R.id.tv_value)
		TextView tvValue;

		public ItemHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
