/*
 * Shows the result of a K-bean exchange as a dialog whose content is chosen by the failType given
 * to the constructor. onCreate inflates the layout, fills both tip lines and the button label, and
 * wires the button to dismiss the dialog and open the task screen (cases 1 and 2) or the coupon
 * list (case 3). Any other failType leaves the layout's own texts and adds no click listener.
 */
package com.tortenex.gamecenter.custom_view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.coupon.CouponListActivity;
import com.tortenex.gamecenter.view.level.TaskActivity;

/**
 * k豆兑换的提示对话框
 * <p>
 * 1代表等级不足
 * 2代表K豆不足
 * 3代表兑换成功
 */

public class KExchangeDialog extends Dialog {

    private TextView failTip;
    private TextView failTip2;
    private TextView submitBtn;
    private int failType;

    /**
     * failType is only read in onCreate, so it has to be set here, before the dialog is first
     * shown.
     */
    public KExchangeDialog(Context context, int failType) {
        super(context);
        this.failType = failType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with a null parent and then set as the whole content, so its root
        // layout parameters are not applied from a parent.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift_fail, null);
        setContentView(dialogView);
        failTip = (TextView) dialogView.findViewById(R.id.fail_tip);
        failTip2 = (TextView) dialogView.findViewById(R.id.fail_tip2);
        submitBtn = (TextView) dialogView.findViewById(R.id.submit_btn);
        // Cases 1 and 2 differ only in their texts and both lead to TaskActivity.
        switch (failType) {
            case 1:
                failTip.setText("您的等级不足，目前无法领取");
                failTip2.setText("（请提升等级）");
                submitBtn.setText("进入“赚k豆”提升等级");
                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the next screen opens, so it is not left
                        // showing when the user comes back.
                        dismiss();
                        v.getContext().startActivity(TaskActivity.createIntent(v.getContext()));
                    }
                });
                break;
            case 2:
                failTip.setText("您的k豆不足，目前无法领取");
                failTip2.setText("（请赚取k豆）");
                submitBtn.setText("进入“赚k豆”赚取k豆");
                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        v.getContext().startActivity(TaskActivity.createIntent(v.getContext()));
                    }
                });
                break;
            case 3:
                failTip.setText("兑换成功");
                failTip2.setText("（请前往【我的】-【代金券】中查收）");
                submitBtn.setText("前往");
                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // The activity is started from the clicked view's context, which is the
                        // dialog's context rather than a separately stored one.
                        v.getContext().startActivity(new Intent(v.getContext(), CouponListActivity.class));
                    }
                });
                break;
        }
    }
}
