/*
 * Shows the sale status of one listed game account, identified by the sale id from the intent, and
 * lets the seller open its share link, view browse records, share it or take it off sale. initData
 * binds the views, builds the confirmation dialog and starts loadStatus, whose successful result
 * is kept in statusBean. The click handlers all read their data from that bean. Confirming the
 * dialog calls unshelveAccount, which on success opens the trading screen with the same account
 * data, posts a TradingChangeEvent and finishes this screen. A share guide overlay appears over
 * the share button once it has been laid out, for as long as the preference allows it.
 */
package com.tortenex.gamecenter.view.trading;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.TradingStatusBean;
import com.tortenex.gamecenter.bean.event.TradingChangeEvent;
import com.tortenex.gamecenter.component.ComponentCallback;
import com.tortenex.gamecenter.component.GuideBuilder;
import com.tortenex.gamecenter.component.GuideOverlay;
import com.tortenex.gamecenter.component.GuideTradingComponent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import org.greenrobot.eventbus.EventBus;

public class TradingStatusActivity extends CommonToolbarActivity implements View.OnClickListener {
    @Bind(R.id.tv_link)
    TextView tvLink;
    @Bind(R.id.tv_access)
    TextView tvAccess;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_status_share)
    TextView tvStatusShare;
    @Bind(R.id.tv_status_buy)
    TextView tvStatusBuy;
    @Bind(R.id.tv_status_deal)
    TextView tvStatusDeal;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.layout_content)
    NestedScrollView layoutContent;
    @Bind(R.id.tv_off)
    TextView tvOff;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Shows loading before each request, is hidden on success, and shows an error view with a
     * retry click on failure.
     */
    private LoadPageHelper statusLayout;
    /**
     * Keeps loadStatus from starting a second request while one is pending; both callbacks clear
     * it.
     */
    private boolean loadingStatus = false;
    private String saleId;
    /**
     * Keeps a second off-sale request from starting while one is pending; both callbacks clear it.
     */
    private boolean unshelving = false;
    private TradingStatusBean statusBean;
    private Dialog tipsDialog;
    private ViewHolder dialogHolder;
    private GuideOverlay popup;
    /**
     * The layout listener in showShareHint stays registered and fires on every layout pass, so
     * this flag lets it open the guide only once.
     */
    private boolean shareHintShown = false;

    /**
     * The extra key "saleId" must match the one read in initVariables.
     */
    public static Intent newIntent(Context context, String salesAccountId) {
        Intent intent = new Intent(context, TradingStatusActivity.class);
        intent.putExtra("saleId", salesAccountId);
        return intent;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        saleId = getIntent().getStringExtra("saleId");
    }

    @Override
    protected void initData() {
        // Views must be bound before LoadPageHelper wraps layoutContent and before the click
        // handlers read them, and the loading state is up before the request starts.
        ButterKnife.bind(this);
        statusLayout = new LoadPageHelper(layoutContent);
        initDialog();
        statusLayout.showLoading();
        loadStatus();
    }

    @Override
    protected void onDestroy() {
        // The dialog is built in initData, so it exists here; dismissing it keeps an open dialog
        // from outliving the activity window.
        if (tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one passed with the share screen in onViewClicked.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // shareWay is read from the result intent the share screen returned with RESULT_OK.
            AnalyticsTracker.trackShareSuccess(this, 4, data.getStringExtra("shareWay"));
        }
    }

    private void loadStatus() {
        if (loadingStatus) return;
        loadingStatus = true;
        NetService.getInstance(this).queryTradingStatus(App.getUserInfo().getUid(), saleId, new ResponseCallBack<TradingStatusBean>() {
            @Override
            public void onSuccess(int resultCode, TradingStatusBean result) {
                loadingStatus = false;
                statusLayout.hide();
                // Runs on every successful load, including retries, but only registers a listener
                // while the guide preference is still set.
                showShareHint();
                statusBean = result;
                // view_num is put into an underlined HTML string; for example "12" yields an
                // underlined line with 12 in it, since fromHtml turns the u tags into an underline
                // span.
                tvAccess.setText(Html.fromHtml(String.format("<u>有%1$s人浏览过您的账号</u>", statusBean.getView_num())));
                // Only an is_new of "1" adds the red dot to the left of the text; any other value,
                // null included, clears it.
                if (TextUtils.equals("1", statusBean.getIs_new())) {
                    tvAccess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.guide_dot_red, 0, 0, 0);
                } else {
                    tvAccess.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // The three steps light up in blue (#50C2F8) or stay grey (#999999) by status: 0
                // lights share, 1 lights none, 2 lights share and buy, 3 lights all three. Only 0
                // shows the bottom bar with the off button, and 0 and 2 show a notice. Any other
                // status leaves the views as they were.
                switch (statusBean.getStatus()) {
                    case 0://已上架
                        llBottom.setVisibility(View.VISIBLE);
                        tvStatusShare.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_share_blue, 0, 0);

                        tvStatusBuy.setTextColor(Color.parseColor("#999999"));
                        tvStatusBuy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_buy_grey, 0, 0);

                        tvStatusDeal.setTextColor(Color.parseColor("#999999"));
                        tvStatusDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_deal_grey, 0, 0);

                        tvNotice.setText("您的账号已上架，游戏登录被锁定；交易完成或者账号下架，锁定立即解除。");
                        tvNotice.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // INVISIBLE rather than GONE keeps the bottom bar's space in the layout.
                        llBottom.setVisibility(View.INVISIBLE);
                        tvStatusShare.setTextColor(Color.parseColor("#999999"));
                        tvStatusShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_share_grey, 0, 0);

                        tvStatusBuy.setTextColor(Color.parseColor("#999999"));
                        tvStatusBuy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_buy_grey, 0, 0);

                        tvStatusDeal.setTextColor(Color.parseColor("#999999"));
                        tvStatusDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_deal_grey, 0, 0);

                        tvNotice.setVisibility(View.GONE);
                        break;
                    case 2://已购买，K点待发放
                        llBottom.setVisibility(View.INVISIBLE);
                        tvStatusShare.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_share_blue, 0, 0);

                        tvStatusBuy.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusBuy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_buy_blue, 0, 0);

                        tvStatusDeal.setTextColor(Color.parseColor("#999999"));
                        tvStatusDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_deal_grey, 0, 0);

                        tvNotice.setText("您售卖游戏账号所得K点将在24小时后发放您的星河账号中，在此之后游戏登录一并会解除。");
                        tvNotice.setVisibility(View.VISIBLE);
                        break;
                    case 3://交易完成
                        llBottom.setVisibility(View.INVISIBLE);
                        tvStatusShare.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_share_blue, 0, 0);

                        tvStatusBuy.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusBuy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_buy_blue, 0, 0);

                        tvStatusDeal.setTextColor(Color.parseColor("#50C2F8"));
                        tvStatusDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trading_status_deal_blue, 0, 0);

                        tvNotice.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onFailure(int resultCode, String msg, Throwable t) {
                loadingStatus = false;
                // The server message is toasted, and the error view's retry shows loading again
                // and calls loadStatus, which the cleared flag now lets through.
                ToastUtils.showToast(TradingStatusActivity.this, msg);
                statusLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statusLayout.showLoading();
                        loadStatus();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return TradingStatusActivity.this.isActive;
            }
        });
    }

    private void showShareHint() {
        // The preference stays set until the guide is dismissed, so the hint comes back on later
        // visits until then.
        if (UserPrefs.getInstance(this).isShowTradingShareGuide()) {
            tvShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (shareHintShown) return;
                    // A zero width means tvShare has not been measured yet and the guide would
                    // have no target bounds, so the listener waits for a later pass.
                    if (tvShare.getWidth() > 0) {
                        shareHintShown = true;
                        showGuidePopup(tvShare);
                    }
                }
            });
        }
    }

    private void showGuidePopup(View v) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(v).setAlpha(150).setHighTargetCorner(16).setHighTargetPadding(0).setOverlayTarget(false).setOutsideTouchable(false);
        builder.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onDismiss() {
                // Clearing the preference on dismiss stops showShareHint from registering the
                // listener on later loads.
                UserPrefs.getInstance(TradingStatusActivity.this).setShowTradingShareGuide(false);
            }

            @Override
            public void onShow() {
            }
        });
        GuideTradingComponent component = new GuideTradingComponent(1);
        component.setCallback(new ComponentCallback() {
        });
        builder.addComponent(component);
        popup = builder.createGuide();
        popup.setCheckLocation(false);
        popup.show(this);
    }

    @OnClick({R.id.tv_off, R.id.tv_share, R.id.tv_access, R.id.tv_link})
    public void onViewClicked(View view) {
        // The fallback label replaces an empty or null title; only the link and share cases use
        // it.
        String title = TextUtils.isEmpty(statusBean.getTitle()) ? "账号交易" : statusBean.getTitle();
        switch (view.getId()) {
            case R.id.tv_link:
                //打开分享链接页面
                startActivity(WebActivity.newTitleIntent(this, statusBean.getShare_url(), title));
                break;
            case R.id.tv_access:
                //点击浏览记录
                startActivity(WebActivity.newTitleIntent(this, statusBean.getLog_url(), "浏览记录"));
                // Marking the record as seen locally removes the red dot without a reload; the
                // next loadStatus takes is_new from the server again.
                statusBean.setIs_new("0");
                tvAccess.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case R.id.tv_off:
                //下架
                if (!TextUtils.equals("0", statusBean.getShare_num())) {
                    dialogHolder.tvTips.setText(String.format("下架账号后,%1$s个代售分享链接将会失效,是否确定下架?", statusBean.getShare_num()));
                } else {
                    dialogHolder.tvTips.setText("是否确定将售卖的账号下架");
                }
                // The dialog only asks; the off-sale request starts from tv_ok in onClick.
                tipsDialog.show();
                break;
            case R.id.tv_share:
                //跳转到分享页面
                AnalyticsTracker.trackTradingShare(this, statusBean.getGame_id(), statusBean.getGame_name());
                // Request code 0 is what onActivityResult matches to track a successful share.
                startActivityForResult(ShareActivity.newIntent(this, title, statusBean.getContent(), statusBean.getIcon(), statusBean.getShare_url()), 0);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // There is no break, so control falls into the cancel case and the dialog closes
                // as soon as the request starts rather than after the response.
                unshelveAccount();
                // 确定后同样关闭对话框
            case R.id.tv_cancel:
                tipsDialog.dismiss();
                break;
        }
    }

    private void unshelveAccount() {
        if (unshelving) return;
        unshelving = true;
        NetService.getInstance(this).offTrading(App.getUserInfo().getUid(), saleId, new ResponseCallBack() {

            @Override
            public void onSuccess(int resultCode, Object result) {
                unshelving = false;
                ToastUtils.showToast(TradingStatusActivity.this, "下架成功");
                //带参跳转到交易页
                startActivity(TradingActivity.createIntent(TradingStatusActivity.this, saleId,
                        statusBean.getApp_id(), statusBean.getGame_id(), statusBean.getPkg(), statusBean.getGame_name(), statusBean.getReal_money()));
                EventBus.getDefault().post(new TradingChangeEvent());
                finish();
            }

            @Override
            public void onFailure(int resultCode, String msg, Throwable t) {
                // Clearing the flag lets the user confirm again after a failed attempt.
                unshelving = false;
                ToastUtils.showToast(TradingStatusActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                return TradingStatusActivity.this.isActive;
            }
        });
    }

    private void initDialog() {
        tipsDialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        tipsDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        // Inflated without a parent; setContentView below attaches it to the dialog window.
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_trading_status_dialog, null, false);
        // The holder looks up tv_tips, tv_ok and tv_cancel in this dialog layout, apart from the
        // activity's own bindings.
        dialogHolder = new ViewHolder(layout);
        // Both buttons go to this activity's onClick, which tells them apart by id.
        dialogHolder.tvOk.setOnClickListener(this);
        dialogHolder.tvCancel.setOnClickListener(this);
        tipsDialog.setContentView(layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_status;
    }

    /**
     * Holds the dialog's views. Its constructor binds the three ids from the given view rather
     * than from the activity, so it needs the dialog layout.
     */
    static class ViewHolder {
        @Bind(R.id.tv_tips)
        TextView tvTips;
        @Bind(R.id.tv_ok)
        TextView tvOk;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
