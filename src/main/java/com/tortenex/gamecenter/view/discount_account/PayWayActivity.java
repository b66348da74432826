/*
 * Shows a product's name and price, lets the user pick a payment method, sends a payment request
 * through PayRequester, and opens a result screen when the payment succeeds. Callers build the
 * launch intent with createIntent for a normal purchase, or with createFightAloneIntent, which
 * sets the fight_alone flag instead of a package name. initVariables creates and registers a
 * WeChat API object. initData binds the views, reads the extras and wires up the pay button. pay
 * maps the checked radio button and the flag to numeric codes for the request, and its callback
 * either opens a result activity and finishes this one or shows a toast.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.PayCallback;
import com.tortenex.pay.PayRequester;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;

public class PayWayActivity extends CommonToolbarActivity {
    private String money;
    private String goodName;
    private String accountId;
    private String gameId;
    private String pkg;
    /**
     * Selects both the trade type sent in pay and which result screen opens on success.
     */
    private boolean fightAlone = false;
    @Bind(R.id.good_name)
    TextView goodNameTv;
    @Bind(R.id.pay_way_layout)
    RadioGroup payWayLayout;
    @Bind(R.id.pay_btn)
    TextView payBtn;
    @Bind(R.id.good_price)
    TextView goodPrice;
    /**
     * Holds this instance so the anonymous callbacks can pass it as a Context.
     */
    private PayWayActivity activity;
    private IWXAPI wxApi;
    /**
     * Starts at 0, so the first click is always accepted.
     */
    private long lastClickTime = 0;

    /**
     * The fight_alone extra is not set here, so initData reads it as false.
     */
    public static Intent createIntent(Context context, String money, String accountId, String
            goodName, String gameId, String pkg) {
        Intent intent = new Intent(context, PayWayActivity.class);
        intent.putExtra("money_extra", money);
        intent.putExtra("good_name", goodName);
        intent.putExtra("account_id", accountId);
        intent.putExtra("game_id", gameId);
        intent.putExtra("pkg", pkg);
        return intent;
    }

    /**
     * Sets fight_alone instead of pkg, so pkg is null in this mode; pkg is only used in the
     * success branch for normal purchases.
     */
    public static Intent createFightAloneIntent(Context context, String money, String accountId, String
            goodName,  String gameId, boolean fightAlone) {
        Intent intent = new Intent(context, PayWayActivity.class);
        intent.putExtra("money_extra", money);
        intent.putExtra("good_name", goodName);
        intent.putExtra("account_id", accountId);
        intent.putExtra("game_id", gameId);
        intent.putExtra("fight_alone", fightAlone);
        return intent;
    }

    @Override
    protected void initVariables() {
        this.activity = this;
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        money = getIntent().getStringExtra("money_extra");
        goodName = getIntent().getStringExtra("good_name");
        accountId = getIntent().getStringExtra("account_id");
        gameId = getIntent().getStringExtra("game_id");
        pkg = getIntent().getStringExtra("pkg");
        fightAlone = getIntent().getBooleanExtra("fight_alone", false);
        goodPrice = (TextView) findViewById(R.id.good_price);
        goodNameTv.setText(goodName);
        goodPrice.setText(money + "元");
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // Clicks within 1000 ms of the last accepted click are ignored. With lastClickTime
                // at 5000, a click at 5800 is dropped, and a click at 6001 calls pay and moves
                // lastClickTime to 6001.
                if (currentTime - lastClickTime > 1000) {
                    lastClickTime = currentTime;
                    pay();
                }
            }
        });
    }

    public void pay() {
        int payType;
        // Alipay maps to 1, WeChat Pay to 2 and UnionPay to 3. When no button is checked (the id
        // is -1), or for any other id, the default case falls back to 1.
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
            default:
                payType = 1;
                break;
        }
        int tradeType;
        // Fight-alone purchases are sent with trade type 3 and all others with 2.
        if (fightAlone) {
            tradeType = 3;
        } else {
            tradeType = 2;
        }
        // The account id and the money string are sent exactly as read from the intent, together
        // with the user's uid and the channel.
        PayRequester.request(this, App.getUserInfo().getUid(),
                ChannelUtil.getChannel(this), accountId, money, payType, tradeType, new PayCallback() {
            @Override
            public void onSuccess() {
                App.loadLevel();
                if (fightAlone) {
                    startActivity(FightAloneResultActivity.createIntent(activity, goodName, accountId));
                } else {
                    startActivity(BuySucActivity.getStartIntent(activity, goodName, gameId, pkg));
                }
                // Finishing removes this screen from the back stack, so pressing back on the
                // result screen does not return to the payment form.
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(activity, errorMsg);
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(activity, "充值取消");
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_pay_way;
    }

}
