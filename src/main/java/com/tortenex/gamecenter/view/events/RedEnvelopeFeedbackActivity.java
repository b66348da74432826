/*
 * Shows a text box for red-envelope feedback and sends its content to the server when submit is
 * tapped. initData binds the views with ButterKnife, and the submit click then runs
 * submitFeedback. Empty input is refused with a toast. Otherwise a loading state stays up until
 * the network callback hides it. Success closes the screen, while failure keeps it open and shows
 * the server's message.
 */
package com.tortenex.gamecenter.view.events;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class RedEnvelopeFeedbackActivity extends CommonToolbarActivity {

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Callers open this screen through this intent; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RedEnvelopeFeedbackActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelope_feedback;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {
        // etContent and tvSubmit stay null, and the click handler stays unwired, until this bind
        // runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        submitFeedback();
    }

    private void submitFeedback() {
        final String content = etContent.getText().toString();
        // Only an empty string is refused; whitespace-only text still goes to the server.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "反馈内容为空");
            return;
        }
        // Both callback branches call hideLoading, so the loading state ends on either outcome.
        showLoading();
        NetService.getInstance(this).redEnvelopeFeedBack(content, new ResponseCallBack() {

            @Override
            public boolean isAlive() {
                // Hands the base activity's isActive flag to NetService as this callback's
                // liveness check.
                return isActive;
            }

            @Override
            public void onSuccess(int code, Object data) {
                hideLoading();
                ToastUtils.showToast(RedEnvelopeFeedbackActivity.this, "提交成功");
                // The activity finishes only after a successful submit, so on failure the typed
                // text stays in place for a retry.
                finish();
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                hideLoading();
                // The server's failure message is toasted as it is, with no local fallback text.
                ToastUtils.showToast(RedEnvelopeFeedbackActivity.this, message);
            }
        });
    }
}
