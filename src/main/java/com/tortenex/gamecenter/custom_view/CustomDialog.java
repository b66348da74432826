/*
 * A dialog with a custom style, a transparent window and a layout holding title, message, OK and
 * cancel views. The views are looked up in the constructor, so the setters work right after
 * construction and before show. A button click is passed to one optional DialogInterface listener,
 * and then the dialog is dismissed.
 */
package com.tortenex.gamecenter.custom_view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tortenex.gamecenter.R;

public class CustomDialog extends Dialog implements View.OnClickListener{

    private TextView titleView,messageView;

    private Button okButton, cancelButton;

    private DialogInterface.OnClickListener clickListener;


    public CustomDialog(Context context) {
        // The style resource is applied here, before initViews sets the content view.
        super(context, R.style.CustomDialogStyle);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initViews(){
        // With a transparent window background, only what custom_dialog_layout draws is visible.
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(),android.R.color.transparent));
        setContentView(R.layout.custom_dialog_layout);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        messageView = (TextView) findViewById(R.id.tv_dialog_message);
        okButton = (Button) findViewById(R.id.btn_dialog_ok);
        cancelButton = (Button) findViewById(R.id.btn_dialog_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setOnDialogClickListener(DialogInterface.OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void setMessage(@StringRes int messageRes){
        messageView.setText(messageRes);
    }

    /**
     * LinkMovementMethod makes clickable spans in the message respond to taps, and the transparent
     * highlight hides the pressed-link color.
     */
    public void setMessage(Spanned message){
        messageView.setText(message);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setHighlightColor(Color.TRANSPARENT);
    }

    public void setOkText(@StringRes int okTextRes){
        okButton.setText(okTextRes);
    }

    public void setCancelText(@StringRes int cancelTextRes){
        cancelButton.setText(cancelTextRes);
    }

    /**
     * The divider is hidden too, so no separator is left beside the OK button.
     */
    public void hideCancelButton(){
        cancelButton.setVisibility(View.GONE);
        findViewById(R.id.divider_btn).setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        // Without a listener, the click returns early and the dialog stays open, because dismiss
        // is not reached.
        if(clickListener == null){
            return;
        }
        // The listener gets BUTTON_NEGATIVE for the OK button and BUTTON_NEUTRAL for any other
        // view, which here means the cancel button. Callers must test for these values.
        int which = DialogInterface.BUTTON_NEUTRAL;
        switch (view.getId()){
            case R.id.btn_dialog_ok:
                which = DialogInterface.BUTTON_NEGATIVE;
                break;
        }
        // The listener runs before dismiss, so it sees the dialog still showing.
        clickListener.onClick(this,which);
        dismiss();
    }
}
