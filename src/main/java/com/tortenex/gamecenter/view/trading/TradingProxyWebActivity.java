/*
 * Hosts a web page in a WebView whose script can open share screens, the recharge screen and other
 * app screens, and read the user's uid and phone number. createIntent packs url, title and sale
 * id; initVariables reads them, initContentView configures the WebView, the toolbar share button
 * and the bridge object named JsObjectFromAndroid, and initData loads the url. The page client
 * stores each started page's url in currentPageUrl. isTrustedPage compares that url's host with
 * the launch url's host before getUid, getCellphone and startMyActivity act. shareHelpJs goes
 * through requestShareInfo, which fetches share data for the sale and drops overlapping requests.
 */
package com.tortenex.gamecenter.view.trading;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.JsStartActivityBean;
import com.tortenex.gamecenter.bean.ShareInfoBean;
import com.tortenex.gamecenter.bean.event.MyProxyChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;

import org.greenrobot.eventbus.EventBus;

public final class TradingProxyWebActivity extends CommonToolbarActivity {

    private String url;
    public String title;

    /**
     * initVariables overwrites this with the is_show.extra flag, which defaults to false there, so
     * the true initial value never reaches the button; intents built by createIntent carry no such
     * flag.
     */
    private boolean showShare = true;
    private String shareIcon;
    private String shareTitle;
    private String shareMessage;
    private String saleId;

    /**
     * Set while a share-info request is in flight, so repeated shareHelpJs calls from the page
     * send only one request; both callbacks clear it.
     */
    private boolean shareRequesting = false;

    /**
     * Written by onPageStarted on the UI thread and read by the bridge methods, which the WebView
     * calls on its own background thread; volatile makes the latest page url visible there.
     */
    private volatile String currentPageUrl;

    @Bind(R.id.web_view)
    WebView mWebView;

    /**
     * Drives the toolbar loading indicator from page events: shown when a page starts, hidden when
     * it finishes or reports an error.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded here so the host check judges bridge calls against the page now loading,
            // including pages reached by following links from the launch url.
            currentPageUrl = url;
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hideLoading();
        }

    };

    /**
     * The extra keys must match those read in initVariables; the sale id is later sent with the
     * share-info request.
     */
    public static Intent createIntent(Context context, String url, String title, String saleId) {
        Intent intent = new Intent(context, TradingProxyWebActivity.class);
        intent.putExtra("url.extra", url);
        intent.putExtra("title.extra", title);
        intent.putExtra("sale_id.extra", saleId);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initVariables() {
        // createIntent sets none of the share icon, title or message keys, so those fields stay
        // null unless the caller adds them, and the share button then uses its fixed fallback
        // text.
        elevationEnabled = false;
        Intent intent = getIntent();
        url = intent.getStringExtra("url.extra");
        title = intent.getStringExtra("title.extra");
        saleId = intent.getStringExtra("sale_id.extra");
        showShare = intent.getBooleanExtra("is_show.extra", false);
        shareIcon = intent.getStringExtra("share_icon.extra");
        shareTitle = intent.getStringExtra("share_title.extra");
        shareMessage = intent.getStringExtra("shareMessage.extra");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding has to come before any use of mWebView below, which would otherwise still be
        // null.
        ButterKnife.bind(this);
        WebSettings settings = mWebView.getSettings();
        // JavaScript must be on for the page script to reach the bridge object added at the end of
        // this method.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true); // 多窗口
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);

        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);

        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // With LOAD_NO_CACHE, pages are fetched from the network rather than the HTTP cache, while
        // app cache, database and DOM storage remain enabled for the page's own data.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new WebChromeClient());

