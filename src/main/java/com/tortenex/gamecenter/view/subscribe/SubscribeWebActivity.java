/*
 * Shows a game's subscription page in a WebView and connects it to native screens. initContentView
 * sets up the WebView and registers a JavaScript bridge, and initData then creates the dialogs and
 * loads the order page. The page reports game data and status through loadFinish. That call fills
 * the game fields, starts a benefits request, sets the title colour and refreshes the bottom
 * button. Privilege taps arrive through clickBtn and pass through forwardPrivilegeAction to the
 * privilege dialog, whose confirmation reaches onPrivilegeConfirmed and opens the matching screen.
 */
package com.tortenex.gamecenter.view.subscribe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.BenefitsBean;
import com.tortenex.gamecenter.bean.CheckRecyclableBean;
import com.tortenex.gamecenter.bean.ShareInfoBean;
import com.tortenex.gamecenter.custom_view.ScrollWebView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon_store.CouponListActivity;
import com.tortenex.gamecenter.view.detail.CustomServiceActivity;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.detail.SpecialCouponActivity;
import com.tortenex.gamecenter.view.detail.TaskActivity;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountDetailActivity;
import com.tortenex.gamecenter.view.gift.ExclusiveGiftActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.rebate.RebateActivity;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;
import com.tortenex.gamecenter.view.recycle.CheckActivity;
import com.tortenex.gamecenter.view.recycle.RecycleActivity;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribeDialog;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribeDialog.SubscribeSuccessListener;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribePrivilegeDialog;
import com.tortenex.gamecenter.view.user.BindActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the subscribe-success and privilege-confirm callbacks; both dialogs are built in
 * initData with this activity passed in.
 */
