/*
 * Shows a recharge screen: an account label and coin balance, a grid of amounts, a list of
 * promotions, and a confirm dialog that starts payment. Each onResume calls loadData, which
 * fetches pay info (promotions and the first promotion's discount) and, when App.getFirstFlag() is
 * true, the coin balance and account label. Picking an amount, or passing one in the arguments,
 * fills detailDialog through showOrderInfo; confirming there calls onConfirm, then pay, which
 * hands the amount to PayRequester. selectedActivity, discount and payMoney are shared state
 * written by the loaders and selection handlers and read by the dialog text, pay and startShare.
 * On success the screen reloads and either returns RESULT_OK to the host in SDK mode or posts a
 * coin-changed event and fetches share info.
 */
package com.tortenex.gamecenter.view.recharge.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.PayCallback;
import com.tortenex.pay.PayRequester;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.PayInfoBean;
import com.tortenex.gamecenter.bean.QiGuoCoinBean;
import com.tortenex.gamecenter.bean.ShareInfoBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.custom_view.GridSpacingItemDecoration;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.CalcUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.base.BaseLoginUpdateFragment;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;
import com.tortenex.gamecenter.view.recharge.CustomMoneyActivity;
import com.tortenex.gamecenter.view.recharge.RechargeRecordActivity;
import com.tortenex.gamecenter.view.recharge.adapter.ActivityListAdapter;
import com.tortenex.gamecenter.view.recharge.adapter.MoneyAdapter;
import com.tortenex.gamecenter.view.recharge.dailog.RechargeDetailDialog;
import com.tortenex.gamecenter.view.super_member.SuperMemberActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click, amount-selection and pay-confirm listener, so the adapters and dialog
 * call straight back into this instance.
 */
