/*
 * Shows an order summary in a full-width dialog at the bottom of the screen and lets the user
 * switch to a list of three payment rows before confirming. The constructor inflates and binds the
 * layout, and the caller then calls showOrderInfo to fill the text and show the dialog. Taps move
 * between the info panel and the pay-way panel through setPayMode. Picking a row saves the choice
 * in AppPreferences and reads it back through updatePayWay, so the stored preference decides
 * payWay. Confirm passes payWay to the listener.
 */
package com.tortenex.gamecenter.view.recharge.dailog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.AppPreferences;

public class RechargeDetailDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.iv_cancel)
    ImageView ivCancel;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_order_info)
    TextView tvOrderInfo;
    @Bind(R.id.tv_activity)
    TextView tvActivity;
    @Bind(R.id.rl_activity)
    RelativeLayout rlActivity;
    @Bind(R.id.line_activity)
    View lineActivity;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;
    @Bind(R.id.point)
    View point;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.iv_alipay)
    ImageView ivAlipay;
    @Bind(R.id.tv_alipay)
    TextView tvAlipay;
    @Bind(R.id.iv_wxpay)
    ImageView ivWxpay;
    @Bind(R.id.tv_wxpay)
    TextView tvWxpay;
    @Bind(R.id.iv_unionpay)
    ImageView ivUnionpay;
    @Bind(R.id.tv_unionpay)
    TextView tvUnionpay;
    @Bind(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @Bind(R.id.rl_unionpay)
    RelativeLayout rlUnionpay;
    private int payWay = 1;    //1为支付宝支付，2为微信支付，3为银联支付
    private PayConfirmListener confirmListener;
    private AppPreferences payManager;
    private float price = 0;
    private boolean pointEnabled;
    private Context context;
    /**
     * Only hides the union-pay row; passing true does not bring back a row that was already
     * hidden. The row is bound in the constructor, so this is only usable after construction.
     */
    public void setUnionPayVisible(boolean visiable){
        if(!visiable){
            rlUnionpay.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is stored without a check and is called directly on confirm, so it has to be
     * non-null.
     */
    public RechargeDetailDialog(Context context, PayConfirmListener confirmListener, boolean pointEnabled) {
        super(context, R.style.GiftDialogStyle);
        this.confirmListener = confirmListener;
        this.context = context;
        this.pointEnabled = pointEnabled;
        initView();
    }

    private void initView() {
        // The content view has to be set before ButterKnife.bind, because binding looks the ids up
        // in this layout.
        setContentView(R.layout.fragment_recharge_dialog);

        ButterKnife.bind(this);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        setCancelable(true);
        getWindow().setWindowAnimations(R.style.PopBottomAnimation);

        // Edits the window attributes so the dialog spans the display width in pixels and sits at
        // the bottom.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        lp.gravity = Gravity.BOTTOM;

        // Holds both the saved pay way and the one-time hint flag that controls the point view.
        payManager = AppPreferences.getInstance(getContext());

        rlAlipay.setOnClickListener(this);
        rlWxpay.setOnClickListener(this);
        rlUnionpay.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvPayWay.setOnClickListener(this);
        ivCancel.setOnClickListener(this);


    }


    /**
     * The price string is parsed with Float.parseFloat, so null or non-numeric text throws before
     * anything is shown. The label keeps the caller's text unchanged, so "6.00" shows as "6.00元".
     * A null or empty activity hides both the activity row and its divider. Each call resets the
     * dialog to info mode and shows it.
     */
    public void showOrderInfo(String orderInfo, String activity, String price) {
        tvOrderInfo.setText(orderInfo);
        this.price = Float.parseFloat(price);
        tvPrice.setText(String.format("%1$s元", price));

        if (TextUtils.isEmpty(activity)) {
            rlActivity.setVisibility(View.GONE);
            lineActivity.setVisibility(View.GONE);
        } else {
            rlActivity.setVisibility(View.VISIBLE);
            lineActivity.setVisibility(View.VISIBLE);
            tvActivity.setText(activity);
        }

        // The dot stays visible until the user first opens the pay-way list, which clears the
        // saved flag.
        if (payManager.isPayWayPointShown()) {
            point.setVisibility(View.VISIBLE);
        } else {
            point.setVisibility(View.GONE);
        }

        updatePayWay();

        setPayMode(false);

        show();

    }

    /**
     * Any stored value outside 1 to 3 falls back to 1; for example, a stored 0 gives payWay 1. The
     * fallback is not written back to preferences.
     */
    private void updatePayWay() {
        switch (payManager.getPayWay()) {
            case 1:
                payWay = 1;
                tvPayWay.setText("支付宝");
                break;
            case 2:
                payWay = 2;
                tvPayWay.setText("微信支付");
                break;
            case 3:
                payWay = 3;
                tvPayWay.setText("银联支付");
                break;

            default:
                payWay = 1;
                tvPayWay.setText("支付宝");
                break;
        }


    }

    /**
     * true shows the pay-way list with a cancel icon to go back; false shows the order info and
     * hides that icon.
     */
    private void setPayMode(boolean payMode) {
        if (payMode) {
            tvTitle.setText("选择支付方式");
            llInfo.setVisibility(View.GONE);
            llPayWay.setVisibility(View.VISIBLE);
            ivCancel.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("订单确认");
            llInfo.setVisibility(View.VISIBLE);
            llPayWay.setVisibility(View.GONE);
            ivCancel.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening the list clears the hint flag for good, so the dot stays hidden in later
            // calls to showOrderInfo.
            case R.id.tv_pay_way:
                setPayMode(true);
                if (payManager.isPayWayPointShown()) {
                    payManager.setPayWayPointShown(false);
                    point.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_confirm:
                // The dialog does not dismiss itself here, so closing it is up to the listener.
                confirmListener.onConfirm(payWay);
                break;
            case R.id.iv_cancel:
                setPayMode(false);
                break;
            case R.id.rl_alipay:
                setPayMode(false);
                // The choice is saved first and then read back, so the label and payWay always
                // match what is stored.
                payManager.setPayWay(1);
                updatePayWay();
                break;
            case R.id.rl_wxpay:
                setPayMode(false);
                payManager.setPayWay(2);
                updatePayWay();
                break;
            case R.id.rl_unionpay:
                setPayMode(false);
                payManager.setPayWay(3);
                updatePayWay();
                break;
        }

    }

    /**
     * Receives 1, 2 or 3, as chosen by updatePayWay.
     */
    public interface PayConfirmListener {
        void onConfirm(int payWay);
    }

}
