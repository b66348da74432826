/*
 * Shows the signed-in user's overdraft privilege and a paged list of their application records,
 * and lets them apply for an overdraft or repay one. The header shows the avatar and nickname from
 * App's user info, plus the privilege name, credit limit and the phone-binding and ID-verification
 * tags. Every onResume and pull-to-refresh reloads page 1 through NetService, which also updates
 * the status fields that decide what the submit button does. The button either starts the apply
 * steps (ID verification, then phone binding, then the credit agreement) or opens a repay dialog.
 * That dialog opens recharge or calls repay, and a successful repay refetches the coin balance,
 * posts QxzCoinChangedEvent and closes the screen.
 */
package com.tortenex.gamecenter.view.level;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.PrivilegeBean;
import com.tortenex.gamecenter.bean.QiGuoCoinBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.level.adapter.PrivilegeAdapter;
import com.tortenex.gamecenter.view.level.adapter.PrivilegeDecoration;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;
import com.tortenex.gamecenter.view.user.BindActivity;
import com.tortenex.gamecenter.view.user.IdCardActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class PrivilegeApplyActivity extends CommonToolbarActivity implements
        View.OnClickListener, XRecyclerView.LoadingListener {

    @Bind(R.id.user_icon)
    RoundedImageView mUserIcon;
    @Bind(R.id.user_nick)
    TextView mUserNick;
    @Bind(R.id.user_privilege)
    TextView mUserPrivilege;
    @Bind(R.id.tag_bind_phone)
    ImageView mTagBindPhone;
    @Bind(R.id.tag_id_card)
    ImageView mTagIdCard;
    @Bind(R.id.apply_record_tip)
    TextView mApplyRecordTip;
    @Bind(R.id.apply_record_list)
    XRecyclerView mApplyRecordList;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;
    @Bind(R.id.privilege_explain)
    TextView mPrivilegeExplain;

    private PrivilegeAdapter adapter;

    public int status;//透支状态 1:没发起透支 2:已发起透支
    public int creditMoney;//能透支的钱
    public int surplusMoney;//可以使用透支的钱
    public int repayMoney;//欠费要还的钱

    /**
     * Set while a records request is in flight. loadRecords returns early while it is set, and
     * both callbacks clear it.
     */
    private boolean loading = false;
    /**
     * Blocks a second repay request until the first one's callback clears the flag.
     */
    private boolean repaying = false;
    /**
     * Page requested by the next load-more, taken from the success code of the last records
     * response. A value of -1 means there are no further pages.
     */
    private int nextPage = 1;

    /**
     * Modes for loadRecords. Refresh replaces the list and rereads the header fields; load-more
     * only appends records.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * Covers layoutContent with loading and error states. It is created in initData, and
     * onResume's showLoading needs it to exist already.
     */
    private LoadPageHelper pageState;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, PrivilegeApplyActivity.class);
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    /**
     * Reloads page 1 on every resume, so the status and tags are fresh after returning from ID
     * verification, phone binding, the agreement or recharge.
     */
    @Override
    public void onResume() {
        pageState.showLoading();
        loadRecords(1, refreshMode);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing repay dialog so it is not left attached to the window of a destroyed
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privilege_apply;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        pageState=new LoadPageHelper(layoutContent);

        // The avatar loads only while the activity is active, and it skips both memory and disk
        // cache so a changed avatar is fetched again.
        if (isActive) {
            Glide.with(this)
                    .load(App.getUserInfo().getAvatar())
                    .asBitmap()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mUserIcon);
        }
        mUserNick.setText(App.getUserInfo().getUsernick());

        adapter = new PrivilegeAdapter();
        mApplyRecordList.setLayoutManager(new LinearLayoutManager(this));
        mApplyRecordList.addItemDecoration(new PrivilegeDecoration());
        mApplyRecordList.setAdapter(adapter);
        mApplyRecordList.setLoadingListener(this);

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 means an overdraft is already pending, so the button opens the repay
                // dialog instead of applying. The dialog texts are rebuilt on each click from
                // repayMoney and the current coin balance.
                if(status==2){
                    dialogHolder.tvRepay.setText(String.format("透支金额:%1$s K点",repayMoney));
                    dialogHolder.tvQiguoCoin.setText(String.format("K点余额:%1$s K点",App.getUserInfo().getQiguo_coin()));
                    // Example: a balance of "30.5" against repayMoney 50 gives 30.5 < 50, so the
                    // confirm label says recharge now. onClick repeats this same comparison to
                    // choose the action.
                    if(Float.parseFloat(App.getUserInfo().getQiguo_coin())<repayMoney){
                        dialogHolder.tvOk.setText("立即充值");
                    }else{
                        dialogHolder.tvOk.setText("立即还款");
                    }
                    dialog.show();
                }else{
                    checkAndApply();
                }
            }
        });
        mPrivilegeExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PrivilegeExplainActivity.getStartIntent(v.getContext(), 1));
            }
        });
        // The submit handler uses dialog and dialogHolder, which exist only after this call.
        initDialog();
    }

    /**
     * Fetches one page of application records for the current uid. page and mode are final because
     * the anonymous callback reads them. If a request is already running, it only ends the list's
     * refresh or load-more indicator so the spinner does not stay up.
     */
    private void loadRecords(final int page, final int mode) {
        if (loading) {
            if (mode == refreshMode) {
                mApplyRecordList.refreshComplete();
            } else {
                mApplyRecordList.loadMoreComplete();
            }
            return;
        }
        loading = true;
        NetService.getInstance(this).getPrivilege(App.getUserInfo().getUid(), page, new ResponseCallBack<PrivilegeBean>() {
            @Override
            public boolean isAlive() {
                return PrivilegeApplyActivity.this.isActive;
            }

            @Override
            public void onSuccess(int code, PrivilegeBean data) {
                pageState.hide();
                loading = false;
                // The success code doubles as the next page number. For example, code 3 makes the
                // next load-more request page 3, and -1 turns load-more off just below.
                nextPage = code;

                if (nextPage == -1) {
                    mApplyRecordList.setLoadingMoreEnabled(false);
                } else {
                    mApplyRecordList.setLoadingMoreEnabled(true);
                }
                // An empty or missing list on a refresh hides the tip and the list. A response
                // with records makes them visible again.
                if (data == null || data.getOrder_list().size() == 0) {
                    if (mode == refreshMode) {
                        mApplyRecordTip.setVisibility(View.GONE);
                        mApplyRecordList.setVisibility(View.GONE);
                    }
                } else {
                    mApplyRecordTip.setVisibility(View.VISIBLE);
                    mApplyRecordList.setVisibility(View.VISIBLE);
                }
                // A null body ends the indicator and returns before the adapter or any field is
                // touched, so status, tags and amounts keep their previous values.
                if (data == null) {
                    if (mode == refreshMode) {
                        mApplyRecordList.refreshComplete();
                    } else {
                        mApplyRecordList.loadMoreComplete();
                    }
                    return;
                }

                // Only a refresh updates the header, the verification statuses, the amounts and
                // the button label. Load-more pages only append records.
                if (mode == refreshMode) {
                    mUserPrivilege.setText(
                            data.getRights_name()
                                    + "：透支额度" + data.getCredit_money() + " K点");
                    // checkAndApply reads these two values. A value of 1 means that step is done;
                    // any other value sends the user to it.
                    bindPhoneStatus = data.getIs_bind_cellphone();
                    idCardStatus = data.getIs_identification();
                    if (bindPhoneStatus == 1) {
                        mTagBindPhone.setBackgroundResource(R.drawable.privilege_tag_suc);
                    } else {
                        mTagBindPhone.setBackgroundResource(R.drawable.privilege_tag_fail);
                    }
                    if (idCardStatus == 1) {
                        mTagIdCard.setBackgroundResource(R.drawable.privilege_tag_suc);
                    } else {
                        mTagIdCard.setBackgroundResource(R.drawable.privilege_tag_fail);
                    }
                    status = data.getStatus();
                    creditMoney = data.getCredit_money();
                    surplusMoney = data.getSurplus_money();
                    repayMoney=data.getRepay_money();

                    // The label matches the branch the click handler takes for the same status
                    // value.
                    if (status == 2) {
                        mSubmitBtn.setText("立即还款");
                    } else {
                        mSubmitBtn.setText("立即申请");
                    }

                    // setData replaces the records on a refresh; addData below appends a further
                    // page.
                    adapter.setData(data.getOrder_list());
                } else {
                    adapter.addData(data.getOrder_list());
                }

                if (mode == refreshMode) {
                    mApplyRecordList.refreshComplete();
                } else {
                    mApplyRecordList.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String error, Throwable t) {
                loading = false;
                if (mode == refreshMode) {
                    mApplyRecordList.refreshComplete();
                } else {
                    mApplyRecordList.loadMoreComplete();
                }
                // Only code 1 shows the server's error text. Every failure still replaces the
                // content with an error view whose retry reloads page 1 in refresh mode.
                if (1 == code) {
                    ToastUtils.showToast(PrivilegeApplyActivity.this, error);
                }
                pageState.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageState.showLoading();
                        loadRecords(1, refreshMode);
                    }
                });
            }
        });
    }

    /**
     * Set only by a refresh response. Both stay 0 until then, which checkAndApply treats as not
     * yet verified.
     */
    private int idCardStatus;
    private int bindPhoneStatus;

    /**
     * Checks the prerequisites in order: ID verification first, then phone binding. Only when both
     * are 1 and status is 1 (no overdraft requested yet) does it open the credit agreement,
     * passing the credit and available amounts as strings. Any other status shows a toast saying
     * an application is already submitted.
     */
    private void checkAndApply() {
        if (1 != idCardStatus) {
            startActivity(IdCardActivity.newIntent(this));
        } else if (1 != bindPhoneStatus) {
            startActivity(BindActivity.createIntent(this, App.getUserInfo().getUid()));
        } else {
            if (status == 1) {
                startActivity(CreditAgreementActivity.createCreditAgreementIntent(
                        this, creditMoney + "", surplusMoney + ""));
            }else{
                ToastUtils.showToast(this,"您已经提交了一笔申请");
            }
        }
    }

    /**
     * Sends the overdraft repayment for the current uid. On success it refetches the coin balance
     * and closes the screen; on failure it shows the server message and allows another attempt.
     */
    private void repay(){
        if(repaying){
            return;
        }
        repaying=true;
        NetService.getInstance(this).repayOverdraft(App.getUserInfo().getUid(),
                new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                repaying=false;
                ToastUtils.showToast(PrivilegeApplyActivity.this,"还款成功");
                refreshQiguoCoin();
                finish();
            }

            @Override
            public void onFailure(int code, String error, Throwable t) {
                repaying=false;
                ToastUtils.showToast(PrivilegeApplyActivity.this,error);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    /**
     * Reads the coin balance from the server and stores it in the shared user info. It then posts
     * QxzCoinChangedEvent on the default EventBus so subscribers can update. Failures are ignored,
     * and the stored balance stays as it was.
     */
    private void refreshQiguoCoin(){
        NetService.getInstance(this)
                .getQiGuoCoin(App.getUserInfo().getUid(), new ResponseCallBack<QiGuoCoinBean>() {
                    @Override
                    public void onSuccess(int code, QiGuoCoinBean data) {
                        App.getUserInfo().setQiguo_coin(data.getQiguo_coin());
                        EventBus.getDefault().post(new QxzCoinChangedEvent());
                    }

                    @Override
                    public void onFailure(int code, String error, Throwable t) {

                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });
    }

    /**
     * Builds the repay dialog once with a transparent window background. The content is inflated
     * without a parent and bound through ViewHolder, and both buttons are routed to this
     * activity's onClick.
     */
    private void initDialog(){
        dialog=new Dialog(this,R.style.GiftDialogStyle);
        dialog.getWindow()
                .setBackgroundDrawable(ContextCompat
                        .getDrawable(this,android.R.color.transparent));
        View view= LayoutInflater.from(this).inflate(R.layout.layout_privilege_dialog,
                null,false);
        dialogHolder=new ViewHolder(view);
        dialogHolder.tvOk.setOnClickListener(this);
        dialogHolder.tvCancel.setOnClickListener(this);
        dialog.setContentView(view);
    }

    private Dialog dialog;
    private ViewHolder dialogHolder;

    /**
     * Re-enables load-more before reloading page 1, because reaching the last page earlier may
     * have turned it off.
     */
    @Override
    public void onRefresh() {
        mApplyRecordList.setLoadingMoreEnabled(true);
        loadRecords(1, refreshMode);
    }

    /**
     * When nextPage is -1 it sends no request; it turns load-more off and shows a no-more toast
     * instead.
     */
    @Override
    public void onLoadMore() {
        if (nextPage != -1) {
            loadRecords(nextPage, loadMoreMode);
        } else {
            mApplyRecordList.setLoadingMoreEnabled(false);
            ToastUtils.showToast(this, "没有更多了");
        }
    }

    /**
     * Handles only the dialog's two buttons. Confirm repeats the balance check made when the
     * dialog opened: a balance below repayMoney opens recharge, otherwise repay is called. The
     * dialog closes in both cases.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_ok:
                if(Float.parseFloat(App.getUserInfo().getQiguo_coin())<repayMoney){
                    startActivity(RechargeActivity.newIntent(this));
                }else{
                    repay();
                }
                dialog.dismiss();
                break;
        }
    }

    /**
     * Holds the repay dialog's views, which ButterKnife binds against the inflated dialog layout
     * rather than the activity.
     */
    static class ViewHolder {
        @Bind(R.id.tv_repay)
        TextView tvRepay;
        @Bind(R.id.tv_qiguo_coin)
        TextView tvQiguoCoin;
        @Bind(R.id.tv_ok)
        TextView tvOk;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
