/*
 * Lets a user move their account to a new phone number in two steps: request an SMS code for the
 * entered number, then submit the code and the number to rebind. Both buttons reach onViewClicked,
 * which dispatches by view id to sendSmsCode or rebindPhone. Each request is held in a field while
 * in flight, so repeat taps are ignored, and a 60-second timer blocks new code requests after a
 * successful send. A successful rebind updates the cached user info, broadcasts a security change
 * event and closes the screen.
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

public class RebindPhoneActivity extends CommonToolbarActivity {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.tv_resend)
    TextView tvResend;
    @Bind(R.id.tv_ok)
    TextView tvOk;

    /**
     * Non-null only while a code request is pending; every callback path sets it back to null.
     */
    private KCall smsCall;
    private boolean canSendSms = true;//是否可以发送验证码
    private CountDownTimer countDownTimer;//重发验证码倒计时
    private Call rebindCall;

    public static Intent newIntent(Context context) {
        return new Intent(context, RebindPhoneActivity.class);
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        // Counts down 60 seconds in one-second ticks; a tick at 42,500 ms left shows 42 because
        // the division truncates. onFinish re-enables sending.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                canSendSms = true;
                tvResend.setText("发送验证码");
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise keep writing to tvResend after the screen is gone; this
        // relies on initData having created the timer.
        countDownTimer.cancel();
        if (smsCall != null) {
            smsCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebind_phone;
    }

    @OnClick({R.id.tv_resend, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resend:
                sendSmsCode();
                break;
            case R.id.tv_ok:
                rebindPhone();
                break;
        }
    }

    private void sendSmsCode() {
        String tel = etPhone.getText().toString();

        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(this, "请填写新的绑定手机");
            return;
        }

        // The empty check runs first, so a blank number still shows its toast even while a request
        // is pending or the countdown runs; otherwise a second tap is dropped silently.
        if (smsCall != null || !canSendSms) {
            return;
        }
        smsCall = RemoteService.getInstance(this).sendVerifyCodeType1(new KResponse.SimpleKResponse() {
            @Override
            public void onSuccess(Object o) {
                handleCodeSent((CodeEntity) o);
            }

            public void handleCodeSent(CodeEntity codeEntity) {
                smsCall = null;
                countDownTimer.start();
                canSendSms = false;
                ToastUtils.showToast(RebindPhoneActivity.this, R.string.toast_sms_success);
            }

            // Failure and error clear smsCall but leave canSendSms true, so the user may retry at
            // once without waiting out the countdown.
            @Override
            public void onFailure(String msg) {
                smsCall = null;
                ToastUtils.showToast(RebindPhoneActivity.this, msg);
            }

            @Override
            public void onError(Throwable t) {
                smsCall = null;
                ToastUtils.showToast(RebindPhoneActivity.this, R.string.toast_net_error);
            }
        }, tel);
    }

    private void rebindPhone() {
        String smsCode = etSms.getText().toString();
        final String tel = etPhone.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(this, "请填写新的绑定手机");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToast(this, "请填写验证码");
            return;
        }
        // A tap while a rebind is pending is ignored; both callbacks clear rebindCall and hide the
        // loading view.
        if (rebindCall != null) {
            return;
        }
        showLoading();
        rebindCall = NetService.getInstance(this).rebindCellphone(smsCode, tel, new ResponseCallBack() {
            @Override
            public void onSuccess(int status, Object data) {
                hideLoading();
                rebindCall = null;
                ToastUtils.showToast(RebindPhoneActivity.this, "换绑成功");
                // The cached number is updated before the event is posted, so a subscriber that
                // reads the user info while handling it already sees the new number.
                App.getUserInfo().setCellphone(tel);

                EventBus.getDefault().post(new SecurityStatusChangeEvent());

                finish();
            }

            @Override
            public void onFailure(int status, String msg, Throwable e) {
                hideLoading();
                rebindCall = null;
                ToastUtils.showToast(RebindPhoneActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }
}
