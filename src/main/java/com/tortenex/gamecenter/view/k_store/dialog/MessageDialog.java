/*
 * Cancelable dialog that shows one message and a single button. setMessage stores the text before
 * showing, onShow puts it into tvMessage, and the button calls the listener's onCancel when a
 * listener is set, then dismisses.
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

public class MessageDialog extends Dialog implements DialogInterface.OnShowListener {
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.tv_goto)
    TextView tvGoto;

    private StateDialogListener listener;
    String message;

    public MessageDialog(Context context) {
        // Delegates with a null listener, so the button then only dismisses.
        this(context, null);
    }

    public MessageDialog(Context context, StateDialogListener listener) {
        super(context);
        setCancelable(true);
        setOnShowListener(this);
        this.listener = listener;
    }

    public void setMessage(String message) {
        // Null or empty input is ignored, and any earlier message is kept.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_store_message_dialog_layout);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_goto)
    public void onViewClicked() {
        // This is the dialog's only callback; a back press or an outside touch closes it without
        // calling onCancel.
        if (listener != null)
            listener.onCancel();
        dismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Checked each time the dialog is shown, using whatever message is stored at that moment.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
    }
}
