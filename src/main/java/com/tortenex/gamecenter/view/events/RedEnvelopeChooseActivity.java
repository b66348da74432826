/*
 * Lets the user choose between two destinations. The money view opens RedEnvelopeActivity; the
 * kfen view records an exchange-mall analytics click and opens KStoreActivity. Either choice then
 * closes this chooser. The layout comes from getLayoutId, and the views are bound in initData.
 */
package com.tortenex.gamecenter.view.events;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.k_store.KStoreActivity;

public class RedEnvelopeChooseActivity extends CommonToolbarActivity {
    @Bind(R.id.tv_top_msg)
    TextView tvTopMsg;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_kfen)
    TextView tvKfen;

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelope_choose;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_money, R.id.tv_kfen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_money:
                startActivity(RedEnvelopeActivity.newIntent(this));
                // Finishing right after starting the next screen takes the chooser off the back
                // stack, so pressing Back skips it.
                finish();
                break;
            case R.id.tv_kfen:
                AnalyticsTracker.trackExchangeMallClick(this);
                startActivity(KStoreActivity.newIntent(this));
                finish();
                break;
        }
    }
}
