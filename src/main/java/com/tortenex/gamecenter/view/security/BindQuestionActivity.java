/*
 * Screen for setting a security question and answer. initData binds views, installs the spinner
 * listener and starts loadQuestions, which fills the shared questions list from the server and
 * gives the spinner an adapter over it. Choosing an item copies that entry's type into
 * selectedType. bindQuestion then sends the selected type and the typed answer; on success it sets
 * the app flag, posts a status event and closes. Each Call field blocks a duplicate request until
 * its callback clears it.
 */
package com.tortenex.gamecenter.view.security;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.SecurityListBean;
import com.tortenex.gamecenter.bean.event.SecurityStatusChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.security.adapter.QuestionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class BindQuestionActivity extends CommonToolbarActivity {
	@Bind(R.id.sp_type)
	Spinner spType;
	@Bind(R.id.et_answer)
	EditText etAnswer;
	@Bind(R.id.tv_ok)
	TextView tvOk;
	@Bind(R.id.layout_content)
	LinearLayout layoutContent;

	private LoadPageHelper statusHelper;
	/**
	 * Backs the spinner's adapter and is indexed by spinner position, so it must stay in step with
	 * what the adapter shows.
	 */
	private List<SecurityListBean.ListBean> questions = new ArrayList<>();
	private Call questionListCall, bindCall;
	/**
	 * Stays null until the spinner reports a selection; bindQuestion sends whatever value it
	 * holds.
	 */
	private String selectedType;

	public static Intent createIntent(Context cxt) {
		return new Intent(cxt, BindQuestionActivity.class);
	}

	@Override
	protected void initVariables() {
		elevationEnabled = false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bind_question;
	}

	@Override
	protected void initData() {
		ButterKnife.bind(this);
		spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The position comes from the spinner, whose adapter draws from this same list, so
				// get stays in range while the two match.
				SecurityListBean.ListBean bean = questions.get(position);
				selectedType = bean.getType();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		statusHelper = new LoadPageHelper(layoutContent);
		// Loading is shown here and again on each retry, because loadQuestions itself does not
		// show it.
		statusHelper.showLoading();
		loadQuestions();
	}

	@OnClick({ R.id.tv_ok })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.tv_ok:
			bindQuestion();
			break;
		}
	}

	private void loadQuestions() {
		if (questionListCall != null)
			return;
		questionListCall = NetService.getInstance(this).getSecurityList(new ResponseCallBack<SecurityListBean>() {

			@Override
			public void onSuccess(int statusCode, SecurityListBean object) {
				statusHelper.hide();
				questionListCall = null;
				// Clearing before the refill keeps a retry from duplicating entries; the adapter
				// is set only when the response carries a list.
				questions.clear();
				if (object.getList() != null) {
					questions.addAll(object.getList());
					spType.setAdapter(new QuestionAdapter(questions));
				}
			}

			@Override
			public void onFailure(int code, String message, Throwable tr) {
				questionListCall = null;
				ToastUtils.showToast(BindQuestionActivity.this, message);
				// The error page's handler shows loading and retries; questionListCall is already
				// null, so the guard does not drop the retry.
				statusHelper.showError(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						statusHelper.showLoading();
						loadQuestions();
					}
				});
			}

			@Override
			public boolean isAlive() {
				return BindQuestionActivity.this.isActive;
			}
		});
	}

	private void bindQuestion() {
		String answer = etAnswer.getText().toString();
		if (TextUtils.isEmpty(answer)) {
			ToastUtils.showToast(this, "答案不能为空");
			return;
		}
		// Ignores taps while a set-security request is still pending.
		if (bindCall != null)
			return;
		showLoading();
		bindCall = NetService.getInstance(this).setSecurity(selectedType, answer, new ResponseCallBack() {

			@Override
			public void onSuccess(int statusCode, Object object) {
				hideLoading();
				bindCall = null;
				ToastUtils.showToast(BindQuestionActivity.this, "密保问题设置成功");
				App.setFourthFlag(true);
				EventBus.getDefault().post(new SecurityStatusChangeEvent());
				finish();
			}

			@Override
			public void onFailure(int code, String message, Throwable tr) {
				hideLoading();
				bindCall = null;
				ToastUtils.showToast(BindQuestionActivity.this, message);
			}

			@Override
			public boolean isAlive() {
				return BindQuestionActivity.this.isActive;
			}
		});
	}
}
