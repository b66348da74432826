/*
 * Checks whether a typed account belongs to official staff. `checkAccount` trims the input and
 * rejects an empty value. It then sends one `NetService.checkCustomService` request at a time,
 * guarded by `checking`. The result text view is restyled from the response: a warning style for
 * result 0 and a confirming style for any other value. The check button's click, bound by the
 * generated binder, is the only path into `checkAccount`.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CheckCustomServiceBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class CheckCustomServiceActivity extends CommonToolbarActivity {

    @Bind(R.id.et_info)
    EditText etInfo;
    @Bind(R.id.tv_result)
    TextView tvResult;
    /**
     * True while a check is in flight; both callbacks reset it so the user can check again.
     */
    private boolean checking = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, CheckCustomServiceActivity.class);
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_custom_service;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    private void checkAccount() {
        // Trimming means input made only of spaces counts as empty. The value is final so the
        // callback can put the checked account into the result text.
        final String account = etInfo.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(this, "管家账号不能为空");
            return;
        }
        if (checking) return;
        checking = true;
        NetService.getInstance(this).checkCustomService(account, new ResponseCallBack<CheckCustomServiceBean>() {

            @Override
            public void onSuccess(int code, CheckCustomServiceBean body) {
                checking = false;
                // A result of 0 gets the pink background, red text and a warning that the account
                // is not official staff. Any other value, not just 1, gets the green background
                // and a message that the account is an official staff WeChat.
                if (body.getResult() == 0) {
                    tvResult.setBackgroundResource(R.drawable.rectangle_button_color_ffeaf7_solid);
                    tvResult.setTextColor(Color.parseColor("#FF7E99"));
                    tvResult.setText(String.format("%1$s不是云帆官方人员，请警惕！", account));
                } else {
                    tvResult.setBackgroundResource(R.drawable.rectangle_button_color_e8ffe2_solid);
                    tvResult.setTextColor(Color.parseColor("#319F43"));
                    tvResult.setText(String.format("%1$s是云帆官方人员微信，请放心沟通", account));
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                checking = false;
                ToastUtils.showToast(CheckCustomServiceActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    @OnClick(R.id.tv_check)
    public void onViewClicked() {
        checkAccount();
    }
}
