/*
 * Shows single tasks as rows with progress, reward labels, a reward multiplier badge and an action
 * button driven by the has_completed string. Tapping the button in state "0" opens UserActivity.
 * In state "1" a tap claims the reward through NetService, using getLimitReward for task type "D"
 * and getReward otherwise. A successful claim marks both the button and the bean as claimed ("2")
 * and calls App.loadLevel; a failure toasts the server message.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.NewTaskBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.user.UserActivity;

import java.util.ArrayList;
import java.util.List;

public class SingleTaskAdapter extends RecyclerView.Adapter {
	private List<NewTaskBean.SingleTasksBean> tasks = new ArrayList<>();
	private TaskActivity activity;
	private final boolean active;

	public SingleTaskAdapter(TaskActivity activity, boolean active) {
		this.activity = activity;
		this.active = active;
	}

	/**
	 * Null is ignored and the previous rows stay; a non-null list is stored by reference.
	 */
	public void setTasks(List<NewTaskBean.SingleTasksBean> tasks) {
		if (tasks == null) {
			return;
		}
		this.tasks = tasks;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_task, null);
		return new ItemHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		final NewTaskBean.SingleTasksBean taskBean = tasks.get(position);
		final ItemHolder holder = (ItemHolder) viewHolder;
		// A task named 签到 with 1 done of 3 needed renders "签到  1 / 3", with "1 / 3" in grey
		// #999999 through Html.fromHtml.
		holder.mTaskName.setText(Html.fromHtml(taskBean.getTask_name() + "  <font color=#999999>" + taskBean.getComplete_times() + " / " + taskBean.getNeed_times() + "</font>"));

		// Reward values arrive as strings and must not be null, since equals is called on them.
		// "0" blanks the label instead of showing "+0".
		if (taskBean.getTask_rewards_value().equals("0")) {
			holder.mRewardExp.setText("");
		} else {
			holder.mRewardExp.setText("+" + taskBean.getTask_rewards_value() + "成长值");
		}

		if (taskBean.getTask_rewards_fans().equals("0")) {
			holder.mRewardKInt.setText("");
		} else {
			holder.mRewardKInt.setText("+" + taskBean.getTask_rewards_fans() + "k豆");
		}

		// The clickable flags set in these branches do not last: the setOnClickListener call below
		// makes the button clickable again whenever it is not, so the listener itself decides what
		// a tap does.
		if (taskBean.getHas_completed().equals("0")) {
			holder.mActiveBtn.setText("做任务");
			holder.mActiveBtn.setTextColor(Color.parseColor("#FFFFFF"));
			holder.mActiveBtn.setBackgroundResource(R.drawable.bg_task_pink);
			holder.mActiveBtn.setClickable(true);
		} else if (taskBean.getHas_completed().equals("1")) {

			holder.mActiveBtn.setText("领取");
			holder.mActiveBtn.setTextColor(Color.parseColor("#FFFFFF"));
			holder.mActiveBtn.setBackgroundResource(R.drawable.bg_task_yellow);
			holder.mActiveBtn.setClickable(false);
		} else if (taskBean.getHas_completed().equals("2")) {
			holder.mActiveBtn.setText("已领取");
			holder.mActiveBtn.setTextColor(Color.parseColor("#999999"));
			holder.mActiveBtn.setBackgroundResource(R.drawable.bg_task_white);
			holder.mActiveBtn.setClickable(true);
		}
		holder.mActiveBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				// Only "0" and "1" act; a tap in state "2" or on any other value does nothing.
				if (taskBean.getHas_completed().equals("0")) {
					view.getContext().startActivity(UserActivity.createIntent(view.getContext()));
				} else if (taskBean.getHas_completed().equals("1")) {
					if (TextUtils.equals(taskBean.getTask_type(), "D")) {
						claimDailyReward(view, holder, taskBean);
					} else {
						claimTaskReward(view, holder, taskBean);
					}
				}
			}
		});

		// A multiplier of "3" shows "3倍奖励". "1" hides the badge with GONE, so it takes up no
		// space.
		holder.mRateTv.setText(taskBean.getRewards_times() + "倍奖励");
		if (taskBean.getRewards_times().equals("1")) {
			holder.mRateTv.setVisibility(View.GONE);
		} else {
			holder.mRateTv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Claims a non-daily task reward with the user's uid and the task's get_id and task_id. On
	 * success the button is restyled and stays non-clickable until the row is bound again. Setting
	 * has_completed to "2" keeps the claimed look on later binds, and App.loadLevel then runs.
	 * isAlive reports the adapter's active flag.
	 */
	private void claimTaskReward(final View view, final ItemHolder holder, final NewTaskBean.SingleTasksBean taskBean) {
		NetService.getInstance(view.getContext()).getReward(App.getUserInfo().getUid(), taskBean.getGet_id(), taskBean.getTask_id(), new ResponseCallBack() {

			@Override
			public void onSuccess(int requestCode, Object resultInfo) {
				holder.mActiveBtn.setText("已领取");
				holder.mActiveBtn.setTextColor(Color.parseColor("#999999"));
				holder.mActiveBtn.setBackgroundResource(R.drawable.bg_task_white);
				holder.mActiveBtn.setClickable(false);
				taskBean.setHas_completed("2");
				App.loadLevel();
			}

			@Override
			public void onFailure(int requestCode, String errorMsg, Throwable e) {
				ToastUtils.showToast(view.getContext(), errorMsg);
			}

			@Override
			public boolean isAlive() {
				return active;
			}
		});
	}

	/**
	 * Runs the same claim flow for task type "D" through getLimitReward, and also shows a 领取成功
	 * toast on success. On failure the server's error text is toasted.
	 */
	private void claimDailyReward(final View view, final ItemHolder holder, final NewTaskBean.SingleTasksBean taskBean) {
		NetService.getInstance(view.getContext()).getLimitReward(App.getUserInfo().getUid(), taskBean.getGet_id(), taskBean.getTask_id(), new ResponseCallBack() {

			@Override
			public void onSuccess(int requestCode, Object resultInfo) {
				ToastUtils.showToast(view.getContext(), "领取成功");
				holder.mActiveBtn.setText("已领取");
				holder.mActiveBtn.setTextColor(Color.parseColor("#999999"));
				holder.mActiveBtn.setBackgroundResource(R.drawable.bg_task_white);
				holder.mActiveBtn.setClickable(false);
				taskBean.setHas_completed("2");
				App.loadLevel();
			}

			@Override
			public void onFailure(int requestCode, String errorMsg, Throwable e) {
				ToastUtils.showToast(view.getContext(), errorMsg);
			}

			@Override
			public boolean isAlive() {
				return active;
			}
		});
	}

	@Override
	public int getItemCount() {
		return tasks.size();
	}

	static class ItemHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.task_name)
		TextView mTaskName;
		@Bind(R.id.reward_exp)
		TextView mRewardExp;
		@Bind(R.id.reward_k_int)
		TextView mRewardKInt;
		@Bind(R.id.active_btn)
		TextView mActiveBtn;
		@Bind(R.id.rate_tv)
		TextView mRateTv;

		public ItemHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
