/*
 * Unbinds the user's phone number after SMS verification, then logs the user out. The phone and
 * account arrive as "PHONE" and "ACCOUNT" intent extras. The send-code button requests a code for
 * that phone through sendVerifyCodeType3. The submit button stores the typed code and opens a
 * confirmation dialog, whose callback calls unbindPhone with the user id, phone and code. The
 * KCall fields mark requests in flight so repeated taps are ignored, and canSendCode with a
 * 60-second timer blocks new codes after one has been sent.
 */
package com.tortenex.gamecenter.view.user;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.custom_view.CustomDialog;
import com.tortenex.gamecenter.utils.LoginInfoManager;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.util.ArrayList;

//解绑
public class UnbindActivity extends CommonToolbarActivity  {
	@Bind(R.id.phone_text_view)
	TextView phoneTextView;
	@Bind(R.id.account_text_view)
	TextView accountTextView;
	@Bind(R.id.code_edit)
	EditText mCodeEdit;
	@Bind(R.id.send_code)
	TextView mSendCode;
	@Bind(R.id.motify_btn)
	Button mMotifyBtn;
	@Bind(R.id.code_layout)
	RelativeLayout mCodeLayout;
	private UnbindActivity activity;
	private CustomDialog dialog;
	private CountDownTimer countDownTimer; // 验证码倒计时

	/**
	 * Set to false only after a code is sent successfully, and back to true by the timer's
	 * onFinish.
	 */
	private boolean canSendCode = true;  // 在倒计时内不允许发送验证码
	/**
	 * Non-null while the code request is in flight. Every callback clears it so the next tap can
	 * send again.
	 */
	private KCall codeCall = null;
	private KCall unbindCall = null;
	private String phone;
	private String account;
	/**
	 * Written by the submit button and read later by the dialog callback, so the unbind uses the
	 * code captured at the last submit tap.
	 */
	private String code;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_unbind;
	}

	@Override
	protected void initVariables() {
		elevationEnabled = false;
		activity = this;

	}

	private void initUnbindDialog() {
		dialog = new CustomDialog(this);
		dialog.setMessage(R.string.unbind_warning);
		dialog.setOnDialogClickListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				switch (which) {
					// Only BUTTON_NEGATIVE starts the unbind. Other buttons do nothing here.
					case DialogInterface.BUTTON_NEGATIVE: {
						// A second confirmation while the first unbind request is pending is
						// ignored.
						if (unbindCall != null) return;
						unbindCall = RemoteService.getInstance(UnbindActivity.this)
								.unbindPhone(new KResponse<ArrayList>() {
							@Override
							public void onSuccess(ArrayList arrayList) {
								// Clears the stored login data, the logged-in flag and the session
								// before opening the login screen, so the user must sign in again.
								LoginInfoManager.INSTANCE.deleteLoginInfo(App.getUserInfo().getUid());
								UserPrefs.getInstance(UnbindActivity.this).setLoggedIn(false);
								LoginManager.logout();
								ToastUtils.showToast(UnbindActivity.this, "解绑成功！");
								startActivity(LoginActivity.newIntent(UnbindActivity.this));
								unbindCall = null;
								setResult(RESULT_OK);
								finish();
							}

							@Override
							public void onFailure(String message) {
								unbindCall = null;
								ToastUtils.showToast(UnbindActivity.this, message);
							}

							@Override
							public void onError(Throwable e) {
								unbindCall = null;
								ToastUtils.showToast(UnbindActivity.this, R.string.toast_net_error);
							}
						}, App.getUserInfo().getUid(), phone, code);
					}
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		if (codeCall != null) {
			codeCall.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void initData() {
		ButterKnife.bind(this);
		initUnbindDialog();
		phone = getIntent().getStringExtra("PHONE");
		account = getIntent().getStringExtra("ACCOUNT");
		if (!TextUtils.isEmpty(phone)) {
			// Hides the middle four digits of an 11-digit run, for example 12345678901 becomes
			// 123****8901.
			phoneTextView.setText("已绑手机号：" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
		}
		if (!TextUtils.isEmpty(account)) {
			accountTextView.setText("我的账号：" + account);
		}
		// The countdown is started only from the send success callback, so a failed send leaves
		// the button usable. Each tick shows the whole seconds left, for example "59s".
		countDownTimer = new CountDownTimer(60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				mSendCode.setText(millisUntilFinished / 1000 + "s");
			}

			@Override
			public void onFinish() {
				canSendCode = true;
				mSendCode.setText(R.string.text_get_sms);
			}
		};
		//发送验证码
		mSendCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignores taps while a request is pending or the countdown is running.
				if (codeCall != null || !canSendCode) return;
				// Only the length of the phone number from the intent is checked. This screen
				// offers no way to edit it.
				if (phone.length() != 11) {
					ToastUtils.showToast(activity, "输入合法的手机号");
					return;
				}
				codeCall = RemoteService.getInstance(activity)
						.sendVerifyCodeType3(new KResponse<CodeEntity>() {
					@Override
					public void onSuccess(CodeEntity codeEntity) {
						codeCall = null;
						countDownTimer.start();
						canSendCode = false;
						ToastUtils.showToast(UnbindActivity.this, R.string.toast_sms_success);
					}

					@Override
					public void onFailure(String message) {
						codeCall = null;
						ToastUtils.showToast(UnbindActivity.this, message);
					}

					@Override
					public void onError(Throwable e) {
						codeCall = null;
						ToastUtils.showToast(UnbindActivity.this, R.string.toast_net_error);
					}
				}, phone);
			}
		});
		//提交解绑
		mMotifyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				code = mCodeEdit.getText().toString();
				// Only emptiness is checked before the confirmation dialog appears.
				if (code.length() == 0) {
					ToastUtils.showToast(activity, "验证码不能为空");
					return;
				}
				dialog.show();
			}
		});
	}
}
