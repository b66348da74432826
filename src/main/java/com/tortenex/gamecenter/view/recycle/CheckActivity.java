/*
 * Verifies the signed-in user by SMS before a recycle request. It shows the account's phone number
 * masked, requests a code for that number, and sends the typed code to be checked.
 * smsCountDownTimer and smsSendable lock the resend button for sixty seconds after each successful
 * send. codeRequestCall and submitting block duplicate requests while one is pending. When the
 * check passes, it opens RecycleActivity with the appId, gameId, plainLabel and regameStyle it was
 * started with, plus the unmasked phone, and closes itself.
 */
package com.tortenex.gamecenter.view.recycle;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

public class CheckActivity extends CommonToolbarActivity {

	@Bind(R.id.et_phone)
	TextView       etPhone;
	@Bind(R.id.et_sms)
	EditText       etSms;
	@Bind(R.id.tv_get_sms)
	TextView       tvGetSms;
	@Bind(R.id.tv_check)
	TextView    tvCheck;
	@Bind(R.id.iv_customer)
	ImageView   ivCustomer;
	private String              appId;
	private String              gameId;
	private String              plainLabel;
	private String              regameStyle;
	private CountDownTimer      smsCountDownTimer;
	/**
	 * False from a successful send until the timer finishes; requestSmsCode refuses to send while
	 * it is false.
	 */
	private boolean             smsSendable = true;
	private boolean             submitting  = false;
	private CustomServiceDialog customerServiceHelper;
	/**
	 * Non-null only while a code request is pending; each callback sets it back to null, and
	 * onDestroy cancels it if it is still set.
	 */
	private KCall               codeRequestCall;

	/**
	 * The extra keys written here must match the ones read back in initVariables.
	 */
	public static Intent newIntent(Context context, String appId, String gameId, String plainLabel,
			String regameStyle) {
		Intent intent = new Intent(context, CheckActivity.class);
		intent.putExtra("appid", appId);
		intent.putExtra("gameid", gameId);
		intent.putExtra("plain_label", plainLabel);
		intent.putExtra("regame_style", regameStyle);
		return intent;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_check;
	}

	@Override
	protected void initVariables() {
		appId = getIntent().getStringExtra("appid");
		gameId = getIntent().getStringExtra("gameid");
		plainLabel = getIntent().getStringExtra("plain_label");
		regameStyle = getIntent().getStringExtra("regame_style");
	}

	@Override
	protected void initData() {
		ButterKnife.bind(this);
		setupViews();
	}

	private void setupViews() {
		customerServiceHelper = new CustomServiceDialog(this);
		customerServiceHelper.createDialog();
		smsCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// Shows whole seconds left, truncated: with 59999 ms remaining the button shows
				// 59.
				tvGetSms.setText(millisUntilFinished / 1000 + "s后重新发送");
			}

			@Override
			public void onFinish() {
				smsSendable = true;
				tvGetSms.setText(R.string.text_get_sms);
			}
		};
		// Masks the middle four digits of an eleven-digit run, so 12345678901 is shown as
		// 123****8901; text without eleven consecutive digits is shown unchanged.
		etPhone.setText(App.getUserInfo().getCellphone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so onTick no longer writes to the button after the screen is gone,
		// and drops any pending code request.
		smsCountDownTimer.cancel();
		if (codeRequestCall != null) {
			codeRequestCall.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 获取验证码
	 */
	private void requestSmsCode() {
		if (codeRequestCall != null || !smsSendable) {
			return;
		}
		String cellphone = App.getUserInfo().getCellphone();
		codeRequestCall = RemoteService.getInstance(this)
				.sendVerifyCodeType4(new KResponse.SimpleKResponse<CodeEntity>() {

					@Override
					public void onSuccess(CodeEntity response) {
						codeRequestCall = null;
						// Only a successful send starts the cooldown; failure and error just clear
						// the pending call so the user can retry at once.
						smsCountDownTimer.start();
						smsSendable = false;
						ToastUtils.showToast(CheckActivity.this, R.string.toast_sms_success);
					}

					@Override
					public void onFailure(String message) {
						codeRequestCall = null;
						ToastUtils.showToast(CheckActivity.this, message);
					}

					@Override
					public void onError(Throwable e) {
						codeRequestCall = null;
						ToastUtils.showToast(CheckActivity.this, R.string.toast_net_error);
					}
				}, cellphone);
	}

	private void submitCheckCode() {
		if (submitting) {
			return;
		}
		String smsCode = etSms.getText().toString();
		if (TextUtils.isEmpty(smsCode)) {
			ToastUtils.showToast(this, "验证码为空");
			return;
		}
		// Set before the request and cleared in both callbacks, so repeated taps send one check at
		// a time.
		submitting = true;
		NetService.getInstance(this)
				.checkUserBySms(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(), smsCode, "4", new ResponseCallBack() {

					@Override
					public boolean isAlive() {
						// Reports the isActive flag inherited from the base class.
						return isActive;
					}

					@Override
					public void onSuccess(int code, Object o) {
						submitting = false;
						// Passes on the full phone number, not the masked one on screen; finishing
						// afterwards means Back from the next screen skips this one.
						startActivity(RecycleActivity.newIntent(CheckActivity.this, appId, gameId, plainLabel, App.getUserInfo()
								.getCellphone(), regameStyle));
						finish();
					}

					@Override
					public void onFailure(int code, String message, Throwable e) {
						submitting = false;
						ToastUtils.showToast(CheckActivity.this, message);
					}
				});
	}

	@OnClick({R.id.tv_get_sms, R.id.tv_check, R.id.iv_customer})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_get_sms:
				requestSmsCode();
				break;
			case R.id.tv_check:
				submitCheckCode();
				break;
			case R.id.iv_customer:
				customerServiceHelper.show();
				break;
		}
	}

}
