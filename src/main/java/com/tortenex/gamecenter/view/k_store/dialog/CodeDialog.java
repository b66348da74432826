/*
 * Shows a code string and lets the user copy it to the clipboard. setCode stores the value, onShow
 * writes it into tvCode, and the copy button passes the stored value to ClipboardUtils and
 * confirms with a toast. The dialog is cancelable and has no listener.
 */
package com.tortenex.gamecenter.view.k_store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.ClipboardUtils;
import com.tortenex.gamecenter.utils.ToastUtils;

public class CodeDialog extends Dialog implements DialogInterface.OnShowListener {
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_copy)
    TextView tvCopy;

    /**
     * Set only through setCode; stays null until a non-empty value is given.
     */
    String code;

    public CodeDialog(Context context) {
        super(context);
        setCancelable(true);
        setOnShowListener(this);
    }

    public void setCode(String code) {
        // A null or empty argument is ignored, so an earlier code stays in place rather than being
        // cleared.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_store_code_dialog_layout);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_copy)
    public void onViewClicked() {
        // Copies the stored field rather than the text view's content, so the copied text always
        // matches the latest setCode value.
        ClipboardUtils.copyText(code, getContext());
        ToastUtils.showToast(getContext(), "已复制至剪贴板");
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Runs on each show, so a setCode call made while the dialog is visible does not reach the
        // view until it is shown again.
        if (!TextUtils.isEmpty(code)) {
            tvCode.setText(code);
        }
    }
}
