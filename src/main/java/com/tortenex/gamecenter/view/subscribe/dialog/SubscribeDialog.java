/*
 * Dialog that books a target for the current user by phone number. The constructor registers the
 * dialog as its own show listener. onCreate inflates the layout, binds the views and replaces the
 * bind row's click handler. onShow prefills the phone from the user profile or reveals the bind
 * row instead. Tapping tv_subscribe runs submit, which checks login and input, sends the request
 * through NetService and, on success, notifies the SubscribeSuccessListener and closes; the
 * submitting flag is the state shared between submit and its callback.
 */
package com.tortenex.gamecenter.view.subscribe.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.user.BindActivity;

public class SubscribeDialog extends Dialog implements DialogInterface.OnShowListener {

    @Bind(R.id.iv_background)
    ImageView backgroudnIv;
    @Bind(R.id.tv_subscribe)
    TextView subscribeTv;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.ll_bind)
    LinearLayout llBind;

    /**
     * Used for toasts and for starting the bind screen. In submit it is cast to Activity for the
     * login redirect, so callers must pass an Activity.
     */
    private Context context;
    private String targetId;
    private SubscribeSuccessListener listener;
    // Guards against sending a second request while one is in flight
    private boolean submitting = false;

    public SubscribeDialog(Context context, SubscribeSuccessListener listener, String targetId) {
        super(context, R.style.subscribe_dialog);
        this.setOnShowListener(this);
        this.context = context;
        this.targetId = targetId;
        this.listener = listener;
    }

    /**
     * Views are bound only in onCreate, so this method and setSubscribeBackground need the dialog
     * to have been created first; before that the fields are null.
     */
    public void setBackgroundImage(int resId) {
        backgroudnIv.setImageResource(resId);
    }

    public void setSubscribeBackground(int bg) {
        subscribeTv.setBackgroundResource(bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subscribe);
        ButterKnife.bind(this);
        // Set after ButterKnife.bind, so it replaces the debounced listener from the binder.
        // Tapping the row opens BindActivity and also dismisses the dialog, unlike the ll_bind
        // branch of onViewClicked.
        llBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(BindActivity.createIntent(context, App.getUserInfo().getUid()));
                dismiss();
            }
        });
    }

    private void submit() {
        // Login is checked before the in-flight guard, so a logged-out user is sent to login on
        // every tap.
        if (TextUtils.isEmpty(App.getUserInfo().getUid())) {
            new LoginManager().redirectToLogin((Activity) context);
            return;
        }
        if (submitting) {
            return;
        }
        String phoneStr = etPhone.getText().toString();
        // Only emptiness is checked, so any non-empty text, including spaces, is sent as the phone
        // number.
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.showToast(context, "请输入正确的手机号");
            return;
        }
        // Set before the request and cleared in both callbacks, so taps made between the two
        // return early at the check above.
        submitting = true;

        NetService.getInstance(context).submitSubscribe(targetId, App.getUserInfo().getUid(), phoneStr, new ResponseCallBack() {
            @Override
            public void onSuccess(int what, Object t) {
                submitting = false;
                ToastUtils.showToast(context, "预约成功");
                // The listener is notified before the dialog closes.
                listener.onSubscribeSuccess();
                dismiss();
            }

            @Override
            public void onFailure(int what, String info, Throwable t) {
                submitting = false;
                ToastUtils.showToast(context, info);
            }

            @Override
            public boolean isAlive() {
                return true;
            }
        });
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Runs on every show, so reopening refreshes the prefilled number. When the phone is not
        // bound, the field keeps whatever was typed before.
        if (App.isPhoneBound()) {
            etPhone.setText(App.getUserInfo().getCellphone());
            llBind.setVisibility(View.GONE);
        } else {
            llBind.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_bind, R.id.tv_subscribe})
    public void onViewClicked(View view) {
        // Only reached for the subscribe button, because onCreate replaced the binder's listener
        // on ll_bind.
        switch (view.getId()) {
            case R.id.ll_bind:
                context.startActivity(BindActivity.createIntent(context, App.getUserInfo().getUid()));
                break;
            case R.id.tv_subscribe:
                submit();
                break;
        }
    }

    public interface SubscribeSuccessListener {
        void onSubscribeSuccess();
    }
}
