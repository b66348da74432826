/*
 * Resets a password through an emailed code for the account given by the launching intent. On
 * start it shows a loading state over the content and requests a code at once; the resend button
 * repeats that request, gated by an in-flight call field and a 60-second countdown. The confirm
 * button validates the code and the two password entries locally, then submits them with the uid
 * and closes the screen on success. Failures from the server are shown as toasts with the returned
 * message.
 */
package com.tortenex.gamecenter.view.security;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import retrofit2.Call;

public class RecoverByEmailActivity extends CommonToolbarActivity {

    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.tv_resend)
    TextView tvResend;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_repwd)
    EditText etRepwd;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    /**
     * Both come from the extras written by newIntent; the keys there and in initVariables must
     * match, or these stay null.
     */
    private String uid;
    private String email;

    private LoadPageHelper stateHelper;
    private Call sendCodeCall;
    private boolean canSendCode = true;
    private CountDownTimer countDownTimer;
    private Call resetCall;

    public static Intent newIntent(Context context, String uid, String email) {
        Intent intent = new Intent(context, RecoverByEmailActivity.class);
        intent.putExtra("uid.extra", uid);
        intent.putExtra("email.extra", email);
        return intent;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        uid = getIntent().getStringExtra("uid.extra");
        email = getIntent().getStringExtra("email.extra");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        stateHelper = new LoadPageHelper(layoutContent);

        // Formats the email into HTML with a colored prefix; Html.fromHtml turns the font tag into
        // a colored span.
        tvEmail.setText(Html.fromHtml(String.format("<font color=#34C2FD>已认证</font>邮箱：%1$s",
                email)));

        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                canSendCode = true;
                tvResend.setText("重新发送验证码");
            }
        };
        // The loading state is shown before the first code request; both of its callbacks hide it,
        // so the form appears whether the send succeeds or fails.
        stateHelper.showLoading();
        sendEmailCode();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick writes to tvResend after destruction.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recover_by_email;
    }

    @OnClick({R.id.tv_resend, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resend:
                sendEmailCode();
                break;
            case R.id.tv_ok:
                resetPassword();
                break;
        }
    }

    private void sendEmailCode() {
        // Does nothing while a send is pending or the countdown runs; a failed send leaves
        // canSendCode true, so resend works right away.
        if (sendCodeCall == null && canSendCode) {
            sendCodeCall = NetService.getInstance(this).sendCodeToEmail(uid, new ResponseCallBack() {
                @Override
                public void onSuccess(int status, Object data) {
                    sendCodeCall = null;
                    // Starting the timer and clearing canSendCode together block resends until
                    // onFinish restores the flag 60 seconds later.
                    countDownTimer.start();
                    canSendCode = false;
                    stateHelper.hide();
                }

                @Override
                public void onFailure(int status, String msg, Throwable e) {
                    sendCodeCall = null;
                    stateHelper.hide();
                    ToastUtils.showToast(RecoverByEmailActivity.this, msg);
                }

                @Override
                public boolean isAlive() {
                    return isActive;
                }
            });
        }
    }

    private void resetPassword() {
        String code = etSms.getText().toString();
        String pwd = etPwd.getText().toString();
        String repwd = etRepwd.getText().toString();

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请填写验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "请填写新密码");
            return;
        }
        if (TextUtils.isEmpty(repwd)) {
            ToastUtils.showToast(this, "请重复新密码");
            return;
        }
        // Checks run in order and stop at the first failure: code, password, repeat, equality,
        // then length, so a mismatched pair is reported before its length.
        if (!TextUtils.equals(pwd, repwd)) {
            ToastUtils.showToast(this, "密码不一致");
            return;
        }
        // Accepts 8 to 12 characters inclusive; 7 and 13 are rejected, while 8 and 12 pass.
        if (pwd.length() < 8 || pwd.length() > 12) {
            ToastUtils.showToast(this, "密码应为8-12位");
            return;
        }
        if (resetCall != null) {
            return;
        }
        showLoading();
        // Unlike the question flow, this call passes "2", the typed code and an empty answer.
        resetCall = NetService.getInstance(this).recoverPwd(uid, pwd, "2", code, "", new ResponseCallBack() {
            @Override
            public void onSuccess(int status, Object data) {
                hideLoading();
                resetCall = null;
                ToastUtils.showToast(RecoverByEmailActivity.this, "密码设置成功，请重新登陆");
                finish();
            }

            @Override
            public void onFailure(int status, String msg, Throwable e) {
                hideLoading();
                resetCall = null;
                ToastUtils.showToast(RecoverByEmailActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });

    }
}
