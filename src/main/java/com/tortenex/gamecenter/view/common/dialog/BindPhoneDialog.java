/*
 * Dialog that links a phone number to the current user in two requests: first an SMS code is
 * requested, then the phone and code are submitted. A 60-second countdown and the codeSendable
 * flag stop repeat code requests until the countdown finishes or the dialog is dismissed. Each
 * request's KCall field acts as an in-flight marker that every callback path clears. On a
 * successful bind, the phone is saved on the app's user info, a UserBindPhoneEvent is posted, the
 * dialog closes, and the optional listener is told.
 */
package com.tortenex.gamecenter.view.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.UserBindPhoneEvent;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneDialog extends Dialog implements DialogInterface.OnDismissListener {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private CountDownTimer countDownTimer;
    private boolean codeSendable = true;
    /**
     * Each is non-null only while its request is pending, so taps during a request are ignored.
     */
    private KCall codeCall, submitCall;
    private OnBindSuccessListener listener;

    public BindPhoneDialog(Context context, OnBindSuccessListener onBindSuccessListener) {
        super(context);
        // Back-press cannot close the dialog, so it only closes through a successful bind or a
        // dismiss call.
        setCancelable(false);
        setOnDismissListener(this);
        this.listener = onBindSuccessListener;
        // Runs for 60 seconds with one-second ticks; the label shows whole seconds left, so 45300
        // ms remaining displays as 45.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(String.format("重新发送(%1$s)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Reopens code requests and restores the label once the full minute has passed.
                codeSendable = true;
                tvGetCode.setText(R.string.text_get_sms);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_bind_phone_dialog_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_get_code) {
            requestCode();
        } else if (viewId == R.id.tv_submit) {
            submit();
        }
    }

    private void requestCode() {
        // Refuses while a code request is pending or while the countdown is still running.
        if (codeCall != null || !codeSendable) {
            return;
        }
        final String phone = etPhone.getText().toString();
        // Only emptiness is checked here, so any non-empty text is sent as the phone number.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getContext(), R.string.toast_pn_format_error);
            return;
        }
        codeCall = RemoteService.getInstance(getContext()).sendVerifyCodeType1(new KResponse<CodeEntity>() {
            @Override
            public void onSuccess(CodeEntity codeEntity) {
                codeCall = null;
                ToastUtils.showToast(getContext(), R.string.toast_sms_success);
                // The countdown starts and requests lock only after the server confirms the send;
                // a failure leaves the button usable right away.
                countDownTimer.start();
                codeSendable = false;
            }

            @Override
            public void onFailure(String msg) {
                codeCall = null;
                ToastUtils.showToast(getContext(), msg);
            }

            @Override
            public void onError(Throwable e) {
                codeCall = null;
                ToastUtils.showToast(getContext(), e.getMessage());
            }
        }, phone);
    }

    private void submit() {
        // Repeat taps are dropped while a bind request is pending, before any input is read.
        if (submitCall != null) {
            return;
        }
        final String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getContext(), "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(getContext(), "验证码不能为空");
            return;
        }

        submitCall = RemoteService.getInstance(getContext()).bindPhone(new KResponse<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userInfoEntity) {
                submitCall = null;
                // User state is updated and the event is posted before dismiss, so subscribers see
                // the new phone number. The listener is called last and may be null.
                App.setSecondFlag(true);
                App.getUserInfo().setCellphone(phone);
                EventBus.getDefault().post(new UserBindPhoneEvent());
                dismiss();
                if (listener != null) {
                    listener.onBound();
                }
            }

            @Override
            public void onFailure(String msg) {
                submitCall = null;
                ToastUtils.showToast(getContext(), msg);
            }

            @Override
            public void onError(Throwable e) {
                submitCall = null;
                // A failure shows the server's message, while a thrown error shows a generic
                // network toast.
                ToastUtils.showToast(getContext(), R.string.toast_net_error);
            }
        }, App.getUserInfo().getUid(), phone, code, ChannelUtil.getChannel(getContext()));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!codeSendable) {
            countDownTimer.cancel();
            codeSendable = true;
            tvGetCode.setText(R.string.text_get_sms);
        }
    }

    public interface OnBindSuccessListener {
        void onBound();
    }
}
