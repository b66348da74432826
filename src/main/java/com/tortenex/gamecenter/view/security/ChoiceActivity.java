/*
 * Lets the user pick how to recover an account, by security question or by email. The uid arrives
 * as an intent extra. loadVerifyInfo asks the server which methods that uid has set up, stores the
 * answer in verifyInfo and greys out the missing ones. A click opens the matching recovery screen
 * with the uid and the stored value, then closes this one. Before the answer arrives, or when a
 * method is missing, the click does nothing.
 */
package com.tortenex.gamecenter.view.security;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.AvailableVerifyBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import retrofit2.Call;

public class ChoiceActivity extends CommonToolbarActivity {
	@Bind(R.id.tv_question)
	TextView tvQuestion;
	@Bind(R.id.tv_email)
	TextView tvEmail;
	@Bind(R.id.layout_content)
	LinearLayout layoutContent;

	private String uid;
	private LoadPageHelper statusHelper;
	private Call verifyCall;
	private AvailableVerifyBean verifyInfo;

	public static Intent createIntent(Context context, String uid) {
		Intent intent = new Intent(context, ChoiceActivity.class);
		// This key must match the one read in initVariables.
		intent.putExtra("uid.extra", uid);
		return intent;
	}

	@Override
	protected void initVariables() {
		elevationEnabled = false;
		// May be null if the intent lacks the extra; it is passed on unchanged to the server and
		// to the next screen.
		uid = getIntent().getStringExtra("uid.extra");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choice;
	}

	@Override
	protected void initData() {
		ButterKnife.bind(this);
		statusHelper = new LoadPageHelper(layoutContent);
		loadVerifyInfo();
	}

	@OnClick({ R.id.tv_email, R.id.tv_question })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.tv_question:
			// The grey style is only visual, so this check is what actually blocks an option with
			// no stored value.
			if (verifyInfo != null
					&& !TextUtils.isEmpty(verifyInfo.getSecurity())) {
				startActivity(RecoverByQuestionActivity.newIntent(this, uid,
						verifyInfo.getSecurity()));
				finish();
			}
			break;
		case R.id.tv_email:
			if (verifyInfo != null
					&& !TextUtils.isEmpty(verifyInfo.getEmail())) {
				startActivity(RecoverByEmailActivity.newIntent(this, uid,
						verifyInfo.getEmail()));
				finish();
			}
			break;
		}
	}

	private void loadVerifyInfo() {
		// Guards against overlapping requests; both callbacks clear the call, so the error page's
		// retry can go through.
		if (verifyCall != null)
			return;
		statusHelper.showLoading();
		verifyCall = NetService.getInstance(this).availableVerify(uid,
				new ResponseCallBack<AvailableVerifyBean>() {

					@Override
					public void onSuccess(int statusCode,
							AvailableVerifyBean object) {
						verifyCall = null;
						statusHelper.hide();
						verifyInfo = object;
						updateOptionStyles();
					}

					@Override
					public void onFailure(int code, String message,
							Throwable tr) {
						verifyCall = null;
						statusHelper.showError(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loadVerifyInfo();
							}
						});
					}

					@Override
					public boolean isAlive() {
						return ChoiceActivity.this.isActive;
					}
				});
	}

	// Grey out the recovery options the account has not set up
	private void updateOptionStyles() {
		// Only empty options are restyled. For example, an account with an email but no question
		// gets only the question greyed.
		if (verifyInfo == null)
			return;
		if (TextUtils.isEmpty(verifyInfo.getEmail())) {
			tvEmail.setTextColor(0xff999999);
			tvEmail.setBackgroundResource(R.drawable.rectangle_button_grey_stroke);
		}

		if (TextUtils.isEmpty(verifyInfo.getSecurity())) {
			tvQuestion.setTextColor(0xff999999);
			tvQuestion.setBackgroundResource(R.drawable.rectangle_button_grey_stroke);
		}
	}
}
