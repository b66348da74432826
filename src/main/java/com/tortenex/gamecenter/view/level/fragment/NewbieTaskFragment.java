/*
 * Shows one task page in one of two modes, chosen by the title argument: novice mode when the
 * title equals "新手任务", regression mode for any other title. onCreate reads the title, then
 * onCreateView binds the views, builds all four adapters, wires the current mode's listeners and
 * starts that mode's load. Each load shows a loading state, then fills the same shared views with
 * that mode's texts, lists and button states, or shows an error page whose retry reruns it. Reward
 * claims arrive from adapter callbacks and from the click handler and go to NetService. On success
 * the page reloads in the same mode, user info is refreshed and a coin event is posted.
 */
package com.tortenex.gamecenter.view.level.fragment;

import android.app.Dialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.NoviceTaskBean;
import com.tortenex.gamecenter.bean.RegressionTaskBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.level.adapter.NoviceTaskAdapter;
import com.tortenex.gamecenter.view.level.adapter.RegressionTaskAdapter;
import com.tortenex.gamecenter.view.level.adapter.ReturnMissionAdapter;
import com.tortenex.gamecenter.view.level.adapter.ReturnMissionNewAdapter;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;
import com.tortenex.gamecenter.view.task.TaskDetailsActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements all four adapter callback interfaces, but onCreateView registers this fragment only
 * with the two adapters that belong to the current mode.
 */
public class NewbieTaskFragment extends BaseTitleFragment implements NoviceTaskAdapter.TaskRewardCallback, RegressionTaskAdapter.RewardClickListener, ReturnMissionAdapter.TaskClickListener, ReturnMissionNewAdapter.TaskClickListener {

