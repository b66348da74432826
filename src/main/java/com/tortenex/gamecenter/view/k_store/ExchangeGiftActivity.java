/*
 * Shows one K-store gift's details and runs its redemption. initData reads the gift id and
 * goodType that createIntent put in the intent, and loadGiftDetail fills the views, caches the
 * costs, price and name, and may start a deadline countdown. The submit button checks login and
 * balances, then opens RechargeDetailDialog (goodType 6, money paid through payGift) or
 * CostDialog. Dialog callbacks lead to exchangeGift, whose returned goods_type picks the code,
 * address, QQ or message dialog, and address or QQ details are posted by submitExchange.
 * exchangeCall and recordCall block duplicate requests, and onDestroy closes open dialogs and
 * stops the timer.
 */
package com.tortenex.gamecenter.view.k_store;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.PayCallback;
import com.tortenex.pay.PayRequester;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.KStoreGiftDetailBean;
import com.tortenex.gamecenter.bean.KStoreResultBean;
import com.tortenex.gamecenter.bean.event.LevelUpdateEvent;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.bean.event.RedEnvelopeBuyEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.utils.TimeFormatter;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon.ExchangeRecordActivity;
import com.tortenex.gamecenter.view.k_store.adapter.ImgListAdapter;
import com.tortenex.gamecenter.view.k_store.dialog.AddressDialog;
import com.tortenex.gamecenter.view.k_store.dialog.CodeDialog;
import com.tortenex.gamecenter.view.k_store.dialog.ConfirmDialog;
import com.tortenex.gamecenter.view.k_store.dialog.CostDialog;
import com.tortenex.gamecenter.view.k_store.dialog.MessageDialog;
import com.tortenex.gamecenter.view.k_store.dialog.QQDialog;
import com.tortenex.gamecenter.view.k_store.dialog.StateDialogListener;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;
import com.tortenex.gamecenter.view.recharge.dailog.RechargeDetailDialog;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * Acts as the listener for every state and type callback from the K-store dialogs, and as the
 * pay-confirm listener for RechargeDetailDialog, so all dialog flows come back here.
 */
public class ExchangeGiftActivity extends LoginCommonToolbarActivity implements StateDialogListener, RechargeDetailDialog.PayConfirmListener {

    @Bind(R.id.gift_img)
    ImageView mGiftImg;
    @Bind(R.id.gift_name)
    TextView mGiftName;
    @Bind(R.id.gift_value)
    TextView mGiftValue;
    @Bind(R.id.gift_stock)
    TextView mGiftStock;
    @Bind(R.id.gift_condition)
    TextView mGiftCondition;
    @Bind(R.id.gift_detail)
    TextView mGiftDetail;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;
    @Bind(R.id.all_value)
    TextView mAllValue;
    @Bind(R.id.cast_value)
    TextView mCastValue;
    @Bind(R.id.gift_notice)
    TextView mGiftNotice;
    @Bind(R.id.scroll_view)
    NestedScrollView mScrollView;
    @Bind(R.id.img_list)
    RecyclerView mImgList;
    /**
     * Wraps mScrollView to switch between the loading view, the retry view and the content.
     */
    private LoadPageHelper loadingHelper;
    private ImgListAdapter imgListAdapter;
    private String giftId;
    /**
     * Defaults to 1 when the extra is missing, and 6 selects the paid-purchase path. exchangeGift
     * overwrites it with the server's goods_type, which submitExchange then posts.
     */
    private int goodType; // 在请求具体内容时有用
    /**
     * Created lazily on the first paid submit, so it can still be null in onDestroy.
     */
    private RechargeDetailDialog rechargeDetailDialog;
    private CodeDialog codeDialog;
    /**
     * Set to this in initData and used as the Context inside anonymous callbacks.
     */
    private ExchangeGiftActivity activity;
    private CostDialog costDialog;
    private AddressDialog addressDialog;
    private QQDialog qqDialog;
    private ConfirmDialog confirmDialog;
    private MessageDialog messageDialog;
    /**
     * Each is non-null only while its request is in flight. Both success and failure reset it to
     * null so a later tap can send again.
     */
    private Call exchangeCall, recordCall;
    private LoginManager loginHelper;
    /**
     * Copied from the detail response and compared with the user's balance in the click handler,
     * after loading and in updateKInt.
     */
    private int kfenCost;// 兑换k豆耗费
    private float kcoinCost;// 兑换K点耗费
    /**
     * Set by onStateSelected states 1 and 2, and read when state 4 asks to reopen an info dialog.
     */
    private boolean addressMode = true; // true 显示地址对话框，false 显示QQ对话框
    @Bind(R.id.tv_dead_time)
    TextView mTvDeadTime;
    /**
     * Kept as a string, and payGift refuses to pay when it is empty or "0".
     */
    private String price; //红包购买兑换需要支付的价钱
    /**
     * Started after a successful detail load whose end_time is non-zero.
     */
    private CountDownTimer deadlineTimer;
    private String giftName;
    /**
     * The extra keys must match the ones initData reads. A goodType of 6 changes both the detail
     * request flag and the purchase path.
     */
    public static Intent createIntent(Context context, String giftId, int goodType) {
        Intent intent = new Intent(context, ExchangeGiftActivity.class);
        intent.putExtra("gift_id.extra", giftId);
        intent.putExtra("good_type.extra", goodType);
        return intent;
    }

