/*
 * Modal form for a recipient name, phone number and QQ number that reports to a
 * StateDialogListener. The dialog is non-cancelable, so back and outside touches do not close it.
 * Close reports onStateSelected and dismisses. Submit checks the three fields in order and, when
 * all have text, calls onContactInfoSaved and dismisses. The views exist only after onCreate binds
 * the inflated layout.
 */
package com.tortenex.gamecenter.view.k_store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.ToastUtils;

public class QQDialog extends Dialog implements DialogInterface.OnShowListener {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_qq)
    EditText etQq;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Optional; each callback is skipped when it is null, but dismissal still happens.
     */
    private StateDialogListener listener;

    public QQDialog(Context context, StateDialogListener listener) {
        super(context);
        setCancelable(false);
        setOnShowListener(this);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_store_qq_dialog_layout);
        // Must come after setContentView because the lookup searches the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Registered in the constructor, but it does no work on show.
     */
    @Override
    public void onShow(DialogInterface dialog) {

    }

    @OnClick({R.id.tv_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Ids other than the two buttons are ignored.
        switch (view.getId()) {
            case R.id.tv_close:
                notifyCancel();
                break;
            case R.id.tv_submit:
                submitQq();
                break;
        }
    }

    private void notifyCancel() {
        // 2 identifies the QQ dialog to the listener
        if (listener != null)
            listener.onStateSelected(2);
        dismiss();
    }

    private void submitQq() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String qq = etQq.getText().toString();

        // Checks run name, then phone, then QQ, and stop at the first empty one with the dialog
        // still open. Only length is tested, so digits are not validated and spaces count as text.
        // Example: name "A", phone "1" and an empty QQ give the QQ toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(getContext(), "收件人不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getContext(), "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(qq)) {
            ToastUtils.showToast(getContext(), "QQ号不能为空");
            return;
        }

        // Reached only when all three fields are non-empty; dismiss follows even without a
        // listener.
        if (listener != null)
            listener.onContactInfoSaved(name, phone, qq);
        dismiss();
    }
}
