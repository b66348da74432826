/*
 * Hosts a RechargeFragment in fl_content. When the activity is launched with start and a non-empty
 * PAY_MONEY extra, the fragment is built with that amount. It also gets a listener that sets
 * RESULT_OK and finishes, which hands control back to the caller's onActivityResult under its
 * requestCode. When launched through newIntent, with no amount, it loads the fragment from
 * newInstanceWithFlags(true, false). Results from screens opened from here are logged as analytics
 * or passed on to the fragment's detail dialog.
 */
package com.tortenex.gamecenter.view.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.recharge.fragment.RechargeFragment;

public class RechargeActivity extends CommonActivity {

    /**
     * Public and filled from the intent in initContentView. RechargeActivityInjector writes it
     * from the same extra.
     */
    public String payMoney;

    private RechargeFragment rechargeFragment;


    public static Intent newIntent(Context context) {
        return new Intent(context, RechargeActivity.class);
    }

    /**
     * The extra key must match the "PAY_MONEY" key that initContentView reads.
     */
    public static void start(Activity context, String payMoney, int requestCode) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("PAY_MONEY", payMoney);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initContentView() {

        setContentView(R.layout.activity_recharge);

        Intent intent = getIntent();
        payMoney = intent.getStringExtra("PAY_MONEY");

        // A null extra and an empty string both take the default branch.
        if (!TextUtils.isEmpty(payMoney)) {
            rechargeFragment = RechargeFragment.newInstanceWithAmount(true, payMoney);

            rechargeFragment.setRechargeListener(new RechargeFragment.RechargeListener() {
                @Override
                public void onRechargeSuccess() {
                    setResult(RESULT_OK);
                    finish();
                }
            });
            loadMultipleRootFragment(R.id.fl_content, 0, rechargeFragment);
        } else {
                loadDefaultFragment();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initVariables() {

    }
    private void  loadDefaultFragment(){
        rechargeFragment = RechargeFragment.newInstanceWithFlags(true, false);
        loadMultipleRootFragment(R.id.fl_content, 0, rechargeFragment);
    }

    // 241: share finished; 3585: result carrying the "coin" and "custom_money" extras
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 241 && resultCode == RESULT_OK) {
            AnalyticsTracker.trackShareSuccess(this, 1, data.getStringExtra("shareWay"));
        } else if (requestCode == 3585 && resultCode == Activity.RESULT_OK) {
            // Both branches of initContentView assign rechargeFragment, so it is set by the time
            // results arrive.
            rechargeFragment.showDetailDialog(data.getStringExtra("coin"),data.getStringExtra("custom_money"));
        }
    }

    @Override
    public void finish(){
        super.finish();
    }
}
