/*
 * Shows a web page in a WebView inside the common toolbar screen and lets the page call into the
 * app. The static factories only set extras: initVariables copies them into the public fields,
 * initContentView sets up the toolbar, share button and WebView, and initData loads url. The
 * WebViewClient sends app and payment schemes out of the WebView and records each started page in
 * pageUrl. The JavaScript bridge checks pageUrl before handing out the uid or cellphone or
 * starting an activity by class name, and share results are reported back to the page as
 * JavaScript calls.
 */
package com.tortenex.gamecenter.view.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.JsStartActivityBean;
import com.tortenex.gamecenter.share.Share2Activity;
import com.tortenex.gamecenter.utils.PackageUtils;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;

import java.util.Collections;

/**
 * Generic web page (route "/view/web"). The extras are read by {@link WebActivityInjector}: a null
 * title shows the page's own title, is_show shows the share button, is_show_title_bar hides the
 * title bar when false, refer is sent as the Referer header.
 */
public class WebActivity extends CommonToolbarActivity {
    /**
     * Request code for the share screen. onActivityResult matches it to tell the page whether
     * sharing worked.
     */
    private static final int REQUEST_SHARE = 1;

    /**
     * These public fields are filled from the intent extras by WebActivityInjector in
     * initVariables, so they hold their extras only after that call has run.
     */
    public String title;
    public String url;
    public boolean isShow = false;
    public String shareIcon;
    public String shareTitle;
    public String shareMessage;
    public String refer;
    public boolean isShowTitleBar = true;

    private WebView webView;
    /**
     * Holds the URL of the last page whose load started. JavascriptInterface methods run on a
     * WebView thread rather than the UI thread, so the field is volatile to make onPageStarted's
     * writes visible there.
     */
    private volatile String pageUrl;

    /**
     * Every factory below ends here. The newIntent, newTitleIntent, createIntent and
     * newShareIntent variants differ only in the extras they add on top of url.
     */
    public static Intent newUrlIntent(Context context, String url) {
        return new Intent(context, WebActivity.class).putExtra("url", url);
    }

    public static Intent newIntent(Context context, String url) {
        return newUrlIntent(context, url);
    }

    public static Intent newTitleIntent(Context context, String url, String title) {
        return newUrlIntent(context, url).putExtra("title", title);
    }

    public static Intent newIntent(Context context, String url, String title) {
        return newTitleIntent(context, url, title);
    }

    public static Intent createIntent(Context context, String url, String title) {
        return newTitleIntent(context, url, title);
    }

    public static Intent newShareIntent(Context context, String url, boolean isShow, String shareIcon,
                                        String shareTitle, String shareMessage) {
        return newUrlIntent(context, url).putExtra("is_show", isShow).putExtra("share_icon", shareIcon)
                .putExtra("share_title", shareTitle).putExtra("share_message", shareMessage);
    }

