/*
 * Resets a password by answering a security question for the account and question passed in the
 * launching intent. initData shows the question, and the confirm button validates the answer and
 * both password entries before sending them with the uid. A reset request held in resetCall blocks
 * duplicates; success closes the screen, and failure shows the server message.
 */
package com.tortenex.gamecenter.view.security;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import retrofit2.Call;

public class RecoverByQuestionActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.et_answer)
    EditText etAnswer;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_repwd)
    EditText etRepwd;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * Filled from the extras that newIntent writes under matching keys; missing extras leave them
     * null.
     */
    private String uid;
    private String question;
    private Call resetCall;

    public static Intent newIntent(Context context, String uid, String question) {
        Intent intent = new Intent(context, RecoverByQuestionActivity.class);
        intent.putExtra("uid.extra", uid);
        intent.putExtra("question.extra", question);
        return intent;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        uid = getIntent().getStringExtra("uid.extra");
        question = getIntent().getStringExtra("question.extra");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, which assigns tvQuestion.
        tvQuestion.setText(question);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recover_by_question;
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        resetPassword();
    }

    private void resetPassword() {
        String answer = etAnswer.getText().toString();
        String pwd = etPwd.getText().toString();
        String repwd = etRepwd.getText().toString();

        if (TextUtils.isEmpty(answer)) {
            ToastUtils.showToast(this, "请填写密保问题答案");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "请填写新密码");
            return;
        }
        if (TextUtils.isEmpty(repwd)) {
            ToastUtils.showToast(this, "请重复新密码");
            return;
        }
        // Equality is checked before length, so two different entries report a mismatch even if
        // one has a bad length.
        if (!TextUtils.equals(pwd, repwd)) {
            ToastUtils.showToast(this, "密码不一致");
            return;
        }
        // Length must be 8 to 12 characters inclusive; 11 passes and 13 fails.
        if (pwd.length() < 8 || pwd.length() > 12) {
            ToastUtils.showToast(this, "密码应为8-12位");
            return;
        }
        if (resetCall != null) {
            return;
        }
        showLoading();
        // Passes "1" with the answer and an empty code, the reverse of the email flow's arguments.
        resetCall = NetService.getInstance(this).recoverPwd(uid, pwd, "1", "", answer, new ResponseCallBack() {
            @Override
            public void onSuccess(int status, Object data) {
                // Both callbacks hide the loading view and clear resetCall, so a later tap can
                // submit again after a failure.
                hideLoading();
                resetCall = null;
                ToastUtils.showToast(RecoverByQuestionActivity.this, "密码设置成功，请重新登陆");
                finish();
            }

            @Override
            public void onFailure(int status, String msg, Throwable e) {
                hideLoading();
                resetCall = null;
                ToastUtils.showToast(RecoverByQuestionActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }
}
