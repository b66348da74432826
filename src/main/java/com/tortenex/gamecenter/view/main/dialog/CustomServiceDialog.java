/*
 * Shows a bottom sheet with QQ chat, FAQ and issue-report entries. createDialog must run before
 * show, since both show and the network callback use the dialog and qqView it builds. Each show on
 * a hidden dialog fetches customer info. A state of 1 colours the QQ icon red and lets a tap open
 * chat with the returned QQ number; otherwise the icon stays grey and a tap shows a wait message.
 * The FAQ and issue entries send a signed-out user to login, and open IssueListActivity with 0 or
 * 1 for a signed-in user.
 */
package com.tortenex.gamecenter.view.main.dialog;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CustomerInfoBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.qq.QqActions;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.service.IssueListActivity;

public class CustomServiceDialog {

    /**
     * Set while a getCustomerInfo request is pending, so repeated show calls do not start a second
     * request. Both the success and failure callbacks reset it.
     */
    private boolean loading = false;
    private final BaseDownloadActivity activity;
    private Dialog dialog;
    private final LoginManager loginManager;
    private TextView qqView;
    private CustomerInfoBean customerInfo;

    public CustomServiceDialog(BaseDownloadActivity activity) {
        this.activity = activity;
        loginManager = new LoginManager();
    }

    private void loadCustomerInfo() {
        if (loading) {
            return;
        }
        loading = true;

        NetService.getInstance(activity).getCustomerInfo(new ResponseCallBack<CustomerInfoBean>() {
            @Override
            public boolean isAlive() {
                // Reports the host activity's isActive flag as the callback's liveness.
                return activity.isActive;
            }

            @Override
            public void onSuccess(int code, CustomerInfoBean customerInfoBean) {
                loading = false;
                customerInfo = customerInfoBean;
                if (customerInfo != null && customerInfo.getState() == 1) {
                    qqView.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.custom_qq_red), null, null);
                } else {
                    qqView.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.custom_qq_grey), null, null);
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                loading = false;
            }
        });
    }

    public void createDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_service, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        qqView = (TextView) view.findViewById(R.id.tv_qq);
        view.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the last loaded customerInfo. Before the first response arrives it is
                // null, so a tap only shows the toast.
                if (customerInfo != null && customerInfo.getState() == 1) {
                    QqActions.INSTANCE.openQqChat(activity, customerInfo.getQq());
                } else {
                    ToastUtils.showToast(activity, "客服正在全力赶来中...\n可尝试点击「FAQ」或「问题反馈」处理");
                }
            }
        });
        view.findViewById(R.id.tv_faq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.isLogin()) {//未登录
                    loginManager.redirectToLogin(activity);
                } else {
                    activity.startActivity(IssueListActivity.createIntent(activity, 0));
                }
            }
        });
        view.findViewById(R.id.tv_issue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.isLogin()) {//未登录
                    loginManager.redirectToLogin(activity);
                } else {
                    activity.startActivity(IssueListActivity.createIntent(activity, 1));
                }
            }
        });
        dialog = new Dialog(activity, R.style.GiftDialogStyle);
        dialog.setContentView(view);

        // A transparent window background means only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, android.R.color.transparent));
        dialog.setCancelable(true);

    }

    public void show() {
        // Does nothing once the activity is no longer active.
        if (!activity.isActive) {
            return;
        }
        // Customer info is reloaded only when the dialog is hidden. When the dialog is already
        // showing, it is dismissed here and then shown again below.
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            loadCustomerInfo();
        }
        dialog.getWindow().setWindowAnimations(R.style.PopBottomAnimation);

        // Stretches the window to the full screen width in pixels and pins it to the bottom edge.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.gravity = Gravity.BOTTOM;

        dialog.show();
    }

}