    /**
     * After login, refreshes the remaining k豆 label from App.getLevelInfo.
     */
    @Override
    public void onLogin() {
        mAllValue.setText("剩余k豆：" + App.getLevelInfo().getK_fans());
    }

    @Override
    protected void initData() {
        activity = this;
        giftId = getIntent().getStringExtra("gift_id.extra");
        goodType = getIntent().getIntExtra("good_type.extra", 1);
        loginHelper = new LoginManager();
        // Binding must come before LoadPageHelper is built, because it needs mScrollView to be
        // non-null.
        ButterKnife.bind(this);
        loadingHelper = new LoadPageHelper(mScrollView);
        loadingHelper.showLoading();
        loadGiftDetail();
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not logged in means a redirect to login, with no balance checks, since those
                // read the logged-in user's info.
                if (!App.isLogin()) {
                    loginHelper.redirectToLogin(ExchangeGiftActivity.this);
                    return;
                }
                // k豆 is checked before K点. Example: kfenCost 100 with a balance of "80" shows the
                // shortage toast and opens TaskActivity, even if K点 is also short.
                if (kfenCost > Integer.valueOf(App.getLevelInfo().getK_fans())) {
                    ToastUtils.showToast(activity, "k豆不足");
                    startActivity(TaskActivity.createIntent(view.getContext()));
                } else if (kcoinCost > Float.parseFloat(App.getUserInfo().getQiguo_coin())) {
                    ToastUtils.showToast(activity, "K点不足");
                    startActivity(RechargeActivity.newIntent(view.getContext()));
                } else {
                    // goodType 6 is bought with money: the dialog shows giftName and price, and
                    // its confirm comes back through onConfirm to payGift.
                    if (goodType == 6) {
                        if (rechargeDetailDialog == null) {
                            rechargeDetailDialog = new RechargeDetailDialog(ExchangeGiftActivity.this, ExchangeGiftActivity.this, false);
                            rechargeDetailDialog.setUnionPayVisible(false);
                        }
                        rechargeDetailDialog.showOrderInfo(giftName, "", price);
                    } else {
                        // costDialog is created in initDialogs at the end of initData, before the
                        // user can tap.
                        costDialog.setCostText(kfenCost, kcoinCost);
                        costDialog.show();
                    }

                }
            }
        });
        imgListAdapter = new ImgListAdapter();
        mImgList.setLayoutManager(new LinearLayoutManager(this));
        mImgList.setAdapter(imgListAdapter);
        initDialogs();
    }

    /**
     * The same dialog instances are reused for the life of the activity. onDestroy calls isShowing
     * on each without a null check, so they must exist by then.
     */
    private void initDialogs() {
        codeDialog = new CodeDialog(this);
        costDialog = new CostDialog(this, this);
        addressDialog = new AddressDialog(this, this);
        qqDialog = new QQDialog(this, this);
        confirmDialog = new ConfirmDialog(this, this);
        messageDialog = new MessageDialog(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_gift;
    }

    /**
     * Closes any dialog still showing so none outlives the activity window. It also cancels the
     * countdown so onTick stops writing to views.
     */
    @Override
    protected void onDestroy() {
        if (codeDialog.isShowing()) {
            codeDialog.dismiss();
        }
        if (costDialog.isShowing()) {
            costDialog.dismiss();
        }
        if (addressDialog.isShowing()) {
            addressDialog.dismiss();
        }
        if (qqDialog.isShowing()) {
            qqDialog.dismiss();
        }
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        if (rechargeDetailDialog != null && rechargeDetailDialog.isShowing()) {
            rechargeDetailDialog.dismiss();
        }
        if (deadlineTimer != null) {
            deadlineTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * endTime comes in seconds and is turned into milliseconds. Example: endTime 1000000100 with a
     * current time of 1000000000000 ms leaves 100000 ms, so the label updates each second for 100
     * seconds. An end time already past gives a non-positive duration, which CountDownTimer
     * reports straight to onFinish.
     */
    private void startDeadlineCountdown(long endTime) {
        long finishedAt = endTime * 1000;
        long remainingTime = finishedAt - System.currentTimeMillis();

        deadlineTimer = new CountDownTimer(remainingTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Reformats the remaining milliseconds on every tick and wraps them in a red font
                // tag rendered by Html.fromHtml.
                mTvDeadTime.setText(Html.fromHtml("距离截止兑换还有" + "<font color='#FF6E6F'>" + TimeFormatter.INSTANCE.formatDuration(millisUntilFinished) + "</font>"));
            }

            @Override
            public void onFinish() {
                mTvDeadTime.setText("兑换已结束");
            }
        }.start();
    }

    /**
     * Sends flag "1" for goodType 6 and "0" otherwise. On success it fills the page and caches
     * kfenCost, kcoinCost, price and giftName for the submit, cost and payment dialogs.
     */
    private void loadGiftDetail() {
        // Every failure shows its message. Only code 1 in onError swaps the loading view for a
        // retry view; any other error code just hides the loading view.
        NetService.getInstance(this).getKStoreDetail(giftId, goodType == 6 ? "1" : "0", new ResponseCallBack<KStoreGiftDetailBean>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, KStoreGiftDetailBean data) {
                loadingHelper.hide();
                // Only starts the Glide image load while the activity is still active.
                if (isActive) {
                    Glide.with(activity).load(data.getCover_image())
                            .asBitmap().transform(new RoundedCornersTransformation(activity)).placeholder(R.drawable.default_icon)
                            .into(mGiftImg);
                }
                mGiftName.setText(data.getName());
                // Both costs above zero shows both. Only K点 above zero shows just K点, and every
                // other case shows only k豆, so a free gift reads as 0 k豆.
                if (data.getKfen() > 0 && data.getKcoin() > 0) {
                    mGiftValue.setText(Html.fromHtml((String.format("<b>%1$s</b>k豆 + <b>%2$s</b>K点", data.getKfen(), data.getKcoin()))));
                } else if (data.getKcoin() > 0) {
                    mGiftValue.setText(Html.fromHtml((String.format("<b>%1$s</b>K点", data.getKcoin()))));
                } else {
                    mGiftValue.setText(Html.fromHtml((String.format("<b>%1$s</b>k豆", data.getKfen()))));
                }
                // The paid type replaces the text above with k豆 plus the price in 元.
                if (goodType == 6) {
                    mGiftValue.setText(Html.fromHtml((String.format("<b>%1$s</b>k豆 + <b>%2$s</b>元", data.getKfen(), data.getPrice()))));
                }
                mGiftStock.setText(data.getInventory());
                // An end_time of 0 means there is no deadline, so the label is hidden and no timer
                // starts.
                if (data.getEnd_time() == 0) {
                    mTvDeadTime.setVisibility(View.GONE);
                } else {
                    startDeadlineCountdown(data.getEnd_time());
                }
                // Without need_level, each limit is shown only when it is non-zero, and the view
                // is hidden when both are 0. Example: per_user 2 and per_user_day 0 shows only the
                // per-person limit of 2.
                if (TextUtils.isEmpty(data.getNeed_level())) {
                    if (data.getPer_user() == 0 && data.getPer_user_day() == 0) {
                        mGiftCondition.setVisibility(View.GONE);
                    } else if (data.getPer_user() == 0 && data.getPer_user_day() != 0) {
                        mGiftCondition.setText(Html.fromHtml("每天限兑" + "<font color='#FF6E6F'>" + data.getPer_user_day() + "</font>次"));
                    } else if (data.getPer_user() != 0 && data.getPer_user_day() == 0) {
                        mGiftCondition.setText(Html.fromHtml("每人限兑" + "<font color='#FF6E6F'>" + data.getPer_user() + "</font>次"));
                    } else {
                        mGiftCondition.setText(Html.fromHtml("每人限兑" + "<font color='#FF6E6F'>" + data.getPer_user() + "</font>次；每天限兑" + "<font color='#FF6E6F'>" + data.getPer_user_day() + "</font>次"));
                    }
                } else {
                    // With need_level, the level requirement is always shown, followed by
                    // whichever per-user and per-day limits are non-zero.
                    if (data.getPer_user() == 0 && data.getPer_user_day() == 0) {
                        mGiftCondition.setText(Html.fromHtml("<font color='#FF6E6F'>" + data.getNeed_level() + "</font>及以上等级可兑换"));
                    } else if (data.getPer_user() == 0 && data.getPer_user_day() != 0) {
                        mGiftCondition.setText(Html.fromHtml("<font color='#FF6E6F'>" + data.getNeed_level() + "</font>及以上等级可兑换；每天限兑" + "<font color='#FF6E6F'>" + data.getPer_user_day() + "</font>次"));
                    } else if (data.getPer_user() != 0 && data.getPer_user_day() == 0) {
                        mGiftCondition.setText(Html.fromHtml("<font color='#FF6E6F'>" + data.getNeed_level() + "</font>及以上等级可兑换；每人限兑" + "<font color='#FF6E6F'>" + data.getPer_user() + "</font>次"));
                    } else {
                        mGiftCondition.setText(Html.fromHtml("<font color='#FF6E6F'>" + data.getNeed_level() + "</font>及以上等级可兑换；每人限兑" + "<font color='#FF6E6F'>" + data.getPer_user() + "</font>次；每天限兑" + "<font color='#FF6E6F'>" + data.getPer_user_day() + "</font>次"));
                    }
                }
                mGiftDetail.setText(data.getContent());
                // The cost line uses the same three-way choice as the price header, and goodType 6
                // again overrides it below.
                if (data.getKfen() > 0 && data.getKcoin() > 0) {
                    mCastValue.setText(Html.fromHtml(String.format("消耗：<font color='#FF6E6F'>%1$sk豆+%2$sK点</font>", data.getKfen(), data.getKcoin())));
                } else if (data.getKcoin() > 0) {
                    mCastValue.setText(Html.fromHtml(String.format("消耗：<font color='#FF6E6F'>%1$sK点</font>", data.getKcoin())));
                } else {
                    mCastValue.setText(Html.fromHtml(String.format("消耗：<font color='#FF6E6F'>%1$sk豆</font>", data.getKfen())));
                }
                if (goodType == 6) {
                    mCastValue.setText(Html.fromHtml(String.format("消耗：<font color='#FF6E6F'>%1$sk豆+%2$s元</font>", data.getKfen(), data.getPrice())));
                }
                mAllValue.setText("剩余k豆：" + App.getLevelInfo().getK_fans());
                kfenCost = data.getKfen();
                kcoinCost = data.getKcoin();
                price = data.getPrice();
                giftName = data.getName();
                // Chooses the button label with the same order of checks as the click handler, so
                // the label matches what a tap will do.
                if (kfenCost > Integer.valueOf(App.getLevelInfo().getK_fans())) {
                    mSubmitBtn.setText("赚k豆");
                } else if (kcoinCost > Float.parseFloat(App.getUserInfo().getQiguo_coin())) {
                    mSubmitBtn.setText("充值K点");
                } else {
                    mSubmitBtn.setText("立即兑换");
                }
                imgListAdapter.setImages(data.getImages());
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                ToastUtils.showToast(ExchangeGiftActivity.this, message);
                // Only code 1 gets a retry view. Tapping it shows loading and calls loadGiftDetail
                // again.
                if (1 == code) {
                    loadingHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadingHelper.showLoading();
                            loadGiftDetail();
                        }
                    });
                } else {
                    loadingHelper.hide();
                }
            }
        });
    }

    /**
     * Returns at once if an exchange is in flight. The response's goods_type picks the follow-up:
     * 1 or 3 shows the record message, 2 shows the code, 4 asks for an address, 5 asks for a QQ
     * number, and any other value shows nothing.
     */
    private void exchangeGift() {
        if (exchangeCall != null) {
            return;
        }
        showLoading();
        exchangeCall = NetService.getInstance(this).exchangeGood(App.getUserInfo().getUid(), giftId + "", new ResponseCallBack<KStoreResultBean>() {
            @Override
            public void onSuccess(int code, KStoreResultBean data) {
                exchangeCall = null;
                // Storing the server's type means a later submitExchange posts that type, and it
                // also changes later goodType == 6 checks in the click handler.
                goodType = data.getGoods_type();
                // Refreshes the user info and posts QxzCoinChangedEvent so other subscribers see
                // the new balances.
                App.refreshUserInfo();
                EventBus.getDefault().post(new QxzCoinChangedEvent());
                hideLoading();
                switch (data.getGoods_type()) {
                    case 1:
                    case 3:
                        messageDialog.setMessage("进入【兑换记录】中查看");
                        messageDialog.show();
                        break;
                    case 2:
                        codeDialog.setCode(data.getCode());
                        codeDialog.show();
                        break;
                    case 4:
                        addressDialog.show();
                        break;
                    case 5:
                        qqDialog.show();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                ToastUtils.showToast(activity, s);
                hideLoading();
                exchangeCall = null;
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    /**
     * Blocks an empty or "0" price before calling PayRequester. It passes the uid, channel, gift
     * id, price, the chosen pay type and the constant 5.
     */
    private void payGift(int payType) {
        if (TextUtils.equals("0", price) || TextUtils.isEmpty(price)) {
            ToastUtils.showToast(this, "无法支付0元");
            return;
        }
        PayRequester.pay(this, App.getUserInfo().getUid(), ChannelUtil.getChannel(this), giftId + "",
                price, payType, 5, new PayCallback() {
                    @Override
                    public void onSuccess() {
                        // After a successful payment, the recharge dialog is closed, the record
                        // message is shown, and RedEnvelopeBuyEvent is posted.
                        rechargeDetailDialog.dismiss();
                        messageDialog.setMessage("进入【兑换记录】中查看");
                        messageDialog.show();
                        EventBus.getDefault().post(new RedEnvelopeBuyEvent());
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showToast(ExchangeGiftActivity.this, message + "，k豆将于15分钟后返还");
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showToast(ExchangeGiftActivity.this, "取消支付，k豆将于15分钟后返还");
                    }
                });
    }

    /**
     * Returns if a previous submit is still pending. The delivery flag decides which of the two
     * trailing fields gets other. Example: onContactInfoSaved("A", "1", "123") puts "123" in the
     * first slot and "" in the second, while an address goes the other way round.
     */
    private void submitExchange(boolean delivery, String name, String phone, String other) {
        if (recordCall != null) {
            return;
        }
        showLoading();
        recordCall = NetService.getInstance(this).postMoreInfo(giftId, goodType + "", name, phone,
                delivery ? "" : other, delivery ? other : "", new ResponseCallBack<KStoreResultBean>() {
                    @Override
                    public void onSuccess(int code, KStoreResultBean data) {
                        hideLoading();
                        App.refreshUserInfo();
                        EventBus.getDefault().post(new QxzCoinChangedEvent());
                        recordCall = null;
                        messageDialog.setMessage("进入【兑换记录】中查看进度");
                        messageDialog.show();
                    }

                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {
                        recordCall = null;
                        hideLoading();
                        ToastUtils.showToast(ExchangeGiftActivity.this, s);
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });
    }

    @Subscribe
    public void updateKInt(LevelUpdateEvent event) {
        if (this.mAllValue != null) {
            this.mAllValue.setText("剩余k豆：" + App.getLevelInfo().getK_fans());
        }
        if (kfenCost > Integer.valueOf(App.getLevelInfo().getK_fans())) {
            mSubmitBtn.setText("赚k豆");
        } else if (kcoinCost > Float.parseFloat(App.getUserInfo().getQiguo_coin())) {
            mSubmitBtn.setText("充值K点");
        } else {
            mSubmitBtn.setText("立即兑换");
        }
    }

    @Override
    public void onCancel() {
        startActivity(ExchangeRecordActivity.createIntent(this));
    }

    @Override
    public void onStateSelected(int state) {
        switch (state) {
            case 1:
                addressMode = true;
                confirmDialog.show();
                break;
            case 2:
                addressMode = false;
                confirmDialog.show();
                break;
            case 4:
                if (addressMode) {
                    addressDialog.show();
                } else {
                    qqDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTypeSelected(int type) {
        switch (type) {
            case 3:
                exchangeGift();
                break;
            case 4:
                if (addressDialog.isShowing())
                    addressDialog.dismiss();
                else if (qqDialog.isShowing())
                    qqDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfirm(int payType) {
        payGift(payType);
    }

    @Override
    public void onDeliveryInfoSaved(String name, String phone, String address) {
        submitExchange(true, name, phone, address);
    }

    @Override
    public void onContactInfoSaved(String name, String phone, String qq) {
        submitExchange(false, name, phone, qq);
    }
}