public final class SubscribeWebActivity extends CommonToolbarActivity implements SubscribeSuccessListener,
        SubscribePrivilegeDialog.PrivilegeConfirmListener {

    /**
     * Request code for the share screen opened after a successful subscription; onActivityResult
     * matches it to record a completed share.
     */
    private final static int REQUEST_SHARE = 0xF3;

    @Bind(R.id.web_view)
    ScrollWebView mWebView;
    @Bind(R.id.title_bar)
    RelativeLayout mTitleBar;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;
    public String appId;
    public String gameIcon;

    /**
     * Status code reported by the page: 1 can subscribe, 2, 3 and 5 show the ended text, 4 is
     * subscribed. It stays 0 until loadFinish runs, and 0 matches no case in the click handler.
     */
    public int subscribeStatus;
    public String gameCode;
    public String gameName;
    public String gameSign;

    private SubscribeDialog subscribeDialog;
    private SubscribePrivilegeDialog privilegeDialog;

    private String orderUrl;
    /**
     * Volatile because onPageStarted writes it on the UI thread while getUid reads it on the
     * WebView's JavaScript bridge thread.
     */
    private volatile String pageUrl;
    /**
     * RGB channels of the title bar, parsed from the page's colour in loadFinish and all 0 until
     * then; the scroll listener combines them with a scroll-based alpha.
     */
    public int titleRed;
    public int titleGreen;
    public int titleBlue;

    /**
     * Holds the last successful benefits response and stays null until one arrives.
     */
    private List<BenefitsBean> benefitsList;
    /**
     * Keeps one benefits request in flight; loadFinish calls made while it runs start no new
     * request.
     */
    private boolean benefitsLoading = false;
    /**
     * Shared guard for checkRecyclable and startRecycle, so only one of these requests runs at a
     * time.
     */
    private boolean requesting = false;

    /**
     * Builds the launch intent; the extra keys must match those read in initVariables and
     * SubscribeWebArgsInjector.
     */
    public static Intent newIntent(Context context, String appId, String iconUrl) {
        Intent intent = new Intent(context, SubscribeWebActivity.class);
        intent.putExtra("app_id", appId);
        intent.putExtra("game_icon", iconUrl);
        return intent;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;

        appId = getIntent().getStringExtra("app_id");
        gameIcon = getIntent().getStringExtra("game_icon");
        // The app id goes into the page URL as a query parameter, and a null appId is concatenated
        // as the text null. This URL's host also gates getUid.
        orderUrl = "http://api.example/order/info_v303?app_id=" + appId;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding must come before any use of mWebView, mTitleBar or mSubmitBtn below.
        ButterKnife.bind(this);
        WebSettings webSettings = mWebView.getSettings();
        // 允许使用js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 允许访问文件数据
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        // 设置出现缩放工具 
        webSettings.setBuiltInZoomControls(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        // 支持多窗口
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        // 开启应用程序缓存 
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置缓存模式:不使用缓存，只从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The shared client records the current URL and toggles the loading indicator.
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Downloads are not handled in the WebView; the URL is handed to whatever app answers an
        // ACTION_VIEW intent.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        mWebView.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onScrollStart(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                // Fades the title bar in over the first 400 pixels of scroll. At or below 50 it is
                // transparent, and between 50 and 400 alpha is t/400*255 (t = 200 gives 127). From
                // 400 on it is opaque, so just above 50 the alpha starts near 32, not 0.
                if (t <= 50) {
                    mTitleBar.setBackgroundColor(Color.argb(0, titleRed, titleGreen, titleBlue));
                }
                if (t > 50 && t < 400) {
                    mTitleBar.setBackgroundColor(Color.argb((int) (t / 400f * 255), titleRed, titleGreen, titleBlue));
                }
                if (t >= 400) {
                    mTitleBar.setBackgroundColor(Color.argb(255, titleRed, titleGreen, titleBlue));
                }
            }

            @Override
            public void onScrollEnd(int l, int t, int oldl, int oldt) {
            }

        });

        // Page scripts call the methods below as JsObjectFromAndroid, and they run on the
        // WebView's background thread, not the UI thread.
        mWebView.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public String getUid() {
                // Returns the user id only when the current page's host equals the order URL's
                // host, ignoring case. A null pageUrl, a URL without a host or any other host
                // yields null.
                String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
                return host != null && host.equalsIgnoreCase(Uri.parse(orderUrl).getHost()) ? App.getUserInfo().getUid() : null;
            }

            @JavascriptInterface
            public String getAppid() {
                return appId;
            }

            @JavascriptInterface
            public boolean shareFromJs(String title, String content, String picUrl, String targetUrl) {
                // Opens the share screen only for a non-empty target URL; the boolean tells the
                // page whether sharing started.
                if (targetUrl != null && !"".equals(targetUrl)) {
                    startActivity(ShareActivity.newIntent(SubscribeWebActivity.this, title, content, picUrl, targetUrl));
                    return true;
                } else {
                    return false;
                }
            }

            @JavascriptInterface
            public void loadFinish(final int subscribeStatus, String gameName, String
                    gameCode, String gameSign, String colorHex) {
                // Stores the page's game data so that later button taps and privilege actions use
                // it.
                SubscribeWebActivity.this.gameName = gameName;
                SubscribeWebActivity.this.gameCode = gameCode;
                SubscribeWebActivity.this.gameSign = gameSign;
                SubscribeWebActivity.this.subscribeStatus = subscribeStatus;
                // Passes the gameCode just set; no new request starts while one is still in
                // flight.
                loadBenefits(SubscribeWebActivity.this.gameCode);
                // colorHex goes through Color.parseColor, which throws IllegalArgumentException
                // for text it cannot parse. The channels are stored before the posted UI update
                // reads them.
                titleRed = Color.red(Color.parseColor(colorHex));
                titleBlue = Color.blue(Color.parseColor(colorHex));
                titleGreen = Color.green(Color.parseColor(colorHex));
                // View changes must run on the UI thread, so the transparent title colour and the
                // button update are posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTitleBar.setBackgroundColor(Color.argb(0, titleRed, titleGreen, titleBlue));
                        updateSubmitButton(subscribeStatus);
                    }
                });

            }

            @JavascriptInterface
            public void clickBtn(final int action, final int level, final String title, final String explain, final String
                    infoJson, final int privilegeId, final long privilegeStartTime, final long privilegeEndTime,
                                 final long countdown) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Starts as an empty list so that malformed JSON still yields a list. On
                        // JsonSyntaxException the error is printed and the empty list is passed
                        // on.
                        List<String> benefits = new ArrayList<String>();
                        try {
                            benefits = new Gson().fromJson(infoJson, ArrayList.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        forwardPrivilegeAction(action, level, title, explain, benefits, privilegeId,
                                privilegeStartTime, privilegeEndTime, countdown);
                    }
                });
            }
        }, "JsObjectFromAndroid");
    }

    @Override
    protected void initData() {
        // The dialogs exist before the page starts loading, so button and privilege handling
        // triggered by the page finds them set.
        subscribeDialog = new SubscribeDialog(this, this, appId);
        privilegeDialog = new SubscribePrivilegeDialog(this, this);
        mWebView.loadUrl(orderUrl);
    }


    /**
     * Fetches the benefits for a game code into benefitsList. The flag is cleared on both success
     * and failure so a later loadFinish can try again, and isAlive hands the activity's isActive
     * flag to the callback.
     */
    private void loadBenefits(String gameCode) {
        if (benefitsLoading) {
            return;
        }
        benefitsLoading = true;
        NetService.getInstance(this).getBenefits(gameCode, new ResponseCallBack<List<BenefitsBean>>() {
            @Override
            public boolean isAlive() {
                return SubscribeWebActivity.this.isActive;
            }

            @Override
            public void onSuccess(int statusCode, List<BenefitsBean> response) {
                benefitsLoading = false;
                benefitsList = response;
            }

            @Override
            public void onFailure(int statusCode, String msg, Throwable e) {
                benefitsLoading = false;
            }
        });
    }

    /**
     * Maps the status to button text and background. 1 shows a pink subscribe button, 2, 3 and 5 a
     * grey "subscription ended, tap for details", and 4 a grey "subscribed". Any other value
     * leaves text and background as they were, yet the button is still made visible.
     */
    public void updateSubmitButton(int status) {
        switch (status) {
            case 1:
                mSubmitBtn.setText("预约");
                mSubmitBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pink));
                break;
            case 2:
            case 3:
            case 5:
                mSubmitBtn.setText("预约结束，点击查看详情");
                mSubmitBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_grey_normal));
                break;
            case 4:
                mSubmitBtn.setText("已预约");
                mSubmitBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_grey_normal));
                break;
        }
        mSubmitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView is resumed after the activity and paused before it.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();

    }

    /**
     * Stores each page load's URL in pageUrl for getUid, and shows the loading indicator from page
     * start until the page finishes or an error is reported.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageUrl = url;
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError
                error) {
            super.onReceivedError(view, request, error);
            // This overload also reports errors for subresources, so a failed image or script also
            // hides the indicator.
            hideLoading();
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subcribe_web;
    }

    @Override
    public void onSubscribeSuccess() {
        // Setting status 4 makes later button taps do nothing. The button is updated the same way
        // updateSubmitButton does for status 4, and then a share is offered.
        subscribeStatus = 4;
        mSubmitBtn.setText("已预约");
        mSubmitBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_grey_normal));
        shareSubscribeResult();
    }

    private void shareSubscribeResult() {
        // Requests share text of type 3 for this app. A null response or one without a title shows
        // nothing; otherwise the share screen opens with a success dialog and a share start is
        // tracked under the same type 3. Failures are ignored.
        NetService.getInstance(this).getShareInfo("3", appId, new ResponseCallBack<ShareInfoBean>() {
            @Override
            public boolean isAlive() {
                return SubscribeWebActivity.this.isActive;
            }

            @Override
            public void onSuccess(int statusCode, ShareInfoBean response) {
                if (response == null || TextUtils.isEmpty(response.getShare_title())) {
                    return;
                }
                startActivityForResult(ShareActivity.newIntentWithDialog(SubscribeWebActivity.this, response.getShare_title(),
                        response.getShare_info(), response.getShare_icon(), response.getShare_url(),
                        "预约成功！", "将预约活动分享给朋友\n让他们也来领取代金券吧！"), REQUEST_SHARE);
                AnalyticsTracker.trackShareStart(SubscribeWebActivity.this, 3);
            }

            @Override
            public void onFailure(int statusCode, String msg, Throwable e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a completed share from REQUEST_SHARE is tracked, with the channel taken from the
        // shareWay extra.
        if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK) {
            AnalyticsTracker.trackShareSuccess(this, 3, data.getStringExtra("shareWay"));
        }
    }

    /**
     * Handles privilege taps from the page. When App.getFirstFlag() is false and the level id is
     * 7, the user is sent to login instead. Otherwise the privilege dialog is shown with this
     * game's name and icon added.
     */
    public void forwardPrivilegeAction(final int action, int userLevelId, String title, String explain,
                                       List<String> benefitsList, int
                                               privilegeId,
                                       long
                                               privilegeStartTime, long privilegeEndTime, long countdown) {
        if (!App.getFirstFlag() && userLevelId == 7) {
            new LoginManager().redirectToLogin(this);
            return;
        }
        privilegeDialog.showPrivilege(action, gameName, gameIcon, userLevelId, title, explain, benefitsList,
                privilegeId, privilegeStartTime, privilegeEndTime, countdown);
    }

    @Override
    public void onPrivilegeConfirmed(final int action, int levelId) {
        // Level gate: ids above 1 need the user's level id to be at least that id. For example,
        // levelId 3 with a user level of 2 shows the required level's label and stops, while ids 0
        // and 1 always pass.
        if (levelId > 1 && App.getLevelInfo().getLevel_id() < levelId) {
            ToastUtils.showToast(this, String.format("该特权需要您达到会员等级[%1$s]", OptionLookupTable.getLabel(levelId)));
            return;
        }
        // Action codes from the page choose the target screen. Codes outside 0 to 10 do nothing,
        // and 8 only reports that this is already the subscription page.
        switch (action) {
            case 0://去充值
                startActivity(RechargeActivity.newIntent(this));
                break;
            case 1://联系专属客服
                startActivity(CustomServiceActivity.newIntent(this, appId));
                break;
            case 2://做任务
                startActivity(TaskActivity.createIntent(this, appId, gameCode, gameName, gameSign, true));
                break;
            case 3://充值过扣
                startActivity(DiscountAccountDetailActivity.getStartIntent(this, appId));
                break;
            case 4://领取礼包
                startActivity(ExclusiveGiftActivity.newIntent(this, gameCode));
                break;
            case 5://游戏返利
                startActivity(RebateActivity.createIntent(this, gameCode, appId, gameName));
                break;
            case 6:
                // Action 6 needs App.getSecondFlag(); when it is false the user is sent to phone
                // binding with their uid instead.
                if (App.getSecondFlag()) {
                    checkRecyclable();
                } else {
                    ToastUtils.showToast(this, "需绑定手机号才能进行后续操作");
                    startActivity(BindActivity.createIntent(this, App.getUserInfo().getUid()));
                }
                break;
            case 7://代金券
                startActivity(CouponListActivity.newIntent(this, gameCode));
                break;
            case 8://抢先体验
                ToastUtils.showToast(this, "已在预约申请页面");
                break;
            case 9://会员任务
                // Uses the TaskActivity in the level package, not the one from case 2, opened with
                // index 0.
                startActivity(com.tortenex.gamecenter.view.level.TaskActivity.createIntentWithIndex(this, 0));
                break;
            case 10://特权券
                startActivity(SpecialCouponActivity.createIntent(this, appId));
                break;
        }
    }

    /**
     * First step of action 6 asks whether this app's account can be recycled. It then either moves
     * on to startRecycle with the returned style and label, or shows the server's toast.
     */
    private void checkRecyclable() {
        if (requesting) return;
        requesting = true;
        NetService.getInstance(this).checkRecyclable(appId, new ResponseCallBack<CheckRecyclableBean>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int statusCode, CheckRecyclableBean response) {
                // requesting must be cleared before startRecycle, which returns at once while it
                // is set.
                requesting = false;
                if (response.isIs_can_recycle()) {
                    startRecycle(response.getRegame_style(), response.getPlain_label());
                } else {
                    ToastUtils.showToast(SubscribeWebActivity.this, response.getToast());
                }
            }

            @Override
            public void onFailure(int statusCode, String msg, Throwable e) {
                requesting = false;
            }
        });
    }

    /**
     * Second step of action 6 checks the equipment. Success opens the recycle screen with the
     * user's phone number, and failure opens the check screen with the same game data; the guard
     * is cleared first in both cases.
     */
    private void startRecycle(final String regameStyle, final String plainLabel) {
        if (requesting) return;
        requesting = true;
        NetService.getInstance(this).checkEquip(new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int statusCode, Object response) {
                requesting = false;
                startActivity(RecycleActivity.newIntent(SubscribeWebActivity.this, appId, gameCode, plainLabel, App.getUserInfo().getCellphone(), regameStyle));
            }

            @Override
            public void onFailure(int statusCode, String msg, Throwable e) {
                requesting = false;
                startActivity(CheckActivity.newIntent(SubscribeWebActivity.this, appId, gameCode, plainLabel, regameStyle));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing so it does not outlive the activity window.
        if (subscribeDialog != null && subscribeDialog.isShowing()) {
            subscribeDialog.dismiss();
        }
        if (privilegeDialog != null && privilegeDialog.isShowing()) {
            privilegeDialog.dismiss();
        }
    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked(View view) {
        // When App.getFirstFlag() is false a tap goes to login; otherwise the status decides. 1
        // opens the subscribe dialog, 2, 3 and 5 open the game detail, and 4 or an unset status
        // does nothing.
        if (!App.getFirstFlag()) {
            new LoginManager().redirectToLogin(this);
            return;
        }
        switch (subscribeStatus) {
            case 1:
                subscribeDialog.show();
                break;
            case 2:
            case 3:
            case 5:
                startActivity(NewGameDetailActivity.createIntent(this, gameCode));
                break;
            case 4:
                break;
        }

    }
}
