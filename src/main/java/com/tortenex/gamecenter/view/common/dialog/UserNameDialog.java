/*
 * Cancelable dialog that asks for a new account name and password and sends them to change the
 * current user's account. Input is checked locally first: the name must pass the shared validator,
 * the password must be 8 to 12 characters, and both password fields must match. Only then is one
 * request allowed at a time. Skip or a successful change closes the dialog; failures show a toast
 * and leave it open.
 */
package com.tortenex.gamecenter.view.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.Validators;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.net.KCall;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.util.ArrayList;

public class UserNameDialog extends Dialog {
    @Bind(R.id.et_user_name)
    EditText etUserName;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_repwd)
    EditText etRepwd;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_skip)
    TextView tvSkip;
    private KCall submitCall = null;

    public UserNameDialog(Context context) {
        super(context);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_user_name_dialog_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_skip, R.id.tv_submit})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_skip) {
            dismiss();
        } else if (viewId == R.id.tv_submit) {
            submit();
        }
    }

    private void submit() {
        String userName = etUserName.getText().toString();
        String pwd = etPwd.getText().toString();
        String repwd = etRepwd.getText().toString();
        // The checks stop at the first failure and show one toast; for example, a 7-character
        // password is rejected before the repeat field is compared.
        if (!Validators.isUsername(userName)) {
            ToastUtils.showToast(getContext(), "账号不符合规范");
            return;
        }
        // Password must be 8 to 12 characters long
        if (TextUtils.isEmpty(pwd) || pwd.length() < 8 || pwd.length() > 12) {
            ToastUtils.showToast(getContext(), "密码不符合规范");
            return;
        }
        if (!TextUtils.equals(pwd, repwd)) {
            ToastUtils.showToast(getContext(), "两次输入密码不一致");
            return;
        }
        // The in-flight check comes after validation, so bad input is still reported while a
        // request is pending.
        if (submitCall != null) {
            return;
        }
        // Every callback clears submitCall, so the button works again after success, failure or
        // error.
        submitCall = RemoteService.getInstance(getContext()).changeAccount(new KResponse<ArrayList>() {
            @Override
            public void onSuccess(ArrayList objects) {
                submitCall = null;
                ToastUtils.showToast(getContext(), "修改成功");
                dismiss();
            }

            @Override
            public void onFailure(String msg) {
                submitCall = null;
                ToastUtils.showToast(getContext(), msg);
            }

            @Override
            public void onError(Throwable e) {
                submitCall = null;
                ToastUtils.showToast(getContext(), R.string.toast_net_error);
            }
        }, App.getUserInfo().getUid(), userName, pwd, repwd);
    }
}
