/*
 * Shows the daily task list and a six-column row of weekly reward boxes with a progress bar, all
 * filled from one getDailyTasks response. loadTasks is the only refresh path. It runs on view
 * creation, on every resume, after a reward is claimed, after a share task finishes and on each
 * LevelUpdateEvent. Taps on reward boxes return through the RewardClickListener callbacks, which
 * build a new preview or result dialog each time. Claiming a reward also reloads the level and
 * posts a coin-change event. Event bus registration and view binding start in onCreateView and end
 * in onDestroyView.
 */
package com.tortenex.gamecenter.view.level.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.DailyTasksBean;
import com.tortenex.gamecenter.bean.event.LevelUpdateEvent;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.level.adapter.DailyTaskAdapter;
import com.tortenex.gamecenter.view.level.adapter.WeeklyActivityAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyTaskFragment extends BaseTitleFragment implements WeeklyActivityAdapter.RewardClickListener {
    @Bind(R.id.rv_weekly_activity)
    RecyclerView rvWeeklyActivity;
    @Bind(R.id.single_task_rv)
    RecyclerView singleTaskRv;
    private DailyTaskAdapter dailyTaskAdapter;
    private WeeklyActivityAdapter weeklyActivityAdapter;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * True while a getDailyTasks request is pending, and cleared in both callbacks. A loadTasks
     * call made during that time still shows the loading view but sends no request.
     */
    private boolean loading = false;
    private LoadPageHelper loadingHelper;
    @Bind(R.id.tv_active)
    TextView tvActive;
    @Bind(R.id.pb_weekly_activity)
    ProgressBar pbWeeklyActivity;
    private final int dailyType = 0;
    private final int weeklyType = 1;

    private int selectedIndex = 0;
    private String title;

    /**
     * The title is stored under the "name" argument, which onCreate reads back and passes to
     * setTitle.
     */
    public static DailyTaskFragment newInstance(String title) {
        DailyTaskFragment fragment = new DailyTaskFragment();
        Bundle args = new Bundle();
        args.putString("name", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("name");
            setTitle(title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_single_task, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView, so updateLevel only runs while this view
        // exists.
        EventBus.getDefault().register(this);
        loadingHelper = new LoadPageHelper(llParent);
        // The cast requires the hosting context to be a TaskActivity. Any other host throws
        // ClassCastException here.
        dailyTaskAdapter = new DailyTaskAdapter((TaskActivity) context, this, active);
        singleTaskRv.setAdapter(dailyTaskAdapter);
        singleTaskRv.setLayoutManager(new LinearLayoutManager(context));
        singleTaskRv.setNestedScrollingEnabled(false);
        weeklyActivityAdapter = new WeeklyActivityAdapter(context);
        weeklyActivityAdapter.setRewardListener(this);
        // Six columns match WeeklyActivityAdapter's cap of six items, so all the boxes fit on one
        // row.
        rvWeeklyActivity.setLayoutManager(new GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false));
        rvWeeklyActivity.setAdapter(weeklyActivityAdapter);
        rvWeeklyActivity.setNestedScrollingEnabled(false);
        // onResume also calls loadTasks soon after this. If this request is still pending, the
        // loading flag drops that second call.
        loadTasks();
        return rootView;
    }

    @Override
    public String getTitle() {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return "";
    }

    private void loadTasks() {
        // The loading view is shown before the guard, so a call that the flag drops still shows
        // it. The pending request's onSuccess hides it again.
        loadingHelper.showLoading();
        if (loading) {
            return;
        }
        loading = true;
        NetService.getInstance(context).getDailyTasks(new ResponseCallBack<DailyTasksBean>() {

            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int code, DailyTasksBean data) {
                loadingHelper.hide();
                loading = false;
                // The response can arrive after onDestroyView has unbound the views and set these
                // fields to null, so each field is checked before use.
                if (tvActive != null) {
                    // Shows the current active value, then data.getActive_upgrade(), the amount
                    // still needed for the next reward.
                    tvActive.setText("当前活跃值：" +
                            data.getActive() + " 距离下一级奖励还需" +
                            data.getActive_upgrade() + "活跃值");
                }
                dailyTaskAdapter.setTasks(data.getEveryday_task());
                weeklyActivityAdapter.setActiveLits(data.getActive_lit());
                if (pbWeeklyActivity != null) {
                    updateProgress(data.getActive(), data.getActive_lit());
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable error) {
                loading = false;
                ToastUtils.showToast(context, message);
                // The flag was cleared just above, so the retry click on the error view starts a
                // new request instead of being dropped.
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadTasks();
                    }
                });
            }
        });
    }

    /**
     * By the time this runs, onRewardReceive has already shown the result dialog. On success the
     * tasks are reloaded so the box changes to its claimed state, App.loadLevel refreshes the
     * level and QxzCoinChangedEvent is posted. On failure the dialog is dismissed and the server
     * message is shown as a toast.
     */
    private void receiveReward(final int rewartId) {
        NetService.getInstance(context).receiveActiveRewards(rewartId, new ResponseCallBack() {

            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int code, Object data) {
                loadTasks();
                ToastUtils.showToast(context, "奖励领取成功");
                App.loadLevel();
                EventBus.getDefault().post(new QxzCoinChangedEvent());
            }

            @Override
            public void onFailure(int code, String message, Throwable error) {
                if (rewardResultDialog != null) {
                    rewardResultDialog.dismiss();
                }
                ToastUtils.showToast(context, message);
            }
        });
    }

    // Maps the active value onto the progress bar, 100 units per reward step
    private void updateProgress(int active, List<DailyTasksBean.ActiveLitBean> activeList) {
        // The first entry whose threshold is at or above active sets the value and returns. For
        // each earlier entry that active has passed, one of the other branches writes a value that
        // a later iteration overwrites. Those values stay only when active is past the last
        // threshold. An empty list sets nothing, and the bar keeps its old value.
        for (int i = 0; i < activeList.size(); i++) {
            if (active <= activeList.get(i).getActive()) {
                if (i == 0) {
                    // The math is done in int before widening to double. For example, active 33
                    // with a first threshold of 100 gives 3300 / 100 = 33.
                    double result = active * 100 * (i + 1) / activeList.get(i).getActive();
                    pbWeeklyActivity.setProgress((int) result);
                } else {
                    // With thresholds 100 and 200 and active 150, this step holds 50 of a 100
                    // span, so the result is 50 + 1 * 100 = 150.
                    double activeInStep = active - activeList.get(i - 1).getActive();
                    double stepSpan = activeList.get(i).getActive() - activeList.get(i - 1).getActive();
                    double result = activeInStep / stepSpan * 100 + i * 100;
                    pbWeeklyActivity.setProgress((int) result);
                }
                return;
            } else if (active <= activeList.get(i).getActive() + 300) {
                double activeOverLast = active - activeList.get(i).getActive();
                double overFraction = activeOverLast / 300;
                pbWeeklyActivity.setProgress((int) (6 * 100 + overFraction * 100));
            } else {
                // More than 300 past the threshold gives a flat 700.
                pbWeeklyActivity.setProgress(7 * 100);
            }
        }
    }

    /**
     * A new preview dialog is built for each tap, so the image and name always match the tapped
     * box.
     */
    @Override
    public void onRewardClick(String image,String name) {
        buildRewardPreviewDialog(image,name);
        rewardPreviewDialog.show();
    }

    /**
     * The result dialog is shown before the claim request is sent. The int received is the box's
     * active threshold, which is passed on as the reward id.
     */
    @Override
    public void onRewardReceive(String image,String name,int rewartId) {
        buildRewardResultDialog(image,name);
        rewardResultDialog.show();
        receiveReward(rewartId);
    }

    /**
     * Each tap rebuilds these dialogs, and the fields keep the latest ones. That lets the close
     * icons and receiveReward's failure path dismiss the dialog now on screen.
     */
    private Dialog rewardPreviewDialog;
    private Dialog rewardResultDialog;

    private void buildRewardPreviewDialog(String image,String reward) {
        // Each dialog is non-cancelable, so only its close icon or code can dismiss it. The window
        // background is made transparent.
        rewardPreviewDialog = new Dialog(context, R.style.subscribe_dialog);
        rewardPreviewDialog.getWindow().setBackgroundDrawable(ContextCompat
                .getDrawable(context, android.R.color.transparent));
        rewardPreviewDialog.setCancelable(false);
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_active_rewards, null, false);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        ImageView ivReward = rootView.findViewById(R.id.iv_reward);
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        TextView tvReward = rootView.findViewById(R.id.tv_reward);
        tvTitle.setText("奖励预览");
        GlideImageLoader.loadImage(context, ivReward,image);
        tvReward.setText(reward);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardPreviewDialog.dismiss();
            }
        });
        rewardPreviewDialog.setContentView(rootView);
    }

    private void buildRewardResultDialog(String image,String reward) {
        // Uses the same layout as the preview dialog, titled for a claimed reward.
        rewardResultDialog = new Dialog(context, R.style.subscribe_dialog);
        rewardResultDialog.getWindow().setBackgroundDrawable(ContextCompat
                .getDrawable(context, android.R.color.transparent));
        rewardResultDialog.setCancelable(false);
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_active_rewards, null, false);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvReward = rootView.findViewById(R.id.tv_reward);
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        ImageView ivReward = rootView.findViewById(R.id.iv_reward);
        tvTitle.setText("获取奖励");
        GlideImageLoader.loadImage(context, ivReward,image);
        tvReward.setText(reward);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardResultDialog.dismiss();
            }
        });
        rewardResultDialog.setContentView(rootView);
    }

    /**
     * Holds the task that onActivityResult reports as finished when request code 3329 returns.
     */
    public void setSelectedTask(DailyTasksBean.EverydayTaskBean task) {
        selectedTask = task;
    }


    private DailyTasksBean.EverydayTaskBean selectedTask;
    private List<DailyTasksBean.EverydayTaskBean> taskList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3329 with RESULT_OK and a stored selectedTask calls
        // finishLevelShareTask. A successful call reloads the tasks, and every other result is
        // ignored.
        switch (requestCode) {
            case 3329:
                if (Activity.RESULT_OK == resultCode) {
                    if (null == selectedTask) {
                        return;
                    }
                    NetService.getInstance(context).finishLevelShareTask(selectedTask.getTask_id(), new ResponseCallBack() {
                        @Override
                        public void onSuccess(int code, Object data) {
                            loadTasks();
                        }

                        @Override
                        public void onFailure(int code, String message, Throwable error) {
                            ToastUtils.showToast(context, message);
                        }

                        @Override
                        public boolean isAlive() {
                            return active;
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadTasks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because loadTasks touches views. Each level update triggers a full
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLevel(LevelUpdateEvent event) {
        loadTasks();
    }
}
