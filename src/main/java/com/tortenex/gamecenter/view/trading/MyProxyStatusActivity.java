/*
 * Shows the progress of one of the user's proxy trading listings and lets the user share it, open
 * its link or take it down. initVariables reads the sale and share ids from the intent. initData
 * then binds views, wraps the scroll content in a load-state helper, builds the take-down confirm
 * dialog and requests the status, whose response colours three progress steps and shows or hides
 * the action views. The dialog's buttons come back through onClick, and a confirmed take-down
 * calls the server, posts a change event and closes the screen. Two flags stop repeat requests of
 * each kind while one is in flight.
 */
package com.tortenex.gamecenter.view.trading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.TradingStatusBean;
import com.tortenex.gamecenter.bean.event.MyProxyChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import org.greenrobot.eventbus.EventBus;

public class MyProxyStatusActivity extends CommonToolbarActivity implements View.OnClickListener {
    @Bind(R.id.tv_status_share)
    TextView tvStatusShare;
    @Bind(R.id.tv_status_buy)
    TextView tvStatusBuy;
    @Bind(R.id.tv_status_deal)
    TextView tvStatusDeal;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_link)
    TextView tvLink;
    @Bind(R.id.tv_access)
    TextView tvAccess;
    @Bind(R.id.tv_off)
    TextView tvOff;
    @Bind(R.id.layout_content)
    NestedScrollView layoutContent;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    private LoadPageHelper stateLayout;

    /**
     * Last successful status response; it stays null until the first load succeeds.
     */
    private TradingStatusBean tradingStatus;

    private static final String SALE_ID = "saleId";
    private static final String SHARE_ID = "shareId";
    private String saleId;
    private String shareId;

    /**
     * These extras are read back in initVariables; either may be null if the caller
     * passes null.
     */
    public static Intent createIntent(Context context, String saleId, String shareId) {
        Intent intent = new Intent(context, MyProxyStatusActivity.class);
        intent.putExtra(SALE_ID, saleId);
        intent.putExtra(SHARE_ID, shareId);
        return intent;
    }

    @Override
    protected void initVariables() {
        // Clears the inherited elevationEnabled flag. Both ids feed the status request, and
        // shareId also names the listing that cancelProxy takes down.
        elevationEnabled = false;
        saleId = getIntent().getStringExtra(SALE_ID);
        shareId = getIntent().getStringExtra(SHARE_ID);
    }

    @Override
    protected void initData() {
        // Binding must come first: until it runs, layoutContent and the other view fields are
        // null, so the LoadPageHelper and the status handlers would have no views to work on.
        ButterKnife.bind(this);
        stateLayout = new LoadPageHelper(layoutContent);
        // The dialog is built here, ahead of any click, because onViewClicked shows it and
        // onDestroy checks it.
        setupDialog();
        stateLayout.showLoading();
        loadStatus();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-open confirm dialog so it does not outlive the activity's window; this
        // relies on initData having built the dialog.
        if (dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one used when tv_share starts ShareActivity, so only a finished
        // share reaches here. The same 5 given to trackShareStart is reported, with the share
        // channel that the result carries in shareWay.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            AnalyticsTracker.trackShareSuccess(MyProxyStatusActivity.this, 5, data.getStringExtra("shareWay"));
        }
    }

    /**
     * Guards loadStatus against overlapping requests, for example a second tap on the error view's
     * retry while a request is still running; both callbacks reset it.
     */
    private boolean loading = false;

    private void loadStatus() {
        if (loading) return;
        loading = true;
        NetService.getInstance(this).getTradingStatus(App.getUserInfo().getUid(), saleId, shareId, new ResponseCallBack<TradingStatusBean>() {
            @Override
            public void onSuccess(int code, TradingStatusBean bean) {
                // Clears the guard and hides the loading or error state before drawing the
                // response; tradingStatus is kept for the click handlers, which build their share
                // and web intents from it.
                loading = false;
                stateLayout.hide();
                tradingStatus = bean;
                // Each status lights a prefix of the three steps in blue and greys the rest.
                // Status 0 lights only share and leaves the bottom bar visible, 1 greys all three,
                // 2 lights share and buy, and 3 lights all three. Statuses 1 to 3 make the bar
                // INVISIBLE, which keeps its space, and remove share, link and take-down with
                // GONE. Any other value matches no case and leaves the layout's defaults.
                switch (tradingStatus.getStatus()) {
                    case 0:
                        llBottom.setVisibility(View.VISIBLE);
                        tvStatusShare.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_share_blue, 0, 0);
                        tvStatusBuy.setTextColor(Color.parseColor("#999999"));
                        tvStatusBuy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_buy_grey, 0, 0);
                        tvStatusDeal.setTextColor(Color.parseColor("#999999"));
                        tvStatusDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_deal_grey, 0, 0);

                        break;
                    case 1:
                        llBottom.setVisibility(View.INVISIBLE);
                        tvStatusShare.setTextColor(Color.parseColor("#999999"));
                        tvStatusShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_share_grey, 0, 0);
                        tvStatusBuy.setTextColor(Color.parseColor("#999999"));
                        tvStatusBuy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_buy_grey, 0, 0);
                        tvStatusDeal.setTextColor(Color.parseColor("#999999"));
                        tvStatusDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_deal_grey, 0, 0);
                        tvShare.setVisibility(View.GONE);
                        tvLink.setVisibility(View.GONE);
                        tvOff.setVisibility(View.GONE);

                        break;
                    case 2:
                        llBottom.setVisibility(View.INVISIBLE);
                        tvStatusShare.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_share_blue, 0, 0);
                        tvStatusBuy.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusBuy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_buy_blue, 0, 0);
                        tvStatusDeal.setTextColor(Color.parseColor("#999999"));
                        tvStatusDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_deal_grey, 0, 0);
                        tvShare.setVisibility(View.GONE);
                        tvLink.setVisibility(View.GONE);
                        tvOff.setVisibility(View.GONE);
                        break;
                    case 3:
                        llBottom.setVisibility(View.INVISIBLE);
                        tvStatusShare.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_share_blue, 0, 0);
                        tvStatusBuy.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusBuy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_buy_blue, 0, 0);
                        tvStatusDeal.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_deal_blue, 0, 0);
                        tvShare.setVisibility(View.GONE);
                        tvLink.setVisibility(View.GONE);
                        tvOff.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                // Shows the server message and swaps in an error state whose retry puts the
                // loading state back and calls loadStatus again; the guard is cleared first so
                // that this retry is not ignored.
                loading = false;
                ToastUtils.showToast(MyProxyStatusActivity.this, message);
                stateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stateLayout.showLoading();
                        loadStatus();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    @OnClick({R.id.tv_share, R.id.tv_link, R.id.tv_off})
    public void onViewClicked(View view) {
        // TextUtils.isEmpty treats null and empty alike, so a missing title falls back to the
        // fixed default. This handler reads tradingStatus, which is only set once a load has
        // succeeded.
        String title = TextUtils.isEmpty(tradingStatus.getTitle()) ? "账号交易" : tradingStatus.getTitle();
        switch (view.getId()) {
            case R.id.tv_share:
                AnalyticsTracker.trackShareStart(this, 5);
                // Request code 0 ties the result back to the share-success tracking in
                // onActivityResult.
                startActivityForResult(ShareActivity.newIntent(this, title, tradingStatus.getContent(), tradingStatus.getIcon(), tradingStatus.getShare_url()), 0);
                break;
            case R.id.tv_link:
                startActivity(WebActivity.newTitleIntent(this, tradingStatus.getShare_url(), title));
                break;
            case R.id.tv_off:
                // Take-down waits for confirmation; the dialog's buttons are handled in onClick.
                dialog.show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the dialog's two buttons are registered with this listener. Cancel falls straight
        // through to the dismiss, while OK starts the take-down first. Any other id returns early
        // without dismissing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_ok:
                cancelProxy();
                break;
            default:
                return;
        }
        dialog.dismiss();
    }

    /**
     * Guards cancelProxy the same way loading guards loadStatus, so repeated OK taps send only one
     * request; both callbacks reset it.
     */
    private boolean cancelling = false;

    private void cancelProxy() {
        if (cancelling) return;
        cancelling = true;
        NetService.getInstance(this).offMyProxy(App.getUserInfo().getUid(), shareId, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object result) {
                cancelling = false;
                ToastUtils.showToast(MyProxyStatusActivity.this, "下架成功");
                // Posts MyProxyChangeEvent on the default EventBus so subscribers learn that the
                // listing changed, then closes this screen.
                EventBus.getDefault().post(new MyProxyChangeEvent());
                finish();
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                // Failure keeps the screen open with the flag cleared, so the user can confirm
                // again.
                cancelling = false;
                ToastUtils.showToast(MyProxyStatusActivity.this, message);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_proxy_status;
    }

    private Dialog dialog;
    private ViewHolder dialogHolder;

    private void setupDialog() {
        dialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        View view = LayoutInflater.from(this).inflate(R.layout.layout_my_proxy_status_dialog, null, false);
        dialogHolder = new ViewHolder(view);
        // Both buttons route to this activity's onClick, which tells them apart by id.
        dialogHolder.tvOk.setOnClickListener(this);
        dialogHolder.tvCancel.setOnClickListener(this);
        dialog.setContentView(view);
    }

    /**
     * Holds the confirm dialog's two buttons, which the constructor binds through ButterKnife from
     * the inflated dialog view.
     */
    static class ViewHolder {
        @Bind(R.id.tv_ok)
        TextView tvOk;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
