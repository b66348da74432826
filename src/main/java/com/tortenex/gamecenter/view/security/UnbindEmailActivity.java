/*
 * Entry screen for removing the verified email from the account; the verification-methods response
 * decides what the two buttons do. On start it builds, but does not show, a warning dialog and
 * requests the user's available verification methods. tv_code opens the email-code screen, or the
 * warning when neither a phone nor a security question is set, and tv_phone opens the phone-code
 * screen only when a phone is bound. Each navigation finishes this screen, and the dialog's two
 * clickable phrases jump to binding a phone or a security question instead.
 */
package com.tortenex.gamecenter.view.security;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.AvailableVerifyBean;
import com.tortenex.gamecenter.custom_view.CustomDialog;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.user.BindActivity;

import retrofit2.Call;

public class UnbindEmailActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * Covers layoutContent with loading and error states while the verification info is fetched.
     */
    private LoadPageHelper statusHelper;
    /**
     * Null until the request succeeds; every click path checks it, so taps before then, or after a
     * failed load, do nothing.
     */
    private AvailableVerifyBean verifyInfo;
    /**
     * Non-null while a request is in flight; loadVerifyInfo uses it to avoid starting a second
     * one.
     */
    private Call verifyCall;
    private CustomDialog warningDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbind_email;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, UnbindEmailActivity.class);
    }

    @Override
    protected void initData() {
        // Views must be bound before LoadPageHelper wraps layoutContent, and the dialog must be
        // built here because onDestroy dereferences it.
        ButterKnife.bind(this);
        statusHelper = new LoadPageHelper(layoutContent);
        showWarningDialog();
        loadVerifyInfo();
    }

    @Override
    protected void onDestroy() {
        // Relies on initData having built warningDialog; a showing dialog is dismissed before the
        // activity goes away.
        if (warningDialog.isShowing()) {
            warningDialog.dismiss();
        }
        super.onDestroy();
    }

    private void showWarningDialog() {
        String warning = "至少保留一个账号安全方式，" +
                "暂时无法解绑认证邮箱。" +
                "您可以选择<font color=#34C2FD>绑定手机号</font>" +
                "或者<font color=#34C2FD>密保问题</font>";
        // Html.fromHtml strips the font tags and turns them into colour spans, so the offsets used
        // below count characters of the displayed text, not of the source string with its tags.
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(warning));
        //某个文本的点击事件
        ClickableSpan phoneClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true); //设置文本下划线
            }

            @Override
            public void onClick(View widget) {
                // 绑定手机号
                startActivity(BindActivity.createIntent(UnbindEmailActivity.this, App.getUserInfo().getUid()));
                finish();
            }
        };
        // The span ranges are fixed character offsets; any edit to the warning wording moves the
        // text under them, so both setSpan calls must be rechecked together.
        builder.setSpan(phoneClickSpan, 29, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan questionClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true); //设置文本下划线
            }

            @Override
            public void onClick(View widget) {
                // 绑定密保问题
                startActivity(BindQuestionActivity.createIntent(UnbindEmailActivity.this));
                finish();
            }
        };
        builder.setSpan(questionClickSpan, 36, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dialog carries only an OK button and stays hidden until onViewClicked calls show.
        warningDialog = new CustomDialog(this);
        warningDialog.setMessage(builder);
        warningDialog.setOkText(R.string.ok);
        warningDialog.hideCancelButton();
        warningDialog.setOnDialogClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only a negative-button code finishes the screen; any other button code leaves
                // the activity open.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    finish();
                }
            }
        });
    }


    @OnClick({R.id.tv_code, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // 解除绑定验证码
                if (verifyInfo != null && TextUtils.isEmpty(verifyInfo.getPhone()) &&
                        TextUtils.isEmpty(verifyInfo.getSecurity())) {
                    warningDialog.show();
                } else if (verifyInfo != null) {
                    startActivity(UnbindEmailByCodeActivity.getStartIntent(UnbindEmailActivity.this,
                            verifyInfo.getEmail()));
                    finish();
                }
                break;
            case R.id.tv_phone:
                // With no phone bound the tap is ignored; updateEmailView has already greyed this
                // button in that case.
                if (verifyInfo != null && !TextUtils.isEmpty(verifyInfo.getPhone())) {
                    // 解除绑定验证手机号
                    startActivity(UnbindEmailByPhoneActivity.getStartIntent(UnbindEmailActivity.this));
                    finish();
                }
                break;
        }
    }

    private void loadVerifyInfo() {
        if (verifyCall != null) {
            return;
        }
        statusHelper.showLoading();
        verifyCall = NetService.getInstance(this).availableVerify(App.getUserInfo().getUid(),
                new ResponseCallBack<AvailableVerifyBean>() {
                    @Override
                    public void onSuccess(int code, AvailableVerifyBean responseBody) {
                        // Clearing verifyCall before anything else lets a later retry pass the
                        // guard at the top of loadVerifyInfo.
                        verifyCall = null;
                        statusHelper.hide();
                        verifyInfo = responseBody;
                        updateEmailView();
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable t) {
                        verifyCall = null;
                        // The error view's retry calls loadVerifyInfo again, which shows loading
                        // anew because verifyCall was already cleared.
                        statusHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadVerifyInfo();
                            }
                        });
                    }

                    @Override
                    public boolean isAlive() {
                        // Reports the base class's isActive flag to the callback.
                        return isActive;
                    }
                });
    }

    private void updateEmailView() {
        if (verifyInfo == null) {
            return;
        }
        // Only the email text and, when no phone is bound, the phone button's colour and
        // background change; the rest of the view stays as laid out.
        tvEmail.setText(String.format("您的邮箱已验证：%1$s", verifyInfo.getEmail()));
        if (TextUtils.isEmpty(verifyInfo.getPhone())) {
            // 未绑定手机
            tvPhone.setTextColor(0xff999999);
            tvPhone.setBackgroundResource(R.drawable.rectangle_button_grey_stroke);
        }
    }
}
