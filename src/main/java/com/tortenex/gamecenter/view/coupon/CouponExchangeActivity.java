/*
 * Lets the user type a coupon code and send it to the server, then shows a toast with the result.
 * initData finds the input box and wires the exchange button to onClick. onClick trims the text,
 * rejects empty input, and uses the exchanging flag so only one request is in flight at a time.
 * Both callbacks clear that flag again, and isAlive hands the callback the base activity's
 * isActive value.
 */
package com.tortenex.gamecenter.view.coupon;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ExVoucherBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

/**
 * Redeems a coupon CD-key for the current user.
 */
public class CouponExchangeActivity extends CommonToolbarActivity implements View.OnClickListener {

    private EditText etCode;
    /**
     * True from the moment a request is sent until its success or failure callback runs. Extra
     * taps in that window do nothing.
     */
    private boolean exchanging = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, CouponExchangeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_exchange;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initData() {
        titleTextView.setText("兑换代金券");
        etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.tv_exchange).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Surrounding spaces are cut, so "  AB12 " is sent as "AB12". Input of spaces only becomes
        // empty and gets the prompt instead.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入兑换码");
            return;
        }
        // Comes after the empty check, so empty input still gets the prompt while a request is
        // pending.
        if (exchanging) return;
        exchanging = true;
        NetService.getInstance(this).couponExchange(code, new ResponseCallBack<ExVoucherBean>() {
            @Override
            public void onSuccess(int code, ExVoucherBean data) {
                exchanging = false;
                // The box is cleared only on success, so a rejected code stays in place for
                // editing.
                etCode.setText("");
                ToastUtils.showToast(CouponExchangeActivity.this, "兑换成功");
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                // The flag is also reset on failure. Without this, every later tap would be
                // ignored after one failed request.
                exchanging = false;
                ToastUtils.showToast(CouponExchangeActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }
}