    public static Intent newIntent(Context context, String url, boolean isShow, String shareIcon,
                                   String shareTitle, String shareMessage) {
        return newShareIntent(context, url, isShow, shareIcon, shareTitle, shareMessage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initVariables() {
        new WebActivityInjector().inject(this);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void initContentView() {
        super.initContentView();
        webView = (WebView) findViewById(R.id.web_view);
        titleBar.setVisibility(isShowTitleBar ? View.VISIBLE : View.GONE);
        // A null title shows empty text here until onReceivedTitle fills in the page's own title.
        titleTextView.setText(title == null ? "" : title);
        findViewById(R.id.tv_invite).setVisibility(View.GONE);
        View shareView = findViewById(R.id.ib_share);
        shareView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the URL the WebView is showing now, falling back to the url extra before
                // any page has loaded.
                share(shareTitle, shareMessage, shareIcon, webView.getUrl() == null ? url : webView.getUrl());
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button walks back through the WebView history first, and calls
                // goBack to leave the screen only when there is no earlier page. onKeyDown does
                // the same for the hardware back key.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    goBack();
                }
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSupportZoom(false);
        // Pages are always fetched from the network rather than from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page's title replaces the toolbar text only when no title extra was given,
                // so an explicit title is kept across navigation.
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    titleTextView.setText(pageTitle);
                }
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String disposition, String mimeType, long length) {
                // Downloads are handed to whatever app handles ACTION_VIEW for the link. The
                // WebView itself downloads nothing.
                openExternal(url);
            }
        });
        // Page scripts reach the JsBridge methods under the name JsObjectFromAndroid, for example
        // by calling JsObjectFromAndroid.getUid().
        webView.addJavascriptInterface(new JsBridge(), "JsObjectFromAndroid");
    }

    @Override
    protected void initData() {
        // Without a url nothing is loaded, and the WebView stays blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(refer)) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, Collections.singletonMap("Referer", refer));
        }
    }

    /**
     * Fills empty arguments from fallbacks: an empty title uses the toolbar text, an empty message
     * uses the resolved title, and an empty icon uses R.string.logo_url. Example: with title and
     * message both empty and the toolbar showing News, both the share title and the share message
     * become News.
     */
    private void share(String title, String message, String icon, String link) {
        String pageTitle = titleTextView.getText().toString();
        String t = TextUtils.isEmpty(title) ? pageTitle : title;
        startActivityForResult(Share2Activity.newIntent(this, t, TextUtils.isEmpty(message) ? t : message,
                TextUtils.isEmpty(icon) ? getString(R.string.logo_url) : icon, link), REQUEST_SHARE);
    }

    /**
     * When no installed app handles the link, a toast is shown instead of letting the exception
     * escape.
     */
    private void openExternal(String link) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, R.string.screens_no_app);
        }
    }

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String link) {
            String lower = link.toLowerCase();
            if (lower.startsWith("qiguoapp://")) {
                ARouter.getInstance().build(Uri.parse(link)).navigation();
                return true;
            }
            // These links are opened by an external app. The alipay prefix also covers alipays:,
            // so any link beginning with alipay matches here.
            if (lower.startsWith("weixin://") || lower.startsWith("alipays:") || lower.startsWith("alipay")) {
                openExternal(link);
                return true;
            }
            // Returning false lets the WebView load every other link itself.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String link, Bitmap favicon) {
            pageUrl = link;
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String link) {
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // The loading indicator is hidden on error as well as when the page finishes, so a
            // failed load does not leave it showing.
            hideLoading();
        }
    };

    /**
     * Returns true only when the page that last started loading has the same host as the url
     * extra, compared without regard to case; scheme, port and path are not compared. It returns
     * false before any page has started, when url is null, or when url has no host.
     */
    private boolean isTrustedPage() {
        String current = pageUrl;
        if (current == null || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    private final class JsBridge {
        @JavascriptInterface
        public void shareFromJs(final String title, final String content, final String imageUrl, final String link) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    share(title, content, imageUrl, link);
                }
            });
        }

        @JavascriptInterface
        public String getUid() {
            // Both getters return an empty string, never null, when the user is not logged in or
            // the current page's host differs from url's.
            return App.isLogin() && isTrustedPage() ? App.getUserInfo().getUid() : "";
        }

        @JavascriptInterface
        public String getCellphone() {
            return App.isLogin() && isTrustedPage() ? App.getUserInfo().getCellphone() : "";
        }

        @JavascriptInterface
        public void startRecharge() {
            startActivity(RechargeActivity.newIntent(WebActivity.this));
        }

        @JavascriptInterface
        public void startMyActivity(String className, String extraJson) {
            if (!isTrustedPage()) {
                return;
            }
            // Each key/value pair in the parsed data list becomes an extra on the intent. A null
            // bean or null data list starts the activity with no extras. The component is built
            // with this app's package name.
            JsStartActivityBean bean = new Gson().fromJson(extraJson, JsStartActivityBean.class);
            Intent intent = new Intent().setComponent(new ComponentName(getPackageName(), className));
            if (bean != null && bean.getData() != null) {
                for (JsStartActivityBean.KeyMaps keyMaps : bean.getData()) {
                    intent.putExtra(keyMaps.getKey(), keyMaps.getValue());
                }
            }
            startActivity(intent);
        }

        @JavascriptInterface
        public int getAppVersionCode() {
            // The version code is narrowed to an int before it is returned to the page.
            return (int) PackageUtils.getVersionCode(WebActivity.this);
        }

        @JavascriptInterface
        public String getAppVersionName() {
            return PackageUtils.getVersionName(WebActivity.this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE) {
            // Calls appShareSuccess or appShareError in the current page, so the page must define
            // both functions to learn the outcome. Any result other than RESULT_OK, including a
            // cancel, counts as an error.
            webView.loadUrl(resultCode == RESULT_OK ? "javascript:appShareSuccess()" : "javascript:appShareError()");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        // The WebView follows the activity lifecycle: it is paused before super.onPause and
        // resumed after super.onResume.
        webView.onPause();
        super.onPause();
    }
}
