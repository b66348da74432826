/*
 * Shows a themed dialog with an optional title, message and two buttons. Callers chain setTitle,
 * setContent, setLeftButton and setRightButton, which only store values in fields. When the dialog
 * is first created, onCreate inflates the layout, binds the views and copies those values in.
 * Calls made after that point therefore do not change what is on screen.
 */
package com.tortenex.gamecenter.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class QGBaseDialog extends Dialog {
    @Bind(R.id.dialog_content)
    TextView contentTv;
    @Bind(R.id.dialog_title)
    TextView titleTv;
    @Bind(R.id.fl_bottom)
    FrameLayout bottomFl;
    private String rightText;
    private String leftText;
    private String contentText;
    private String titleText;
    @Bind(R.id.cancel_btn)
    TextView leftTv;
    @Bind(R.id.ok_btn)
    TextView rightTv;
    View.OnClickListener leftClickListener;
    View.OnClickListener rightClickListener;

    public QGBaseDialog(Context context) {
        super(context, R.style.subscribe_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_qg);

        // This must follow setContentView, since binding looks the views up in the layout just
        // set.
        ButterKnife.bind(this);

        // An empty right label keeps the layout's own text and leaves that button visible. An
        // empty left label, content or title hides that view instead. For example,
        // setLeftButton(null, l) hides the left button even though l is still attached below.
        if (!TextUtils.isEmpty(rightText)) rightTv.setText(rightText);
        if (!TextUtils.isEmpty(leftText)) leftTv.setText(leftText);
        else leftTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(contentText)) contentTv.setText(contentText);
        else contentTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(titleText)) titleTv.setText(titleText);
        else titleTv.setVisibility(View.GONE);
        // Each listener lands on its own button. Nothing here dismisses the dialog when a button
        // has no listener.
        if (rightClickListener != null)
            rightTv.setOnClickListener(rightClickListener);
        if (leftClickListener != null)
            leftTv.setOnClickListener(leftClickListener);
    }

    public QGBaseDialog setRightButton(String text, View.OnClickListener rightClickListener) {
        rightText = text;
        this.rightClickListener = rightClickListener;
        return this;
    }

    public QGBaseDialog setLeftButton(String text, View.OnClickListener leftClickListener) {
        leftText = text;
        this.leftClickListener = leftClickListener;
        return this;
    }

    public QGBaseDialog setContent(String content) {
        contentText = content;
        return this;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument
     * lands here and only fills the title view, not the window title.
     */
    public QGBaseDialog setTitle(String title) {
        titleText = title;
        return this;
    }
}
