/*
 * Shows the trading rules page and opens TradingAgreementActivity when the view with id
 * linearLayout is tapped; ButterKnife.bind in initData wires that @OnClick handler.
 */
package com.tortenex.gamecenter.view.trading;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class TradingRuleActivity extends CommonToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_rule;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    @OnClick(R.id.linearLayout)
    public void onViewClicked() {
        startActivity(TradingAgreementActivity.createIntent(this));
    }
}
