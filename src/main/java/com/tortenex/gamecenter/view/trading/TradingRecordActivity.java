/*
 * Shows the trading record for one sale. It fetches the sale's status for the current user and
 * sale id, fills the game header views, and hands the record list with the user's role to
 * TradingRecordAdapter. LoadPageHelper covers layoutContent with a loading view until the response
 * arrives, and with an error view whose click retries the request. A loading flag stops a second
 * request from starting while one is pending.
 */
package com.tortenex.gamecenter.view.trading;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.TradingStatusBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.trading.adapter.TradingRecordAdapter;

public class TradingRecordActivity extends CommonToolbarActivity {
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.ll_game)
    LinearLayout llGame;
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_service_name)
    TextView tvServiceName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;

    private String saleId;
    private TradingRecordAdapter recordAdapter;
    private LoadPageHelper stateHelper;

    /**
     * Writes the sale_id extra that initVariables reads back; both places must use the same key.
     */
    public static Intent createIntent(Context context, String saleId) {
        Intent intent = new Intent(context, TradingRecordActivity.class);
        intent.putExtra("sale_id", saleId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_record;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        saleId = getIntent().getStringExtra("sale_id");
    }

    @Override
    protected void initData() {
        // Views are bound here, before stateHelper and the list are set up, because both use bound
        // fields.
        ButterKnife.bind(this);
        stateHelper = new LoadPageHelper(layoutContent);
        recordAdapter = new TradingRecordAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(recordAdapter);
        stateHelper.showLoading();
        requestRecord();
    }

    /**
     * Guards requestRecord against overlapping requests, for example from repeated taps on the
     * error view; both callbacks reset it.
     */
    private boolean loading = false;

    private void requestRecord() {
        if (loading) {
            return;
        }
        loading = true;
        NetService.getInstance(this).queryTradingStatus(App.getUserInfo().getUid(), saleId, new ResponseCallBack<TradingStatusBean>() {
            @Override
            public void onSuccess(int code, TradingStatusBean data) {
                loading = false;
                stateHelper.hide();
                // Only the icon load depends on isActive; the text views below are filled either
                // way.
                if (isActive) {
                    GlideImageLoader.loadRoundedImageWithRadius(TradingRecordActivity.this, ivIcon, data.getIcon(), 4);
                }
                tvGameName.setText(data.getGame_name());
                // %1$s takes the first argument, so a real money value of 30 shows as 账号充值：30元.
                tvAmount.setText(String.format("账号充值：%1$s元", data.getReal_money()));
                tvServiceName.setText(String.format("所在区服：%1$s", data.getService_area()));
                // role 2 is the buyer
                if (data.getRole() != 2) {
                    // Only the label differs between the two branches; both show sale_price.
                    tvPrice.setText(String.format("售价：%1$s元", data.getSale_price()));
                } else {
                    tvPrice.setText(String.format("购买价：%1$s元", data.getSale_price()));
                }
                // The adapter gets the same role value that chose the price label above.
                recordAdapter.setBeansWithType(data.getList(), data.getRole());
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                loading = false;
                ToastUtils.showToast(TradingRecordActivity.this, msg);
                // A retry shows the loading view again before requesting; the toast has already
                // shown the server message.
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stateHelper.showLoading();
                        requestRecord();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }
}
