/*
 * Second step of email unbinding when a phone is bound: the user asks for an SMS code to the
 * account's phone and submits it. Unlike the email path, nothing is sent on start; tv_resend
 * triggers the first send. Each successful send starts a 60-second countdown that blocks further
 * sends. An accepted code clears App's third flag, posts a SecurityStatusChangeEvent and closes
 * the screen.
 */
package com.tortenex.gamecenter.view.security;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class UnbindEmailByPhoneActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.tv_resend)
    TextView tvResend;
    private CountDownTimer resendTimer;
    /**
     * Comes from the user-info library's RemoteService; it is non-null only while an SMS request
     * is pending and is cancelled in onDestroy.
     */
    private KCall sendSmsCall;
    private Call unbindCall;
    /**
     * Cleared when a send succeeds and set back by the timer's onFinish; failures leave it true.
     */
    private boolean canResend = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbind_email_by_phone;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, UnbindEmailByPhoneActivity.class);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The regex keeps the first three and last four digits of an eleven-digit run and masks
        // the middle, e.g. 12345678901 becomes 123****8901; text without such a run is shown
        // unchanged. getCellphone must return non-null here.
        tvUser.setText(String.format("我的账号：%1$s\n\n已绑定手机：%2$s",
                App.getUserInfo().getUsername(), App.getUserInfo().getCellphone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
        resendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                canResend = true;
                // The reset label reads as a plain send, matching that no code is sent until the
                // user taps.
                tvResend.setText("发送验证码");
            }
        };
    }

    @Override
    protected void onDestroy() {
        resendTimer.cancel();
        // Only the SMS request is cancelled here; unbindCall is left as it is.
        if (sendSmsCall != null) {
            sendSmsCall.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_button, R.id.tv_resend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_button:
                submitUnbind();
                break;
            case R.id.tv_resend:
                sendSms();
                break;
        }
    }

    private void sendSms() {
        if (sendSmsCall != null || !canResend) {
            return;
        }
        // The phone number is read from App's user info at call time and passed after the response
        // handler.
        sendSmsCall = RemoteService.getInstance(this).sendVerifyCodeType8(new KResponse.SimpleKResponse() {
            @Override
            public void onSuccess(Object entity) {
                // The cast assumes the library delivers a CodeEntity for this request; onSmsSent
                // does not read the entity.
                onSmsSent((CodeEntity) entity);
            }

            public void onSmsSent(CodeEntity entity) {
                sendSmsCall = null;
                resendTimer.start();
                canResend = false;
                ToastUtils.showToast(UnbindEmailByPhoneActivity.this, R.string.toast_sms_success);
            }

            @Override
            public void onFailure(String message) {
                sendSmsCall = null;
                ToastUtils.showToast(UnbindEmailByPhoneActivity.this, message);
            }

            @Override
            public void onError(Throwable t) {
                sendSmsCall = null;
                ToastUtils.showToast(UnbindEmailByPhoneActivity.this, R.string.toast_net_error);
            }
        }, App.getUserInfo().getCellphone());
    }

    private void submitUnbind() {
        String sms = etSms.getText().toString();
        // Only emptiness is checked before the request; submits made while unbindCall is pending
        // are ignored.
        if (TextUtils.isEmpty(sms)) {
            ToastUtils.showToast(UnbindEmailByPhoneActivity.this, "请填写验证码");
            return;
        }
        if (unbindCall != null) {
            return;
        }
        showLoading();
        unbindCall = NetService.getInstance(this).unbindEmailByPhone(sms, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object responseBody) {
                hideLoading();
                unbindCall = null;
                ToastUtils.showToast(UnbindEmailByPhoneActivity.this, "解绑认证邮箱成功");
                // The flag update and event post happen before finish, so listeners for
                // SecurityStatusChangeEvent can refresh their security state.
                App.setThirdFlag(false);
                EventBus.getDefault().post(new SecurityStatusChangeEvent());
                finish();
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {
                // On failure the typed code stays in place and unbindCall is cleared for another
                // attempt.
                hideLoading();
                unbindCall = null;
                ToastUtils.showToast(UnbindEmailByPhoneActivity.this, message);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }
}
