/*
 * Runs the recharge screen, where the user picks or types an amount, sees the discounted price and
 * pays. On start the screen fetches the six preset amounts with the discount settings, the user's
 * coin balance and the share texts. Either a preset tap or a typed amount, debounced by 500 ms,
 * asks the server for the price. requestedMoney drops late replies, and showPayInfo then derives
 * the coins and the discount lines. Submitting sends the last priced amount through PayApi with
 * the chosen payType. Sharing returns through onActivityResult and shows a new-discount dialog
 * whose refresh button reloads the list.
 */
package com.tortenex.gamecenter.view.recharge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.ApiCallback;
import com.tortenex.PayCallback;
import com.tortenex.bean.Money2Bean;
import com.tortenex.bean.MoneyListBean;
import com.tortenex.RechargeApi;
import com.tortenex.pay.PayApi;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.NewDiscountBean;
import com.tortenex.gamecenter.bean.ShareBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.utils.CalcUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.AppPreferences;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.StatisticsUtil;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.Share2Activity;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.userinfolibrary.entity.CoinEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tortenex.userinfolibrary.net.RemoteService;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Also serves as the single click listener for the preset amounts, the pay-method buttons, submit,
 * the share row and the record link.
 */
public class Recharge2Activity extends LoginCommonToolbarActivity implements View.OnClickListener {
    /**
     * The bound fields have package access because the generated ViewBinder assigns them directly.
     */
    @Bind(R.id.back_image_view)
    ImageView mBackImageView;
    @Bind(R.id.title_text_view)
    TextView mTitleTextView;
    @Bind(R.id.recharge_explain)
    TextView mRechargeExplain;
    @Bind(R.id.title_bar)
    RelativeLayout mTitleBar;
    @Bind(R.id.user_coin)
    TextView mUserCoin;
    @Bind(R.id.get_coin_num)
    TextView mGetCoinNum;
    @Bind(R.id.pay_money)
    TextView mPayMoneyTv;
    @Bind(R.id.recharge_discount)
    TextView mRechargeDiscount;
    @Bind(R.id.recharge_discount_money)
    TextView mRechargeDiscountMoney;
    @Bind(R.id.share_discount)
    TextView mShareDiscountTv;
    @Bind(R.id.share_discount_money)
    TextView mShareDiscountMoney;
    @Bind(R.id.real_pay_money)
    TextView mRealPayMoneyTv;
    @Bind(R.id.alipay)
    RadioButton mAlipay;
    @Bind(R.id.wxpay)
    RadioButton mWxpay;
    @Bind(R.id.unionpay)
    RadioButton mUnionpay;
    @Bind(R.id.pay_sroll)
    NestedScrollView mPaySroll;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;
    @Bind(R.id.money_1)
    RadioButton mMoney1;
    @Bind(R.id.money_2)
    RadioButton mMoney2;
    @Bind(R.id.money_3)
    RadioButton mMoney3;
    @Bind(R.id.money_4)
    RadioButton mMoney4;
    @Bind(R.id.money_5)
    RadioButton mMoney5;
    @Bind(R.id.money_6)
    RadioButton mMoney6;
    @Bind(R.id.share_layout)
    RelativeLayout mShareLayout;
    @Bind(R.id.share_line)
    View mShareLine;
    @Bind(R.id.to_share_tips)
    TextView mToShareTips;
    @Bind(R.id.to_share_btn)
    TextView mToShareBtn;
    @Bind(R.id.to_share_layout)
    LinearLayout mToShareLayout;
    @Bind(R.id.real_pay_money_final_tv)
    TextView mRealPayMoneyFinalTv;
    @Bind(R.id.save_money_tv)
    TextView mSaveMoneyTv;
    @Bind(R.id.input_rmb)
    EditText mInputRmb;
    @Bind(R.id.tv_record)
    TextView tvRecord;

