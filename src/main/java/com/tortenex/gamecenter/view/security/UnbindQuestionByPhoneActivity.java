/*
 * Lets a user remove the security question by proving control of the bound phone instead of giving
 * the answer. The screen shows the username and masked number and requests an SMS code for that
 * number. A 60-second resend lockout is kept by the timer and canResend. Submitting sends only the
 * typed code. resendCall and unbindCall block duplicate requests, and success opens
 * BindQuestionActivity and finishes this screen.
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
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import retrofit2.Call;

public class UnbindQuestionByPhoneActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_user) TextView tvUser;
    @Bind(R.id.et_sms) EditText etSms;
    @Bind(R.id.tv_resend) TextView tvResend;

    private CountDownTimer countDownTimer;
    private boolean canResend = true;

    private KCall resendCall;
    /**
     * Non-null while the unbind request is pending; both callbacks reset it.
     */
    private Call unbindCall;

    public static Intent newIntent(Context context){
        return new Intent(context, UnbindQuestionByPhoneActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbind_question_by_phone;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // %1$s takes the username and %2$s the phone number with its middle four digits masked, so
        // 13812345678 shows as 138****5678.
        tvUser.setText(String.format("我的账号：%1$s\n\n已绑定手机：%2$s", App.getUserInfo().getUsername(), App.getUserInfo().getCellphone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
        // Ticks every second for 60 seconds; the label shows the whole seconds left, truncated by
        // integer division.
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(millisUntilFinished/1000+ "s后重新发送");
            }

            @Override
            public void onFinish() {
                // Re-enables requestSmsCode once the lockout ends.
                canResend = true;
                tvResend.setText("发送验证码");
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops callbacks that would write to views after destruction; a
        // pending code request is cancelled as well.
        countDownTimer.cancel();
        if (resendCall != null)
            resendCall.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.tv_resend, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resend:
                requestSmsCode();
                break;
            case R.id.tv_button:
                submitUnbind();
                break;
        }
    }

    private void requestSmsCode() {
        // No request starts while one is pending or the lockout still runs.
        if (resendCall != null || !canResend)
            return;
        resendCall = RemoteService.getInstance(this).sendVerifyCodeType8(new KResponse
                .SimpleKResponse<CodeEntity>() {

            @Override
            public void onSuccess(CodeEntity codeEntity) {
                resendCall = null;
                countDownTimer.start();
                // The lockout begins only after a successful send, so a failure allows an
                // immediate retry.
                canResend = false;
                ToastUtils.showToast(UnbindQuestionByPhoneActivity.this, R.string.toast_sms_success);
            }

            @Override
            public void onFailure(String message) {
                resendCall = null;
                ToastUtils.showToast(UnbindQuestionByPhoneActivity.this, message);
            }

            @Override
            public void onError(Throwable throwable) {
                resendCall = null;
                ToastUtils.showToast(UnbindQuestionByPhoneActivity.this, R.string.toast_net_error);
            }
        }, App.getUserInfo().getCellphone());
    }

    private void submitUnbind(){
        String sms = etSms.getText().toString();
        // The empty check comes first, so a blank code shows a toast even when a request is
        // pending.
        if(TextUtils.isEmpty(sms)){
            ToastUtils.showToast(this, "请填写验证码");
            return;
        }
        if(unbindCall != null)
            return;
        showLoading();
        // Unlike the check in UnbindPhoneActivity, only the code is passed here, not the number.
        unbindCall = NetService.getInstance(this).unbindSecurityByPhone(sms, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                hideLoading();
                unbindCall = null;
                // finish drops this screen, so Back from the question-binding screen skips it.
                startActivity(BindQuestionActivity.createIntent(UnbindQuestionByPhoneActivity.this));
                finish();
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {
                hideLoading();
                unbindCall = null;
                ToastUtils.showToast(UnbindQuestionByPhoneActivity.this, message);
            }

            @Override
            public boolean isAlive() {
                // Reports the base activity's isActive flag to the network callback.
                return isActive;
            }
        });
    }
}
