/*
 * Shows the account-selling agreement and, when opened with agreeBtn set, a confirm button.
 * Confirming clears the user preference that controls whether the agreement is shown. If a game id
 * was passed in, it also opens the trading form with the same sale details. The detail extras use
 * the same keys as TradingActivity.createIntent and are only forwarded, never shown here.
 */
package com.tortenex.gamecenter.view.trading;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class TradingAgreementActivity extends CommonToolbarActivity {
    @Bind(R.id.tv_ok)
    TextView mTvOk;
    private String saleId;
    private String appId;
    private String gameId;
    private String pkgName;
    private String gameName;
    private String amount;
    /**
     * Controls whether the confirm button is visible. It defaults to false when the extra is
     * absent.
     */
    private boolean agreeBtn;

    /**
     * Opens the agreement without details, as TradingActivity does, which leaves the confirm
     * button hidden.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TradingAgreementActivity.class);
    }

    /**
     * Carries the sale details through this screen so that confirming can open TradingActivity
     * with the same values.
     */
    public static Intent createIntentWithDetails(Context context, String saleId, String appId, String gameId, String pkgName, String gameName, String amount, boolean agreeBtn) {
        Intent intent = new Intent(context, TradingAgreementActivity.class);
        intent.putExtra("sale_id", saleId);
        intent.putExtra("app_id", appId);
        intent.putExtra("game_id", gameId);
        intent.putExtra("pkg_name", pkgName);
        intent.putExtra("game_name", gameName);
        intent.putExtra("amount", amount);
        intent.putExtra("agree_btn", agreeBtn);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_agreement;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        saleId = getIntent().getStringExtra("sale_id");
        appId = getIntent().getStringExtra("app_id");
        gameId = getIntent().getStringExtra("game_id");
        pkgName = getIntent().getStringExtra("pkg_name");
        gameName = getIntent().getStringExtra("game_name");
        amount = getIntent().getStringExtra("amount");
        agreeBtn = getIntent().getBooleanExtra("agree_btn", false);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Without the button, the user can only read and leave, so the agreement preference stays
        // unchanged.
        if (agreeBtn)
            mTvOk.setVisibility(View.VISIBLE);
        else
            mTvOk.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // The form opens only when a game id was passed in. The preference is updated and the
        // screen closes either way.
        if (!TextUtils.isEmpty(gameId))
            startActivity(TradingActivity.createIntent(TradingAgreementActivity.this, saleId, appId, gameId, pkgName, gameName, amount));
        // Records that the agreement need not be shown again.
        UserPrefs.getInstance(this).setShowTradingAgreement(false);
        finish();
    }
}
