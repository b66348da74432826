/*
 * Recharge screen launched with the RECHARGE_FOR_SDK action. It acts only when the intent carries
 * that action and a non-empty SDK_UID extra. It then sets App's first flag, replaces the shared
 * user's uid with the SDK uid, and loads a RechargeFragment built with flags (true, true). Any
 * other intent leaves the layout with no fragment. Results from screens opened from here are
 * handled the same way as in RechargeActivity.
 */
package com.tortenex.gamecenter.view.recharge;

import android.content.Intent;
import android.text.TextUtils;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.recharge.fragment.RechargeFragment;

public class SDKRechargeActivity extends CommonActivity {

    private String sdkUid;
    private RechargeFragment rechargeFragment;


    @Override
    protected void initContentView() {

        setContentView(R.layout.activity_recharge);
        Intent intent = getIntent();
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.tortenex.gamecenter.RECHARGE_FOR_SDK")) {
            sdkUid = intent.getStringExtra("SDK_UID");
            if (!TextUtils.isEmpty(sdkUid)) {
                App.setFirstFlag(true);
                // This writes to the shared App user info, so later calls to
                // App.getUserInfo().getUid() return this uid, such as the request in
                // PayRecordFragment.
                App.getUserInfo().setUid(sdkUid );
                loadSdkFragment();
            } else {
                // A missing or empty SDK_UID skips loading the fragment.
                return;
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initVariables() {

    }

    private void loadSdkFragment() {
        rechargeFragment = RechargeFragment.newInstanceWithFlags(true,true);
        loadMultipleRootFragment(R.id.fl_content, 0, rechargeFragment);

    }

    // 241: share finished; 3585: result carrying the "coin" and "custom_money" extras
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 241 && resultCode == RESULT_OK) {
            AnalyticsTracker.trackShareSuccess(this, 1, data.getStringExtra("shareWay"));
        } else if (requestCode == 3585 && resultCode == RESULT_OK) {
            rechargeFragment.showDetailDialog(data.getStringExtra("coin"),data.getStringExtra("custom_money"));
        }
    }

    @Override
    public void finish(){
        super.finish();
    }
}
