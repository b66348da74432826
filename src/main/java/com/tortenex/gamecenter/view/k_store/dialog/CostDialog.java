/*
 * Asks the user to confirm spending k豆 and/or K点 on an item. setCostText builds the prompt from
 * the two amounts before the dialog is shown, and onShow copies it into tvCost. The OK button
 * reports onTypeSelected with 3 and dismisses, while cancel only dismisses and does not notify the
 * listener.
 */
package com.tortenex.gamecenter.view.k_store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;

public class CostDialog extends Dialog implements DialogInterface.OnShowListener {
    @Bind(R.id.tv_cost)
    TextView tvCost;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_ok)
    TextView tvOk;

    private StateDialogListener listener;
    /**
     * Null until setCostText runs; when it is null or empty, onShow leaves the layout's default
     * text.
     */
    String costText;

    public CostDialog(Context context, StateDialogListener listener) {
        super(context);
        setCancelable(true);
        setOnShowListener(this);
        this.listener = listener;
    }

    /**
     * Picks one of three templates. If both amounts are positive, both are shown; if only kDotCost
     * is positive, K点 is shown alone; every other case falls to the k豆 template. Examples: (100,
     * 2.5f) shows both amounts with 2.5; (0, 3f) shows K点 only, printed as 3.0 because %s formats
     * the boxed Float; (0, 0f) uses the k豆 template with 0.
     */
    public void setCostText(int kCost, float kDotCost) {
        if (kCost > 0 && kDotCost > 0)
            costText = String.format("兑换该物品需要%1$sk豆+%2$sK点，是否确定？", kCost, kDotCost);
        else if (kDotCost > 0)
            costText = String.format("兑换该物品需要%1$sK点，是否确定？", kDotCost);
        else
            costText = String.format("兑换该物品需要%1$sk豆，是否确定？", kCost);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_store_cost_dialog_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel dismisses silently; the listener hears only about confirmation.
                dismiss();
                break;
            case R.id.tv_ok:
                // 3 identifies the cost dialog to the listener
                if (listener != null)
                    listener.onTypeSelected(3);
                dismiss();
                break;
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // costText is read at show time, so setCostText must be called before show for the text to
        // appear.
        if (!TextUtils.isEmpty(costText)) {
            tvCost.setText(costText);
        }
    }
}
