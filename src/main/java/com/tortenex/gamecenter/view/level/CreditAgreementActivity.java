/*
 * A gate screen that shows the overdraft agreement and forwards to CreditActivity only after the
 * user ticks the agree box. The limit and remaining amount arrive as intent extras and are passed
 * on unchanged, so this screen never parses them.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class CreditAgreementActivity extends CommonToolbarActivity {

    @Bind(R.id.agree_check)
    CheckBox mAgreeCheck;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;

    private String creditLimit;

    private String creditLimitRemain;

    public static Intent createCreditAgreementIntent(Context packageContext, String creditLimit, String creditLimitRemain) {
        Intent intent = new Intent(packageContext, CreditAgreementActivity.class);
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
    protected int getLayoutId() {
        return R.layout.activity_credit_agreement;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box ticked, it starts the credit screen and finishes itself, so
                // pressing back on the credit screen skips this one. Without the tick, it only
                // shows a toast and stays.
                if(mAgreeCheck.isChecked()){
                    startActivity(CreditActivity.createCreditIntent(CreditAgreementActivity.this, creditLimit, creditLimitRemain));
                    CreditAgreementActivity.this.finish();
                } else {
                    ToastUtils.showToast(CreditAgreementActivity.this, "请先阅读透支协议，并勾选同意选项");
                }
            }
        });
    }

}