    /**
     * Holds the activity itself so that the anonymous callbacks and listeners can reach it.
     */
    private Context context;
    /**
     * 1 stands for Alipay, 2 for WeChat and 3 for UnionPay, as onClick maps them. The stored pay
     * way can replace the default of 1 in initListeners.
     */
    private int payType = 1;
    private LoginManager loginHelper;
    /**
     * firstRecharge and haveShare come from the money-list reply. autoSelectMoney makes the next
     * bindMoneyList tap the first preset, and it is turned back on after a successful payment.
     */
    private boolean firstRecharge, haveShare, autoSelectMoney = true;
    /**
     * discount and shareDiscount are numeric strings that are parsed on each use. selectedMoney is
     * the amount whose price is on screen and is the amount that gets paid. requestedMoney is the
     * amount asked for last.
     */
    private String discount, shareDiscount, selectedMoney, requestedMoney;
    /**
     * The server price for selectedMoney; 0 means nothing is priced, and submitPay then refuses to
     * pay.
     */
    private float payMoney;
    private AppPreferences payTypeStore;
    private RadioButton[] moneyButtons, payButtons;
    /**
     * Wraps the scroll view, showing a loading or error state over it until the money list
     * arrives.
     */
    private LoadPageHelper loadingView;
    /**
     * Inflated once and reused as the body of every centred toast that a pay failure or cancel
     * shows.
     */
    private View toastView;
    private TextView toastMsg;
    /**
     * Both dialogs are built once in initData and then only shown or dismissed.
     */
    private Dialog paySuccessDialog;
    private TextView paySuccessTip;
    private Dialog newDiscountDialog;
    private TextView newDiscountTv;
    /**
     * Filled by loadShareInfo; share() replaces any that stay empty with built-in texts.
     */
    private String shareIcon, shareTitle, shareContent, shareUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge2;
    }

    /**
     * Sets up the context alias, the login helper and the stored-preference access that later
     * steps read.
     */
    @Override
    protected void initVariables() {
        super.initVariables();
        context = this;
        loginHelper = new LoginManager();
        payTypeStore = AppPreferences.getInstance(this);
    }

    /**
     * ButterKnife.bind must come first, because initListeners and every loader touch the bound
     * views. initListeners must run before the money-list reply, because that reply uses
     * loadingView and moneyButtons.
     */
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        initListeners();
        loadMoneyList();
        loadUserCoin();
        loadShareInfo();
        initToastView();
        initPaySuccessDialog();
        initDiscountDialog();
    }

    /**
     * isAlive passes the activity's isActive flag to the callback. A failure is ignored, so
     * share() then falls back to its defaults.
     */
    private void loadShareInfo() {
        NetService.getInstance(this).getRechargeShare(App.getUserInfo().getUid(), new ResponseCallBack<ShareBean>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, ShareBean bean) {
                shareIcon = bean.getIcon();
                shareTitle = bean.getTitle();
                shareContent = bean.getContent();
                shareUrl = bean.getUrl();
            }

            @Override
            public void onFailure(int code, String str, Throwable throwable) {

            }
        });
    }

    /**
     * Inflated with no parent; only the msg_text view is kept, and its text is changed before each
     * toast.
     */
    private void initToastView() {
        toastView = LayoutInflater.from(this).inflate(R.layout.toast_center, null);
        toastMsg = (TextView) toastView.findViewById(R.id.msg_text);
    }

    // true while the amount comes from a preset button, so typed-text watching is skipped
    boolean moneyFromButton = true;

    /**
     * The order of the amount array matches the money list's order, so list index i labels button
     * i. The loading state is shown here and lasts until loadMoneyList gets an answer.
     */
    private void initListeners() {
        moneyButtons = new RadioButton[]{mMoney1, mMoney2, mMoney3, mMoney4, mMoney5, mMoney6};
        payButtons = new RadioButton[]{mAlipay, mWxpay, mUnionpay};
        loadingView = new LoadPageHelper(mPaySroll);
        loadingView.showLoading();
        for (RadioButton moneyView : moneyButtons) {
            moneyView.setOnClickListener(this);
        }
        for (RadioButton payView : payButtons) {
            payView.setOnClickListener(this);
        }
        mSubmitBtn.setOnClickListener(this);
        mToShareLayout.setOnClickListener(this);
        // Focusing the box clears every preset and the shown price, and it enables text watching
        // through moneyFromButton.
        mInputRmb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    moneyFromButton = false;
                    selectMoneyButton(null);
                    resetPayInfo();
                }
            }
        });
        mInputRmb.addTextChangedListener(new TextWatcher() {
            // Each edit cancels the pending run and schedules a new one 500 ms later, so only a
            // pause triggers a request. For example, typing 1, 10 and 100 within 500 ms sends a
            // single request, for "100".
            private Handler handler = new Handler();
            private Runnable moneyRunnable = new Runnable() {
                @Override
                public void run() {
                    // An empty box clears the price; any other text is sent as the amount to
                    // price.
                    String money = mInputRmb.getText().toString();
                    if (TextUtils.isEmpty(money)) {
                        resetPayInfo();
                    } else {
                        requestPayMoney(money);
                    }
                }
            };

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // onClick sets moneyFromButton before it clears the box, so that setText("") does
                // not schedule a reset.
                if (!moneyFromButton) {
                    handler.removeCallbacks(moneyRunnable);
                    handler.postDelayed(moneyRunnable, 500);
                }
            }
        });
        tvRecord.setOnClickListener(this);
        // Opens the web page with empty arguments.
        mRechargeExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(WebActivity.newIntent(context, "", ""));
            }
        });
        // Restores the last pay way that succeeded. A stored value outside 1–3 keeps payType 1 but
        // leaves every pay button unchecked.
        switch (payTypeStore.getPayWay()) {
            case 1:
                payType = 1;
                selectPayType(mAlipay);
                break;
            case 2:
                payType = 2;
                selectPayType(mWxpay);
                break;
            case 3:
                payType = 3;
                selectPayType(mUnionpay);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the balance number as plain text; errors and failures are ignored, so the old text
     * stays.
     */
    private void loadUserCoin() {
        RemoteService.getInstance(context).getUserCoin(new KResponse.SimpleKResponse() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onSuccess(Object object) {
                showCoin((CoinEntity) object);
            }

            public void showCoin(CoinEntity coinEntity) {
                mUserCoin.setText(coinEntity.getUsercoin() + "");
            }
        }, App.getUserInfo().getUid());
    }

    /**
     * Any reply hides the loading state, even one with no body. In this API, error == 1 marks
     * success. A network failure shows the error view, and its retry button restarts this same
     * call.
     */
    private void loadMoneyList() {
        RechargeApi.getMoneyList(this, App.getUserInfo().getUid(), ChannelUtil.getChannel(this),
                new ApiCallback<MoneyListBean>() {
                    @Override
                    public void onResponse(Call<MoneyListBean> call, Response<MoneyListBean> response) {
                        loadingView.showContent();
                        MoneyListBean bean = response.body();
                        if (bean != null) {
                            if (bean.getError() == 1) {
                                List<String> moneyList = bean.getData().getMoney_list();
                                // The discounts hold whatever the list's size: the amount box
                                // reads them too.
                                firstRecharge = bean.getData().isFirst_recharge();
                                discount = bean.getData().getDiscount();
                                shareDiscount = bean.getData().getShare_discount();
                                haveShare = bean.getData().isHave_share();
                                // Exactly six are required because there are six preset buttons; a
                                // longer list would run past moneyButtons in bindMoneyList.
                                if (moneyList.size() == 6) {
                                    bindMoneyList(bean.getData().getMoney_list());
                                } else {
                                    ToastUtils.show(context, "");
                                }
                            } else {
                                ToastUtils.show(context, bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoneyListBean> call, Throwable t) {
                        loadingView.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingView.showLoading();
                                loadMoneyList();
                            }
                        });
                        ToastUtils.show(context, "");
                    }
                });
    }

    /**
     * Each amount becomes both the button's label and its tag, and onClick reads the tag. When
     * autoSelectMoney is set, button 0 is tapped through onClick. If an amount was already priced,
     * it is then requested again, so its reply is the one that wins. After paying 100, for
     * example, "100" becomes requestedMoney and the reply for button 0 is dropped.
     */
    private void bindMoneyList(List<String> moneyList) {
        for (int i = 0; i < moneyList.size(); i++) {
            moneyButtons[i].setText(moneyList.get(i) + "");
            moneyButtons[i].setTag(moneyList.get(i) + "");
            if (i == 0 && autoSelectMoney) {
                onClick(moneyButtons[i]);
                autoSelectMoney = false;
            }
        }
        if (!TextUtils.isEmpty(selectedMoney)) {
            requestPayMoney(selectedMoney);
        }
    }

    /**
     * For a preset, the box is cleared and the button checked before the price request, so the
     * typed path cannot overwrite it. Submit accepts a tap only if more than 1000 ms have passed
     * since the last accepted one. For example, taps at 5000 and 5800 ms give one payment, and a
     * third tap at 6100 is accepted because 6100 − 5000 is 1100.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_record:
                startActivity(RechargeRecordActivity.newIntent(this));
                break;
            case R.id.money_1:
            case R.id.money_2:
            case R.id.money_3:
            case R.id.money_4:
            case R.id.money_5:
            case R.id.money_6:
                moneyFromButton = true;
                mInputRmb.setText("");
                selectMoneyButton((RadioButton) v);
                String money = v.getTag().toString();
                if (!TextUtils.isEmpty(money)) {
                    requestPayMoney(money);
                }
                break;
            case R.id.to_share_layout:
                share(v);
                break;
            case R.id.alipay:
                payType = 1;
                selectPayType((RadioButton) v);
                break;
            case R.id.wxpay:
                payType = 2;
                selectPayType((RadioButton) v);
                break;
            case R.id.unionpay:
                payType = 3;
                selectPayType((RadioButton) v);
                break;
            case R.id.submit_btn:
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > 1000) {
                    lastClickTime = currentTime;
                    submitPay();
                }
                break;
        }
    }

    /**
     * Checking is done by hand, so only one preset stays checked. A null argument just clears
     * them, which is how the focus listener uses it. A real button also hides the keyboard and
     * takes focus off the amount box.
     */
    private void selectMoneyButton(RadioButton button) {
        for (RadioButton moneyView : moneyButtons) {
            moneyView.setChecked(false);
        }
        if (button != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(button.getWindowToken(), 0);
            mInputRmb.clearFocus();
            button.setChecked(true);
        }
    }

    /**
     * Enforces a single checked pay method by clearing all three before checking the chosen one.
     */
    private void selectPayType(RadioButton button) {
        for (RadioButton payView : payButtons) {
            payView.setChecked(false);
        }
        button.setChecked(true);
    }

    /**
     * requestedMoney is recorded before the call. For example, if "50" is requested and then
     * "100", a late reply for "50" no longer matches and is ignored. resetPayInfo empties
     * requestedMoney, which drops every reply still in flight.
     */
    private void requestPayMoney(final String money) {
        requestedMoney = money;
        RechargeApi.getPayMoney(this, App.getUserInfo().getUid(), ChannelUtil.getChannel(context),
                money, new ApiCallback<Money2Bean>() {
                    @Override
                    public void onResponse(Call<Money2Bean> call, Response<Money2Bean> response) {
                        Money2Bean bean = response.body();
                        // A reply for an amount that is no longer the one asked for last is dropped.
                        if (bean != null && money.equals(requestedMoney)) {
                            if (bean.getError() == 1) {
                                // The server's price comes as text; it is parsed to a float and
                                // shown together with the amount that was requested.
                                float payMoney = Float.valueOf(bean.getData().getPay_money());
                                showPayInfo(money, payMoney);
                            } else {
                                ToastUtils.show(context, bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Money2Bean> call, Throwable t) {
                        ToastUtils.show(context, "");
                    }
                });
    }

    /**
     * Time of the last submit tap that was accepted; it stays 0 until the first tap, so that tap
     * always passes.
     */
    private long lastClickTime = 0;

    /**
     * money must be integer text. Coins are money × 10, so "30" gives 300. The share discount is
     * discount − shareDiscount, and its saving is that value × money / 10. With discount 9.5,
     * share 9 and money 100, that is 0.5 and 5.0. A first recharge saves 9.5 × 100 / 10 = 95.0 and
     * hides every share row. A renewal saves (1000 − 950) / 10 = 5.0, then shows either the share
     * rows or the prompt to share.
     */
    private void showPayInfo(String money, float payMoney) {
        selectedMoney = money;
        this.payMoney = payMoney;
        String getCoin = (Integer.valueOf(money) * 10) + "";
        float COZoneDiscount = (Float.valueOf(discount) - Float.valueOf(shareDiscount));
        float COZoneDiscountMoney = (COZoneDiscount * Integer.valueOf(money)) / 10;
        mGetCoinNum.setText(Html.fromHtml("获得<font color='#F24334'>" + getCoin + ""));
        mPayMoneyTv.setText(Html.fromHtml("应付<font color='#F24334'>￥" + money + "</font>"));
        if (firstRecharge) {
            mRechargeDiscount.setText(Html.fromHtml("首充优惠<font color='#F24334'>" + discount + "折</font>"));
            mRechargeDiscountMoney.setText((Float.valueOf(discount) * Integer.valueOf(money)) / 10 + "");
            mShareLayout.setVisibility(View.GONE);
            mShareLine.setVisibility(View.GONE);
            mToShareLayout.setVisibility(View.GONE);
        } else {
            mRechargeDiscount.setText(Html.fromHtml("续充优惠<font color='#F24334'>" + discount + "折</font>"));
            float renewDiscountMoney = (Integer.valueOf(money) * 10 - Float.valueOf(discount) * Integer.valueOf(money)) / 10;
            mRechargeDiscountMoney.setText(renewDiscountMoney + "");
            if (haveShare) {
                mShareLayout.setVisibility(View.VISIBLE);
                mShareLine.setVisibility(View.VISIBLE);
                mToShareLayout.setVisibility(View.GONE);
                mShareDiscountTv.setText(Html.fromHtml(COZoneDiscount + "折</font>"));
                mShareDiscountMoney.setText(COZoneDiscountMoney + "");
            } else {
                mShareLayout.setVisibility(View.GONE);
                mShareLine.setVisibility(View.GONE);
                mToShareLayout.setVisibility(View.VISIBLE);
                mToShareTips.setText(COZoneDiscount + "" + COZoneDiscountMoney + "");
            }
        }
        mRealPayMoneyTv.setText(Html.fromHtml("实付<font color='#F24334'>￥" + payMoney + "</font>"));
        mRealPayMoneyFinalTv.setText(Html.fromHtml("待支付：<font color='#F24334'>" + payMoney + "元</font>"));
        // The saving is the amount minus the price, both passed as strings to CalcUtils.
        String saveMoney = CalcUtils.subtract2(money, payMoney + "");
        mSaveMoneyTv.setText(saveMoney + "");
    }

    /**
     * Logs the click event, and a user who is not logged in is sent to log in first. A payMoney of
     * 0 means no price is shown, so only a toast appears. On success the list and balance are
     * reloaded and the first preset is selected again. Other screens are then notified, and only
     * then is the pay way saved.
     */
    private void submitPay() {
        StatisticsUtil.onEvent(this, "APP_CLICK_EVENT_PAY");
        if (App.isLogin()) {
            if (payMoney == 0) {
                ToastUtils.show(this, "");
            } else {
                PayApi.pay(
                        this,
                        App.getUserInfo().getUid(),
                        ChannelUtil.getChannel(this),
                        "",
                        String.valueOf(selectedMoney),
                        payType,
                        0,
                        new PayCallback() {
                            @Override
                            public void onSuccess() {
                                loadingView.showLoading();
                                loadMoneyList();
                                autoSelectMoney = true;
                                loadUserCoin();
                                EventBus.getDefault().post(new QxzCoinChangedEvent());
                                showPaySuccessDialog(selectedMoney);
                                payTypeStore.setPayWay(payType);
                            }

                            @Override
                            public void onFailure(String msg) {
                                // Reuses the shared toast view; a duration of 0 equals
                                // Toast.LENGTH_SHORT.
                                toastMsg.setText(msg);
                                Toast toast = new Toast(context);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setDuration(0);
                                toast.setView(toastView);
                                toast.show();
                            }

                            @Override
                            public void onCancel() {
                                toastMsg.setText("");
                                Toast toast = new Toast(context);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setDuration(0);
                                toast.setView(toastView);
                                toast.show();
                                StatisticsUtil.onEvent(context, "APP_CLICK_EVENT_PAY_CANCEL");
                            }
                        });
            }
        } else {
            loginHelper.redirectToLogin(this);
        }
    }

    /**
     * "Finish" closes the screen. "Pay again" only dismisses the dialog and reloads the money list
     * without showing the loading state.
     */
    private void initPaySuccessDialog() {
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_show_pay_suc, null);
        TextView finishPay = (TextView) root.findViewById(R.id.finish_pay);
        paySuccessTip = (TextView) root.findViewById(R.id.suc_tip);
        TextView payAgain = (TextView) root.findViewById(R.id.pay_again);
        finishPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paySuccessDialog.dismiss();
                finish();
            }
        });
        payAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paySuccessDialog.dismiss();
                loadMoneyList();
            }
        });
        paySuccessDialog = new Dialog(this, R.style.GiftDialogStyle);
        paySuccessDialog.setContentView(root);
        paySuccessDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        paySuccessDialog.setCancelable(true);
    }

    /**
     * The tip shows the coins bought, at money × 10. The dialog shows only while the activity is
     * active and is dismissed first if it is already open.
     */
    private void showPaySuccessDialog(String money) {
        paySuccessTip.setText(Html.fromHtml("您充入了<font color=' #002727'>" + (Integer.valueOf(money) * 10) + ""));
        if (isActive) {
            if (paySuccessDialog.isShowing()) {
                paySuccessDialog.dismiss();
            }
            paySuccessDialog.show();
        }
    }

    /**
     * Fills any share text that is still empty before opening the share screen. Request code 1 is
     * what onActivityResult checks for.
     */
    private void share(View v) {
        StatisticsUtil.onEvent(this, "APP_CLICK_EVENT_SHARE");
        shareIcon = TextUtils.isEmpty(shareIcon) ? "http://img.gamecenter.example/img/vipimg/201701/20170117175934_1484647174.jpg" : shareIcon;
        shareTitle = TextUtils.isEmpty(shareTitle) ? "手游充值省钱APP" : shareTitle;
        shareContent = TextUtils.isEmpty(shareContent) ? "次次充值有优惠，款款游戏送首充，赶紧行动吧" : shareContent;
        shareUrl = TextUtils.isEmpty(shareUrl) ? "" : shareUrl;
        startActivityForResult(Share2Activity.newIntent(context, shareTitle, shareContent, shareIcon, shareUrl), 1);
    }

    /**
     * The dialog cannot be cancelled, so its refresh button is the way out. That button reloads
     * the list so the new discount is used.
     */
    private void initDiscountDialog() {
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_new_discount, null);
        newDiscountTv = (TextView) root.findViewById(R.id.new_discount);
        TextView refreshBtn = (TextView) root.findViewById(R.id.refresh_btn);
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingView.showLoading();
                loadMoneyList();
                newDiscountDialog.dismiss();
            }
        });
        newDiscountDialog = new Dialog(this, R.style.GiftDialogStyle);
        newDiscountDialog.setContentView(root);
        newDiscountDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        newDiscountDialog.setCancelable(false);
    }

    /**
     * Shows the dialog only while the activity is active, closing any open copy first.
     */
    private void showDiscountDialog() {
        if (isActive) {
            if (newDiscountDialog.isShowing()) {
                newDiscountDialog.dismiss();
            }
            newDiscountDialog.show();
        }
    }

    /**
     * With selectedMoney empty and payMoney at 0, submit is blocked. Emptying requestedMoney drops
     * any price reply still on its way. It relies on discount and shareDiscount having been filled
     * by a money-list reply: for example, 9.5 and 9 give the tip 0.5.
     */
    private void resetPayInfo() {
        selectedMoney = "";
        requestedMoney = "";
        payMoney = 0;
        mPayMoneyTv.setText(Html.fromHtml("应付<font color='#F24334'>￥" + selectedMoney + "</font>"));
        mRechargeDiscountMoney.setText("");
        mShareDiscountMoney.setText("");
        mRealPayMoneyTv.setText(Html.fromHtml("实付<font color='#F24334'>￥0</font>"));
        mRealPayMoneyFinalTv.setText(Html.fromHtml("待支付：<font color='#F24334'>0元</font>"));
        mSaveMoneyTv.setText("");
        mGetCoinNum.setText(Html.fromHtml("获得<font color='#F24334'>0</font>平台币"));
        float COZoneDiscount = (Float.valueOf(discount) - Float.valueOf(shareDiscount));
        mToShareTips.setText(COZoneDiscount + "");
    }

    /**
     * Only a share that returns RESULT_OK under request code 1 fetches the new discount and opens
     * its dialog; a failed fetch shows nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                NetService.getInstance(this).getNewDiscount(App.getUserInfo().getUid(), ChannelUtil.getChannel(this), new ResponseCallBack<NewDiscountBean>() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int code, NewDiscountBean bean) {
                        newDiscountTv.setText(bean.getSharediscount());
                        showDiscountDialog();
                    }

                    @Override
                    public void onFailure(int code, String str, Throwable throwable) {

                    }
                });
            }
        }
    }

    /**
     * After login, the list and balance are fetched again. Setting the box's text to itself fires
     * the text watcher, so a typed amount is priced again once moneyFromButton is false.
     */
    @Override
    public void onLogin() {
        ToastUtils.show(this, "");
        loadingView.showLoading();
        loadMoneyList();
        loadUserCoin();
        String money = mInputRmb.getText().toString();
        mInputRmb.setText(money);
    }
}
