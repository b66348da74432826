/*
 * Shows a dialog whose text comes from the constructor and which closes on its OK button. The text
 * is stored first and applied only after onCreate inflates the layout.
 */
package com.tortenex.gamecenter.view.task;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;

public class ReceiveSuccessDialog extends Dialog {
    @Bind(R.id.content_text)
    TextView contentTv;
    private String content;

    public ReceiveSuccessDialog(AppCompatActivity activity, String content) {
        super(activity, R.style.subscribe_dialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_receive);
        // Binding looks views up in the window content, so it must come after setContentView.
        ButterKnife.bind(this);
        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
    }

    @OnClick(R.id.ok_btn)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                // Dialog.onBackPressed cancels the dialog only when it is cancelable.
                onBackPressed();
                break;
        }
    }
}
