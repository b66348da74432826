/*
 * Shows one store coupon's price, remaining stock and game, fetched by the id in the launching
 * intent, and lets the user buy it. initData binds the views, then loadDetail requests the detail
 * and, on success, stores it in detail for showDetail and the buy button to read. The loading flag
 * keeps a second request from starting while one is pending, including one started from the retry
 * view. The buy button goes to login or to the pay screen depending on App.getFirstFlag().
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CouponDetailBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginManager;

public class CouponDetailActivity extends LoginCommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.pb_percent)
    ProgressBar pbPercent;
    @Bind(R.id.tv_percent)
    TextView tvPercent;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.btn_buy)
    Button btnBuy;
    @Bind(R.id.tv_game)
    TextView tvGame;

    private String couponId;
    /**
     * Null until the first successful load; showDetail and onClick both read from it.
     */
    private CouponDetailBean detail;
    private LoadPageHelper statusView;
    private LoginManager loginHelper;

    /**
     * True from the start of loadDetail until either callback runs.
     */
    private boolean loading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void initVariables() {
        couponId = getIntent().getStringExtra("coupon_id");
        loginHelper = new LoginManager();
    }

    @Override
    protected void initData() {
        bindViews();
        loadDetail();
    }

    private void bindViews() {
        ButterKnife.bind(this);
        btnBuy.setOnClickListener(this);
        statusView = new LoadPageHelper(layoutContent);
    }

    private void showDetail() {
        tvPrice.setText("￥" + detail.getRactual_price());
        tvContent.setText(detail.getReal_price() + "元 " + detail.getGood_name());
        tvPercent.setText("剩余" + detail.getRemaind_percent());
        // Expects a whole-number percentage string: "45%" loses its sign and sets progress to 45.
        pbPercent.setProgress(Integer.parseInt(detail.getRemaind_percent().replace("%", "")));
        // The string resource is a format pattern that gets the price filled in and is then
        // rendered through Html.fromHtml, so any markup in it shows as formatting.
        tvTotal.setText(Html.fromHtml(String.format(getString(R.string.text_coupon_total), detail.getRactual_price())));
        tvGame.setText("适用游戏：" + detail.getGame_name());
        // The icon is loaded through Glide only while the activity is still active.
        if (isActive) {
            GlideImageLoader.loadRoundedImage(this, ivIcon, detail.getIcon());
        }
    }

    private void loadDetail() {
        if (loading) {
            return;
        }
        loading = true;
        statusView.showLoading();
        NetService.getInstance(this).getCouponDetail(couponId, new ResponseCallBack<CouponDetailBean>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, CouponDetailBean data) {
                loading = false;
                statusView.hide();
                detail = data;
                showDetail();
            }

            @Override
            public void onFailure(int code, String message, Throwable cause) {
                loading = false;
                // Code 1 gets a message and a retry view; any other failure code closes the screen
                // without a message.
                if (1 == code) {
                    ToastUtils.showToast(CouponDetailActivity.this, message);
                    statusView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry calls loadDetail again, which shows the loading view itself.
                            loadDetail();
                        }
                    });
                } else {
                    statusView.hide();
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == btnBuy) {
            // When App.getFirstFlag() is false the user goes to login; otherwise the pay screen
            // gets the coupon's prices, name, description and id from detail.
            if (!App.getFirstFlag()) {
                loginHelper.redirectToLogin(this);
            } else {
                startActivity(CouponStorePayActivity.newIntent(this,
                        detail.getReal_price(),
                        detail.getRactual_price(),
                        detail.getCoin_price(),
                        detail.getGood_name(),
                        detail.getGood_desc(),
                        detail.getCoupon_id()));
            }
        }
    }

    @Override
    public void onLogin() {

    }
}
