/*
 * Non-cancelable dialog whose tv_bind button opens BindActivity for the current user; ButterKnife
 * binding in onCreate connects that click to onViewClicked.
 */
package com.tortenex.gamecenter.view.events.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.user.BindActivity;

public class WaringDialog extends Dialog {

    public WaringDialog(Context context) {
        super(context);
        // The back key and taps outside the dialog cannot dismiss it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_envelope_waring_dialog_layout);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_bind)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_bind) {
            // The intent carries the uid from App.getUserInfo(), so user info must be available
            // before the button is pressed.
            getContext().startActivity(BindActivity.createIntent(getContext(), App.getUserInfo().getUid()));
        }
    }
}
