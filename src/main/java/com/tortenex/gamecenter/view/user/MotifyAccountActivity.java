/*
 * Form for changing the account name and password. onClick checks the new account with
 * Validators.isUsername, requires a password of 8 to 12 characters and a matching confirmation,
 * then calls submitChange. submitChange sends the uid, account, password and confirmation through
 * RemoteService.changeAccount. On success the new account goes back to the caller as the
 * RESULT_ACCOUNT extra with RESULT_OK.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.Validators;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.util.ArrayList;

public class MotifyAccountActivity extends CommonToolbarActivity implements View.OnClickListener {

	@Bind(R.id.new_account) EditText newAccount;
	@Bind(R.id.new_pw) EditText newPw;
	@Bind(R.id.confirm_pw) EditText confirmPw;
	@Bind(R.id.motify_btn) Button motifyBtn;

	/**
	 * Non-null while a change request is in flight, which makes a tap during a pending request
	 * return early. Each of the three callbacks clears it, so the form can submit again
	 * afterwards.
	 */
	private KCall request = null;

	public static Intent newIntent(Context context) {
		return new Intent(context, MotifyAccountActivity.class);
	}

	@Override protected void initVariables() {
		elevationEnabled = false;
	}

	@Override protected void initData() {
		ButterKnife.bind(this);
		motifyBtn.setOnClickListener(this);
	}

	@Override public void onClick(View v) {
		if (v == motifyBtn) {
			// 提交修改账号
			String account = newAccount.getText().toString();
			String pw = newPw.getText().toString();
			String confirm = confirmPw.getText().toString();

			// 新账号验证
			if (!Validators.isUsername(account)) {
				ToastUtils.showToast(this, "新账号需字母开头长度为6到16位");
				return;
			}

			// 密码长度验证
			if (pw.length() < 8 || pw.length() > 12) {
				// Reached for lengths outside the inclusive range: 7 or 13 characters land here,
				// while 8 and 12 pass.
				ToastUtils.showToast(this, "密码长度需8到12位");
				return;
			}

			// 2次密码验证
			if (!pw.equals(confirm)) {
				ToastUtils.showToast(this, "两次密码不一致");
				return;
			}

			// 提交修改
			submitChange(account, pw, confirm);
		}
	}

	private void submitChange(String account, String pw, String confirm) {
		if (request != null) return;
		request = RemoteService.getInstance(this)
				.changeAccount(new KResponse<ArrayList>() {
					@Override public void onSuccess(ArrayList data) {
						request = null;
						ToastUtils.showToast(MotifyAccountActivity.this, "修改成功");
						// 讲新账号返回
						String newAccount = MotifyAccountActivity.this.newAccount.getText().toString();
						// The account returned is read from the field's current text, not from the
						// account argument. The launching intent is reused as the result, so its
						// existing extras travel back alongside RESULT_ACCOUNT.
						Intent resultIntent = getIntent();
						resultIntent.putExtra("RESULT_ACCOUNT", newAccount);
						setResult(RESULT_OK, resultIntent);
						finish();
					}

					@Override public void onFailure(String msg) {
						request = null;
						ToastUtils.showToast(MotifyAccountActivity.this, msg);
					}

					@Override public void onError(Throwable e) {
						request = null;
						// Transport errors show a fixed network-error string, while onFailure
						// shows the message it receives.
						ToastUtils.showToast(MotifyAccountActivity.this, R.string.toast_net_error);
					}
				}, App.getUserInfo().getUid(), account, pw, confirm);

	}
	
	@Override protected int getLayoutId() {
		return R.layout.activity_motify_account;
	}
}
