/*
 * Activity base whose final onCreate fixes the setup order: initVariables before super.onCreate,
 * then initContentView and initData after it. It also manages one lazily created loading dialog,
 * which is reused, shown only while the activity is active and cancelled on destroy. Two helpers
 * switch the status bar between dark-on-light and default icons on API 23 and later.
 */
package com.tortenex.gamecenter.view.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

/**
 * @Desc: 在 onCreate 中按顺序调用子类方法
 */
public abstract class CommonActivity extends BaseDownloadActivity {
    public Bundle savedState;

    private Dialog loadingDialog;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Stored first so all three init methods can read the saved state through savedState.
        this.savedState = savedInstanceState;

        // Runs before the superclass sets anything up, so it should touch only fields, not views.
        initVariables();
        super.onCreate(savedInstanceState);
        initContentView();
        initData();
    }

    /**
     * 在 super.onCreate 之后调用
     */
    protected abstract void initContentView();

    /**
     * 在 super.onCreate 之前调用
     */
    protected abstract void initVariables();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 显示加载对话框
     */
    protected final void showLoading() {
        showLoadingDialog(true);
    }

    /**
     * 显示加载对话框, 参数决定是否可以取消
     */
    protected final void showLoadingDialog(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.LoadingDialogStyle);
            loadingDialog.setContentView(R.layout.layout_loading);
            loadingDialog.getWindow().setBackgroundDrawable(
                    ContextCompat.getDrawable(this, android.R.color.transparent));
            // Applied only when the dialog is first created; later calls with a different value
            // keep the first setting.
            loadingDialog.setCancelable(cancelable);// 设置是否可用Android按钮取消
        }
        // isActive comes from the superclass. When it is false nothing is shown, but the dialog
        // stays built for later calls.
        if (isActive) {// 如果Activity处于活跃的状态
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载对话框
     */
    protected final void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
            loadingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 设置白底黑字的状态栏
     */
    protected void setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // setSystemUiVisibility replaces all flags, so this also clears any other flags set
            // earlier.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 清除白底黑字的状态栏设置
     */
    protected void setDefaultStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // Replacing the flags with LAYOUT_STABLE drops the light-status-bar flag that
            // setLightStatusBar set.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

}
