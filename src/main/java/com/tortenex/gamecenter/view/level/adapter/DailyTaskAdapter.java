/*
 * Shows the daily task list in a RecyclerView. Each row shows the task name, reward text, an
 * active-points label, a limited-time tag and an action button, and the button's label and
 * background are chosen from the task's type and state codes. Tapping a row opens the task detail
 * screen. Tapping the button looks at type and state again and then claims the reward, launches or
 * shows a game, opens the share screen through the fragment, or opens details. setTasks swaps in
 * the list and refreshes it, and claimReward calls the network service, then reloads the level and
 * posts a coin-changed event.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.DailyTasksBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.AppPackageUtils;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.level.fragment.DailyTaskFragment;
import com.tortenex.gamecenter.view.mine_message.NewMyGameActivity;
import com.tortenex.gamecenter.view.task.TaskDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 日常任务adapter
 */

public class DailyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setTasks is called.
     */
    private List<DailyTasksBean.EverydayTaskBean> tasks = new ArrayList<>();
    /**
     * Used to start every screen, to load resources and as the network context.
     */
    private TaskActivity activity;
    /**
     * Receives the share result: the share screen is started through it, and it is told which task
     * is being shared.
     */
    private DailyTaskFragment fragment;

    /**
     * Fixed at construction and returned from the claim callback's isAlive.
     */
    private final boolean active;

    public DailyTaskAdapter(TaskActivity activity, DailyTaskFragment fragment, boolean active) {
        this.activity = activity;
        this.fragment = fragment;
        this.active = active;
    }

    public void setTasks(List<DailyTasksBean.EverydayTaskBean> tasks) {
        // A null list is ignored, so the previous rows stay and no refresh happens.
        if (tasks == null)
            return;
        // The caller's list is kept by reference rather than copied.
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same row layout, and viewType is not read.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_task, null);
        return new ItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final because both click listeners capture it. Each bind installs new listeners, so a
        // recycled holder always acts on the task it now shows.
        final DailyTasksBean.EverydayTaskBean task = tasks.get(position);
        final ItemHolder h = ((ItemHolder) holder);

        // Type "4" shows the name alone, and every other type appends the state text; for example,
        // name "A" with state text "(1/3)" becomes "A(1/3)".
        if (task.getTask_type().equals("4")){
            h.mTaskName.setText(task.getTask_name());
        }else {
            h.mTaskName.setText(task.getTask_name() + task.getTask_state_txt());
        }
        // With a non-empty reward "20" the text is "奖励：20". If the additional reward is 5, the
        // text is overwritten as "奖励：20 + 5k豆 （新手专属）".
        if (!task.getTask_reward().equals("")){
            h.mRewardExp.setText("奖励：" + task.getTask_reward());
            if (task.getTask_additional_reward() != 0){
                h.mRewardExp.setText("奖励：" + task.getTask_reward() + " + " + task.getTask_additional_reward() + "k豆 （新手专属）");
            }
        }else {
            // The text is cleared first, so a recycled row does not keep the previous task's text.
            // With an additional reward of 5 it becomes "5 + k豆 （新手专属）".
            h.mRewardExp.setText("");
            if (task.getTask_additional_reward() != 0){
                h.mRewardExp.setText(task.getTask_additional_reward() + " + k豆 （新手专属）");

            }
        }
        // The labels mean claim (领奖), do task (做任务), done (已完成) and view (查看). Claim and do-task
        // use bg_new_my_game_button, done uses bg_task_white and view uses bg_solid_fdca38_10.
        switch (task.getTask_type()) {
            case "1":
                if (task.getTask_state() == 1)
                    setButton("领奖", R.drawable.bg_new_my_game_button, h);
                else if (task.getTask_state() == 2)
                    setButton("做任务", R.drawable.bg_new_my_game_button, h);
                else if (task.getTask_state() == 3)
                    setButton("已完成", R.drawable.bg_task_white, h);
                else if (task.getTask_state() == 5) {
                    setButton("查看", R.drawable.bg_solid_fdca38_10, h);
                }
                break;
            // Type "3" numbers its states differently: 3 is do-task, 4 is done, and both 2 and 5
            // show view.
            case "3":
                if (task.getTask_state() == 1)
                    setButton("领奖", R.drawable.bg_new_my_game_button, h);
                else if (task.getTask_state() == 3)
                    setButton("做任务", R.drawable.bg_new_my_game_button, h);
                else if (task.getTask_state() == 4)
                    setButton("已完成", R.drawable.bg_task_white, h);
                else if (task.getTask_state() == 5 || task.getTask_state() == 2) {
                    setButton("查看", R.drawable.bg_solid_fdca38_10, h);
                }
                break;
            // Type "5" is displayed like type "2", but the button handler below groups it with
            // type "1".
            case "2":
            case "5":
                if (task.getTask_state() == 1)
                    setButton("领奖", R.drawable.bg_new_my_game_button, h);
                else if (task.getTask_state() == 2)
                    setButton("做任务", R.drawable.bg_new_my_game_button, h);
                else if (task.getTask_state() == 3)
                    setButton("已完成", R.drawable.bg_task_white, h);
                else if (task.getTask_state() == 5) {
                    setButton("查看", R.drawable.bg_solid_fdca38_10, h);
                }
                break;

            // State 2 shows 补领, and states 3 and 5 both show view.
            case "4":

                if (task.getTask_state() == 1)
                    setButton("领奖", R.drawable.bg_new_my_game_button, h);
                else if (task.getTask_state() == 2)
                    setButton("补领", R.drawable.bg_new_my_game_button, h);
                else if (task.getTask_state() == 3)

                    setButton("查看", R.drawable.bg_solid_fdca38_10, h);
                else if (task.getTask_state() == 5) {
                    setButton("查看", R.drawable.bg_solid_fdca38_10, h);
                }
                break;
            // These types use three states: 1 claim, 2 view, 3 done.
            case "7":
            case "8":
            case "9":
            case "6":
            case "10":
                if (task.getTask_state() == 1)
                    setButton("领奖", R.drawable.bg_new_my_game_button, h);
                else if (task.getTask_state() == 2) {
                    setButton("查看", R.drawable.bg_solid_fdca38_10, h);
                } else if (task.getTask_state() == 3) {
                    setButton("已完成", R.drawable.bg_task_white, h);
                }
                break;
        }
        // The string is compared with "0". For example, "0" hides the label, and "3" shows "活跃+3".
        if (TextUtils.equals(task.getTask_active(), "0")) {
            h.tvActive.setVisibility(View.GONE);
        } else {
            h.tvActive.setText("活跃+" + task.getTask_active());
            h.tvActive.setVisibility(View.VISIBLE);
        }

        // The tag is hidden when the flag is false, so a recycled row does not carry the previous
        // task's tag.
        if (task.isIs_limit_time()) {
            h.mRateTv.setText("限时");
            h.mRateTv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_task_yellow));
            h.mRateTv.setVisibility(View.VISIBLE);
        } else {
            h.mRateTv.setVisibility(View.GONE);
        }

        // A tap on the row opens the task's detail screen whatever its type or state.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskDetailsActivity.start(activity,task.getTask_id());
            }
        });


        h.mActiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dispatch here groups types differently from the display switch above. For
                // example, type "5" in state 2 follows the game-launch path rather than the share
                // path.
                switch (task.getTask_type()) {
                    case "1":
                    case "5":
                        if (task.getTask_state() == 1) {
                            claimReward(task);
                        } else if (task.getTask_state() == 2) {
                            // With an empty game id the player's game list opens. Otherwise the
                            // game's package is launched if it is installed, or its detail page is
                            // opened if not.
                            if (task.getGameid().equals("")){
                                activity.startActivity(NewMyGameActivity.createIntent(activity));
                            }else {
                                if (AppPackageUtils.isPackageInstalled(activity,task.getApk_package())){
                                    Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(task.getApk_package());
                                    activity.startActivity(launchIntent);
                                }else {
                                    activity.startActivity(
                                            NewGameDetailActivity.createIntent(activity, task.getGameid()));
                                }
                            }
                        } else if (task.getTask_state() == 5) {
                            TaskDetailsActivity.start(activity,task.getTask_id());
                        }
                        break;
                    case "2":
                        if (task.getTask_state() == 1) {
                            claimReward(task);
                        } else if (task.getTask_state() == 2) {
                            // The fragment records the task before the share screen starts, so
                            // that when the result comes back with request code 3329 it is
                            // delivered to the fragment's onActivityResult and matched to that
                            // task.
                            fragment.setSelectedTask(task);
                            fragment.startActivityForResult(ShareActivity.newIntent(activity,
                                    task.getShare_info().getTitle(), task.getShare_info().getContent(),
                                    task.getShare_info().getIcon(), task.getShare_info().getUrl()),
                                    3329);
                        } else if (task.getTask_state() == 5) {
                            TaskDetailsActivity.start(activity,task.getTask_id());
                        }
                        break;
                    case "3":
                        if (task.getTask_state() == 1) {
                            claimReward(task);
                        } else if (task.getTask_state() == 2) {
                            TaskDetailsActivity.start(activity,task.getTask_id());
                        } else if (task.getTask_state() == 3) {
                            // In state 3 (shown as do-task) the game detail page opens, with the
                            // extra argument 2.
                            activity.startActivity(
                                    NewGameDetailActivity.createIntent(activity, task.getGameid(), 2));
                        } else if (task.getTask_state() == 5) {

                            TaskDetailsActivity.start(activity,task.getTask_id());
                        }
                        break;

                    // States 2, 3 and 5 all open the detail screen, so the 补领 button (state 2)
                    // opens details rather than claiming directly.
                    case "4":
                        if (task.getTask_state() == 1) {
                            claimReward(task);
                        } else if (task.getTask_state() == 2 || task.getTask_state() == 3) {
                            TaskDetailsActivity.start(activity,task.getTask_id());
                        } else if (task.getTask_state() == 5) {
                            TaskDetailsActivity.start(activity,task.getTask_id());
                        }
                        break;
                    // Only states 1 and 2 respond. State 3 (done) does nothing.
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                    case "10":
                        if (task.getTask_state() == 1) {
                            claimReward(task);
                        } else if (task.getTask_state() == 2) {
                            TaskDetailsActivity.start(activity,task.getTask_id());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Text and background are always set together, so a recycled button never pairs a new label
     * with an old background.
     */
    private void setButton(String text, int drawable, ItemHolder h) {
        h.mActiveBtn.setText(text);
        h.mActiveBtn.setBackgroundResource(drawable);
    }


    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * The fields are left package-private so the generated ViewBinder can assign them directly.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.task_name)
        TextView mTaskName;
        @Bind(R.id.reward_exp)
        TextView mRewardExp;
        @Bind(R.id.active_btn)
        TextView mActiveBtn;
        @Bind(R.id.rate_tv)
        TextView mRateTv;
        @Bind(R.id.tv_active)
        TextView tvActive;//活跃+

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the five @Bind fields from itemView, and this must run before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 调用领取奖励接口，并进行事件回调
     *
     * @param task 游戏任务实体
     */
    private void claimReward(DailyTasksBean.EverydayTaskBean task) {
        // On success: show a toast, reload the level, then post a coin-changed event. On error,
        // the server's message is shown as is. Either reply is delivered only if the constructor's
        // active flag is true.
        NetService.getInstance(activity).receiveAwards(task.getTask_id(), new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object obj) {
                ToastUtils.showToast(activity, "奖励领取成功");
                App.loadLevel();
                // The event goes to the default EventBus, so any subscriber registered there for
                // QxzCoinChangedEvent receives it.
                EventBus.getDefault().post(new QxzCoinChangedEvent());
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                ToastUtils.showToast(activity, msg);
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });

    }
}