    /**
     * Filled by the ViewBinder's bind and nulled by its unbind, so these fields are usable only
     * between onCreateView and onDestroyView.
     */
    @Bind(R.id.rv_cumulative_landing)
    RecyclerView rvCumulativeLanding;
    @Bind(R.id.tv_reward_type)
    TextView tvRewardType;
    @Bind(R.id.tv_receive)
    TextView tvReceive;
    @Bind(R.id.iv_return_is_receive)
    ImageView ivReturnIsReceive;
    @Bind(R.id.tv_return_title)
    TextView tvReturnTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_return_reward)
    TextView tvReturnReward;
    @Bind(R.id.tv_return_recharge)
    TextView tvReturnRecharge;
    @Bind(R.id.tv_return_receive)
    TextView tvReturnReceive;
    @Bind(R.id.iv_everyday_is_receive)
    ImageView ivEverydayIsReceive;
    @Bind(R.id.tv_everyday_title)
    TextView tvEverydayTitle;

    @Bind(R.id.tv_task_name)
    TextView tvTaskName;
    @Bind(R.id.tv_everyday_reward)
    TextView tvEverydayReward;
    @Bind(R.id.tv_everyday_recharge)
    TextView tvEverydayRecharge;
    @Bind(R.id.tv_everyday_receive)
    TextView tvEverydayReceive;
    @Bind(R.id.tv_task_type)
    TextView tvTaskType;
    @Bind(R.id.rv_task)
    RecyclerView rvTask;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_is_receive)
    RelativeLayout rlIsReceive;
    @Bind(R.id.ll_return)
    LinearLayout llReturn;
    @Bind(R.id.rl_everyday_task)
    RelativeLayout rlEverydayTask;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * All four adapters are created on every onCreateView. Only the pair for the current mode gets
     * a listener and is attached to a RecyclerView.
     */
    private NoviceTaskAdapter noviceAdapter;
    private RegressionTaskAdapter regressionTaskAdapter;
    private ReturnMissionAdapter returnMissionAdapter;
    private ReturnMissionNewAdapter returnMissionNewAdapter;
    /**
     * A new dialog is built for each preview or receive. The field keeps the latest one so that
     * its close icon, and claimReward's failure path, can dismiss it.
     */
    private Dialog previewDialog;
    private Dialog rewardDialog;
    /**
     * Wraps llParent and switches it between the loading, content and error states for both loads.
     */
    private LoadPageHelper stateHelper;

    public NewbieTaskFragment() {
    }

    /**
     * Set only from the "name" argument. It stays null when there are no arguments, which selects
     * regression mode because TextUtils.equals(null, "新手任务") is false.
     */
    private String title;
    /**
     * Id of the daily task from the last successful load, 0 before any load. The
     * tv_everyday_recharge click passes it on as a string, e.g. id 15 is sent as "15".
     */
    private int taskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("name");
            setTitle(title);
        }
    }

    /**
     * Stores the title under the "name" key that onCreate reads back. The empty constructor alone
     * leaves title null, which means regression mode.
     */
    public static NewbieTaskFragment newInstance(String title) {
        NewbieTaskFragment fragment = new NewbieTaskFragment();
        Bundle args = new Bundle();
        args.putString("name", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_newbie_task,
                container, false);
        ButterKnife.bind(this, root);
        // Created after ButterKnife.bind because it needs the bound llParent.
        stateHelper = new LoadPageHelper(llParent);
        noviceAdapter = new NoviceTaskAdapter(activity);
        regressionTaskAdapter = new RegressionTaskAdapter(activity);
        // Both return-mission adapters cast the host to TaskActivity, so hosting this fragment in
        // any other activity throws ClassCastException here.
        returnMissionAdapter = new ReturnMissionAdapter((TaskActivity) activity, active);
        returnMissionNewAdapter = new ReturnMissionNewAdapter((TaskActivity) activity, active);
        rvTask.setNestedScrollingEnabled(false);
        // The mode is decided once here and is not re-evaluated. The novice title wires
        // noviceAdapter and returnMissionAdapter, and any other title wires the regression pair.
        if (TextUtils.equals(title, "新手任务")) {
            noviceAdapter.setCallback(this);
            returnMissionAdapter.setTaskClickListener(this);
            loadNoviceTasks();
        } else {
            returnMissionNewAdapter.setTaskClickListener(this);
            regressionTaskAdapter.setRewardListener(this);
            loadRegressionTasks();
        }
        return root;
    }

    /**
     * Fetches the novice data and, on success, writes it into views that the regression load also
     * writes, so each load sets every view whose content differs between the modes.
     */
    private void loadNoviceTasks() {
        stateHelper.showLoading();
        NetService.getInstance(activity).getNoviceTask(new ResponseCallBack<NoviceTaskBean>() {
            @Override
            public void onSuccess(int i, NoviceTaskBean bean) {
                stateHelper.hide();
                llReturn.setVisibility(View.GONE);
                tvRewardType.setText("新手奖励");
                tvTaskType.setText("新手任务");
                tvTime.setText("新手任务开放时间" + bean.getTime());
                // Sets the received/grey coupon look before the switch. A first_pay value other
                // than 0, 1 or 2 keeps this default, while tvReturnReceive keeps its previous
                // enabled state and background.
                ivReturnIsReceive.setBackgroundResource(R.drawable.return_yes_received);
                rlIsReceive.setBackgroundResource(R.drawable.return_mission_coupon_gray_bg);
                tvReturnTitle.setText("6元首充超值返利，充值多送2K点！");
                tvContent.setText("（任务期间充值满6K点即可领奖）");
                tvReturnReward.setText("奖励：2K点");
                noviceAdapter.setData(bean.getLogin());
                // Seven columns per row; for example, 10 login entries fill one row of 7 and a
                // second row of 3.
                rvCumulativeLanding.setLayoutManager(new GridLayoutManager(activity, 7, GridLayoutManager.VERTICAL, false));
                rvCumulativeLanding.setAdapter(noviceAdapter);
                returnMissionAdapter.setTasks(bean.getTask_list());
                rvTask.setLayoutManager(new LinearLayoutManager(activity));
                rvTask.setAdapter(returnMissionAdapter);
                // first_pay 0 shows the coupon unclaimed with the receive button disabled. 1 shows
                // it unclaimed with the button enabled and its button background. 2 shows it
                // received and disabled.
                switch(bean.getFirst_pay()) {
                    case 0:
                        ivReturnIsReceive.setBackgroundResource(R.drawable.return_not_received);
                        rlIsReceive.setBackgroundResource(R.drawable.return_mission_coupon_bg);
                        tvReturnReceive.setBackgroundResource(R.drawable.bg_task_white);
                        tvReturnReceive.setEnabled(false);
                        break;
                    case 1:
                        ivReturnIsReceive.setBackgroundResource(R.drawable.return_not_received);
                        rlIsReceive.setBackgroundResource(R.drawable.return_mission_coupon_bg);
                        tvReturnReceive.setBackgroundResource(R.drawable.bg_new_my_game_button);
                        tvReturnReceive.setEnabled(true);
                        break;
                    case 2:
                        ivReturnIsReceive.setBackgroundResource(R.drawable.return_yes_received);
                        rlIsReceive.setBackgroundResource(R.drawable.return_mission_coupon_gray_bg);
                        tvReturnReceive.setBackgroundResource(R.drawable.bg_task_white);
                        tvReturnReceive.setEnabled(false);
                        break;
                }
                // With no double task the whole daily row is hidden. Otherwise taskId is refreshed
                // so that the recharge click opens the task shown now.
                if (bean.getDouble_task() != null) {
                    rlEverydayTask.setVisibility(View.VISIBLE);
                    tvTaskName.setText(bean.getDouble_task().getName());
                    tvEverydayReward.setText(bean.getDouble_task().getKfans());
                    taskId = bean.getDouble_task().getId();
                    // Only state 1 enables the daily receive button; states 0 and 2 both leave it
                    // disabled on the white background.
                    switch (bean.getDouble_task().getState()) {
                        case 0:
                            tvEverydayReceive.setEnabled(false);
                            tvEverydayReceive.setBackgroundResource(R.drawable.bg_task_white);
                            break;
                        case 1:
                            tvEverydayReceive.setEnabled(true);
                            tvEverydayReceive.setBackgroundResource(R.drawable.bg_new_my_game_button);
                            break;
                        case 2:
                            tvEverydayReceive.setEnabled(false);
                            tvEverydayReceive.setBackgroundResource(R.drawable.bg_task_white);
                            break;
                    }
                } else {
                    rlEverydayTask.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable cause) {
                ToastUtils.showToast(activity, msg);
                // The retry listener reruns this same load, so a failure can be retried any number
                // of times.
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadNoviceTasks();
                    }
                });
            }

            // Returns the inherited active flag as this callback's liveness answer to NetService.
            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    /**
     * Regression counterpart of loadNoviceTasks. It fills the same views with regression texts,
     * binds regressionTaskAdapter to the login grid and returnMissionNewAdapter to the task list,
     * and also shows llReturn with a progress count.
     */
    private void loadRegressionTasks() {
        stateHelper.showLoading();
        NetService.getInstance(activity).getRegressionTask(new ResponseCallBack<RegressionTaskBean>() {
            @Override
            public void onSuccess(int i, RegressionTaskBean bean) {
                stateHelper.hide();
                // Shows progress out of 2; for example, a sum of 1 reads "1/2". llReturn becomes
                // clickable only when the sum equals exactly 2.
                tvReceive.setText("完成回归任务：" + bean.getVolume_task_sum() + "/2");
                if (bean.getVolume_task_sum() == 2) {
                    llReturn.setEnabled(true);
                } else {
                    llReturn.setEnabled(false);
                }
                // is_volume 0 and 1 both use the coupon background and 2 uses the grey one; any
                // other value leaves llReturn's background unchanged.
                switch (bean.getIs_volume()) {
                    case 0:
                        llReturn.setBackgroundResource(R.drawable.return_mission_coupon_bg);
                        break;
                    case 1:
                        llReturn.setBackgroundResource(R.drawable.return_mission_coupon_bg);
                        break;
                    case 2:
                        llReturn.setBackgroundResource(R.drawable.return_mission_coupon_gray_bg);
                        break;
                }
                // Same three-state mapping as first_pay in the novice load. No grey default is set
                // first, so an unmatched coin_pay leaves the views as they were.
                switch (bean.getCoin_pay()) {
                    case 0:
                        ivReturnIsReceive.setBackgroundResource(R.drawable.return_not_received);
                        rlIsReceive.setBackgroundResource(R.drawable.return_mission_coupon_bg);
                        tvReturnReceive.setBackgroundResource(R.drawable.bg_task_white);
                        tvReturnReceive.setEnabled(false);
                        break;
                    case 1:
                        ivReturnIsReceive.setBackgroundResource(R.drawable.return_not_received);
                        rlIsReceive.setBackgroundResource(R.drawable.return_mission_coupon_bg);
                        tvReturnReceive.setBackgroundResource(R.drawable.bg_new_my_game_button);
                        tvReturnReceive.setEnabled(true);
                        break;
                    case 2:
                        ivReturnIsReceive.setBackgroundResource(R.drawable.return_yes_received);
                        rlIsReceive.setBackgroundResource(R.drawable.return_mission_coupon_gray_bg);
                        tvReturnReceive.setBackgroundResource(R.drawable.bg_task_white);
                        tvReturnReceive.setEnabled(false);
                        break;
                }
                // The novice load hides llReturn, so the regression load has to make it visible
                // explicitly.
                llReturn.setVisibility(View.VISIBLE);
                tvRewardType.setText("回归奖励");
                tvTaskType.setText("回归任务");
                tvTime.setText("回归任务开放时间" + bean.getTime());
                tvReturnTitle.setText("回归福利，充值任意K点送300K豆！");
                tvContent.setText("（回归任务开放期间首次充值有效）");
                tvReturnReward.setText("奖励：300K豆");
                regressionTaskAdapter.setLoginBeans(bean.getLogin());
                rvCumulativeLanding.setLayoutManager(new GridLayoutManager(activity, 7, GridLayoutManager.VERTICAL, false));
                rvCumulativeLanding.setAdapter(regressionTaskAdapter);
                returnMissionNewAdapter.setTasks(bean.getTask_list());
                rvTask.setLayoutManager(new LinearLayoutManager(activity));
                rvTask.setAdapter(returnMissionNewAdapter);
                if (bean.getDouble_task() != null) {
                    rlEverydayTask.setVisibility(View.VISIBLE);
                    tvTaskName.setText(bean.getDouble_task().getName());
                    tvEverydayReward.setText(bean.getDouble_task().getKfans());
                    taskId = bean.getDouble_task().getId();
                    switch (bean.getDouble_task().getState()) {
                        case 0:
                            tvEverydayReceive.setEnabled(false);
                            tvEverydayReceive.setBackgroundResource(R.drawable.bg_task_white);
                            break;
                        case 1:
                            tvEverydayReceive.setEnabled(true);
                            tvEverydayReceive.setBackgroundResource(R.drawable.bg_new_my_game_button);
                            break;
                        case 2:
                            tvEverydayReceive.setEnabled(false);
                            tvEverydayReceive.setBackgroundResource(R.drawable.bg_task_white);
                            break;
                    }
                } else {
                    rlEverydayTask.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable cause) {
                ToastUtils.showToast(activity, msg);
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadRegressionTasks();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    /**
     * Claims a login-grid reward by id. On success the current mode reloads, user info is
     * refreshed and a QxzCoinChangedEvent is posted on the default EventBus; the open reward
     * dialog stays up until its close icon is tapped.
     */
    private void claimReward(int taskId) {
        NetService.getInstance(activity).receiveLoginReward(taskId, new ResponseCallBack() {
            @Override
            public void onSuccess(int i, Object o) {
                if (TextUtils.equals(title, "新手任务")) {
                    loadNoviceTasks();
                } else {
                    loadRegressionTasks();
                }
                ToastUtils.showToast(activity, "奖励领取成功");
                App.updateUserInfo();
                EventBus.getDefault().post(new QxzCoinChangedEvent());
            }

            @Override
            public void onFailure(int code, String msg, Throwable cause) {
                // rewardDialog is non-null here because onPrizeReceive, the only caller, builds
                // and shows it before calling this.
                rewardDialog.dismiss();
                ToastUtils.showToast(activity, msg);
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    /**
     * Sends a task id and a type code. On success it follows the same reload, refresh and event
     * steps as claimReward; on failure it only toasts, since no dialog is opened for these claims.
     */
    private void claimTaskReward(int taskId, int type) {
        NetService.getInstance(activity).taskReceiveReward(taskId, type, new ResponseCallBack() {
            @Override
            public void onSuccess(int i, Object o) {
                if (TextUtils.equals(title, "新手任务")) {
                    loadNoviceTasks();
                } else {
                    loadRegressionTasks();
                }
                ToastUtils.showToast(activity, "奖励领取成功");
                App.updateUserInfo();
                EventBus.getDefault().post(new QxzCoinChangedEvent());
            }

            @Override
            public void onFailure(int code, String msg, Throwable cause) {
                ToastUtils.showToast(activity, msg);
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    @Override
    public String getTitle() {
        // Returns "" for a null or empty title, so callers never receive null.
        if (!TextUtils.isEmpty(title)) return title;
        return "";
    }

    /**
     * Builds a new non-cancelable dialog on each call, so back presses and outside taps do not
     * close it; only the close icon does. The transparent window background leaves the layout's
     * own background visible.
     */
    private void buildPreviewDialog(String icon, String content) {
        previewDialog = new Dialog(activity, R.style.subscribe_dialog);
        previewDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, android.R.color.transparent));
        previewDialog.setCancelable(false);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_active_rewards, null, false);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        ImageView ivReward = (ImageView) v.findViewById(R.id.iv_reward);
        ImageView ivClose = (ImageView) v.findViewById(R.id.iv_close);
        TextView tvReward = (TextView) v.findViewById(R.id.tv_reward);
        tvTitle.setText("奖励预览");
        com.tortenex.gamecenter.utils.GlideImageLoader.loadImage(activity, ivReward, icon);
        tvReward.setText(content);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewDialog.dismiss();
            }
        });
        previewDialog.setContentView(v);
    }

    /**
     * Same layout and behaviour as the preview dialog but with a different heading, kept in
     * rewardDialog so that claimReward can dismiss it on failure.
     */
    private void buildObtainedDialog(String icon, String content) {
        rewardDialog = new Dialog(activity, R.style.subscribe_dialog);
        rewardDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, android.R.color.transparent));
        rewardDialog.setCancelable(false);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_active_rewards, null, false);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        TextView tvReward = (TextView) v.findViewById(R.id.tv_reward);
        ImageView ivClose = (ImageView) v.findViewById(R.id.iv_close);
        ImageView ivReward = (ImageView) v.findViewById(R.id.iv_reward);
        tvTitle.setText("获取奖励");
        GlideImageLoader.loadImage(activity, ivReward, icon);
        tvReward.setText(content);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
            }
        });
        rewardDialog.setContentView(v);
    }

    @Override
    public void onDestroyView() {
        // Unbinding after super nulls the view fields through the ViewBinder's unbind.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPrizePreview(String icon, String content) {
        buildPreviewDialog(icon, content);
        previewDialog.show();
    }

    /**
     * Shows the obtained dialog before the server confirms the claim, then starts claimReward with
     * the entry's id.
     */
    @Override
    public void onPrizeReceive(String icon, String content, int id) {
        buildObtainedDialog(icon, content);
        rewardDialog.show();
        claimReward(id);
    }

    /**
     * Passes the adapter's task id and type straight to claimTaskReward, which reloads the current
     * mode on success.
     */
    @Override
    public void onTaskAction(int id, int type) {
        claimTaskReward(id, type);
    }

    /**
     * These six ids match the six debounced click listeners that the ViewBinder attaches.
     */
    @OnClick({R.id.tv_return_recharge, R.id.tv_return_receive, R.id.rl_btn, R.id.ll_return, R.id.tv_everyday_recharge, R.id.tv_everyday_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return_recharge:
                startActivity(RechargeActivity.newIntent(activity));
                break;
            // Every claim in this handler sends task id 2, with a type code set by the view and
            // mode: 0 for the novice coupon, 3 for the regression coupon, 2 for the return block,
            // 1 for the novice daily task and 4 for the regression daily task.
            case R.id.tv_return_receive:
                if (TextUtils.equals(title, "新手任务")) {
                    claimTaskReward(2, 0);
                } else {
                    claimTaskReward(2, 3);
                }
                break;
            // rl_btn and tv_return_recharge both open the recharge screen.
            case R.id.rl_btn:
                startActivity(RechargeActivity.newIntent(activity));
                break;
            // The regression load enables llReturn only when the task sum is 2, and the novice
            // load hides it.
            case R.id.ll_return:
                claimTaskReward(2, 2);
                break;
            case R.id.tv_everyday_recharge:
                // Uses the taskId kept from the last load's daily task; the row holding this
                // button is hidden when there is no daily task.
                TaskDetailsActivity.start(activity, taskId + "");
                break;
            case R.id.tv_everyday_receive:
                if (TextUtils.equals(title, "新手任务")) {
                    claimTaskReward(2, 1);
                } else {
                    claimTaskReward(2, 4);
                }
                break;
        }
    }
}
