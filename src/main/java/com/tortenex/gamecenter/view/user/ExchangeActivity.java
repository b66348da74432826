/*
 * Lets a logged-in user exchange the platform-coin balance shown on screen for K points. initData
 * shows a loading state and fetches the balance. The response fills the two amount labels and also
 * the text of a confirmation dialog built earlier in initVariables. Tapping tv_exchange opens that
 * dialog when App.getFirstFlag() is true and otherwise starts login for a result; a RESULT_OK
 * return then reloads the balance. Confirming sends the exchange, and on success the screen posts
 * QxzCoinChangedEvent, sets the cached coin to "0" and closes.
 */
package com.tortenex.gamecenter.view.user;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CoinBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.CalcUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import org.greenrobot.eventbus.EventBus;

public class ExchangeActivity extends CommonToolbarActivity implements View.OnClickListener {
	
    /**
     * Built once in initVariables and reused. Its text is rewritten on each successful balance
     * load, so it states the most recently loaded amount.
     */
    private Dialog confirmDialog;

    private TextView contentText;
    private TextView cancelButton;
    private TextView confirmButton;

    @Bind(R.id.layout_content) LinearLayout layoutContent;
    @Bind(R.id.tv_coin) TextView tvCoin;
    @Bind(R.id.tv_qiguo_coin) TextView tvQiguoCoin;
    @Bind(R.id.tv_exchange) TextView tvExchange;

    /**
     * Each flag guards its own request, so a repeated call returns early instead of sending a
     * duplicate.
     */
    private boolean isLoadingCoin = false;
    private boolean isExchanging = false;
    private LoadPageHelper statusHelper;

    @Override protected void initVariables() {
        initDialog();
    }

    private void initDialog() {
        confirmDialog = new Dialog(this, R.style.CustomDialogStyle);
        // Replaces the dialog window's background with a transparent one, so only the layout's own
        // drawing is visible.
        confirmDialog.getWindow().setBackgroundDrawable(
                ContextCompat.getDrawable(this, android.R.color.transparent));
        confirmDialog.setContentView(R.layout.layout_exchange_dialog);

        contentText = (TextView) confirmDialog.findViewById(R.id.tv_content);
        cancelButton = (TextView) confirmDialog.findViewById(R.id.tv_cancel);
        confirmButton = (TextView) confirmDialog.findViewById(R.id.tv_ok);

        // Both dialog buttons report to this activity's onClick, which tells them apart by view
        // id.
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override protected void onDestroy() {
        // A dialog still showing when the activity is destroyed is dismissed first, which avoids
        // Android's leaked-window error.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override protected void initData() {
        ButterKnife.bind(this);
        statusHelper = new LoadPageHelper(layoutContent);
        statusHelper.showLoading();
        loadCoin();
    }

    @OnClick(R.id.tv_exchange) public void onViewClicked() {
        // The flag chooses between confirming and logging in; the login screen's result comes back
        // through onActivityResult.
        if (App.getFirstFlag()) {
            confirmDialog.show();
        } else {
            new LoginManager().redirectToLoginForResult(this);
        }
    }

    private void loadCoin() {
        if (isLoadingCoin) return;
        isLoadingCoin = true;
        NetService.getInstance(this).getCoin(App.getUserInfo().getUid(),
                new ResponseCallBack<CoinBean>() {
                    @Override public boolean isAlive() {
                        return ExchangeActivity.this.isActive;
                    }

                    @Override public void onSuccess(int code, CoinBean coinBean) {
                        isLoadingCoin = false;
                        statusHelper.hide();

                        int uCoin = coinBean.getUsercoin();
                        tvCoin.setText(uCoin + "平台币");
                        // The rate is 0.05 K points per coin, but a balance of exactly 1 is shown
                        // as 0.1 rather than the product 0.05. Any other balance, for example 30,
                        // is passed with "0.05" as strings to CalcUtils.multiply2; the result is
                        // parsed to a float and run through CalcUtils.ceilTo1f before display.
                        float qiguoCoin =
                                (1 == uCoin) ? 0.1f
                                        : CalcUtils.ceilTo1f(
                                                Float.valueOf(CalcUtils.multiply2(String.valueOf(uCoin), "0.05")));
                        tvQiguoCoin.setText(qiguoCoin + "K点");
                        // The dialog uses the same two numbers as the labels, so the amounts the
                        // user confirms match the screen.
                        contentText.setText("确认将" + uCoin + "平台币兑换为" + qiguoCoin + "K点");
                    }

                    @Override public void onFailure(int code, String msg, Throwable error) {
                        isLoadingCoin = false;
                        // The retry listener puts back the loading state before fetching again.
                        statusHelper.showError(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                statusHelper.showLoading();
                                loadCoin();
                            }
                        });
                        ToastUtils.showToast(ExchangeActivity.this, msg);
                    }
                });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code paired with RESULT_OK, such as a completed login, triggers a fresh
        // balance load.
        if (resultCode == RESULT_OK) {
            statusHelper.showLoading();
            loadCoin();
        }
    }

    private void exchangeCoin() {
        if (isExchanging) return;
        isExchanging = true;
        NetService.getInstance(this)
                .exchangeQiguoCoin(App.getUserInfo().getUid(),
                        ChannelUtil.getChannel(this),
                        new ResponseCallBack() {
                            @Override public boolean isAlive() {
                                isExchanging = false;
                                return ExchangeActivity.this.isActive;
                            }

                            @Override public void onSuccess(int code, Object data) {
                                ToastUtils.showToast(ExchangeActivity.this, "兑换成功");
                                EventBus.getDefault().post(new QxzCoinChangedEvent());
                                // The request carries no amount, and after success the locally
                                // cached coin count is reset to "0" without another fetch.
                                App.getUserInfo().setCoin("0");
                                isExchanging = false;
                                finish();
                            }

                            @Override public void onFailure(int code, String msg, Throwable error) {
                                ToastUtils.showToast(ExchangeActivity.this, msg);
                                isExchanging = false;
                            }
                        });
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                confirmDialog.dismiss();
                break;
            case R.id.tv_ok:
                // The dialog closes before the request starts; the isExchanging flag in
                // exchangeCoin stops repeated confirms from sending twice.
                confirmDialog.dismiss();
                // 兑换平台币
                exchangeCoin();
                break;
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_exchange;
    }
}
