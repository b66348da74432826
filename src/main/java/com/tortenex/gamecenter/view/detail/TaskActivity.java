/*
 * Shows the tasks a user must finish to earn a game coupon, loads them through NetService into a
 * header view and a TaskAdapter list, and submits the answers. initData relies on the fields that
 * initVariables reads from the Intent, then binds the views, builds the header and starts
 * loadTaskData. The loading and submitting flags keep requests of each kind from overlapping. An
 * unanswered type-0 task sends the user into a share flow whose result, under request code 242,
 * sets shared and redraws the list. A reserved game or a successful submit hands over to
 * ReceiveCouponActivity and finishes.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.ReservationResultBean;
import com.tortenex.gamecenter.bean.ShareInfoBean;
import com.tortenex.gamecenter.bean.TaskBean;
import com.tortenex.gamecenter.bean.TaskResult;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.adapter.TaskAdapter;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for btn_submit, for tv_login and for any other view given this
 * listener; every id not matched in onClick recomputes the submit button.
 */
public class TaskActivity extends CommonToolbarActivity implements View.OnClickListener,
        XRecyclerView.LoadingListener{

    @Bind(R.id.xrv_task)
    XRecyclerView xrvTask;

    //头布局控件
    private TextView finishText;
    private TextView leftText;
    private TextView reservationText;
    private ProgressBar progressBar;
    private TextView gameNameView;
    private TextView gameDescribeView;
    private ImageView gameIconView;
    private TextView actionButton;

    @Bind(R.id.btn_submit)
    TextView btnSubmit;

    @Bind(R.id.right_picture)
    ImageView rightPicture;

    @Bind(R.id.right_icon)
    FrameLayout rightIcon;

    private TaskAdapter taskAdapter;

    /**
     * Stays null until the first successful load; submitTasks checks for that, while
     * onActivityResult and updateSubmitButton assume a loaded value.
     */
    private TaskBean taskBean;

    /**
     * Read from the Intent with a default of false; it decides whether the header button opens the
     * game detail page or just closes this screen.
     */
    private boolean isFinish = false;

    private LoadPageHelper stateHelper;

    /**
     * Reused across submits and cleared at the start of each one, so answers from an abandoned
     * attempt never leak into the next.
     */
    private List<TaskResult> taskResults = new ArrayList<>();
    /**
     * True while a getTasks request is pending; both callbacks reset it, so a failed load can be
     * retried.
     */
    private boolean loading = false;

    /**
     * Blocks a second submitTasks request while one is in flight, for example on a double tap.
     */
    private boolean submitting = false;

    /**
     * These public fields are written both by initVariables and by TaskActivityInjector, using the
     * same extra keys.
     */
    public String appId;
    public String gameId;
    public String gameName;
    public String pkgName;
    public String privilegeExplain;
    public String privilegeTitle;

    /**
     * These extra keys must match the ones read in initVariables and
     * TaskActivityInjector. No privilege_explain or privilege_title extra is set here, so those
     * fields stay null unless the caller adds them.
     */
    public static Intent createIntent(Context context,
                                      String appId,
                                      String gameId,
                                      String gameName,
                                      String pkg,
                                      boolean isFinish) {
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra("app_id", appId);
        intent.putExtra("game_id", gameId);
        intent.putExtra("game_name", gameName);
        intent.putExtra("pkg", pkg);
        intent.putExtra("isFinish", isFinish);
        return intent;
    }

    @Override
    protected void initVariables() {
        appId = getIntent().getStringExtra("app_id");
        gameId = getIntent().getStringExtra("game_id");
        gameName = getIntent().getStringExtra("game_name");
        pkgName = getIntent().getStringExtra("pkg");
        privilegeExplain = getIntent().getStringExtra("privilege_explain");
        privilegeTitle = getIntent().getStringExtra("privilege_title");
        // Unlike the string fields, isFinish is set only here; TaskActivityInjector does not touch
        // it.
        isFinish = getIntent().getBooleanExtra("isFinish", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initData() {
        // Binding must come first, because rightIcon, rightPicture and xrvTask are used right
        // below and are null before it.
        ButterKnife.bind(this);

        tasksBean = new TaskBean.TasksBean();

        rightIcon.setVisibility(View.VISIBLE);
        rightPicture.setImageResource(R.drawable.welfare_icon_description);
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two privilege fields may be null, and they are passed to WebActivity
                // unchanged.
                startActivity(WebActivity.newTitleIntent(TaskActivity.this,
                        privilegeExplain,privilegeTitle));
            }
        });

        // String concatenation shows the word "null" before the suffix if the game_name extra was
        // absent.
        titleTextView.setText(gameName + "免费首充券");
        xrvTask.setLayoutManager(new LinearLayoutManager(this));
        xrvTask.setPullRefreshEnabled(true);
        // Load-more is switched off, which is why onLoadMore has an empty body.
        xrvTask.setLoadingMoreEnabled(false);
        xrvTask.setLoadingListener(this);
        taskAdapter = new TaskAdapter(this, this, gameId,pkgName);
        xrvTask.setAdapter(taskAdapter);

        addHeaderView();

        stateHelper = new LoadPageHelper(xrvTask);
        // The loading state stays up until the request below calls either hide or showError.
        stateHelper.showLoading();

        loadTaskData();
    }

    private void addHeaderView() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_task_header, null, false);
        finishText = (TextView) view.findViewById(R.id.tv_finish);
        leftText = (TextView) view.findViewById(R.id.tv_left);
        reservationText = (TextView) view.findViewById(R.id.tv_reservation);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        gameNameView = (TextView) view.findViewById(R.id.tv_game_name);
        gameDescribeView = (TextView) view.findViewById(R.id.tv_game_describe);
        actionButton = (TextView) view.findViewById(R.id.tv_btn);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 1 as the extra argument to NewGameDetailActivity.createIntent; when
                // isFinish is false the button only closes this screen.
                if (isFinish) {
                    startActivity(NewGameDetailActivity.createIntent(TaskActivity.this, gameId, 1));
                } else {
                    finish();
                }
            }
        });
        gameIconView = (ImageView) view.findViewById(R.id.iv_game_icon);
        xrvTask.addHeaderView(view);
    }

    private TaskBean.TasksBean tasksBean;

    private void loadTaskData() {
        // Pull-to-refresh also lands here, so a refresh while a load is pending only ends its spinner.
        if (loading) {
            xrvTask.refreshComplete();
            return;
        }
        // Set before the request starts, so a pull-to-refresh that arrives before the reply is
        // ignored.
        loading = true;

        NetService.getInstance(this).getTasks(App.getUserInfo().getUid(), appId,
                new ResponseCallBack<TaskBean>() {
                    @Override
                    public void onSuccess(int code, TaskBean bean) {
                        // The flag and both spinners are reset before the data is used, so a later
                        // refresh works even if updating the views below throws.
                        loading = false;
                        stateHelper.hide();
                        xrvTask.refreshComplete();
                        taskBean = bean;

                        Glide.with(TaskActivity.this)
                                .load(bean.getGame_icon())
                                .into(gameIconView);
                        gameNameView.setText(bean.getGame_name());
                        gameDescribeView.setText(bean.getGame_desc());

                        // An already reserved game skips the task list and goes straight to
                        // ReceiveCouponActivity with false and an empty amount; the progress
                        // section below is still updated on the finishing activity.
                        if (taskBean.isIs_reserved()) {
                            startActivity(ReceiveCouponActivity.createIntent(
                                    TaskActivity.this, false, gameName, ""));
                            finish();
                        } else {
                            reservationText.setText("完成以下任务将获得当前游戏"
                                    + taskBean.getReservation() + "元代金券");
                            // The current shared flag is passed along, so a refresh after a
                            // successful share keeps the adapter's shared state.
                            taskAdapter.setTasks(taskBean.getTasks(), shared);
                            updateSubmitButton();
                        }

                        // A percentage of zero or below shows finishText and hides the bar and the
                        // remainder text.
                        if (taskBean.getPercentage() <= 0) {
                            finishText.setVisibility(View.VISIBLE);
                            leftText.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                        } else {
                            finishText.setVisibility(View.GONE);

                            leftText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.VISIBLE);

                            // Values above 100 are written back into taskBean as 100; for example
                            // 130 becomes 100, and the bar and text then show 100 and "剩余：100%".
                            if (taskBean.getPercentage() >= 100) {
                                taskBean.setPercentage(100);
                            }
                            progressBar.setProgress(taskBean.getPercentage());
                            leftText.setText("剩余：" + taskBean.getPercentage() + "%");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        loading = false;
                        xrvTask.refreshComplete();
                        ToastUtils.showToast(TaskActivity.this, msg);
                        // The retry listener shows the loading state again and calls loadTaskData;
                        // loading is already false here, so the retry is not ignored.
                        stateHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stateHelper.showLoading();
                                loadTaskData();
                            }
                        });
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Goes through the same guard as the first load, so refreshing while a load is pending
        // only stops the spinner.
        loadTaskData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 242 is the request code that loadShareInfo passes to startActivityForResult, so only
            // a completed share reaches this branch, and data must carry the shareWay extra.
            if (requestCode == 242){
                AnalyticsTracker.trackShareSuccess(this, 2, data
                        .getStringExtra("shareWay"));
                btnSubmit.setText("领取");
                btnSubmit.setBackgroundResource(R.drawable.bg_game_gift_detail_btn);
                // Setting shared and handing the same tasks back to the adapter redraws the list
                // in its shared state without another network call.
                shared = true;
                taskAdapter.setTasks(taskBean.getTasks(), shared);
            }
        }
    }

    /**
     * False until a share comes back with RESULT_OK; it is then sent to the adapter on every later
     * load.
     */
    private boolean shared = false;

    private void loadShareInfo() {
        // Asks for share content with type "2" for this appId; when the reply has no title,
        // nothing is opened and the user sees no message.
        NetService.getInstance(this).getShareInfo("2", appId,
                new ResponseCallBack<ShareInfoBean>() {
                    @Override
                    public void onSuccess(int code, ShareInfoBean data) {
                        if (data != null) {
                            if (!TextUtils.isEmpty(data.getShare_title())) {
                                startActivityForResult(ShareActivity.newIntentWithDialog(
                                        TaskActivity.this,
                                        data.getShare_title(),
                                        data.getShare_info(),
                                        data.getShare_icon(),
                                        data.getShare_url(), "", ""), 242);
                                // The share-start event is recorded only after ShareActivity has
                                // been started, so an empty title records nothing.
                                AnalyticsTracker.trackShareStart(TaskActivity.this, 2);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        ToastUtils.showToast(TaskActivity.this, msg);
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitTasks();
                break;
            case R.id.tv_login:
                if (v instanceof TextView) {
                    CharSequence cs = ((TextView)v).getText();
                    // A tv_login view reading "打开" launches the installed app by pkgName, and any
                    // other text opens the game detail page instead.
                    if (TextUtils.equals("打开", cs)) {
                        GameDownloadManager.getInstance(TaskActivity.this).launchApp(pkgName);
                    } else {
                        startActivity(NewGameDetailActivity.createIntent(this, gameId));
                    }
                }
                break;
            default:
                // An option row of TaskAdapter: the answer changed, so the button is worked out again.
                updateSubmitButton();
                break;
        }
    }

    private void submitTasks() {
        // Returns quietly when no tasks have loaded yet or a submit is still pending.
        if (taskBean == null || taskBean.getTasks() == null || submitting) {
            return;
        }
        taskResults.clear();
        // Checks tasks in server order and stops at the first answer below 1: type 0 starts the
        // share flow, and any other type shows a toast. For example, [type 0 with answer 2, type 1
        // with answer 0] shows the toast and sends nothing.
        for (TaskBean.TasksBean bean : taskBean.getTasks()) {
            if (bean.getTask_type() == 0){
                if (bean.getTask_answer() < 1) {
                    loadShareInfo();
                    return;
                } else {
                    // Task ids arrive as strings; parseInt throws NumberFormatException for any id
                    // that is not numeric.
                    taskResults.add(new TaskResult(Integer.parseInt(bean.getTask_id()),
                            bean.getTask_answer()));
                }
            } else {
                if (bean.getTask_answer() < 1) {
                    ToastUtils.showToast(this, "任务未完成！");
                    return;
                } else {
                    taskResults.add(new TaskResult(Integer.parseInt(bean.getTask_id()),
                            bean.getTask_answer()));
                }
            }
        }

        // The answers travel as one JSON array of TaskResult objects built by Gson.
        String data = new Gson().toJson(taskResults);
        // Set only after every task has passed, so an early return above never leaves the flag
        // stuck at true.
        submitting = true;
        NetService.getInstance(this)
                .submitTasks(App.getUserInfo().getUid(), appId, data,
                        new ResponseCallBack<ReservationResultBean>() {
                            @Override
                            public void onSuccess(int code, ReservationResultBean data) {
                                submitting = false;
                                // The coupon screen gets the server's success flag and the
                                // reservation amount with "元代金券" appended; this activity then
                                // finishes.
                                startActivity(ReceiveCouponActivity.createIntent(
                                        TaskActivity.this, data.isSuccess(), gameName,
                                        data.getReservation() + "元代金券"));
                                finish();
                            }

                            @Override
                            public void onFailure(int code, String msg, Throwable e) {
                                // Clearing the flag on failure lets the user tap submit again
                                // after the toast.
                                submitting = false;
                                ToastUtils.showToast(TaskActivity.this, msg);
                            }

                            @Override
                            public boolean isAlive() {
                                return isActive;
                            }
                        });
    }

    /**
     * Each task overwrites the button state set by the one before, so the last task processed
     * wins. The exception is the first unfinished task, which stops the loop: type 0 leaves "分享",
     * and any other type leaves a grey button with no listener. For example, [type 0 unanswered,
     * type 1 answered] ends as "分享". getTasks() must be non-null here.
     */
    private void updateSubmitButton() {
        for (TaskBean.TasksBean tasksBean : taskBean.getTasks()) {
            if (tasksBean.getTask_type() == 0) {
                if (tasksBean.getTask_answer() < 1) {
                    btnSubmit.setText("分享");
                    btnSubmit.setBackgroundResource(R.drawable.bg_game_gift_detail_btn);
                    // Registering this activity routes the tap to the btn_submit case of onClick,
                    // and so to submitTasks.
                    btnSubmit.setOnClickListener(this);
                    break;
                } else {
                    btnSubmit.setText("领取");
                    btnSubmit.setBackgroundResource(R.drawable.bg_game_gift_detail_btn);
                    btnSubmit.setOnClickListener(this);
                }
            } else {
                if (tasksBean.getTask_answer() < 1) {
                    btnSubmit.setText("领取");
                    btnSubmit.setBackgroundResource(R.drawable.btn_grey_normal);
                    btnSubmit.setOnClickListener(null);
                    break;
                } else {
                    btnSubmit.setText("领取");
                    btnSubmit.setBackgroundResource(R.drawable.btn_pink);
                    btnSubmit.setOnClickListener(this);
                }
            }
        }
    }
}
