/*
 * Binds a phone number to the account whose uid comes in the launch intent, in two steps: request
 * an SMS code, then submit the phone, code and channel. A successful send enables the bind button
 * and starts a 60-second countdown that blocks resending until it finishes. A successful bind
 * returns RESULT_OK with the user entity, records the phone in the app-wide user info, posts
 * UserBindPhoneEvent and closes. Each running network call is kept in a field, and a non-null
 * field stops a duplicate request.
 */
package com.tortenex.gamecenter.view.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.UserBindPhoneEvent;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import org.greenrobot.eventbus.EventBus;

public class BindActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.login_button)
    Button mLoginButton;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.tv_get_sms)
    TextView tvGetSms;
    private String uid;
    private CountDownTimer countDownTimer;
    /**
     * False from a successful send until the countdown's onFinish.
     */
    private boolean canSendSms = true;
    /**
     * Non-null while a code request runs; every callback clears it, and onDestroy cancels it.
     */
    private KCall sendCodeCall;
    /**
     * Non-null while the bind request runs; every callback clears it so the user can retry.
     */
    private KCall bindCall;

    public static Intent createIntent(Context context, String uid) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("uid.extra", uid);
        return intent;
    }

    @Override
    protected void initVariables() {
        uid = getIntent().getStringExtra("uid.extra");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        tvGetSms.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        // Stays disabled until a code has been sent successfully, so nothing can be submitted
        // before one is requested.
        mLoginButton.setEnabled(false);
    }

    @Override
    protected void initData() {
        // 60 000 ms in 1 000 ms ticks; dividing by 1000 drops the fraction, so 59 400 ms left
        // shows 59s, and onFinish restores the label and allows resending.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetSms.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                canSendSms = true;
                tvGetSms.setText(R.string.text_get_sms);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its ticks from writing to the label after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (sendCodeCall != null) {
            sendCodeCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == tvGetSms) {
            sendSmsCode();
        } else if (v == mLoginButton) {
            submitBind();
        }
    }

    private void submitBind() {
        if (null != bindCall) {
            return;
        }
        final String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, R.string.toast_pn_format_error);
            return;
        }
        String sms = etSms.getText().toString();
        // The code must be exactly four characters; the phone is only checked for being non-empty.
        if (TextUtils.isEmpty(sms) || sms.length() != 4) {
            ToastUtils.showToast(this, R.string.toast_sms_format_error);
            return;
        }
        showLoadingDialog(false);
        bindCall = RemoteService.getInstance(this).bindPhone(new KResponse<UserEntity>() {
            @Override
            public void onSuccess(UserEntity entity) {
                bindCall = null;
                hideLoading();
                Intent intent = new Intent();
                intent.putExtra("bind.result", true);
                intent.putExtra("user.result", entity);
                setResult(Activity.RESULT_OK, intent);
                // Sets the app-wide flag and cached cellphone before posting UserBindPhoneEvent.
                App.setSecondFlag(true);
                App.getUserInfo().setCellphone(phone);
                EventBus.getDefault().post(new UserBindPhoneEvent());
                finish();
            }

            @Override
            public void onFailure(String msg) {
                bindCall = null;
                hideLoading();
                ToastUtils.showToast(BindActivity.this, msg);
            }

            @Override
            public void onError(Throwable t) {
                bindCall = null;
                hideLoading();
                ToastUtils.showToast(BindActivity.this, R.string.toast_net_error);
            }
        }, uid, phone, sms, ChannelUtil.getChannel(this));

    }

    private void sendSmsCode() {
        // Ignored while a code request runs or the countdown is active.
        if (null != sendCodeCall || !canSendSms) {
            return;
        }
        final String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, R.string.toast_pn_format_error);
            return;
        }
        sendCodeCall = RemoteService.getInstance(this).sendVerifyCodeType1(new KResponse<CodeEntity>() {
            @Override
            public void onSuccess(CodeEntity codeEntity) {
                mLoginButton.setEnabled(true);
                sendCodeCall = null;
                ToastUtils.showToast(BindActivity.this, R.string.toast_sms_success);
                // canSendSms is cleared as the countdown starts, and onFinish sets it back 60 s
                // later.
                countDownTimer.start();
                canSendSms = false;
            }

            @Override
            public void onFailure(String msg) {
                sendCodeCall = null;
                ToastUtils.showToast(BindActivity.this, msg);
            }

            @Override
            public void onError(Throwable t) {
                sendCodeCall = null;
                // A network error shows the throwable's own message, where submitBind shows a
                // fixed string.
                ToastUtils.showToast(BindActivity.this, t.getMessage());
            }
        }, phone);
    }
}
