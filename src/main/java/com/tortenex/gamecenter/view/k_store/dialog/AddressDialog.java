/*
 * Modal form that collects a recipient name, phone number and delivery address and reports the
 * result to a StateDialogListener. The constructor makes the dialog non-cancelable, so back and
 * outside touches cannot skip the button callbacks. onCreate inflates the layout and binds the
 * views, and after that onViewClicked dispatches by view id. Close calls onStateSelected and
 * dismisses. Submit checks the three fields in order and calls onDeliveryInfoSaved and dismisses
 * only when all three are non-empty.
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

public class AddressDialog extends Dialog implements DialogInterface.OnShowListener {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * May be null; every callback checks for it, so the dialog still dismisses when there is no
     * listener.
     */
    private StateDialogListener listener;

    public AddressDialog(Context context, StateDialogListener listener) {
        super(context);
        setCancelable(false);
        setOnShowListener(this);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_store_address_dialog_layout);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; until onCreate runs, the EditText fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Registered as the show listener in the constructor, but it takes no action.
     */
    @Override
    public void onShow(DialogInterface dialog) {

    }

    @OnClick({R.id.tv_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Ids other than the two bound buttons fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_close:
                notifyCancel();
                break;
            case R.id.tv_submit:
                submitAddress();
                break;
        }
    }

    private void notifyCancel() {
        // 1 identifies the address dialog to the listener
        if (listener != null)
            listener.onStateSelected(1);
        dismiss();
    }

    private void submitAddress() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String address = etAddress.getText().toString();

        // TextUtils.isEmpty rejects only zero-length text, so a value made of spaces passes. The
        // first empty field shows its toast and returns, leaving the dialog open. Example: name
        // filled and phone empty gives the phone toast, and the address is never checked.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(getContext(), "收件人不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getContext(), "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(getContext(), "收件地址不能为空");
            return;
        }

        // Reached only when all three strings are non-empty; the dialog is dismissed even when no
        // listener is set.
        if (listener != null)
            listener.onDeliveryInfoSaved(name, phone, address);
        dismiss();
    }
}
