/*
 * Second step of email unbinding, using a code sent to the email. On start it reads the address
 * passed by getStartIntent and requests a code at once. Once the code is sent, it runs a 60-second
 * countdown that gates the resend button. tv_ok submits the typed code; success clears App's third
 * flag, posts a SecurityStatusChangeEvent and closes the screen.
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
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.SecurityStatusChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class UnbindEmailByCodeActivity extends CommonToolbarActivity {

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
    @Bind(R.id.tv_ok)
    TextView tvOk;
    private LoadPageHelper statusHelper;
    private Call sendCodeCall;
    private Call unbindCall;
    /**
     * Created in initData and cancelled in onDestroy; start is called only after a code send
     * succeeds.
     */
    private CountDownTimer resendTimer;
    /**
     * True until a send succeeds, false while the countdown runs and true again when it finishes;
     * a failed send leaves it true so the user can retry at once.
     */
    private boolean canResend = true;
    private String email;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbind_email_by_code;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        // The key must match the one written in getStartIntent; without the extra, email is null
        // and String.format shows the word null in the header.
        email = getIntent().getStringExtra("email.extra");
    }

    public static Intent getStartIntent(Context context, String email) {
        Intent intent = new Intent(context, UnbindEmailByCodeActivity.class);
        intent.putExtra("email.extra", email);
        return intent;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        statusHelper = new LoadPageHelper(layoutContent);
        tvEmail.setText(Html.fromHtml(String.format("<font color=#34C2FD>已认证</font>邮箱：%1$s", email)));
        // onTick shows whole seconds left by integer division, e.g. 42700 ms remaining gives 42.
        resendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                canResend = true;
                tvResend.setText("重新发送验证码");
            }
        };
        // The loading cover stays up until the first send returns, whether it succeeds or fails.
        statusHelper.showLoading();
        sendCode();
    }

    @Override
    protected void onDestroy() {
        resendTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.tv_ok, R.id.tv_resend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                submitUnbind();
                break;
            case R.id.tv_resend:
                sendCode();
                break;
        }
    }

    private void sendCode() {
        // Blocks a second request while one is in flight and any resend while the countdown runs.
        if (sendCodeCall != null || !canResend) {
            return;
        }
        sendCodeCall = NetService.getInstance(this).sendUnbindEmail(new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object responseBody) {
                sendCodeCall = null;
                resendTimer.start();
                canResend = false;
                statusHelper.hide();
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {
                sendCodeCall = null;
                statusHelper.hide();
                ToastUtils.showToast(UnbindEmailByCodeActivity.this, message);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    private void submitUnbind() {
        // An empty field is rejected locally; otherwise the text is sent as typed, with no length
        // or format check.
        String sms = etSms.getText().toString();
        if (TextUtils.isEmpty(sms)) {
            ToastUtils.showToast(UnbindEmailByCodeActivity.this, "请填写验证码");
            return;
        }
        // Submits made while one is pending are dropped silently.
        if (unbindCall != null) {
            return;
        }
        showLoading();
        unbindCall = NetService.getInstance(this).unbindEmailByCode(sms, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object responseBody) {
                hideLoading();
                unbindCall = null;
                ToastUtils.showToast(UnbindEmailByCodeActivity.this, "解绑认证邮箱成功");
                // App's third flag is updated and EventBus subscribers are notified before
                // closing, so screens listening for SecurityStatusChangeEvent can refresh.
                App.setThirdFlag(false);
                EventBus.getDefault().post(new SecurityStatusChangeEvent());
                finish();
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {
                // On failure the screen stays open with the typed code, and unbindCall is cleared
                // so the user can submit again.
                hideLoading();
                unbindCall = null;
                ToastUtils.showToast(UnbindEmailByCodeActivity.this, message);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }
}
