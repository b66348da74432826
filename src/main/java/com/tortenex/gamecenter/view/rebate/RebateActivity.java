/*
 * Drives the rebate application form for one game. A background task reads up to three saved roles
 * for the app from the LitePal store and posts them over EventBus. onRole then fills the
 * role-picking dialog, and picking a role copies its details into the form. Choosing a date
 * triggers a recharge lookup, whose amount and recharge id land on currentRole, the single object
 * that submitApply fills from the text fields and sends. A successful submit saves that role back
 * to the store on the executor and closes the screen.
 */
package com.tortenex.gamecenter.view.rebate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.ApplyRecordStatusBean;
import com.tortenex.gamecenter.bean.BenefitsBean;
import com.tortenex.gamecenter.bean.RebateMoneyBean;
import com.tortenex.gamecenter.bean.RebateRoleBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.rebate.adapter.RebateRoleAdapter;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class RebateActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_game_name_left)
    TextView tvGameNameLeft;
    @Bind(R.id.tv_choose)
    TextView tvChoose;
    @Bind(R.id.et_service_name)
    EditText etServiceName;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_id)
    EditText etId;
    @Bind(R.id.et_date)
    TextView etDate;
    @Bind(R.id.et_money)
    TextView etMoney;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_activity_name)
    TextView tvActivityName;
    @Bind(R.id.tv_activity)
    TextView tvActivity;
    @Bind(R.id.ll_activity)
    LinearLayout llActivity;
    @Bind(R.id.et_remark)
    EditText mEtRemark;
    @Bind(R.id.apply_record_status)
    TextView mApplyRecordStatus;
    @Bind(R.id.right_picture)
    ImageView rightPicture;

    /**
     * The five strings are read from intent extras in initVariables. createIntent supplies only
     * the first three, so privilegeExplain and privilegeTitle stay null unless another caller adds
     * them.
     */
    public String gameId;
    public String appId;
    public String gameName;
    public String privilegeExplain;
    public String privilegeTitle;
    /**
     * Blocks a second benefits request while one is pending; both callbacks clear it.
     */
    private boolean benefitsLoading = false;
    private Dialog roleDialog;
    private RecyclerView roleRecyclerView;
    /**
     * The one object that carries the form's role fields and the recharge id. It is sent as is and
     * saved after a successful submit.
     */
    private RebateRoleBean currentRole = new RebateRoleBean();//选中的角色
    /**
     * Set while a submit is pending so repeated taps send only one request; both callbacks clear
     * it.
     */
    private boolean submitting = false;
    private TimePickerView datePicker;
    /**
     * A Vector because queryRolesTask appends to it on an executor thread while the main thread
     * reads it for the dialog and the tv_choose check.
     */
    private final List<RebateRoleBean> roleList = new Vector<>();
    /**
     * Runs the role query and the role save off the main thread.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);

    public static Intent createIntent(Context context, String gameId, String appId, String gameName) {
        Intent intent = new Intent(context, RebateActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("app_id", appId);
        intent.putExtra("game_name", gameName);
        return intent;
    }

    @Override
    protected void initVariables() {
        gameId = getIntent().getStringExtra("game_id");
        appId = getIntent().getStringExtra("app_id");
        gameName = getIntent().getStringExtra("game_name");
        privilegeExplain = getIntent().getStringExtra("privilege_explain");
        privilegeTitle = getIntent().getStringExtra("privilege_title");

        // Registering before the query task starts means the task's post of roleList has a
        // subscriber to reach.
        EventBus.getDefault().register(this);
        executor.execute(queryRolesTask);
        // The app id is set up front so a role submitted without picking a saved one still carries
        // it.
        currentRole.setApp_id(appId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Queued work such as the role save still runs; no new tasks are accepted.
        executor.shutdown();
        // Open dialogs are dismissed before super.onDestroy so they are not left attached to the
        // closing window.
        if (roleDialog.isShowing()) {
            roleDialog.dismiss();
        }
        if (datePicker.isShowing()) {
            datePicker.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        rightPicture.setImageResource(R.drawable.welfare_icon_description);
        initPickerAndDialog();
        loadBenefits();
        loadApplyStatus();
    }

    private void initPickerAndDialog() {
        tvGameNameLeft.setText(gameName);
        //选择充值时间日期
        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the pick as yyyy-MM-dd, then starts the lookup. The text must be set
                // first because loadRebateMoney reads the date from etDate rather than taking it
                // as an argument.
                etDate.setText(dateFormat.format(date));
                loadRebateMoney();//加载充值金额
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true).build();

        //选择某个角色的dialog
        roleDialog = new Dialog(this, R.style.GiftDialogStyle);
        // The role dialog is built once here; its RecyclerView gets an adapter only when onRole
        // runs.
        roleDialog.setContentView(R.layout.rebate_dialog_layout);
        roleDialog.setCanceledOnTouchOutside(true);
        roleRecyclerView = (RecyclerView) roleDialog.findViewById(R.id.rv_rebate);
        roleRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A transparent window background lets the dialog layout's own background show.
        roleDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
    }

    private void loadApplyStatus() {
        NetService.getInstance(this).getApplyRecordStatus(App.getUserInfo().getUid(), gameId, appId, new ResponseCallBack<ApplyRecordStatusBean>() {
            @Override
            public boolean isAlive() {
                return RebateActivity.this.isActive;
            }

            @Override
            public void onSuccess(int code, ApplyRecordStatusBean bean) {
                // true shows the status marker and false hides it; a failure leaves the marker as
                // it was.
                if (bean.isStatus()) {
                    mApplyRecordStatus.setVisibility(View.VISIBLE);
                } else {
                    mApplyRecordStatus.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {

            }
        });
    }


    private void loadBenefits() {
        if (benefitsLoading) {
            return;
        }
        benefitsLoading = true;
        NetService.getInstance(this).getBenefits(gameId, new ResponseCallBack<List<BenefitsBean>>() {
            @Override
            public boolean isAlive() {
                return RebateActivity.this.isActive;
            }

            @Override
            public void onSuccess(int code, List<BenefitsBean> list) {
                benefitsLoading = false;

                // Only the first benefit named as one of the two recharge-rebate kinds is shown.
                // If none matches, llActivity keeps whatever visibility the layout gives it.
                if (list != null && list.size() > 0) {
                    //遍历福利，显示额外返利
                    for (BenefitsBean benefits : list) {

                        if (TextUtils.equals(benefits.getWelfare_name(), "节假日充值返利") || TextUtils.equals(benefits.getWelfare_name(), "日常充值返利")) {
                            llActivity.setVisibility(View.VISIBLE);
                            tvActivityName.setText(benefits.getWelfare_name());
                            tvActivity.setText(benefits.getWelfare_content());
                            break;
                        }

                    }
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                benefitsLoading = false;
            }
        });
    }

    /**
     * Set while a recharge lookup is pending. Both callbacks clear it first so the follow-up
     * lookup they may start is not blocked.
     */
    private boolean moneyLoading = false;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private void loadRebateMoney() {
        // The date is read back from the field, so each request uses whatever is displayed at that
        // moment.
        final String date = etDate.getText().toString().trim();
        if (TextUtils.isEmpty(date)) {
            ToastUtils.showToast(this, "请选择日期");
            return;
        }
        // Only one lookup runs at a time. A date picked while one is running is looked up when it ends.
        if (moneyLoading) {
            return;
        }
        moneyLoading = true;
        NetService.getInstance(this).getRebateMoney(App.getUserInfo().getUid(), appId, date, new ResponseCallBack<RebateMoneyBean>() {
            @Override
            public boolean isAlive() {
                return RebateActivity.this.isActive;
            }

            @Override
            public void onSuccess(int code, RebateMoneyBean bean) {
                moneyLoading = false;
                // If the field changed while waiting, this answer is dropped. For example, pick A,
                // then B before A returns: A's answer is discarded and a lookup for B starts.
                if (!date.equals(etDate.getText().toString().trim())) {
                    loadRebateMoney();
                    return;
                }
                // An empty amount clears both the shown money and the recharge id, so a submit
                // does not carry an id left over from an earlier date.
                if (!TextUtils.isEmpty(bean.getMoney())) {
                    etMoney.setText(bean.getMoney());
                    currentRole.setChong_id(bean.getChong_id());
                } else {
                    etMoney.setText("");
                    currentRole.setChong_id("");
                    ToastUtils.showToast(RebateActivity.this, getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                moneyLoading = false;
                if (!date.equals(etDate.getText().toString().trim())) {
                    loadRebateMoney();
                    return;
                }
                etMoney.setText("");
                currentRole.setChong_id("");
                ToastUtils.showToast(RebateActivity.this, message);
            }
        });
    }


    private void submitApply() {
        //填写好资料角色信息
        currentRole.setService_name(etServiceName.getText().toString());//所在区服
        currentRole.setRole_id(etId.getText().toString());//角色id
        currentRole.setRole_name(etName.getText().toString());//角色名字
        currentRole.setRemark(mEtRemark.getText().toString());
        // isNull decides whether the form is complete. It runs before the submitting check, so an
        // incomplete form only shows a toast.
        if (currentRole.isNull()) {
            ToastUtils.showToast(this, "请先填写相关信息");
            return;
        }
        if (submitting) {
            return;
        }
        submitting = true;
        NetService.getInstance(this).submitRebate(App.getUserInfo().getUid(), gameName, currentRole, new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return RebateActivity.this.isActive;
            }

            @Override
            public void onSuccess(int code, Object result) {
                submitting = false;
                ToastUtils.showToast(RebateActivity.this, "申请成功");
                // The save runs on the executor thread with currentRole exactly as submitted,
                // while finish closes the form right away.
                executor.execute(saveRoleTask);
                finish();
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                submitting = false;
                ToastUtils.showToast(RebateActivity.this, message);
            }
        });
    }


    private Runnable queryRolesTask = new Runnable() {
        @Override
        public void run() {
            // Returns at most three rows for this app, newest first by the time column.
            List<RebateRoleBean> list = DataSupport.where("app_id = ?", appId).limit(3).order("time DESC").find(RebateRoleBean.class);
            // Fetched roles are appended to the shared list, and that same list object is posted
            // for onRole to receive on the main thread.
            if (list != null) {
                roleList.addAll(list);
                EventBus.getDefault().post(roleList);
            }
        }
    };

    private Runnable saveRoleTask = new Runnable() {
        @Override
        public void run() {
            // For a role whose id is -1, when the store already holds three or more rows for this
            // app, the id of the first row returned (the query has no ordering) is assigned before
            // saving. For example, with three stored rows, size 3 > 2, so that row's id is taken.
            if (-1 == currentRole.getId()) {
                List<RebateRoleBean> list = DataSupport.where("app_id = ?", appId).find(RebateRoleBean.class);
                if (list != null && list.size() > 2) {
                    currentRole.setId(list.get(0).getId());
                }
            }
            // The current time puts this role first in the next queryRolesTask, which orders by
            // time descending.
            currentRole.setTime(System.currentTimeMillis());
            currentRole.save();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRole(List<RebateRoleBean> roleList) {
        // The adapter uses the field, not the parameter; both are the same Vector because
        // queryRolesTask posts the field itself.
        roleRecyclerView.setAdapter(new RebateRoleAdapter(this.roleList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's tag is read as an index into roleList.
                int position = (Integer) v.getTag();
                // The picked saved role becomes the submitted object and keeps its stored id, so a
                // later save writes to that row. The looked-up recharge id is carried over.
                String chongId = currentRole.getChong_id();
                currentRole = RebateActivity.this.roleList.get(position);
                currentRole.setChong_id(chongId);
                //回显角色信息
                etServiceName.setText(currentRole.getService_name());
                etName.setText(currentRole.getRole_name());
                etId.setText(currentRole.getRole_id());
                roleDialog.dismiss();
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate;
    }

    @OnClick({R.id.tv_game_name, R.id.tv_choose, R.id.et_date, R.id.tv_submit, R.id.right_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_game_name://申请记录
                startActivity(ApplyRecordActivity.createIntent(this, appId, gameName));
                // Opening the records hides the status marker that loadApplyStatus may have shown.
                mApplyRecordStatus.setVisibility(View.GONE);
                break;
            case R.id.tv_choose://选择角色
                // An empty list, whether there are no saved roles or the query has not finished
                // yet, shows a toast instead of an empty dialog.
                if (roleList == null || roleList.size() < 1) {
                    ToastUtils.showToast(this, "没有历史账号");
                    return;
                }
                roleDialog.show();
                break;
            case R.id.et_date://日期选择
                //隐藏键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //显示日期选择dialog
                datePicker.setDate(Calendar.getInstance());
                // The picker was reset to the current time just before, so each opening starts
                // from now rather than from the last pick.
                datePicker.show();
                break;
            case R.id.tv_submit://提交申请
                submitApply();
                break;
            case R.id.right_picture://充值返利特权说明
                startActivity(WebActivity.newTitleIntent(RebateActivity.this, "http://rebate.example/zsHousekeeper.html?type=5", "充值返利特权说明"));
                break;
        }
    }
}
