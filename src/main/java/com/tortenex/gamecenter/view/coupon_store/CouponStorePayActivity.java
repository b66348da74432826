/*
 * Lets the user buy a coupon with Alipay, WeChat Pay, UnionPay or coins. newIntent and
 * newSpecialIntent pack the price strings, goods text and coupon id into extras. initData reads
 * them, fills the price and coin balance views, and hides the coin option when the coin price is
 * missing or zero. The radio group keeps chosenMoney and chosenPayAmount in step with the selected
 * method; the pay button checks and debounces clicks, and startPay sends the request through
 * PayRequester. A successful payment refreshes the balance and shows a dialog whose actions, like
 * any dismissal, finish the activity.
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.PayCallback;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.utils.CalcUtils;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.pay.PayRequester;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

/**
 * 优惠券购买
 */
public class CouponStorePayActivity extends CommonToolbarActivity {
    /**
     * Outer-instance reference that the anonymous listeners and callbacks use for toasts and
     * intents.
     */
    private CouponStorePayActivity self;

    @Bind(R.id.good_name)
    TextView goodNameTv;
    @Bind(R.id.good_price)
    TextView goodPrice;
    @Bind(R.id.coin_pay_layout)
    LinearLayout coinPayLayout;
    @Bind(R.id.pay_way_layout)
    RadioGroup payWayLayout;
    @Bind(R.id.pay_btn)
    TextView payBtn;
    @Bind(R.id.coin_sum)
    TextView coinSum;
    @Bind(R.id.coin_need_pay)
    TextView coinNeedPay;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.coin_remand)
    TextView coinRemand;


    private String originalMoney; //下单金额
    private String payMoney; //现金支付价格
    private String chosenMoney; //提交给支付接口的金额
    private String chosenPayAmount;//选中的支付方式需支付的数额
    private String coinPayMoney;//金币支付金额
    private String goodName;
    private String goodDescribe;
    private RadioButton coinPayBtn;
    private String couponId;
    private IWXAPI wxApi;
    /**
     * Time of the last accepted pay click in milliseconds, used for the one-second debounce.
     */
    private long lastClickTime = 0;
    private Dialog successDialog;
    private TextView successTip;
    /**
     * Chooses the pay_amount value sent with the order: 4 when true, 1 otherwise.
     */
    private boolean isSpecial = false;

    /**
     * Builds a regular purchase intent; is_special is not put, so the activity reads false.
     */
    public static Intent newIntent(Context context, String money, String payMoney, String coinPayMoney, String goodName, String goodDescribe, String couponId) {
        Intent intent = new Intent(context, CouponStorePayActivity.class);
        intent.putExtra("money_extra", money);
        intent.putExtra("pay_money_extra", payMoney);
        intent.putExtra("good_name", goodName);
        intent.putExtra("good_describe", goodDescribe);
        intent.putExtra("coupon_id", couponId);
        intent.putExtra("coin_pay_money_extra", coinPayMoney);
        return intent;
    }

    /**
     * Same extras as newIntent plus is_special taken from type, which switches startPay to
     * pay_amount 4 when true.
     */
    public static Intent newSpecialIntent(Context context, String money, String payMoney, String coinPayMoney, String goodName, String goodDescribe, String couponId, boolean type) {
        Intent intent = new Intent(context, CouponStorePayActivity.class);
        intent.putExtra("money_extra", money);
        intent.putExtra("pay_money_extra", payMoney);
        intent.putExtra("good_name", goodName);
        intent.putExtra("good_describe", goodDescribe);
        intent.putExtra("coupon_id", couponId);
        intent.putExtra("coin_pay_money_extra", coinPayMoney);
        intent.putExtra("is_special", type);
        return intent;
    }

    @Override
    protected void initVariables() {
        self = this;
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        elevationEnabled = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        originalMoney = getIntent().getStringExtra("money_extra");
        payMoney = getIntent().getStringExtra("pay_money_extra");
        coinPayMoney = getIntent().getStringExtra("coin_pay_money_extra");
        goodName = getIntent().getStringExtra("good_name");
        goodDescribe = getIntent().getStringExtra("good_describe");
        couponId = getIntent().getStringExtra("coupon_id");
        // Defaults to false when the extra is absent, as with newIntent.
        isSpecial = getIntent().getBooleanExtra("is_special", false);

        goodPrice = (TextView) findViewById(R.id.good_price);

        goodNameTv.setText(goodName);
        // The initial display uses the cash price; choosing the coin option changes it to 0 元.
        goodPrice.setText(payMoney + "元");
        coinPayBtn = (RadioButton) findViewById(R.id.coin_pay_btn);
        coinSum = (TextView) findViewById(R.id.coin_sum);
        coinNeedPay = (TextView) findViewById(R.id.coin_need_pay);
        coinRemand = (TextView) findViewById(R.id.coin_remand);

        coinSum.setText(App.getUserInfo().getQiguo_coin() + "");
        coinNeedPay.setText(coinPayMoney);

        //去币数量 - 商品需要的去币数量
        coinRemand.setText(CalcUtils.floorTo1f(Float.valueOf(CalcUtils.subtract2(App.getUserInfo().getQiguo_coin()
                , coinPayMoney)).floatValue())+"");
        // Until the user picks another method, the cash amounts are the ones used.
        chosenMoney = originalMoney;
        chosenPayAmount = payMoney;
//去币支付存在但商品去币价格为0 或 不存在
        if (coinPayMoney == null || coinPayMoney.equals("") || Float.valueOf(coinPayMoney) == 0) {
            coinPayBtn.setVisibility(View.GONE);
        }


        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An exact string match, so only "0" is refused; "0.0" or "0.00" goes on to the
                // debounce.
                if (chosenPayAmount.equals("0")) {
                    ToastUtils.show(self, "无法支付0元");

                } else {
                    //1秒内只响应一次点击
                    long curClick = Calendar.getInstance().getTimeInMillis();
                    // Example: clicks at 5000 ms and 5800 ms differ by 800, so the second is
                    // ignored and lastClickTime stays 5000; a click at 6100 differs by 1100 and
                    // pays.
                    if (curClick - lastClickTime > 1000) {
                        lastClickTime = curClick;
                        startPay();
                    }


                }
            }
        });

        // Every cash method restores the cash display and amounts. The coin method shows 0 元 and
        // the coin breakdown and changes only chosenPayAmount, leaving chosenMoney at the order
        // amount.
        payWayLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.alipay_btn:
                        goodPrice.setText(payMoney + "元");
                        coinPayLayout.setVisibility(View.GONE);
                        chosenMoney = originalMoney;
                        chosenPayAmount = payMoney;
                        break;
                    case R.id.wechatpay_btn:
                        goodPrice.setText(payMoney + "元");
                        coinPayLayout.setVisibility(View.GONE);
                        chosenMoney = originalMoney;
                        chosenPayAmount = payMoney;
                        break;
                    case R.id.union_pay_btn:
                        goodPrice.setText(payMoney + "元");
                        coinPayLayout.setVisibility(View.GONE);
                        chosenMoney = originalMoney;
                        chosenPayAmount = payMoney;
                        break;
                    case R.id.coin_pay_btn:

                        goodPrice.setText("0 元");
                        coinPayLayout.setVisibility(View.VISIBLE);
                        chosenMoney = originalMoney;
                        chosenPayAmount = coinPayMoney;
                        break;
                }
            }
        });
        // Built once here, so showSuccessTip reuses the same dialog.
        initSuccessDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_store_pay;
    }

    /**
     * Maps the checked radio button to payment type code 1 to 4; with no button checked (id -1),
     * the default 1 is kept.
     */
    public void startPay() {
        int payType = 1;
        switch (payWayLayout.getCheckedRadioButtonId()) {
            case R.id.alipay_btn:
                payType = 1;
                break;
            case R.id.wechatpay_btn:
                payType = 2;
                break;
            case R.id.union_pay_btn:
                payType = 3;
                break;
            case R.id.coin_pay_btn:
                payType = 4;
                break;
            default:
                break;
        }
        final int chosenType = payType;
        final int pay_amount = isSpecial ? 4 : 1;
        PayRequester.pay(this
                , App.getUserInfo().getUid(), ChannelUtil.getChannel(this), couponId,
                String.valueOf(chosenMoney), chosenType,pay_amount, new PayCallback() {

                    @Override
                    public void onSuccess() {
                        showSuccessTip();
                        // 4 为去币支付
                        if (chosenType == 4) {
                            // A coin purchase posts QxzCoinChangedEvent for subscribers, while
                            // other methods reload the user through App.refreshUser.
                            EventBus.getDefault().post(new QxzCoinChangedEvent());
                        } else {
                            App.refreshUser();
                        }

                    }

                    @Override
                    public void onFailure(String s) {

                        ToastUtils.show(self, s);
                    }

                    @Override
                    public void onCancel() {
                        // Cancellation only shows a toast, so the activity stays open for another
                        // attempt.
                        ToastUtils.show(self, "充值取消");
                    }
                });

    }

    /**
     * The dialog's two buttons and its dismiss listener all end in finish(), so once the dialog is
     * shown the screen closes whichever way the dialog goes.
     */
    private void initSuccessDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_buy_coupon_suc, null);
        TextView payAgain = (TextView) dialogView.findViewById(R.id.pay_again);
        TextView goToDrawer = (TextView) dialogView.findViewById(R.id.go_to_drawer);
        successTip = (TextView) dialogView.findViewById(R.id.suc_tip);
        payAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                finish();
            }
        });
        goToDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                finish();
                // This CouponListActivity is the one in the view.coupon package, not the
                // coupon_store class of the same name.
                Intent intent = new Intent(self, com.tortenex.gamecenter.view.coupon.CouponListActivity.class);
                startActivity(intent);
            }
        });
        successDialog = new Dialog(this, R.style.GiftDialogStyle);
        successDialog.setContentView(dialogView);
        successDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        // Being cancelable lets back or an outside tap dismiss the dialog, and the dismiss
        // listener below then finishes the activity.
        successDialog.setCancelable(true);
        successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }


    private void showSuccessTip() {
        successTip.setText(Html.fromHtml("您获得一张代金券"));
        // Shown only while the activity is active, so a payment result that arrives after the
        // screen has gone leaves the dialog hidden.
        if (isActive) {
            if (successDialog.isShowing()) {
                successDialog.dismiss();
            }
            successDialog.show();
        }
    }
}