        if (showShare) {
            findViewById(R.id.ib_share).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ib_share).setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.ib_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a share title the button falls back to fixed promotional text and the
                // app logo; a successful requestShareInfo fills shareTitle, so later taps use the
                // fetched text. Either way the shared link is the launch url, not the current
                // page.
                if (TextUtils.isEmpty(shareTitle)) {
                    startActivity(ShareActivity.newIntent(TradingProxyWebActivity.this, "优惠充值海量福利", "送你的不仅仅只有一张首充券，豪华福利等你来！", getResources().getString(R.string.logo_url), url));
                } else {
                    startActivity(ShareActivity.newIntent(TradingProxyWebActivity.this, shareTitle, shareMessage, shareIcon, url));
                }
            }
        });

        // A non-null title replaces the toolbar text and hides the share button, overriding the
        // visibility chosen above from showShare.
        if (title != null) {
            ((TextView) findViewById(R.id.title_text_view)).setText(title);
            findViewById(R.id.ib_share).setVisibility(View.INVISIBLE);
        }

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled inside the WebView; the url is handed to whichever app
                // answers ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        mWebView.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public boolean shareFromJs(String title, String content, String image_url, String url) {
                if (url != null && !"".equals(url)) {
                    startActivity(ShareActivity.newIntent(TradingProxyWebActivity.this, title, content, image_url, url));
                    return true;
                }
                return false;
            }

            @JavascriptInterface
            public String getUid() {
                // Returns null instead of the uid when the current page's host differs from the
                // launch url's host; getCellphone below applies the same check.
                if (!isTrustedPage()) {
                    return null;
                }
                return App.getUserInfo().getUid();
            }

            @JavascriptInterface
            public String getCellphone() {
                if (!isTrustedPage()) {
                    return null;
                }
                return App.getUserInfo().getCellphone();
            }

            @JavascriptInterface
            public void startRecharge() {
                startActivity(RechargeActivity.newIntent(TradingProxyWebActivity.this));
            }

            @JavascriptInterface
            public void shareHelpJs() {
                requestShareInfo();
            }

            @JavascriptInterface
            public void startMyActivity(String className, String keys) {
                if (!isTrustedPage()) {
                    return;
                }
                JsStartActivityBean bean = new Gson().fromJson(keys, JsStartActivityBean.class);
                if (bean != null && bean.getData() != null) {
                    Intent intent = new Intent();
                    // The component uses this app's package name, so className must be a fully
                    // qualified activity class of this app, or startActivity throws
                    // ActivityNotFoundException.
                    intent.setComponent(new ComponentName(getPackageName(), className));
                    for (JsStartActivityBean.KeyMaps keyMaps : bean.getData()) {
                        intent.putExtra(keyMaps.getKey(), keyMaps.getValue());
                    }
                    startActivity(intent);
                }
            }
        }, "JsObjectFromAndroid");
    }

    /**
     * Compares hosts case-insensitively: a page on host Shop matches a launch url on host shop. A
     * null page url, a null launch url or a page url without a host, such as a file url, yields
     * false.
     */
    private boolean isTrustedPage() {
        String page = currentPageUrl;
        if (page == null || url == null) {
            return false;
        }
        String pageHost = Uri.parse(page).getHost();
        String baseHost = Uri.parse(url).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(baseHost);
    }

    /**
     * Asks the server to start the proxy for this sale under the current uid. On success the
     * returned share fields replace the stored ones, the share screen opens with the returned
     * share url, and a MyProxyChangeEvent is posted on the default EventBus.
     */
    private void requestShareInfo() {
        if (shareRequesting) {
            return;
        }
        shareRequesting = true;
        NetService.getInstance(this).startProxy(App.getUserInfo().getUid(), saleId, new ResponseCallBack<ShareInfoBean>() {
            @Override
            public void onSuccess(int code, ShareInfoBean data) {
                shareRequesting = false;
                shareIcon = data.getShare_icon();
                shareTitle = data.getShare_title();
                shareMessage = data.getShare_info();
                AnalyticsTracker.trackShareStart(TradingProxyWebActivity.this, 5);
                startActivity(ShareActivity.newIntent(TradingProxyWebActivity.this, shareTitle, shareMessage, shareIcon, data.getShare_url()));
                EventBus.getDefault().post(new MyProxyChangeEvent());
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                shareRequesting = false;
                // Shows the server message and clears the guard, so a later shareHelpJs call can
                // try again.
                ToastUtils.showToast(TradingProxyWebActivity.this, msg);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    @Override
    protected void initData() {
        // The launch url loaded here is also the reference host for isTrustedPage and the link
        // shared by the toolbar button.
        mWebView.loadUrl(url);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Keeps the WebView's pause state in step with the activity: it is resumed after
        // super.onResume and paused before super.onPause.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history; only when the WebView cannot go back does the key
        // reach the inherited handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
