/*
 * Screen for binding an email to the account in two steps: sendVerifyCode asks the server to mail
 * a code to the entered address, then bindEmail submits the code the user typed. Clicks arrive
 * through onViewClicked, which the binder wires to the resend and confirm views. A 60-second
 * CountDownTimer created in initData shares the canResend flag with the send path. Each request's
 * Call field doubles as an in-flight guard that both of its callbacks clear. initData must run
 * before any click, since the timer, helper and views are set up there.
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
import com.tortenex.gamecenter.bean.event.SecurityStatusChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class BindEmailActivity extends CommonToolbarActivity {

	@Bind(R.id.et_email)
	EditText etEmail;
	@Bind(R.id.et_sms)
	EditText etSms;
	@Bind(R.id.tv_resend)
	TextView tvResend;
	@Bind(R.id.tv_ok)
	TextView tvOk;
	@Bind(R.id.layout_content)
	LinearLayout layoutContent;

	private LoadPageHelper statusHelper;
	private Call sendCodeCall, bindCall;
	/**
	 * False from a successful send until the countdown finishes, which blocks another send in the
	 * meantime.
	 */
	private boolean canResend = true;
	private CountDownTimer countDownTimer;

	public static Intent createIntent(Context cxt) {
		return new Intent(cxt, BindEmailActivity.class);
	}

	@Override
	protected void initVariables() {
		elevationEnabled = false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bind_email;
	}

	@Override
	protected void initData() {
		ButterKnife.bind(this);
		statusHelper = new LoadPageHelper(layoutContent);
		// Ticks every second for 60 seconds; at 45,300 ms left the label shows 45, because the
		// long division truncates.
		countDownTimer = new CountDownTimer(60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				tvResend.setText(millisUntilFinished / 1000 + "s后重新发送");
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
		// Stops pending ticks so they cannot update the label after the activity is torn down.
		countDownTimer.cancel();
		super.onDestroy();

	}

	@OnClick({ R.id.tv_resend, R.id.tv_ok })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.tv_resend:
			sendVerifyCode();
			break;
		case R.id.tv_ok:
			bindEmail();
			break;
		}
	}

	private void sendVerifyCode() {
		String email = etEmail.getText().toString();
		if (TextUtils.isEmpty(email)) {
			ToastUtils.showToast(this, "请填写认证邮箱");
			return;
		}
		// This is only a loose check: any text containing @ passes, so "a@" is accepted.
		if (!email.contains("@")) {
			ToastUtils.showToast(this, "认证邮箱有误");
			return;
		}
		// Ignore while a request is pending or the resend countdown is running
		if (sendCodeCall != null || !canResend) {
			return;
		}
		sendCodeCall = NetService.getInstance(this).sendEmailBind(email,
				new ResponseCallBack() {

					@Override
					public void onSuccess(int statusCode, Object object) {
						// Clearing the call lets a later send proceed once the countdown ends. The
						// timer and the canResend lock start only on success, so a failed send can
						// be retried at once.
						sendCodeCall = null;
						countDownTimer.start();
						canResend = false;
						statusHelper.hide();
					}

					@Override
					public void onFailure(int code, String message,
							Throwable tr) {
						sendCodeCall = null;
						statusHelper.hide();
						ToastUtils.showToast(BindEmailActivity.this, message);
					}

					@Override
					public boolean isAlive() {
						return BindEmailActivity.this.isActive;
					}
				});
	}

	private void bindEmail() {
		String sms = etSms.getText().toString();
		if (TextUtils.isEmpty(sms)) {
			ToastUtils.showToast(this, "请填写验证码");
			return;
		}
		// Drops repeated taps while a bind request is pending; only the typed code is sent, not
		// the email.
		if (bindCall != null)
			return;
		showLoading();
		bindCall = NetService.getInstance(this).bindEmail(sms,
				new ResponseCallBack() {

					@Override
					public void onSuccess(int statusCode, Object object) {
						hideLoading();
						bindCall = null;
						ToastUtils.showToast(BindEmailActivity.this, "邮箱绑定成功");
						// On success the app flag is set and a SecurityStatusChangeEvent is posted
						// on the default bus for any subscribers before this screen closes.
						App.setThirdFlag(true);
						EventBus.getDefault().post(new SecurityStatusChangeEvent());
						finish();
					}

					@Override
					public void onFailure(int code, String message,
							Throwable tr) {
						hideLoading();
						bindCall = null;
						ToastUtils.showToast(BindEmailActivity.this, message);
					}

					@Override
					public boolean isAlive() {
						return BindEmailActivity.this.isActive;
					}
				});
	}
}
