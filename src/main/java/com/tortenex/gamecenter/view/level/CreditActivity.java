/*
 * A screen where the user requests an overdraft of K points, shown alongside the monthly limit and
 * remaining amount passed in through the intent. createCreditIntent packs both strings,
 * initVariables reads them back under the same keys, and initData binds the views and wires the
 * submit button. submitCredit validates the entered amount locally and only then sends it to the
 * server, closing the screen on success.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class CreditActivity extends CommonToolbarActivity {

    @Bind(R.id.credit_num)
    EditText mCreditNum;
    @Bind(R.id.credit_limit)
    TextView mCreditLimit;
    @Bind(R.id.credit_limit_remain)
    TextView mCreditLimitRemain;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;

    private String creditLimit;

    private String creditLimitRemain;

    /**
     * The extras keys must match those read in initVariables; the values stay strings and are
     * parsed only at submit time.
     */
    public static Intent createCreditIntent(Context packageContext, String creditLimit, String creditLimitRemain){
        Intent intent = new Intent(packageContext, CreditActivity.class);
        intent.putExtra("creditLimit", creditLimit);
        intent.putExtra("creditLimitRemain", creditLimitRemain);
        return intent;
    }

    @Override
    protected void initVariables() {
        creditLimit = getIntent().getStringExtra("creditLimit");
        creditLimitRemain = getIntent().getStringExtra("creditLimitRemain");
        elevationEnabled = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Places the cursor after any prefilled text in the amount field.
        mCreditNum.setSelection(mCreditNum.getText().length());
        mCreditLimit.setText(creditLimit + " K点");
        mCreditLimitRemain.setText(creditLimitRemain + " K点");
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCredit();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty input, non-integer,
     * not a multiple of 100, then above the remaining limit. For example, with 500 remaining, 250
     * fails the multiple check, 600 fails the limit check, and 500 is sent.
     */
    private void submitCredit() {
        String creditNum = mCreditNum.getText().toString();
        if(TextUtils.isEmpty(creditNum)){
            ToastUtils.showToast(this, "申请金额不能为空");
            return;
        }
        int creditNumInt;
        // A parse failure, such as digits beyond int range, shows the same message as the
        // over-limit check.
        try {
            creditNumInt = Integer.valueOf(creditNum);
        } catch (NumberFormatException e) {
            ToastUtils.showToast(this, "申请金额不能大于当月剩余额度");
            return;
        }
        if(creditNumInt % 100 != 0) {
            ToastUtils.showToast(this, "申请金额必须为100整数倍");
            return;
        }
        int creditLimitRemainInt = Integer.valueOf(creditLimitRemain);
        if(creditNumInt > creditLimitRemainInt){
            ToastUtils.showToast(this, "申请金额不能大于当月剩余额度");
            return;
        }
        // The raw string, not the parsed int, is sent together with the current user's id.
        NetService.getInstance(this).applyPrivilege(App.getUserInfo().getUid(), creditNum, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object info) {
                ToastUtils.showToast(CreditActivity.this, "申请成功");
                CreditActivity.this.finish();
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                ToastUtils.showToast(CreditActivity.this, msg);
            }


            @Override
            public boolean isAlive() {
                return CreditActivity.this.isActive;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit;
    }

}