public class RechargeFragment extends BaseLoginUpdateFragment implements View.OnClickListener, MoneyAdapter.OnAmountSelectListener, RechargeDetailDialog.PayConfirmListener {
    /**
     * Swaps payScroll for loading and error states; it is built in initViews, so it is null until
     * the view exists, which loadData checks.
     */
    private LoadPageHelper pageStateHelper;
    @Bind(R.id.iv_super_member_banner)
    ImageView ivSuperMemberBanner;
    @Bind(R.id.left_icon)
    FrameLayout leftIcon;
    @Bind(R.id.pay_scroll)
    NestedScrollView payScroll;
    @Bind(R.id.recharge_explain)
    TextView rechargeExplain;
    @Bind(R.id.rv_money)
    RecyclerView rvMoney;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.tv_custom_money)
    TextView tvCustomMoney;
    @Bind(R.id.tv_record)
    TextView tvRecord;

    @Bind(R.id.user_coin)
    TextView userCoin;
    private MoneyAdapter moneyAdapter;
    @Bind(R.id.user_coin_left)
    TextView userCoinLeft;
    private RechargeDetailDialog detailDialog;
    private View toastView;
    private TextView toastMessage;
    /**
     * Used wherever App.getFirstFlag() is false to send the user to login instead of acting.
     */
    private LoginManager loginRedirector = new LoginManager();

    public int selectedIndex = -1;
    /**
     * Amount of the current order as a string; set from the arguments, from a selected or passed
     * amount, and read by pay and the share step.
     */
    private String payMoney;
    private List<PayInfoBean.ActivityListBean> activities = new ArrayList<>();

    /**
     * Holds the first promotion from the last successful pay-info load, or null when that list was
     * empty; discount is assigned right after it, so discount is only read behind a non-null
     * selectedActivity check.
     */
    private PayInfoBean.ActivityListBean selectedActivity;
    private BigDecimal discount;

    private ActivityListAdapter activityAdapter;

    /**
     * Read from the arguments in onCreate and applied in initViews, which runs later in
     * onCreateView.
     */
    private boolean showBack = false;

    public RechargeFragment() {
        setTitle("");
    }

    /**
     * Leaves PAY_MONEY unset, so onCreateView opens no order dialog by itself.
     */
    public static RechargeFragment newInstanceWithFlags(boolean showBack, boolean isSdk) {
        RechargeFragment fragment = new RechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("back_show", showBack);
        bundle.putBoolean("is_sdk", isSdk);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does not set is_sdk, so this fragment runs in non-SDK mode, and the given amount opens the
     * order dialog as soon as the view is built.
     */
    public static RechargeFragment newInstanceWithAmount(boolean showBack, String amount) {
        RechargeFragment fragment = new RechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("back_show", showBack);
        bundle.putString("PAY_MONEY", amount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every flag keeps its false default and payMoney stays null.
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("back_show", false);
            isSdk = getArguments().getBoolean("is_sdk", false);
            payMoney = getArguments().getString("PAY_MONEY");
        }
    }

    private CustomServiceDialog serviceHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        // Binding must come before initViews, which configures the bound views.
        ButterKnife.bind(this, view);
        initViews();
        initDialogs();
        initToast();
        // Runs last because updateAmount writes tvUser and calls detailDialog, which are ready
        // only after binding and initDialogs.
        if (!TextUtils.isEmpty(payMoney)) {
            updateAmount(payMoney);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields set by ButterKnife.bind so the old view tree is released.
        ButterKnife.unbind(this);
    }

    private Dialog guideDialog;

    @Override
    public void onResume2() {
        super.onResume2();
        // The guide shows only while the stored flag is true; the dismiss listener set in
        // initDialogs clears it, so after one dismissal later resumes skip it until something sets
        // the flag again.
        if (UserPrefs.getInstance(activity).isGuideShown()) {
            if (guideDialog != null) {
                guideDialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        // Data is requested on every resume, before the superclass runs its own resume work.
        loadData();
        super.onResume();
    }

    @Bind(R.id.tv_explain)
    TextView explainTv;
    @Bind(R.id.ll_explain)
    LinearLayout llExplain;
    @Bind(R.id.activity_list)
    RecyclerView activityList;
    @Bind(R.id.tv_user)
    TextView tvUser;

    private void initViews() {
        pageStateHelper = new LoadPageHelper(payScroll);

        GlideImageLoader.loadRoundedResourceImageWithRadius(activity, ivSuperMemberBanner, R.drawable.super_member_banner, 6);

        explainTv.setText("在可打折游戏内消费时，用K点支付即可享折扣");
        tvService.setText(Html.fromHtml("有问题？可以<font color=#FF8565>联系客服</font>"));
        moneyAdapter = new MoneyAdapter(this);

        // The decoration and the layout manager both use three columns, so changing one without
        // the other misaligns the spacing.
        rvMoney.addItemDecoration(new GridSpacingItemDecoration(3, 40, false));
        GridLayoutManager llm = new GridLayoutManager(getContext(), 3);
        rvMoney.setLayoutManager(llm);
        rvMoney.setAdapter(moneyAdapter);

        activityAdapter = new ActivityListAdapter(activity);
        activityList.setLayoutManager(new LinearLayoutManager(activity));
        activityList.setAdapter(activityAdapter);

        llExplain.setOnClickListener(this);
        rechargeExplain.setOnClickListener(this);
        tvService.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        tvCustomMoney.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        ivSuperMemberBanner.setOnClickListener(this);
        if (showBack) {
            leftIcon.setVisibility(View.VISIBLE);
        } else {
            leftIcon.setVisibility(View.GONE);
        }
        // In SDK mode the service and record links are hidden, so their click cases cannot be
        // reached from this screen.
        if (isSdk) {
            tvService.setVisibility(View.GONE);
            tvRecord.setVisibility(View.GONE);
        } else {
            tvService.setVisibility(View.VISIBLE);
            tvRecord.setVisibility(View.VISIBLE);
        }
    }

    private void initDialogs() {
        // The host must be a BaseDownloadActivity; any other activity fails with a
        // ClassCastException here and again in the back click.
        serviceHelper = new CustomServiceDialog((BaseDownloadActivity) activity);
        serviceHelper.createDialog();

        guideDialog = new Dialog(activity, R.style.CustomDialogStyle);
        guideDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, android.R.color.transparent));
        guideDialog.setContentView(R.layout.layout_recharge_guide_dialog);
        // The guide's button reports to this fragment's onClick under the id tv_i_know.
        guideDialog.findViewById(R.id.tv_i_know).setOnClickListener(this);
        guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UserPrefs.getInstance(activity).setGuideShown(false);
            }
        });

        // The dialog receives isSdk, which onCreate has already read from the arguments.
        detailDialog = new RechargeDetailDialog(activity, this, isSdk);
    }

    private void initToast() {
        // One toast layout is inflated with no parent and reused by every payment failure and
        // cancel toast, with only its message text replaced.
        toastView = LayoutInflater.from(activity).inflate(R.layout.toast_center, null);
        toastMessage = (TextView) toastView.findViewById(R.id.msg_text);
    }

    @Bind(R.id.tv_service)
    TextView tvService;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // While App.getFirstFlag() is false, only the two explanation controls act; every other
        // click, including the guide's tv_i_know button, goes to login and returns.
        if (!App.getFirstFlag() && (id != R.id.ll_explain && id != R.id.recharge_explain)) {
            loginRedirector.redirectToLogin(activity);
            return;
        }

        switch (v.getId()) {
            case R.id.iv_super_member_banner:
                startActivity(SuperMemberActivity.newIntent(activity));
                break;
            case R.id.left_icon:
                ((BaseDownloadActivity) activity).goBack();
                break;
            case R.id.ll_explain:
                guideDialog.show();
                break;
            case R.id.recharge_explain:
                startActivity(WebActivity.newTitleIntent(activity, "", ""));
                break;
            case R.id.tv_custom_money:
                AnalyticsTracker.trackRechargeCustomMoneyClick(activity);
                // The custom amount screen gets the current promotion's name and discount, or
                // empty strings when there is none; because the activity starts it, the result
                // arrives in the host activity's onActivityResult.
                if (selectedActivity != null) {
                    activity.startActivityForResult(CustomMoneyActivity.newIntent(activity, selectedActivity.getActivity_name(), selectedActivity.getActivity_discount()), 3585);
                } else {
                    activity.startActivityForResult(CustomMoneyActivity.newIntent(activity, "", ""), 3585);
                }
                break;
            case R.id.tv_i_know:
                guideDialog.dismiss();
                break;
            case R.id.tv_record:
                startActivity(RechargeRecordActivity.newIntent(activity));
                break;
            case R.id.tv_service:
                serviceHelper.show();
                break;
        }

    }

    @Override
    public void onAmountSelected(String money, String amount) {
        AnalyticsTracker.trackRechargeMoneyClick((Context) activity, amount);
        // A selection while App.getFirstFlag() is false goes to login and leaves payMoney
        // unchanged.
        if (App.getFirstFlag()) {
            this.payMoney = amount;
            String extra = null;
            if (selectedActivity != null) {
                // Promotion line: name, discount times 100 as a percentage, and bonus = amount
                // times discount cut down to one decimal; with discount 0.15 and amount 33 this
                // gives 15.00% and 4.95 cut to 4.9.
                extra = selectedActivity.getActivity_name() + "" + discount.multiply(new BigDecimal(100)) + "%, +" + (new BigDecimal(payMoney).multiply(discount)).setScale(1, BigDecimal.ROUND_DOWN).toString() + "";
            }
            detailDialog.showOrderInfo(String.format("", tvUser.getText().toString(), payMoney), extra, payMoney);
        } else {
            loginRedirector.redirectToLogin(activity);

        }
    }

    @Override
    public void onConfirm(int payType) {
        // Called by detailDialog with the chosen payment type, which pay passes on unchanged.
        pay(payType);
    }

    @Override
    public void loadData() {
        // Before initViews has run the loading state is skipped, but the fetches still start.
        if (pageStateHelper != null) {
            pageStateHelper.showLoading();
        }
        // Pay info is loaded in any login state; only the balance and the account label depend on
        // App.getFirstFlag().
        loadPayInfo();
        if (App.getFirstFlag()) {
            loadCoinBalance();
            // With no cellphone the username is shown if present; otherwise tvUser keeps its
            // earlier text.
            if (TextUtils.isEmpty(App.getUserInfo().getCellphone())) {
                if (!TextUtils.isEmpty(App.getUserInfo().getUsername())) {
                    tvUser.setText(App.getUserInfo().getUsername());
                }
            } else {
                // Returning here also skips making tvCustomMoney visible when the views are
                // unbound.
                if (tvUser == null) {
                    return;
                }
                tvUser.setText(App.getUserInfo().getCellphone().replaceAll("", "$1****$2"));
            }
            tvCustomMoney.setVisibility(View.VISIBLE);
        } else {
            if (tvUser != null) {
                tvUser.setText("-");
            }
            userCoin.setText("");
            tvCustomMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the account area as loadData does, then stores a non-empty amount and opens the
     * order dialog; unlike loadData it has no null check on tvUser, so it needs a bound view.
     */
    public void updateAmount(String amount) {
        if (App.getFirstFlag()) {
            loadCoinBalance();
            if (TextUtils.isEmpty(App.getUserInfo().getCellphone())) {
                if (!TextUtils.isEmpty(App.getUserInfo().getUsername())) {
                    tvUser.setText(App.getUserInfo().getUsername());
                }
            } else {
                tvUser.setText(App.getUserInfo().getCellphone().replaceAll("", "$1****$2"));
            }
            tvCustomMoney.setVisibility(View.VISIBLE);
        } else {
            tvUser.setText("-");
            userCoin.setText("");
            tvCustomMoney.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        payMoney = amount;
        String text = null;
        if (selectedActivity != null) {
            // Here the bonus is not cut to one decimal, so amount 33 at discount 0.15 shows 4.95.
            text = selectedActivity.getActivity_name() + "" + discount.multiply(new BigDecimal(100)) + "%, +" + new BigDecimal(payMoney).multiply(discount).toString() + "";
        }
        detailDialog.showOrderInfo(String.format("", tvUser.getText().toString(), payMoney), text, payMoney);
    }

    /**
     * Opens the order dialog only when both arguments are non-empty; accountText is only checked,
     * and the dialog text still reads tvUser.
     */
    public void showDetailDialog(String accountText, String amount) {
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(accountText)) {
            return;
        }
        payMoney = amount;
        String text = null;
        if (selectedActivity != null) {
            text = selectedActivity.getActivity_name() + "" + discount.multiply(new BigDecimal(100)) + "%, +" + new BigDecimal(payMoney).multiply(discount).toString() + "";
        }
        detailDialog.showOrderInfo(String.format("", tvUser.getText().toString(), payMoney), text, payMoney);
    }

    private void loadCoinBalance() {
        NetService.getInstance(activity).getQiGuoCoin(App.getUserInfo().getUid(),
                new ResponseCallBack<QiGuoCoinBean>() {
                    @Override
                    public void onSuccess(int code, QiGuoCoinBean data) {
                        userCoin.setText(String.format("", data.getQiguo_coin()));
                        // In SDK mode the label comes from the balance response, cellphone first
                        // and then username; outside SDK mode loadData and updateAmount set it.
                        if (isSdk) {
                            if (!TextUtils.isEmpty(data.getCellphone())) {
                                tvUser.setText(data.getCellphone());
                            } else if (!TextUtils.isEmpty(data.getUsername())) {
                                tvUser.setText(data.getUsername());
                            }
                        }
                    }

                    @Override
                    public boolean isAlive() {
                        // Whether the request is still wanted follows the inherited active flag.
                        return active;
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable t) {

                    }
                });
    }

    private void loadPayInfo() {
        NetService.getInstance(activity).getPayInfo(App.getUserInfo().getUid(), ChannelUtil.getChannel(activity),
                new ResponseCallBack<PayInfoBean>() {
                    @Override
                    public void onSuccess(int code, PayInfoBean data) {
                        // Each success resets the promotion state before filling it, so an empty
                        // or missing list leaves selectedActivity null and does not call setMoney.
                        pageStateHelper.hide();
                        activities.clear();
                        selectedActivity = null;
                        if (data.getActivity_list() != null && data.getActivity_list().size() > 0) {
                            activities.addAll(data.getActivity_list());
                            selectedActivity = activities.get(0);
                            discount = new BigDecimal(selectedActivity.getActivity_discount());
                            moneyAdapter.setMoney(selectedActivity.getActivity_discount());
                        }
                        // The adapter is handed the list even when it is empty.
                        activityAdapter.setActivityList(activities);
                    }

                    @Override
                    public boolean isAlive() {
                        return active;
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable t) {
                        // The error state offers a retry that shows loading and calls loadPayInfo
                        // again, and the server message is shown as a toast.
                        pageStateHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pageStateHelper.showLoading();
                                loadPayInfo();
                            }
                        });
                        ToastUtils.showToast(activity, msg);
                    }
                });
    }

    private void startShare(String mPayMoney) {
        // Share amount is payMoney plus payMoney times discount, passed through
        // CalcUtils.floorTo1f; for 50 at discount 0.1 the bonus is 5 and the sum is 55 before that
        // call.
        float activeAmount = 0f;
        if (selectedActivity != null) {
            activeAmount += Float.valueOf(CalcUtils.multiply2(mPayMoney, selectedActivity.getActivity_discount()));
        }
        float amount = CalcUtils.floorTo1f(Float.valueOf(mPayMoney) + activeAmount);
        NetService.getInstance(activity).getShareInfo("1", "",
                new ResponseCallBack<ShareInfoBean>() {
                    @Override
                    public void onSuccess(int code, ShareInfoBean data) {
                        // No share screen opens when the response or its title is missing.
                        if (data == null || TextUtils.isEmpty(data.getShare_title())) {
                            return;
                        }
                        // The host activity starts the share screen, so its result arrives in the
                        // activity's onActivityResult.
                        activity.startActivityForResult(ShareActivity.newIntentWithDialog(activity, data.getShare_title(),
                                data.getShare_info(), data.getShare_icon(), data.getShare_url(), "",
                                String.format("", amount)), 241);
                        AnalyticsTracker.trackShareStart(activity, 1);
                    }

                    @Override
                    public boolean isAlive() {
                        return active;
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable t) {

                    }
                });

    }

    private void pay(int payType) {
        // Only the exact string "0" or an empty or null amount is stopped before any request; any
        // other string goes to PayRequester as it is.
        if (TextUtils.equals("0", payMoney) || TextUtils.isEmpty(payMoney)) {
            ToastUtils.showToast(activity, "");
            return;
        }

        PayRequester.requestPay(activity, App.getUserInfo().getUid(), ChannelUtil.getChannel(activity), "",
                String.valueOf(payMoney), payType, 0, new PayCallback() {
                    @Override
                    public void onSuccess() {
                        // Success closes the dialog and reloads balance and promotions before
                        // branching.
                        detailDialog.dismiss();
                        loadData();
                        if (isSdk) {
                            // SDK mode: hand the result back to the calling activity
                            Intent data = activity.getIntent();
                            // The host's own launching intent is sent back as the result data.
                            activity.setResult(Activity.RESULT_OK, data);
                            activity.finish();
                        } else {
                            // Outside SDK mode listeners learn that the coin balance changed, and
                            // then share info for this payment is fetched.
                            EventBus.getDefault().post(new QxzCoinChangedEvent());
                            startShare(payMoney);
                        }
                        // The listener runs in both modes; in SDK mode this happens after finish
                        // has been requested.
                        if (rechargeListener != null) {
                            rechargeListener.onRechargeSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failure shows the payment message in the shared centered toast view.
                        toastMessage.setText(message);
                        Toast toast = new Toast(activity);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(toastView);
                        toast.show();
                    }

                    @Override
                    public void onCancel() {
                        // Cancel reuses the same toast view with its own text.
                        toastMessage.setText("");
                        Toast toast = new Toast(activity);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(toastView);
                        toast.show();
                    }
                });
    }

    /**
     * Runs on the main thread and defers to the inherited onUserInfoChange with no user argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQxzCoinChanged(QxzCoinChangedEvent event) {
        onUserInfoChange(null);
    }

    private RechargeListener rechargeListener;

    /**
     * Holds one listener: a later call replaces it, and null turns off the success notification.
     */
    public void setRechargeListener(RechargeListener listener) {
        this.rechargeListener = listener;
    }

    /**
     * Set from is_sdk in onCreate; it stays false unless newInstanceWithFlags passed true.
     */
    private boolean isSdk = false;

    public interface RechargeListener {
        void onRechargeSuccess();
    }
}
