/*
 * Lets the user pick a payment method and starts a payment for amounts handed in through the
 * launching intent. initVariables creates and registers the WeChat API object. initData reads the
 * two amounts, finds the views and wires the pay button. A click logs an analytics event, then
 * either shows a toast and stops when the pay amount is zero, or calls submitPayment.
 * submitPayment maps the checked radio button to a type code and hands everything to PayManager.
 * The result comes back as a PaySucEvent on the default EventBus, and only success closes the
 * screen.
 */
package com.tortenex.gamecenter.view.recharge;

import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tortenex.pay.PayManager;
import com.tortenex.PayCallback;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.PaySucEvent;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class PayWayActivity extends CommonToolbarActivity {
    /**
     * Kept so the anonymous listeners below can pass this activity as a Context.
     */
    private PayWayActivity activity;
    //微信支付api
    private IWXAPI wxApi;
    //充值总额
    private float totalMoney;
    //实际支付金额
    private float payMoney;
    //支付按钮
    private TextView payButton;

    //支付方式
    private RadioGroup payWayGroup;
    private RadioButton alipayButton;
    private RadioButton wechatPayButton;
    private RadioButton unionPayButton;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_way;
    }

    @Override
    protected void initVariables() {
        activity = this;
        wxApi = WXAPIFactory.createWXAPI(this, null);
        //将应用的appId注册到微信
        wxApi.registerApp("");
    }

    @Override
    protected void initData() {
        // Both amounts default to 0.0f when the extra is absent, so a launch without
        // pay_money_extra leaves the pay button unable to submit.
        this.totalMoney = getIntent().getFloatExtra("money_extra", 0.0f);
        this.payMoney = getIntent().getFloatExtra("pay_money_extra", 0.0f);

        payWayGroup = (RadioGroup) findViewById(R.id.pay_way_layout);
        alipayButton = (RadioButton) findViewById(R.id.alipay_btn);
        wechatPayButton = (RadioButton) findViewById(R.id.wechatpay_btn);
        unionPayButton = (RadioButton) findViewById(R.id.union_pay_btn);
        payButton = (TextView) findViewById(R.id.pay_btn);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "");
                //判断选取确认的金额是否为0，为零不能支付
                if (payMoney == 0) {
                    ToastUtils.showToast(activity, "");
                } else {
                    submitPayment();
                }
            }
        });
    }

    /**
     * 提交支付
     */
    public void submitPayment() {
        // Stays 1 when nothing is checked, because getCheckedRadioButtonId then returns -1, which
        // matches no case, so the alipay code is used.
        int paymentType = 1;//支付方式 1支付宝支付 2:微信支付 3:银联支付
        switch (payWayGroup.getCheckedRadioButtonId()) {
            case R.id.alipay_btn:
                paymentType = 1;
                break;
            case R.id.wechatpay_btn:
                paymentType = 2;
                break;
            case R.id.union_pay_btn:
                paymentType = 3;
                break;
        }
        // The amounts are sent as float text, so 30.0f becomes "30.0".
        PayManager.pay(this, App.getUserInfo().getUid(), ChannelUtil.getChannel(this), "", String.valueOf(totalMoney),
                String.valueOf(payMoney), "", "", paymentType, new PayCallback() {
                    @Override
                    public void onSuccess() {
                        // new Handler() binds to the calling thread's looper, and after 500 ms the
                        // success event goes out and the screen finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //支付成功
                                EventBus.getDefault().post(new PaySucEvent(1, ""));
                                PayWayActivity.this.finish();
                            }
                        }, 500);
                    }

                    // Failure and cancel only post an event, code -1 with the message or code 0,
                    // and leave the screen open for another try.
                    @Override
                    public void onFailure(String msg) {
                        //支付失败
                        EventBus.getDefault().post(new PaySucEvent(-1, msg));
                    }

                    @Override
                    public void onCancel() {
                        //用户取消支付
                        EventBus.getDefault().post(new PaySucEvent(0, ""));
                    }
                });
    }
}
