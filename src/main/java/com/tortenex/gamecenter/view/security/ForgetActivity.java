/*
 * First step of account recovery. The user enters an account identifier, and submitAccount asks
 * the server to check it. On success the returned uid is handed to ChoiceActivity and this screen
 * closes. Failures show the server's message and leave the screen open for another try.
 */
package com.tortenex.gamecenter.view.security;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CheckAccountBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import retrofit2.Call;

public class ForgetActivity extends CommonToolbarActivity {
	@Bind(R.id.et_account)
	EditText etAccount;

	/**
	 * Non-null while a check is in flight; both callbacks set it back to null.
	 */
	private Call checkCall;

	public static Intent createIntent(Context context) {
		return new Intent(context, ForgetActivity.class);
	}

	@Override
	protected void initVariables() {
		elevationEnabled = false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_forget;
	}

	@Override
	protected void initData() {
		ButterKnife.bind(this);
	}

	@OnClick(R.id.tv_button)
	public void onViewClicked() {
		submitAccount();
	}

	private void submitAccount() {
		String account = etAccount.getText().toString();
		if (TextUtils.isEmpty(account)) {
			ToastUtils.showToast(this, "请填写云帆账号/手机号");
			return;
		}
		// Empty input is rejected before the pending-request guard, so a blank tap always gets the
		// prompt.
		if (checkCall != null)
			return;
		showLoading();
		checkCall = NetService.getInstance(this).checkAccount(account,
				new ResponseCallBack<CheckAccountBean>() {
					@Override
					public void onSuccess(int statusCode, CheckAccountBean object) {
						hideLoading();
						checkCall = null;
						// The uid from the response is the only data passed on; ChoiceActivity
						// reads it back under its own extra key.
						startActivity(ChoiceActivity.createIntent(
								ForgetActivity.this, object.getUid()));
						finish();
					}

					@Override
					public void onFailure(int code, String message,
										  Throwable tr) {
						hideLoading();
						checkCall = null;
						ToastUtils.showToast(ForgetActivity.this, message);
					}

					@Override
					public boolean isAlive() {
						return ForgetActivity.this.isActive;
					}
				});
	}
}
