/*
 * Fills return-task rows from RegressionTaskBean task entries: a name, a k-bean reward label and a
 * state-driven action button. setTasks replaces the list and redraws. Taps on a state-1 button go
 * to the TaskClickListener as onTaskAction(1, type). A state-0 button tap, or a tap anywhere on a
 * row, opens TaskDetailsActivity with 1 and the task type.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.RegressionTaskBean;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.task.TaskDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ReturnMissionNewAdapter extends RecyclerView.Adapter {
	private List<RegressionTaskBean.TaskListBean> tasks = new ArrayList<>();
	private TaskActivity activity;
	/**
	 * The listener set on this instance. It must be
	 * set before a 领奖 button is tapped.
	 */
	private TaskClickListener taskClickListener;
	private final boolean active;

	public ReturnMissionNewAdapter(TaskActivity activity, boolean active) {
		this.activity = activity;
		this.active = active;
	}

	/**
	 * Null leaves the shown list unchanged. A non-null list is held by reference, so later edits
	 * to it appear only after another notify call.
	 */
	public void setTasks(List<RegressionTaskBean.TaskListBean> tasks) {
		if (tasks == null) {
			return;
		}
		this.tasks = tasks;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// No root is given, so the row's layout_ attributes are not turned into params here, and
		// the layout manager's defaults apply when the row is added.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_mission, null);
		return new ItemHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		final RegressionTaskBean.TaskListBean taskBean = tasks.get(position);
		ItemHolder holder = (ItemHolder) viewHolder;
		holder.mTaskName.setText(taskBean.getName());
		// A kfans value of 20 gives "奖励：20k豆".
		holder.mRewardExp.setText("奖励：" + taskBean.getKfans() + "k豆");

		// 0 shows 查看 and opens details, 1 shows 领奖 and calls the listener, and 2 shows 已完成 with no
		// button action.
		switch (taskBean.getState()) {
			case 0:
				holder.mActiveBtn.setText("查看");
				holder.mActiveBtn.setBackgroundResource(R.drawable.bg_solid_fdca38_10);
				holder.mActiveBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						TaskDetailsActivity.startNew(activity,
								1,
								taskBean.getType());
					}
				});
				break;
			case 1:
				holder.mActiveBtn.setText("领奖");
				holder.mActiveBtn.setBackgroundResource(R.drawable.bg_new_my_game_button);
				holder.mActiveBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						taskClickListener.onTaskAction(1, taskBean.getType());
					}
				});
				break;
			case 2:
				holder.mActiveBtn.setText("已完成");
				holder.mActiveBtn.setBackgroundResource(R.drawable.bg_task_white);
				holder.mActiveBtn.setOnClickListener(null);
				// This is needed after clearing the listener, because setOnClickListener makes a
				// non-clickable view clickable even when passed null. The listeners set for states
				// 0 and 1 likewise re-enable a reused button.
				holder.mActiveBtn.setClickable(false);
				break;
		}

		// Set on every bind so that each reused row opens the details of the task it now shows,
		// whatever its state.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TaskDetailsActivity.startNew(activity, 1, taskBean.getType());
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
		@Bind(R.id.active_btn)
		TextView mActiveBtn;

		public ItemHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public interface TaskClickListener {
		void onTaskAction(int fromWhere, int type);
	}

	public void setTaskClickListener(TaskClickListener taskClickListener) {
		this.taskClickListener = taskClickListener;
	}
}
