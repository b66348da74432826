/*
 * Cancelable dialog with one action: tapping the repayment button opens the privilege-apply screen
 * and then closes the dialog.
 */
package com.tortenex.gamecenter.view.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.level.PrivilegeApplyActivity;

public class OverdraftDialog extends Dialog {
    @Bind(R.id.tv_repayment)
    TextView tvRepayment;

    public OverdraftDialog(Context context) {
        super(context);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_overdraft_dialog_layout);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_repayment)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_repayment) {
            // The activity is started from the dialog's context before dismiss, so the new screen
            // opens on top of the one that showed the dialog.
            getContext().startActivity(PrivilegeApplyActivity.getStartIntent(getContext()));
            dismiss();
        }
    }
}
