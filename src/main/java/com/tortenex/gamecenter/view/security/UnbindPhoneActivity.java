/*
 * Lets a signed-in user confirm the bound phone before rebinding it. The screen shows the masked
 * number, requests an SMS code for that number on demand, and sends the typed code together with
 * the number for checking. A 60-second CountDownTimer and the canResend flag throttle code
 * requests, and resendCall and unbindCall block a second request of either kind while one is
 * pending. A passed check opens RebindPhoneActivity and finishes this screen.
 */
package com.tortenex.gamecenter.view.security;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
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
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import retrofit2.Call;

public class UnbindPhoneActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_phone) TextView tvPhone;
    @Bind(R.id.et_sms) EditText etSms;
    @Bind(R.id.tv_resend) TextView tvResend;
    @Bind(R.id.tv_ok) TextView tvOk;
    @Bind(R.id.layout_content) LinearLayout layoutContent;

    private CountDownTimer countDownTimer;
    /**
     * True while no countdown runs; cleared on a successful send and set again by the timer's
     * onFinish.
     */
    private boolean canResend = true;

    private KCall resendCall;
    private Call unbindCall;

    public static Intent newIntent(Context context){
        return new Intent(context, UnbindPhoneActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbind_phone;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected void initData() {
        // The views must be bound before any of them is used below. The mask rewrites a run of
        // three, four and four digits, so 13812345678 becomes 138****5678, and a string with no
        // such run is shown unchanged.
        ButterKnife.bind(this);
        // mask the middle four digits of the phone number
        tvPhone.setText(App.getUserInfo().getCellphone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // The timer runs 60000 ms in 1000 ms steps; integer division turns 59400 ms left into a
        // 59s label.
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(millisUntilFinished/1000+ "s后重新发送");
            }

            @Override
            public void onFinish() {
                canResend = true;
                tvResend.setText("发送验证码");
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps onTick and onFinish from writing to views of a destroyed
        // screen; the pending code request is cancelled too.
        countDownTimer.cancel();
        if (resendCall != null)
            resendCall.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.tv_resend, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resend:
                requestSmsCode();
                break;
            case R.id.tv_ok:
                submitUnbind();
                break;
        }
    }


    private void requestSmsCode() {
        // Skips the tap while a code request is pending or the countdown still runs.
        if (resendCall != null || !canResend)
            return;
        resendCall = RemoteService.getInstance(this).sendVerifyCodeType8(new KResponse
                .SimpleKResponse<CodeEntity>() {

            @Override
            public void onSuccess(CodeEntity codeEntity) {
                resendCall = null;
                // Throttling starts only on success, so a failed or errored send can be retried at
                // once.
                countDownTimer.start();
                canResend = false;
                ToastUtils.showToast(UnbindPhoneActivity.this, R.string.toast_sms_success);
            }

            @Override
            public void onFailure(String message) {
                resendCall = null;
                ToastUtils.showToast(UnbindPhoneActivity.this, message);
            }

            @Override
            public void onError(Throwable throwable) {
                resendCall = null;
                ToastUtils.showToast(UnbindPhoneActivity.this, R.string.toast_net_error);
            }
        }, App.getUserInfo().getCellphone());
    }

    private void submitUnbind(){
        String sms = etSms.getText().toString();
        // The empty check comes before the in-flight check, so a blank code shows the hint even
        // while a check is pending.
        if(TextUtils.isEmpty(sms)){
            ToastUtils.showToast(this, "请填写验证码");
            return;
        }
        if(unbindCall != null)
            return;
        // Both callback paths call hideLoading, keeping the indicator paired with this request.
        showLoading();
        unbindCall = NetService.getInstance(this).checkCode(App.getUserInfo().getCellphone(),
                sms, new ResponseCallBack() {
                    @Override
                    public void onSuccess(int code, Object data) {
                        hideLoading();
                        unbindCall = null;
                        // finish removes this screen, so Back from the rebind screen does not
                        // return here.
                        startActivity(RebindPhoneActivity.newIntent(UnbindPhoneActivity.this));
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable t) {
                        hideLoading();
                        ToastUtils.showToast(UnbindPhoneActivity.this, message);
                        unbindCall = null;
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
        });
    }
}
