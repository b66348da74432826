/*
 * Shows the event wallet balance passed in the launch intent and lets the user submit it through
 * one network request or leave. initVariables reads the account and amount, initData binds views
 * and picks the notice and button state from the amount, and a confirm tap shows a loading dialog,
 * then calls submitWithdraw. On success it toasts the amount the server returned, posts
 * QxzCoinChangedEvent on the default EventBus and closes.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.EventWithdrawResultBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import org.greenrobot.eventbus.EventBus;

public class ApplyEventWithdrawActivity extends CommonToolbarActivity implements View.OnClickListener {
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_alipay)
    TextView tvAlipay;
    @Bind(R.id.layout_alipay)
    LinearLayout layoutAlipay;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.tv_exit)
    TextView tvExit;

    private String aliAccount;
    private float amount;
    /**
     * Blocks a second request while one is running; both callbacks reset it.
     */
    private boolean submitting = false;

    public static Intent createIntent(Context context, String aliAccount, float amount) {
        Intent intent = new Intent(context, ApplyEventWithdrawActivity.class);
        intent.putExtra("ali_account", aliAccount);
        intent.putExtra("amount", amount);
        return intent;
    }

    @Override
    protected void initVariables() {
        aliAccount = getIntent().getStringExtra("ali_account");
        // A missing extra gives 0, which initData treats as an empty balance.
        amount = getIntent().getFloatExtra("amount", 0f);
        elevationEnabled = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_event_withdraw;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        tvOk.setOnClickListener(this);
        tvExit.setOnClickListener(this);

        // Below 30 the account row stays hidden and the under-threshold notice shows; at exactly 0
        // the confirm button is greyed and loses its listener, so it cannot submit. From 30 up the
        // account row appears only when an account was passed.
        if (amount < 30) {
            tvNotice.setText("由于您本次活动中钱袋余额不满30元，您无法进行提现操作，您可以选择将钱袋余额全部转成K点（分不算），或者保留钱袋余额等活动下次开启的时候再使用。");
            if (amount == 0f) {
                tvOk.setBackgroundResource(R.drawable.btn_grey_normal);
                tvOk.setOnClickListener(null);
            }
        } else {
            if (!TextUtils.isEmpty(aliAccount)) {
                layoutAlipay.setVisibility(View.VISIBLE);
                tvAlipay.setText(aliAccount);
            }
            tvNotice.setText("提现时间已过，您可以选择将钱袋余额全部转成K点（分不算），或者保留钱袋余额等活动下次开启的时候再使用。");
        }
        // %s prints the float as Java formats it, so 12.5 shows as 12.5 and 30 as 30.0, followed
        // by the unit.
        tvAmount.setText(String.format("%1$s元", amount));
    }

    private void submitWithdraw() {
        if (submitting) {
            return;
        }
        submitting = true;
        NetService.getInstance(this).applyEventWithdraw("2", new ResponseCallBack<EventWithdrawResultBean>() {
            @Override
            public void onSuccess(int code, EventWithdrawResultBean bean) {
                hideLoading();
                submitting = false;
                ToastUtils.showToast(ApplyEventWithdrawActivity.this, String.format("已获得%1$sK点", bean.getMoney()));
                EventBus.getDefault().post(new QxzCoinChangedEvent());
                finish();
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {
                hideLoading();
                submitting = false;
                ToastUtils.showToast(ApplyEventWithdrawActivity.this, message);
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
            case R.id.tv_ok: {
                // The dialog is shown before submitWithdraw's guard; the running request's
                // callback hides it.
                showLoadingDialog(false);
                submitWithdraw();
                break;
            }
            case R.id.tv_exit: {
                finish();
                break;
            }
            default:
                break;
        }
    }
}
