/*
 * Changes the user's password in one of two modes, chosen by App.getSecondFlag(). With the flag
 * set, the form takes a phone number, an SMS code requested through sendVerifyCodeType2, and a new
 * password in pw2, and it submits through changePassword. Without the flag, the field named
 * account takes the old password, pw1 and pw2 take the new one twice, and the form submits through
 * resetPassword. initData sets up the views for the mode and installs both click handlers. The
 * submit handler reads the flag again to pick its checks and its request. A 60-second
 * CountDownTimer, shared by the send-code handler and onDestroy, spaces out code requests.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.RemoteService;

public class MotifyPwActivity extends CommonToolbarActivity {
    @Bind(R.id.account_text_view)
    TextView accountTextView;
    @Bind(R.id.account)
    EditText account;
    @Bind(R.id.pw_1)
    EditText pw1;
    @Bind(R.id.pw_2)
    EditText pw2;
    @Bind(R.id.motify_btn)
    Button motifyBtn;
    /**
     * Holds this activity so the anonymous listeners and response callbacks can pass it to
     * ToastUtils and call finish on it.
     */
    private MotifyPwActivity activity;
    @Bind(R.id.code_edit)
    EditText codeEdit;
    @Bind(R.id.send_code)
    TextView sendCode;
    @Bind(R.id.code_layout)
    RelativeLayout codeLayout;
    /**
     * Set in initVariables, before initData installs the handlers that use it.
     */
    private RemoteService remoteService;

    /**
     * The account name is only shown as a label in initData and is not sent with either request.
     */
    public static Intent newIntent(Context context, String AccountName) {
        Intent i = new Intent(context, MotifyPwActivity.class);
        i.putExtra("ACCOUNT", AccountName);
        return i;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motify_pw;
    }

    @Override
    protected void initVariables() {
        this.activity = MotifyPwActivity.this;
        remoteService = RemoteService.getInstance(this);
        elevationEnabled = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        accountTextView.setText("我的账号：" + getIntent().getStringExtra("ACCOUNT"));
        // Phone-and-code mode: the code row is shown, pw1 is hidden, and pw2 alone holds the new
        // password.
        if (App.getSecondFlag()) {
            account.setHint("输入手机号");
            account.setInputType(InputType.TYPE_CLASS_PHONE);
            codeEdit.setHint("输入验证码");
            codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            pw2.setHint("输入新密码(8-12位)");
            pw2.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            codeLayout.setVisibility(View.VISIBLE);
            pw1.setVisibility(View.GONE);
            sendCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The empty check runs before the length check. An empty entry gets the empty
                    // message, and a 10-digit entry gets the 11-digit message. No other format
                    // check is made.
                    if (account.getText().toString().equals("")) {
                        ToastUtils.showToast(activity, "手机号不可为空");
                    } else {
                        if (account.getText().toString().length() != 11) {
                            ToastUtils.showToast(activity, "请输入11位手机号");
                        } else {
                            // The button is disabled and the countdown started before the request
                            // goes out, so the 60-second wait applies even if sending fails. Only
                            // the timer's onFinish enables the button again.
                            sendCode.setEnabled(false);
                            countDownTimer.start();
                            // The typed phone number is the last argument. The success toast
                            // ignores the returned CodeEntity.
                            remoteService.sendVerifyCodeType2(new KResponse<CodeEntity>() {
                                @Override
                                public void onSuccess(CodeEntity codeEntity) {
                                    ToastUtils.showToast(activity, "发送成功");
                                }

                                @Override
                                public void onFailure(String message) {
                                    ToastUtils.showToast(activity, message);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showToast(activity, "链接服务器失败");
                                }
                            }, account.getText().toString());
                        }
                    }
                }
            });
        } else {
            // Old-password mode: the field named account takes the original password, pw1 takes
            // the new one, pw2 takes its confirmation, and the code row is hidden.
            account.setHint("输入原密码");
            account.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pw1.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            pw1.setHint("输入新密码");
            pw1.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pw2.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pw2.setHint("确认新密码");
        }
        motifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time and not remembered from initData.
                if (App.getSecondFlag()) {
                    // The checks run in order and stop at the first one that fails, each showing a
                    // single toast.
                    if (account.getText().toString().equals("")) {
                        ToastUtils.showToast(activity, "手机号不可为空");
                    } else {
                        if (codeEdit.getText().toString().equals("")) {
                            ToastUtils.showToast(activity, "验证码不可为空");
                        } else {
                            if (pw2.getText().toString().equals("")) {
                                ToastUtils.showToast(activity, "新密码不可为空");
                            } else {
                                // The bounds are inclusive: 8 and 12 characters pass, while 7 or
                                // 13 fail.
                                if (pw2.getText().toString().length() < 8 || pw2.getText().toString().length() > 12) {
                                    ToastUtils.showToast(activity, "密码必须为8-12位");
                                } else {
                                    // Sends the user id, the SMS code and the new password. The
                                    // phone number typed into account is not part of this request.
                                    remoteService.changePassword(new KResponse() {
                                        @Override
                                        public void onSuccess(Object o) {

                                            ToastUtils.showToast(activity, "修改成功");
                                            // The screen closes only after a successful change.
                                            // Failures keep it open so the user can try again.
                                            activity.finish();
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            ToastUtils.showToast(activity, message);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtils.showToast(activity, "链接服务器失败");
                                        }
                                    }, App.getUserInfo().getUid(), codeEdit.getText().toString(), pw2.getText().toString());
                                }
                            }
                        }
                    }
                } else {
                    // All three fields must be filled before any length or match check runs.
                    if (account.getText().toString().equals("") || pw1.getText().toString().equals("") || pw2.getText().toString().equals("")) {
                        ToastUtils.showToast(activity, "账号或密码不可为空");
                    } else {
                        // Only pw1's length is checked. pw2 must then equal pw1 exactly, which
                        // limits pw2 to the same range.
                        if (pw1.getText().toString().length() < 8 || pw1.getText().toString().length() > 12) {
                            ToastUtils.showToast(activity, "密码必须为8-12位");
                        } else {
                            if (!pw1.getText().toString().equals(pw2.getText().toString())) {
                                ToastUtils.showToast(activity, "两次密码不一致");
                            } else {
                                // Sends the user id, the old password from account, and the new
                                // password from pw1.
                                remoteService.resetPassword(new KResponse() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        ToastUtils.showToast(activity, "修改成功");
                                        activity.finish();
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        ToastUtils.showToast(activity, message);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.showToast(activity, "链接服务器失败");
                                    }
                                }, App.getUserInfo().getUid(), account.getText().toString(), pw1.getText().toString());
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so that onTick and onFinish no longer update sendCode once the activity
        // is destroyed.
        countDownTimer.cancel();
    }

    /**
     * Created with the activity and reused for every send: 60000 ms in total, ticking every 1000
     * ms. The send handler disables the button before starting it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59800 ms remaining shows as 59.
            sendCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            // Restores the label and enables the button, undoing the disable done on send.
            sendCode.setText("发送验证码");
            sendCode.setEnabled(true);
        }
    };
}
