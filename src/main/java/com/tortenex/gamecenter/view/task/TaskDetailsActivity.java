/*
 * Shows one task's details and drives its action button, using one of two server endpoints chosen
 * at launch. With no task type extra it loads a TaskDetailBean by taskId; otherwise it loads a
 * TaskDetailsNewBean by task type and type. initData builds the list and its header of info rows,
 * and onResume calls loadTask. loadTask's callbacks fill the header, refresh or swap the list
 * adapter and set the button. Clicks branch on the loaded status to accept, share, claim or open
 * another screen. Share and recharge screens report back through onActivityResult under request
 * codes 3329 and 102.
 */
package com.tortenex.gamecenter.view.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.TaskDetailBean;
import com.tortenex.gamecenter.bean.TaskDetailsNewBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.TimeFormatUtils;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.first_charge.FirstChargeCouponActivity;
import com.tortenex.gamecenter.view.k_store.KStoreActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;
import com.tortenex.gamecenter.view.user.UserActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.statusbar.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the click listener for the header's expand/collapse label and the old-path
 * adapter's ReplacementListener. The action button's clicks arrive through the bound onViewClick
 * instead.
 */
public class TaskDetailsActivity extends CommonToolbarActivity implements View.OnClickListener, TaskDetailAdapter
        .ReplacementListener {
    //xrecyclerview 下拉刷新控件实体
    @Bind(R.id.rv_info)
    XRecyclerView mInfoRecyclerView;
    //RecyclerView适配器
    private TaskDetailAdapter adapter;
    //任务列表数据实体类
    private List<TaskDetailBean.TaskInfoListBean> taskLogs = new ArrayList<>();
    /**
     * Built anew on each new-path success from that response's log list, and installed in place of
     * adapter.
     */
    private TaskDetailNewAdapter newAdapter;

    //领取成功弹窗
    private ReceiveSuccessDialog receiveDialog;
    //需要拿到数据的id
    public String taskId;

    /**
     * Rows of the list header, looked up in initData. loadTask's callbacks show, hide and fill
     * them, so they must be set before the first response arrives.
     */
    TextView requirementText;
    LinearLayout requirementLayout;
    TextView rewardText;
    LinearLayout rewardLayout;
    RoundedImageView avatarImage;
    TextView taskName;
    TextView toggleText;
    TextView activityTimeText;
    LinearLayout activityTimeLayout;
    TextView userScopeText;
    LinearLayout userScopeLayout;
    TextView remainingText;
    LinearLayout remainingLayout;
    TextView rechargeText;
    LinearLayout rechargeLayout;
    TextView receiveModeText;
    LinearLayout receiveModeLayout;
    TextView replacementText;
    LinearLayout replacementLayout;
    LinearLayout tipLayout;
    TextView tipText;
    LinearLayout infoLayout;
    @Bind(R.id.root_view)
    RelativeLayout rootView;
    @Bind(R.id.bt_task)
    TextView taskBt;

    //布局加载监听
    private LoadPageHelper stateHelper;

    //新接口的任务类型，-1 表示使用旧接口
    private int taskType=-1;
    /**
     * Second key sent with taskType to the new endpoint. It comes from the TAG_TYPE_NEW extra and
     * defaults to 0.
     */
    private int newType;
    //新接口的数据实体
    private TaskDetailsNewBean newTaskDetail=new TaskDetailsNewBean();
    //任务信息数据实体
    private TaskDetailBean taskDetail = new TaskDetailBean();

    /**
     * Cleared by the first layout pass that a bindTaskInfo listener sees. It stays false for the
     * rest of the activity's life.
     */
    private boolean isFirstLayout = true;
    /**
     * Id from the last onReplacementClick. A successful recharge (request code 102) uses it to
     * retry that same make-up claim.
     */
    private String pendingTaskId;

    /**
     * Opens the old path: no TAG_TASK_TYPE_NEW extra is set, so initData leaves taskType at -1.
     */
    public static void start(Context context, String taskId) {
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra("TAG_TASK_ID", taskId);
        context.startActivity(intent);
    }
    /**
     * Opens the new path. TAG_TASK_ID is not set, so initData finds taskId null and calls
     * TaskDetailsInjector.
     */
    public static void startNew(Context context,int taskType,int type) {
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra("TAG_TASK_TYPE_NEW", taskType);
        intent.putExtra("TAG_TYPE_NEW", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initData() {
        // Binding fills mInfoRecyclerView, taskBt and rootView, which are used just below, so it
        // has to come first.
        ButterKnife.bind(this);
        //设置状态栏颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        taskId = getIntent().getStringExtra("TAG_TASK_ID");
        // Opened by the route "/view/task_details", the id comes as "task_id".
        if (taskId == null) new TaskDetailsInjector().inject(this);
        // Any value other than -1 selects the new endpoint, both in loadTask and in onViewClick.
        taskType=getIntent().getIntExtra("TAG_TASK_TYPE_NEW",-1);
        newType=getIntent().getIntExtra("TAG_TYPE_NEW",0);
        setDefaultStatusBar();

        //RecyclerView适配器
        adapter = new TaskDetailAdapter(this, taskLogs);
        // Routes the adapter's make-up claim clicks to onReplacementClick.
        adapter.setListener(this);
        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //xrecyclerview的一些设置
        mInfoRecyclerView.setPullRefreshEnabled(false);
        mInfoRecyclerView.setLayoutManager(layoutManager);

        mInfoRecyclerView.setAdapter(adapter);
        //加载数据
        stateHelper = new LoadPageHelper(rootView);
        // The loading view stays over rootView until the first response. loadTask never shows it
        // itself; only the retry handler in showLoadError does.
        stateHelper.showLoading();
        // Inflated with no parent, so layout params are set by hand before it becomes the list
        // header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.task_detail_head, null);
        headerView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        requirementText=(TextView)headerView.findViewById(R.id.tv_task_requirement);
        requirementLayout=(LinearLayout)headerView.findViewById(R.id.ll_task_requirement);
        avatarImage = (RoundedImageView)headerView.findViewById(R.id.iv_task_avter);
        taskName = (TextView) headerView.findViewById(R.id.tv_task_name);
        toggleText = (TextView) headerView.findViewById(R.id.tv_display_hiding);
        toggleText.setOnClickListener(this);
        activityTimeText = (TextView) headerView.findViewById(R.id.tv_avtivity_time);
        activityTimeLayout = (LinearLayout) headerView.findViewById(R.id.ll_avtivity_time);
        userScopeText = (TextView) headerView.findViewById(R.id.tv_user_scope);
        userScopeLayout = (LinearLayout) headerView.findViewById(R.id.ll_user_scope);
        remainingText = (TextView) headerView.findViewById(R.id.tv_remaining_number);
        remainingLayout = (LinearLayout) headerView.findViewById(R.id.ll_remaining_number);
        rechargeText = (TextView) headerView.findViewById(R.id.tv_recharge_requirement);
        rechargeLayout = (LinearLayout) headerView.findViewById(R.id.ll_recharge_requirement);
        receiveModeText = (TextView) headerView.findViewById(R.id.tv_receive_mode);
        receiveModeLayout = (LinearLayout) headerView.findViewById(R.id.ll_receive_mode);
        replacementText = (TextView) headerView.findViewById(R.id.tv_replacement_mode);
        replacementLayout = (LinearLayout) headerView.findViewById(R.id.ll_replacement_mode);
        tipLayout = (LinearLayout) headerView.findViewById(R.id.ll_tip);
        tipText = (TextView) headerView.findViewById(R.id.tv_tip);
        infoLayout = (LinearLayout) headerView.findViewById(R.id.ll_task_info);
        rewardLayout = (LinearLayout) headerView.findViewById(R.id.ll_task_reward);
        rewardText = (TextView) headerView.findViewById(R.id.tv_task_reward);
        mInfoRecyclerView.addHeaderView(headerView);

    }

    //拿到当前任务的状态
    private int getTaskStatus() {
        // task_current_status arrives as a String, and Integer.valueOf throws
        // NumberFormatException if it is null or not a number.
        return Integer.valueOf(taskDetail.getTask_current_status());
    }

    /**
     * Old-path redraw. It reads only taskDetail, so it is called right after the field is replaced
     * with a response.
     */
    private void refreshViews() {
        if (!TextUtils.isEmpty(taskDetail.getTask_avatar()))
            GlideImageLoader.loadImageWithPlaceholder(this, avatarImage, taskDetail.getTask_avatar(), R.drawable.default_icon);

        // Appending "" turns the argument into a String, so the CharSequence overload of setText
        // is used whatever the getter returns.
        requirementText.setText(taskDetail.getTask_demand() + "");
        taskName.setText(taskDetail.getTask_name());

        // updateButtonState also calls adapter.setType, which happens before notifyDataSetChanged
        // below redraws the rows.
        updateButtonState();

        bindTaskInfo();

        // The adapter was built over this same list object, so the list is emptied and refilled in
        // place rather than reassigned.
        taskLogs.clear();
        taskLogs.addAll(taskDetail.getTask_log());
        adapter.notifyDataSetChanged();

    }

    //请求接口
    private void loadTask() {
        // -1 means no new-path task type was passed at launch.
        if(taskType==-1) {
            NetService.getInstance(this).getTaskDetails(taskId, new ResponseCallBack<TaskDetailBean>() {
                @Override
                public void onSuccess(int code, TaskDetailBean data) {
                    //只要有结果了就讲状态视图取消掉
                    stateHelper.hide();
                    //解析结果，修改视图显示
                    TaskDetailsActivity.this.taskDetail = data;
                    // Called only after taskDetail is replaced, since refreshViews, getTaskStatus
                    // and the click handlers all read that field.
                    refreshViews();
                }

                @Override
                public void onFailure(int code, String errMsg, Throwable error) {
                    //只要有结果了就讲状态视图取消掉
                    showLoadError(errMsg);
                }

                @Override
                public boolean isAlive() {
                    // Reports the base class's isActive flag to NetService with this request.
                    return TaskDetailsActivity.this.isActive;
                }
            });
        }else{
            NetService.getInstance(this).getTaskDetailsNew(taskType, newType, new ResponseCallBack<TaskDetailsNewBean>() {
                @Override
                public void onSuccess(int code, TaskDetailsNewBean data) {
                    stateHelper.hide();
                    newTaskDetail = data;
                    // After a new-path load the old-path adapter, and with it the make-up claim
                    // listener, is no longer the list's adapter.
                    newAdapter = new TaskDetailNewAdapter(TaskDetailsActivity.this, data.getLog());
                    mInfoRecyclerView.setAdapter(newAdapter);

                    if (!TextUtils.isEmpty(data.getLogo()))
                        GlideImageLoader.loadImageWithPlaceholder(TaskDetailsActivity.this, avatarImage, data.getLogo(), R.drawable.default_icon);
                    taskName.setText(data.getTask_name());
                    if(!TextUtils.isEmpty(data.getTime())) {
                        activityTimeLayout.setVisibility(View.VISIBLE);
                        activityTimeText.setText(data.getTime());
                    }else{
                        activityTimeLayout.setVisibility(View.GONE);
                    }

                    if(!TextUtils.isEmpty(data.getRange())) {
                        userScopeLayout.setVisibility(View.VISIBLE);
                        userScopeText.setText(data.getRange());
                    }else{
                        userScopeLayout.setVisibility(View.GONE);
                    }

                    if(!TextUtils.isEmpty(data.getK_fans())) {
                        rewardLayout.setVisibility(View.VISIBLE);
                        // For example, a k_fans of "50" shows as "50k豆".
                        rewardText.setText(data.getK_fans()+"k豆");
                    }else{
                        rewardLayout.setVisibility(View.GONE);
                    }

                    if(!TextUtils.isEmpty(data.getRemarks())) {
                        requirementLayout.setVisibility(View.VISIBLE);
                        requirementText.setText(data.getRemarks());
                    }else{
                        requirementLayout.setVisibility(View.GONE);
                    }
                    //status字段
                    switch (data.getState()){
                        case 0:
                            taskBt.setText("做任务");
                            taskBt.setEnabled(true);
                            taskBt.setBackgroundResource(R.drawable.rectangle_button_gradient_pink_solid_bg);
                            break;
                        case 1:
                            taskBt.setText("领取");
                            taskBt.setEnabled(true);
                            taskBt.setBackgroundResource(R.drawable.rectangle_button_gradient_pink_solid_bg);
                            break;
                        case 2:
                            taskBt.setText("已完成");
                            taskBt.setBackgroundResource(R.drawable.gary_solid_bg);
                            taskBt.setEnabled(false);
                            break;
                    }

                    // These rows and the expand/collapse label are filled only by the old
                    // endpoint, so this path hides them.
                    remainingLayout.setVisibility(View.GONE);
                    rechargeLayout.setVisibility(View.GONE);
                    receiveModeLayout.setVisibility(View.GONE);
                    replacementLayout.setVisibility(View.GONE);
                    tipLayout.setVisibility(View.GONE);
                    toggleText.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(int code, String errMsg, Throwable error) {
                    showLoadError(errMsg);
                }

                @Override
                public boolean isAlive() {
                    return TaskDetailsActivity.this.isActive;
                }
            });
        }
    }

    /**
     * Swaps the loading view for an error view and toasts errMsg. Clicking the error view shows
     * loading again and repeats loadTask.
     */
    private void showLoadError(String errMsg) {
        stateHelper.hide();
        ToastUtils.showToast(this, errMsg);
        stateHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateHelper.showLoading();
                loadTask();
            }
        });
    }

    /**
     * Claims the new-path reward for the given task type and type. It reloads after both success
     * and failure, so the button follows whatever state the server now reports.
     */
    private void receiveNewReward(int task_type, int type){
        NetService.getInstance(this).taskReceiveReward(task_type, type, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                ToastUtils.showToast(TaskDetailsActivity.this,"奖励领取成功");
                loadTask();
            }

            @Override
            public void onFailure(int code, String errMsg, Throwable error) {
                if (!TextUtils.isEmpty(errMsg))
                    ToastUtils.showToast(TaskDetailsActivity.this, errMsg);
                loadTask();
            }

            @Override
            public boolean isAlive() {
                return TaskDetailsActivity.this.isActive;
            }
        });
    }

    /**
     * Reached through the view binder's debounced listener on bt_task.
     */
    @OnClick({R.id.bt_task})
    public void onViewClick(View view) {
        if(view.getId()==R.id.bt_task){
            if(taskType==-1) {
                handleTaskButton();
            }else{
                // New-path state 0 opens the screen where the task is done, chosen by task_type
                // and then type. State 1 claims the reward, and state 2 does nothing.
                switch (newTaskDetail.getState()){
                    case 0:
                        // Task type 0 and all other task types use separate type tables. Type
                        // values not listed in a table do nothing.
                        if(newTaskDetail.getTask_type()==0){
                            switch (newTaskDetail.getType()){

                                case 0:
                                    startActivity(FirstChargeCouponActivity.getStartIntent(this));
                                    break;
                                case 1:
                                    Main2Activity.launchWithJumpType(this,3);
                                    break;
                                case 2:
                                    break;
                                case 3:
                                    startActivity(UserActivity.createIntent(this));
                                    break;
                                case 4:
                                    Main2Activity.launchWithJumpType(this,0);
                                    break;
                                case 5:
                                    Main2Activity.launchWithJumpType(this,0);
                                    break;
                                case 6:
                                    Main2Activity.launchWithJumpType(this,3);
                                    break;
                                case 7:
                                    startActivity(KStoreActivity.newIntent(this));
                                    break;
                            }
                        }else{
                            switch (newTaskDetail.getType()){
                                case 0:
                                    Main2Activity.launchWithJumpType(this,3);
                                    break;
                                case 1:
                                    Main2Activity.launchWithJumpType(this,3);
                                    break;
                                case 2:
                                    Main2Activity.launchWithJumpType(this,3);
                                    break;
                                case 3:
                                    Main2Activity.launchWithJumpType(this,3);
                                    break;
                                case 4:
                                    Main2Activity.launchWithJumpType(this,0);
                                    break;
                            }
                        }
                        break;
                    case 1:
                        //领取奖励
                        receiveNewReward(newTaskDetail.getTask_type(),newTaskDetail.getType());
                        break;
                    case 2:
                        break;
                }

            }
        }
    }


    /**
     * Old-path status codes: 1 accepts the task, then follows jump_url. 2 shares when task_type is
     * "2", otherwise follows jump_url. 4 only shows a waiting toast. 3 claims the reward, then
     * shows the dialog and reloads. Any other status does nothing.
     */
    private void handleTaskButton() {
        int status = getTaskStatus();

        if(status==1) {
            // The jump waits for receiveTask to succeed. If it fails, submitTask shows the error
            // and nothing opens.
            submitTask(new JumpCallback() {
                @Override
                public void onJumpReady() {
                    openJumpUrl(taskDetail.getJump_url());
                }
            });
        }else if (status==2) {
            if(taskDetail.getTask_type().equals("2")){
                shareTask();
            }else
            openJumpUrl(taskDetail.getJump_url());
        }else if (status==4) {
            ToastUtils.showToast(this,"距离下一次领取还有段时间，请耐心等待！");
        }else if (status==3) {
            claimReward(new RewardCallback() {
                @Override
                public void onRewardReady() {
                    showReceiveDialog(taskDetail.getTask_reward());
                    // The reload runs even when showReceiveDialog returns early because the award
                    // is empty.
                    loadTask();
                }
            });
        }
    }

    /**
     * A non-empty jump_url is parsed as a Uri and handed to ARouter. An empty one reloads the page
     * instead, so the user sees the updated status.
     */
    private void openJumpUrl(String jumpUrl) {
        if (!TextUtils.isEmpty(jumpUrl)) {
            ARouter.getInstance().build(Uri.parse(jumpUrl)).navigation();
        } else {
            loadTask();
        }
    }

    /**
     * Starts from the server's task_current_msg label. Status 4 replaces it with a countdown to
     * next_time, which is in seconds and is multiplied by 1000 to match System.currentTimeMillis.
     * For example, next_time 1,000,000 with a clock at 999,400,000 ms leaves 600,000 ms.
     * formatDayHour is used while daysUntil reports more than zero days; otherwise formatDuration.
     */
    private void updateButtonState() {
        int taskStatus=getTaskStatus();
        taskBt.setText(taskDetail.getTask_current_msg());
        if(taskStatus==4) {
            if (TimeFormatUtils.daysUntil(String.valueOf(taskDetail.getNext_time())) > 0) {
                taskBt.setText("距离下次发放时间还有" + TimeFormatUtils.formatDayHour(taskDetail.getNext_time() * 1000L - System.currentTimeMillis())
                );
            } else {
                taskBt.setText("距离下次发放时间还有" + TimeFormatUtils.formatDuration(taskDetail.getNext_time() * 1000L - System.currentTimeMillis()));

            }
        }
        // Adapter type follows status: 1 and 2 give 1, 3 gives 0, and 5 gives 2 and greys the
        // button. Other statuses leave the adapter type unchanged.
        if(taskStatus==1){
            adapter.setType(1);
        }
        if(taskStatus==3)
            adapter.setType(0);
        if(taskStatus==5){
            adapter.setType(2);
            taskBt.setBackgroundResource(R.drawable.gary_solid_bg);
        }
        if(taskStatus==2)
            adapter.setType(1);
    }

    @Override
    public void onClick(View v) {
        // Only the header's expand/collapse label is registered with this listener.
        switch (v.getId()) {
            case R.id.tv_display_hiding:
                toggleInfoPanel();
                break;
        }
    }

    /**
     * Runs after receiveAwards succeeds. claimReward skips it when it is null.
     */
    private interface RewardCallback {
        void onRewardReady();
    }

    /**
     * Runs after receiveTask succeeds. submitTask skips it when it is null.
     */
    private interface JumpCallback {
        void onJumpReady();
    }

    /**
     * Claims the old-path reward for taskId. On failure it toasts errMsg and does not run the
     * callback, so there is no dialog and no reload.
     */
    private void claimReward(final RewardCallback callback) {
        NetService.getInstance(this).receiveAwards(taskId, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                if (callback != null) callback.onRewardReady();
            }

            @Override
            public void onFailure(int code, String errMsg, Throwable error) {
                ToastUtils.showToast(TaskDetailsActivity.this, errMsg);
            }

            @Override
            public boolean isAlive() {
                return TaskDetailsActivity.this.isActive;
            }
        });
    }

    /**
     * Accepts the old-path task for taskId. The error toast appears only when errMsg is non-empty.
     */
    private void submitTask(final JumpCallback jumpCallback) {
        NetService.getInstance(this).receiveTask(taskId, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                if (jumpCallback != null) jumpCallback.onJumpReady();
            }

            @Override
            public void onFailure(int code, String errMsg, Throwable error) {
                if (!TextUtils.isEmpty(errMsg))
                    ToastUtils.showToast(TaskDetailsActivity.this, errMsg);
            }

            @Override
            public boolean isAlive() {
                return TaskDetailsActivity.this.isActive;
            }
        });
    }


    /**
     * Shows "成功领取" followed by the award in a dialog kept in receiveDialog. An empty award shows
     * nothing.
     */
    private void showReceiveDialog(String award) {
        if (TextUtils.isEmpty(award))
            return;
        receiveDialog = new ReceiveSuccessDialog(this, "成功领取" + award);
        receiveDialog.show();
        return;
    }


    /**
     * Opens ShareActivity with the task's share title, content, icon and URL under request code
     * 3329. onActivityResult marks the share done only if that screen returns RESULT_OK.
     */
    private void shareTask() {
        //分享成功后再将任务标记为完成

        //自定义图标、标题、内容的分享
        startActivityForResult(ShareActivity.newIntent(this, taskDetail.getShare_title(),
                taskDetail.getShare_content(), taskDetail.getShare_icon(), taskDetail.getShare_url()), 3329);
    }


    private void toggleInfoPanel() {
        // The label doubles as the panel state. "收起" means the panel is at full height, so a click
        // calls collapseInfo, which caps it at 300 px and relabels it "展开". Any other label calls
        // expandInfo, which restores WRAP_CONTENT.
        if (toggleText.getText().equals("收起")) {
            collapseInfo();
        } else {
            expandInfo();
        }
    }

    /**
     * Restores full height and sets the label to "收起" with an up arrow. toggleInfoPanel reads that
     * label on the next click.
     */
    private void expandInfo() {
        toggleText.setText("收起");
        Drawable arrow = getResources().getDrawable(R.drawable.arrow_up_red);
        toggleText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        infoLayout.setLayoutParams(params);
    }

    /**
     * Uses the same 300 px cap as bindTaskInfo's first-layout check, so a panel collapsed by hand
     * matches its initial capped height.
     */
    private void collapseInfo() {
        toggleText.setText("展开");
        Drawable arrow = getResources().getDrawable(R.drawable.arrow_down_red);
        toggleText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 300);
        infoLayout.setLayoutParams(params);
    }

    private void bindTaskInfo() {
        // Each old-path load adds a listener that removes itself after its first pass. They share
        // isFirstLayout, so only the first layout pass after the activity starts measures the
        // panel and decides whether it gets capped and whether the toggle shows. Later passes
        // leave the height as it is.
        infoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                infoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (isFirstLayout) { // just for the first time
                    isFirstLayout = false;
                    // For example, a panel measured at 450 px is capped at 300 and gets the
                    // toggle. A 200 px panel keeps WRAP_CONTENT and the toggle is hidden.
                    if (infoLayout.getMeasuredHeight() > 300) {
                        toggleText.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, 300);
                        infoLayout.setLayoutParams(params);
                    } else {
                        toggleText.setVisibility(View.GONE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        infoLayout.setLayoutParams(params);
                    }
                }
            }
        });

        // Task type "4" never shows the reward row. Because the literal's equals is called, a null
        // task type takes the first branch without an exception.
        if (!"4".equals(taskDetail.getTask_type())) {
            if (!TextUtils.isEmpty(taskDetail.getTask_reward())) {
                rewardLayout.setVisibility(View.VISIBLE);
                rewardText.setText(taskDetail.getTask_reward());
            } else {
                rewardLayout.setVisibility(View.GONE);
            }
        } else {
            rewardLayout.setVisibility(View.GONE);
        }


        // Each row below follows one rule: shown with its text when the field is non-empty, hidden
        // when it is empty or null.
        if (!TextUtils.isEmpty(taskDetail.getTask_avtivity_time())) {
            activityTimeLayout.setVisibility(View.VISIBLE);
            activityTimeText.setText(taskDetail.getTask_avtivity_time());
        } else {
            activityTimeLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(taskDetail.getTask_user_scope())) {
            userScopeLayout.setVisibility(View.VISIBLE);
            userScopeText.setText(taskDetail.getTask_user_scope());
        } else {
            userScopeLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(taskDetail.getTask_remaining_number())) {
            remainingLayout.setVisibility(View.VISIBLE);
            remainingText.setText(taskDetail.getTask_remaining_number());
        } else {
            remainingLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(taskDetail.getTask_recharge_requirement())) {
            rechargeLayout.setVisibility(View.VISIBLE);
            rechargeText.setText(taskDetail.getTask_recharge_requirement());
        } else {
            rechargeLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(taskDetail.getTask_receive_mode())) {
            receiveModeLayout.setVisibility(View.VISIBLE);
            receiveModeText.setText(taskDetail.getTask_receive_mode());
        } else {
            receiveModeLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(taskDetail.getTask_replacement_mode())) {
            replacementLayout.setVisibility(View.VISIBLE);
            replacementText.setText(taskDetail.getTask_replacement_mode());
        } else {
            replacementLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(taskDetail.getTask_tip())) {
            tipLayout.setVisibility(View.VISIBLE);
            tipText.setText(taskDetail.getTask_tip());
        } else {
            tipLayout.setVisibility(View.GONE);
        }
        // Replaces the task_demand text that refreshViews put in requirementText. The row is
        // hidden when task_other_explain is empty.
        if (!TextUtils.isEmpty(taskDetail.getTask_other_explain())) {
            requirementLayout.setVisibility(View.VISIBLE);
            requirementText.setText(taskDetail.getTask_other_explain());
        }else{
            requirementLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //分享返回
        if (3329 == requestCode && resultCode == RESULT_OK) {
            NetService.getInstance(this).finishLevelShareTask(taskId, new ResponseCallBack() {
                @Override
                public void onSuccess(int code, Object data) {
                    loadTask();
                }

                @Override
                public void onFailure(int code, String errMsg, Throwable error) {
                    if (!TextUtils.isEmpty(errMsg))
                        ToastUtils.showToast(TaskDetailsActivity.this, errMsg);
                }

                @Override
                public boolean isAlive() {
                    return isActive;
                }
            });
        }
        //补领充值返回
        if (102 == requestCode && resultCode == RESULT_OK) {
            // 102 is the request code that onReplacementClick gives RechargeActivity. Without a
            // saved id there is nothing to retry.
            if (TextUtils.isEmpty(pendingTaskId)) {
                return;
            }
            //再次拉起补领
            NetService.getInstance(this).receiveReplacementAwards(pendingTaskId, new ResponseCallBack() {
                @Override
                public void onSuccess(int code, Object data) {
                    ToastUtils.showToast(TaskDetailsActivity.this, "补领成功");
                    //重新加载页面
                    loadTask();
                }

                @Override
                public void onFailure(int code, String errMsg, Throwable error) {
                    if (!TextUtils.isEmpty(errMsg))
                        ToastUtils.showToast(TaskDetailsActivity.this, errMsg);
                }

                @Override
                public boolean isAlive() {
                    return isActive;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads, so coming back from a jump, share or recharge screen shows fresh
        // status. initData only shows the loading view; it never requests data.
        loadTask();
    }

    //开启补领
    @Override
    public void onReplacementClick(String id) {
        // Saved before the request so that the 102 result can retry this id after a recharge.
        pendingTaskId = id;
        //拉起补领
        NetService.getInstance(this).receiveReplacementAwards(id, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                // On success the server's data, if present, is shown as text.
                if (data != null)
                    ToastUtils.showToast(TaskDetailsActivity.this, data.toString());
                //重新加载页面
                loadTask();
            }

            // Any failure, whatever its code, opens RechargeActivity for
            // replacement_recharge_amount under request code 102 instead of showing errMsg.
            @Override
            public void onFailure(int code, String errMsg, Throwable error) {
                //拉起充值页
                RechargeActivity.start(TaskDetailsActivity.this,
                        taskDetail.getReplacement_recharge_amount(),
                        102);
            }

            @Override
            public boolean isAlive() {
                return TaskDetailsActivity.this.isActive;
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
