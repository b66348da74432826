/*
 * Lets a user remove the current security question by answering it. The question text arrives as
 * an Intent extra, is read in initVariables and shown in initData. Submitting sends the answer.
 * Success opens BindQuestionActivity and finishes this screen. Failure shows the error view and,
 * when App.getSecondFlag() is true, a link to UnbindQuestionByPhoneActivity.
 */
package com.tortenex.gamecenter.view.security;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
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

import retrofit2.Call;

public class UnbindQuestionByAnswerActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_question) TextView tvQuestion;
    @Bind(R.id.et_answer) EditText etAnswer;
    @Bind(R.id.tv_ok) TextView tvOk;
    @Bind(R.id.layout_content) LinearLayout layoutContent;
    @Bind(R.id.tv_error) TextView tvError;
    @Bind(R.id.tv_goto_phone)
    TextView tvGotoPhone;

    private String question;

    private Call answerCall;

    /**
     * Callers must pass the question text; initVariables reads it back under the same key.
     */
    public static Intent newIntent(Context context, String question){
        Intent intent = new Intent(context, UnbindQuestionByAnswerActivity.class);
        intent.putExtra("question.extra", question);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbind_question_by_answer;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        question = getIntent().getStringExtra("question.extra");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        tvQuestion.setText(question);
        // The font tag colours only the link phrase, while the whole view reacts to clicks through
        // onViewClicked.
        tvGotoPhone.setText(Html.fromHtml("您还可以通过 <font color=#34C2FD>绑定手机号</font> 修改密保问题"));
    }

    @OnClick({R.id.tv_ok, R.id.tv_goto_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                submitAnswer();
                break;
            case R.id.tv_goto_phone:
                // Finishing here replaces this screen with the phone route instead of stacking it.
                startActivity(UnbindQuestionByPhoneActivity.newIntent(this));
                finish();
                break;
        }
    }

    private void submitAnswer(){
        String answer = etAnswer.getText().toString();
        // A blank answer is rejected locally with a toast and sends no request.
        if(TextUtils.isEmpty(answer)){
            ToastUtils.showToast(this, "请填写密保问题答案");
            return;
        }
        // A pending submission blocks another one.
        if(answerCall != null)
            return;
        showLoading();
        answerCall = NetService.getInstance(this).unbindSecurityByAnswer(answer, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                hideLoading();
                answerCall = null;
                // Success moves straight on to binding a new question and finishes this screen.
                startActivity(BindQuestionActivity.createIntent(UnbindQuestionByAnswerActivity.this));
                finish();
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {
                hideLoading();
                answerCall = null;
                ToastUtils.showToast(UnbindQuestionByAnswerActivity.this, message);
                // No code in this class hides the error view again, so it stays visible through
                // later attempts.
                tvError.setVisibility(View.VISIBLE);
                if(App.getSecondFlag()) {
                    tvGotoPhone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean isAlive() {
                // Reports the base activity's isActive flag to the network callback.
                return isActive;
            }
        });
    }
}
