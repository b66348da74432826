/*
 * A read-only dialog that shows an order's delivery state, the recipient's name and phone, and
 * either a postal address or a QQ number. setDialogData only stores values. onCreate inflates the
 * layout and binds the views. onShow, registered as the show listener in the constructor, copies
 * the stored values into the views. So setDialogData must run before show for its data to appear,
 * and calling it again takes effect on the next show.
 */
package com.tortenex.gamecenter.view.k_store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class StateDialog extends Dialog implements DialogInterface.OnShowListener{

    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.guide_line)
    Guideline guideLine;
    @Bind(R.id.tv_name_left)
    TextView tvNameLeft;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_number_left)
    TextView tvNumberLeft;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_phone_left)
    TextView tvPhoneLeft;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_qq_left)
    TextView tvQqLeft;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.tv_address_left)
    TextView tvAddressLeft;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    /**
     * The values 1, 2 and 3 map to the three status texts in onShow; any other value leaves
     * tvState's text unchanged.
     */
    private int state;
    private String recipientName;
    private String phone;
    private String address;
    private String qq;
    private String orderNumber;
    /**
     * Picks which of address or qq is displayed; the other field keeps whatever an earlier call
     * stored.
     */
    private boolean addressMode;


    public StateDialog(Context context) {
        super(context);
        setCancelable(true);
        setOnShowListener(this);
    }

    // mode true: addressOrQQ is a postal address, otherwise a QQ number
    public void setDialogData(int state, String recipientName, String phone, String addressOrQQ, String orderNumber, boolean mode) {
        this.state = state;
        addressMode = mode;
        this.recipientName = recipientName;
        this.phone = phone;
        // Only one of address and qq is overwritten per call. For example, mode false after an
        // earlier true call keeps the old address, which onShow then hides.
        if (mode) {
            address = addressOrQQ;
        } else {
            qq = addressOrQQ;
        }
        this.orderNumber = orderNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_store_state_dialog_layout);
        // Binding here, after setContentView, is what makes the view fields non-null before onShow
        // reads them.
        ButterKnife.bind(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        switch (state) {
            case 1:
                tvState.setText("准备发货中");
                break;
            case 2:
                tvState.setText("已发放");
                break;
            case 3:
                tvState.setText("违规不发放");
                break;
        }
        tvName.setText(recipientName);
        tvPhone.setText(phone);
        if(addressMode){
            tvAddressLeft.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            tvQqLeft.setVisibility(View.GONE);
            tvQq.setVisibility(View.GONE);
            tvAddress.setText(address);
        }else{
            tvAddressLeft.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            tvQqLeft.setVisibility(View.VISIBLE);
            tvQq.setVisibility(View.VISIBLE);
            tvQq.setText(qq);
        }
        // The order-number row appears only when the number is non-empty and the dialog is in
        // address mode; in QQ mode it stays hidden even when a number is set.
        if(!TextUtils.isEmpty(orderNumber)&&addressMode){
            tvNumberLeft.setVisibility(View.VISIBLE);
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText(orderNumber);
        }else{
            tvNumberLeft.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
        }

    }
}
