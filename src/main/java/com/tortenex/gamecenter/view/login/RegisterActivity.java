/*
 * Registers a new user either with an account name and password or with a phone number and an SMS
 * code, and tvSwitch toggles between the two forms. initData binds the views, builds the agreement
 * text with tappable protocol links, prepares a coupon dialog and a 60-second SMS resend
 * countdown, and attaches listeners that keep the register button active only while the agreement
 * is checked and the mode's main field is filled. A register tap validates the active mode's
 * fields, copies them into fields, and doRegister sends one login call. On success the user data
 * is stored, returned to the caller in the result intent and posted as a LoginEvent. The
 * smsRequest and loginRequest handles block duplicate requests and are cancelled in onDestroy.
 */
package com.tortenex.gamecenter.view.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.base.QGBaseDialog;
import com.tortenex.gamecenter.bean.event.LoginEvent;
import com.tortenex.gamecenter.utils.LoginInfoManager;
import com.tortenex.gamecenter.utils.UserInfoStore;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.Validators;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.protocol.ProtocolActivity;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.LoginEntity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends CommonToolbarActivity implements View.OnClickListener {

	@Bind(R.id.et_account)
	EditText etAccount;
	@Bind(R.id.et_pwd)
	EditText etPwd;
	@Bind(R.id.et_phone)
	EditText etPhone;
	@Bind(R.id.et_sms)
	EditText etSms;
	@Bind(R.id.layout_account)
	LinearLayout layoutAccount;
	@Bind(R.id.iv_pwd_switch)
	ImageView ivPwdSwitch;
	@Bind(R.id.layout_sms)
	LinearLayout layoutSms;
	@Bind(R.id.tv_get_sms)
	TextView tvGetSms;
	@Bind(R.id.tv_agreement)
	TextView tvAgreement;
	@Bind(R.id.cb_register)
	CheckBox cbRegister;
	@Bind(R.id.register_btn)
	Button registerBtn;
	@Bind(R.id.tv_switch)
	TextView tvSwitch;

	private boolean registering = false;
	/**
	 * Starts false, so the logic begins in phone/SMS mode; the tv_switch branch of onClick flips
	 * it together with the layouts' visibility.
	 */
	private boolean isAccountMode = false;
	private CountDownTimer smsTimer;
	/**
	 * Cleared after an SMS code is sent successfully and set again by the countdown's onFinish,
	 * which allows one send per 60-second window.
	 */
	private boolean canSendSms = true;
	/**
	 * Non-null while an SMS request is in flight; each of the success, failure and error callbacks
	 * resets it to null, which reopens the guard in requestSmsCode.
	 */
	private KCall smsRequest;
	/**
	 * Same in-flight rule as smsRequest, for the registration call in doRegister.
	 */
	private KCall loginRequest;
	private QGBaseDialog couponDialog;
	/**
	 * Snapshot of the form, taken on a register tap; doRegister and its success callback read
	 * these values rather than the live text fields.
	 */
	private String accountName;
	private String password;
	private String phone;
	private String smsCode;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	protected void initVariables() {

	}

	@Override
	protected void initData() {
		ButterKnife.bind(this);
		setupAgreementText();
		couponDialog = new QGBaseDialog(this);
		// Shown after registration when the response asks for it. Its button dismisses the dialog
		// and finishes the activity, and doRegister relies on that to close the screen in this
		// case.
		couponDialog.setTitle("恭喜你");
		couponDialog.setContent("6元首充券已发放您的账户，祝您游戏愉快！");
		couponDialog.setRightButton("我知道了", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				couponDialog.dismiss();
				finish();
			}
		});
		ivPwdSwitch.setOnClickListener(this);
		tvSwitch.setOnClickListener(this);
		tvGetSms.setOnClickListener(this);
		// One watcher serves both the account and the phone field, so any text change re-evaluates
		// the register button.
		TextWatcher textWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateRegisterButton();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		etAccount.addTextChangedListener(textWatcher);
		etPhone.addTextChangedListener(textWatcher);
		cbRegister.setOnCheckedChangeListener(
				new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						updateRegisterButton();
					}
				});
		// 60000 ms in total with 1000 ms ticks; onTick shows whole seconds left, e.g. 59999 ms
		// gives 59 because integer division truncates.
		smsTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				RegisterActivity.this.tvGetSms.setText(millisUntilFinished / 1000 + "s后重新发送");
			}

			@Override
			public void onFinish() {
				RegisterActivity.this.canSendSms = true;
				RegisterActivity.this.tvGetSms.setText(R.string.text_get_sms);
			}
		};
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops onTick and onFinish from updating the text view after the
		// activity is destroyed.
		smsTimer.cancel();
		// Pending requests are cancelled and their handles cleared before super.onDestroy runs.
		if (smsRequest != null) {
			if (!smsRequest.isCanceled()) {
				smsRequest.cancel();
			}
			smsRequest = null;
		}
		if (loginRequest != null) {
			if (!loginRequest.isCanceled()) {
				loginRequest.cancel();
			}
			loginRequest = null;
		}
		super.onDestroy();
	}

	private void setupAgreementText() {
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
				"我已阅读并同意《星云用户服务协议》和《星云用户隐私政策》");
		// The offsets come from indexOf on the same literal, so the full text and the searched
		// pieces must stay identical; the leading phrase is found at 0.
		int start = "我已阅读并同意《星云用户服务协议》和《星云用户隐私政策》".indexOf("我已阅读并同意");
		int serviceStart = "我已阅读并同意《星云用户服务协议》和《星云用户隐私政策》".indexOf("《星云用户服务协议》");
		int privacyStart = "我已阅读并同意《星云用户服务协议》和《星云用户隐私政策》".indexOf("《星云用户隐私政策》");

		// The leading phrase is drawn grey without an underline, and a tap on it does nothing.
		spannableStringBuilder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {

			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.parseColor("#FF9B9B9B"));
				ds.setUnderlineText(false);
			}
		}, start, start + "我已阅读并同意".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Opens the protocol screen titled with the service agreement name; the span is drawn
		// orange without an underline.
		spannableStringBuilder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				RegisterActivity.this.startActivity(ProtocolActivity.newIntent(
						RegisterActivity.this, "星云用户服务协议"));
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.parseColor("#FF8565"));
				ds.setUnderlineText(false);
			}
		}, serviceStart, serviceStart + "《星云用户服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Same as the service span, but opens the privacy policy.
		spannableStringBuilder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				RegisterActivity.this.startActivity(ProtocolActivity.newIntent(
						RegisterActivity.this, "星云用户隐私政策"));
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.parseColor("#FF8565"));
				ds.setUnderlineText(false);
			}
		}, privacyStart, privacyStart + "《星云用户隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		tvAgreement.setText(spannableStringBuilder);
		// Without LinkMovementMethod, taps on the text would not reach the ClickableSpan onClick
		// methods.
		tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void requestSmsCode() {
		// Guard order: an in-flight request or a running countdown ignores the tap without a
		// message; only an empty phone number shows a toast.
		if (smsRequest != null) {
			return;
		}
		if (!canSendSms) {
			return;
		}
		String phoneNumber = etPhone.getText().toString();
		if (TextUtils.isEmpty(phoneNumber)) {
			ToastUtils.showToast(this, R.string.toast_pn_format_error);
			return;
		}
		smsRequest = RemoteService.getInstance(this).sendVerifyCodeType0(
				new KResponse.SimpleKResponse<CodeEntity>() {
					@Override
					public void onSuccess(CodeEntity result) {
						smsRequest = null;
						// The countdown starts only on success, so after a failed send the user
						// can retry at once.
						smsTimer.start();
						canSendSms = false;
						ToastUtils.showToast(RegisterActivity.this, R.string.toast_sms_success);
					}

					@Override
					public void onFailure(String message) {
						smsRequest = null;
						ToastUtils.showToast(RegisterActivity.this, message);
					}

					@Override
					public void onError(Throwable t) {
						smsRequest = null;
						ToastUtils.showToast(RegisterActivity.this, R.string.toast_net_error);
					}
				}, phoneNumber);
	}

	private void doRegister() {
		// A tap while a registration is pending is ignored.
		if (loginRequest != null) {
			return;
		}
		showLoadingDialog(false);
		String name;
		String pwd;
		String sms;
		// Account mode sends the name and password with an empty code; phone mode sends the phone
		// as the name, an empty password and the SMS code. The fourth argument is "0" in account
		// mode and "1" in phone mode.
		if (isAccountMode) {
			name = accountName;
			pwd = password;
			sms = "";
		} else {
			name = phone;
			pwd = "";
			sms = smsCode;
		}
		loginRequest = RemoteService.getInstance(this).login(
				new KResponse.SimpleKResponse<LoginEntity>() {
					@Override
					public void onSuccess(final LoginEntity result) {
						// The dialog is shown before the finish check at the end of this callback,
						// so that check keeps the activity open until the dialog's button finishes
						// it.
						if (result.isShow_send_coupon()) {
							couponDialog.show();
						}
						hideLoading();
						loginRequest = null;
						UserInfoStore.getInstance(RegisterActivity.this).saveUserInfo(
								result.getArr().getToken(), result.getArr().getUsername(),
								result.getArr().getCellphone(),
								isAccountMode ? "pwd" : "sms");
						// The result is written onto the intent that started this activity and
						// carries the user entity, the task data, the credential used and the bind
						// flags back to the caller with RESULT_OK.
						Intent intent = getIntent();
						intent.putExtra("userEntity.result", result.getArr());
						intent.putExtra("task.result", result.getIsTask());
						if (isAccountMode) {
							intent.putExtra("pwd.result", password);
						} else {
							intent.putExtra("sms.result", smsCode);
						}
						intent.putExtra("is_bind.result", result.isBinded());
						intent.putExtra("is_account.result", isAccountMode);
						setResult(Activity.RESULT_OK, intent);
						ToastUtils.showToast(RegisterActivity.this, "注册成功");
						LoginManager.syncSession();
						// Stores the credentials with type 1 and an empty openId; the password and
						// the SMS code are both passed in either mode.
						saveLoginInfo(result.getArr().getUid(), result.getArr().getCellphone(),
								result.getArr().getUsername(), password, smsCode, "",
								result.getArr().getToken(), 1);
						// Publishes the login to App state and to EventBus subscribers, and
						// persists the logged-in preference.
						saveLoginState(result.isBinded(), result.isEmailBind(),
								result.isSecurityBind(), result.getArr(), result.getIsTask());
						App.setFifthFlag(result.isThirdLogin());

						// Keep the activity open while the coupon dialog is visible
						if (!couponDialog.isShowing()) {
							finish();
						}
					}

					@Override
					public void onFailure(String message) {
						ToastUtils.showToast(RegisterActivity.this, message);
						hideLoading();
						loginRequest = null;
					}

					@Override
					public void onError(Throwable t) {
						ToastUtils.showToast(RegisterActivity.this, R.string.toast_net_error);
						hideLoading();
						loginRequest = null;
					}
				}, name, pwd, sms, isAccountMode ? "0" : "1", "1", "");
	}

	// Enables the register button only when the agreement is accepted and the current mode's input is filled
	private void updateRegisterButton() {
		// Disabling works by detaching the click listener and greying the background rather than
		// through setEnabled, so taps on the grey button do nothing.
		if (cbRegister.isChecked()) {
			if (isAccountMode) {
				if (TextUtils.isEmpty(etAccount.getText())) {
					registerBtn.setOnClickListener(null);
					registerBtn.setBackgroundResource(R.drawable.rectangle_button_grey_solid);
				} else {
					registerBtn.setOnClickListener(this);
					registerBtn.setBackgroundResource(R.drawable.rectangle_button_red_solid);
				}
			} else {
				if (TextUtils.isEmpty(etPhone.getText())) {
					registerBtn.setOnClickListener(null);
					registerBtn.setBackgroundResource(R.drawable.rectangle_button_grey_solid);
				} else {
					registerBtn.setOnClickListener(this);
					registerBtn.setBackgroundResource(R.drawable.rectangle_button_red_solid);
				}
			}
		} else {
			registerBtn.setOnClickListener(null);
			registerBtn.setBackgroundResource(R.drawable.rectangle_button_grey_solid);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_pwd_switch:
				// Masking the variation bits tests whether the password is currently shown; the
				// cursor is then moved back to the end of the text after the input type changes.
				if ((etPwd.getInputType() & InputType.TYPE_MASK_VARIATION)
						== InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
					etPwd.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
					ivPwdSwitch.setImageResource(R.drawable.pwd_switch_close);
				} else {
					etPwd.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					ivPwdSwitch.setImageResource(R.drawable.pwd_switch);
				}
				etPwd.setSelection(etPwd.getText().length());
				break;
			case R.id.register_btn:
				// All four fields are read in either mode; the checks below look only at the
				// active mode's pair.
				accountName = etAccount.getText().toString();
				password = etPwd.getText().toString();
				phone = etPhone.getText().toString();
				smsCode = etSms.getText().toString();

				if (isAccountMode) {
					if (!Validators.isUsername(accountName)) {
						ToastUtils.showToast(this, "新账号需字母开头长度为6到16位");
						return;
					}
					if (!Validators.isPassword(password)) {
						ToastUtils.showToast(this, "密码长度需8到12位");
						return;
					}
				} else {
					// Phone mode checks only that the phone number and the code are non-empty.
					if (TextUtils.isEmpty(phone)) {
						ToastUtils.showToast(this, R.string.toast_pn_format_error);
						return;
					}
					if (TextUtils.isEmpty(smsCode)) {
						ToastUtils.showToast(this, "动态密码不能为空");
						return;
					}
				}
				doRegister();
				break;
			case R.id.tv_get_sms:
				requestSmsCode();
				break;
			case R.id.tv_switch:
				// Switching flips the visible form, the toggle's label and the mode flag together.
				// The button is then re-evaluated because a different field now decides it.
				if (isAccountMode) {
					tvSwitch.setText("账号密码注册");
					layoutAccount.setVisibility(View.GONE);
					layoutSms.setVisibility(View.VISIBLE);
					isAccountMode = false;
				} else {
					tvSwitch.setText("动态密码注册");

					layoutAccount.setVisibility(View.VISIBLE);
					layoutSms.setVisibility(View.GONE);
					isAccountMode = true;
				}
				updateRegisterButton();
				break;
		}
	}

	/**
	 * Sets the App-level flags and user from the response, posts a LoginEvent, and marks the user
	 * as logged in in UserPrefs.
	 */
	private void saveLoginState(boolean isBind, boolean emailBind, boolean securityBind,
								UserEntity result, LoginEntity.TaskBean task) {
		App.setFirstFlag(true);
		App.setSecondFlag(isBind);
		App.setThirdFlag(emailBind);
		App.setFourthFlag(securityBind);
		App.setUserInfo(result);
		LoginEvent event;
		// A null task, or one whose isHave is false, produces an empty LoginEvent.
		if (task != null && task.isHave()) {
			event = new LoginEvent(task.getG_value(), task.getK_fans(), task.isHave());
		} else {
			event = new LoginEvent();
		}
		EventBus.getDefault().post(event);
		UserPrefs.getInstance(this).setLoggedIn(true);
	}

	/**
	 * Passes every argument unchanged to the LoginInfoManager singleton.
	 */
	private void saveLoginInfo(String uid, String cellphone, String username, String password,
							   String code, String openId, String token, int type) {
		LoginInfoManager.INSTANCE.saveLoginInfo(uid, cellphone, username, password, code,
				openId, token, type);
	}
}
