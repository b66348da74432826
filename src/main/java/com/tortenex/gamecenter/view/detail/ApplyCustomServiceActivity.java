/*
 * Collects a QQ number, a WeChat id and a phone number and sends them with an app id to
 * `NetService.applyCustomService`. `newIntent` puts the app id in the `"app_id"` extra, and
 * `initVariables` reads it back. `initData` binds the views, and the submit button's click runs
 * `submit`. That method validates the inputs, allows only one request at a time through the
 * `submitting` flag, and on success returns `RESULT_OK` to the caller and closes. On failure it
 * shows the server's message and leaves the form open for another try.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class ApplyCustomServiceActivity extends CommonToolbarActivity {

    @Bind(R.id.et_qq)
    EditText etQq;
    @Bind(R.id.et_wechat)
    EditText etWechat;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Holds the `"app_id"` extra; it is null if the activity was started with an intent lacking
     * that extra.
     */
    private String appId;
    /**
     * Hold the values read from the three fields on the latest `submit` call; they are sent as-is,
     * untrimmed.
     */
    private String qq, wechat, phone;
    /**
     * True while a request is in flight; both callbacks clear it, so a failed request does not
     * block a retry.
     */
    private boolean submitting = false;

    /**
     * This is the only place the "app_id" extra is set. The key must match the one read in
     * initVariables.
     */
    public static Intent newIntent(Context context, String appId) {
        Intent intent = new Intent(context, ApplyCustomServiceActivity.class);
        intent.putExtra("app_id", appId);
        return intent;
    }

    @Override
    protected void initVariables() {
        // Turns off the toolbar elevation flag used by the base class; it is set here so the flag
        // is in place before the base class builds its toolbar.
        elevationEnabled = false;
        appId = getIntent().getStringExtra("app_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_custom_service;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        submit();
    }

    private void submit() {
        // QQ is read but never checked, so an empty string is sent when the field is blank.
        qq = etQq.getText().toString();
        wechat = etWechat.getText().toString();
        phone = etPhone.getText().toString();
        // WeChat is checked before phone, so when both are empty only the WeChat warning is shown.
        if (TextUtils.isEmpty(wechat)) {
            ToastUtils.showToast(this, "微信号不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "手机号不能为空");
            return;
        }
        // The busy check comes after validation, so invalid input shows its toast even while a
        // request is pending and never sets the flag.
        if (submitting) return;
        submitting = true;
        NetService.getInstance(this).applyCustomService(appId, qq, wechat, phone, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object body) {
                submitting = false;
                ToastUtils.showToast(ApplyCustomServiceActivity.this, "提交成功");
                // `setResult` must precede `finish` so that a caller using
                // `startActivityForResult` receives `RESULT_OK`.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                submitting = false;
                ToastUtils.showToast(ApplyCustomServiceActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                // Reports the base class's `isActive` flag as this callback's liveness.
                return isActive;
            }
        });
    }
}
