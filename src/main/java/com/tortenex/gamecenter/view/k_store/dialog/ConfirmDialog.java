/*
 * Yes/no prompt that reports the choice to a StateDialogListener with the value 4 and then closes.
 * Cancel calls onStateSelected and OK calls onTypeSelected, and both dismiss whether or not a
 * listener is set. The dialog is cancelable, so back or an outside touch closes it without calling
 * the listener.
 */
package com.tortenex.gamecenter.view.k_store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;

public class ConfirmDialog extends Dialog {
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_ok)
    TextView tvOk;

    private StateDialogListener listener;

    public ConfirmDialog(Context context, StateDialogListener listener) {
        super(context);
        setCancelable(true);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_store_confirm_dialog_layout);
        ButterKnife.bind(this);
    }

    // 4 identifies the confirm dialog to the listener
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Any other id does nothing and leaves the dialog open.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null)
                    listener.onStateSelected(4);
                dismiss();
                break;
            case R.id.tv_ok:
                if (listener != null)
                    listener.onTypeSelected(4);
                dismiss();
                break;
        }
    }
}
