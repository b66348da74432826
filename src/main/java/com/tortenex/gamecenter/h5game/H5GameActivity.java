/*
 * Runs a web-based game inside a Tencent X5 WebView and bridges it to the app's login, payment and
 * sharing. initVariables reads the extras written by createIntent, initContentView configures the
 * WebView and registers the JsObjectFromAndroid bridge, and initData starts the share-info and
 * game-URL requests. Only a successful game-URL response loads the page, adds the floating menu
 * once and posts MineH5ChangeEvent. The WebViewClient sends payment schemes and foreign hosts to
 * other apps and keeps same-host pages in this view. The two loading flags stop a request from
 * being sent again while its response is pending.
 */
package com.tortenex.gamecenter.h5game;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.H5GameUrl;
import com.tortenex.gamecenter.bean.H5ShareBean;
import com.tortenex.gamecenter.bean.event.MineH5ChangeEvent;
import com.tortenex.gamecenter.custom_view.floatview.FloatMenuView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.h5sdk.H5Sdk;
import com.tortenex.h5sdk.PayCallback;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

public class H5GameActivity extends CommonToolbarActivity implements View.OnClickListener {
    @Bind(R.id.ib_share)
    ImageButton ibShare;
    @Bind(R.id.layout_to_add)
    FrameLayout layoutToAdd;
    @Bind(R.id.web_view)
    WebView mWebView;
    /**
     * Taken from the game-URL response and passed to FloatMenuView only when the menu is first
     * built, so later responses do not change the menu's orientation.
     */
    private boolean horizontal = false;
    /**
     * Lets the anonymous bridge and callback classes reach this activity without qualifying this.
     */
    private H5GameActivity activity;
    private String gameUrl;
    private String appId;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private long lastBackPressTime;
    private String gameName;
    private String gameId;
    /**
     * Set before the request and cleared in both callbacks; while true, loadGameInfo returns at
     * once.
     */
    private boolean loadingGameUrl = false;
    private boolean loadingShareInfo = false;
    /**
     * Stays null until the share request succeeds; onClick checks it before opening the share
     * screen.
     */
    private H5ShareBean shareInfo;
    private FloatMenuView gameMenuView;
    private LoadPageHelper pageLoader;

    /**
     * The extra keys here must match the ones read back in initVariables.
     */
    static Intent createIntent(Context context, String appid, String gameId, String gameName) {
        Intent intent = new Intent(context, H5GameActivity.class);
        intent.putExtra("gameid.extra", gameId);
        intent.putExtra("appid.extra", appid);
        intent.putExtra("gamename.extra", gameName);
        return intent;
    }

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        gameId = intent.getStringExtra("gameid.extra");
        appId = intent.getStringExtra("appid.extra");
        gameName = intent.getStringExtra("gamename.extra");
        // The platform applies requestWindowFeature only if it runs before the content view is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initContentView() {
        super.initContentView();
        activity = this;
        ButterKnife.bind(this);
        pageLoader = new LoadPageHelper(mWebView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Every load goes to the network, even though the app cache is enabled below.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setWebViewClient(webViewClient);
        // The page calls these methods by the name JsObjectFromAndroid; the pay callbacks post to
        // the UI thread because WebView calls and toasts must run there.
        mWebView.addJavascriptInterface(new Object() {
            @SuppressWarnings("UnusedDeclaration")
            @JavascriptInterface
            public String getUid() {
                // When the flag is false, the page gets an empty uid, the user is sent to
                // LoginActivity and this game screen closes.
                if (App.getFirstFlag()) {
                    // Each uid request from the page also logs the user in to H5Sdk with the
                    // current app id and channel.
                    H5Sdk.INSTANCE.login(App.getUserInfo().getUid(), appId, ChannelUtil.getChannel(activity));
                    return App.getUserInfo().getUid();
                } else {
                    ToastUtils.showToast(activity, "请先登陆");
                    startActivity(new Intent(activity, LoginActivity.class));
                    finish();
                    return "";
                }
            }

            @SuppressWarnings("UnusedDeclaration")
            @JavascriptInterface
            public String pay(String cporder, String itemname, String amount, String des) {
                // Returns the uid at once; the payment result reaches the page later through its
                // paySuc or payFail JavaScript functions.
                H5Sdk.INSTANCE.pay(activity, cporder, itemname, amount, des,
                        new PayCallback() {
                            @Override
                            public void onSuccess() {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showToast(activity, "支付成功");
                                        mWebView.loadUrl("javascript: paySuc()");
                                    }
                                });
                            }

                            @Override
                            public void onFailure(final String s) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showToast(activity, s);
                                        mWebView.loadUrl("javascript:payFail('" + s + "')");
                                    }
                                });
                            }
                        });
                return App.getUserInfo().getUid();
            }
        }, "JsObjectFromAndroid");

        titleTextView.setText(gameName + "");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ibShare.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The two requests are independent; the share result only decides whether the share button
        // stays visible.
        loadShareInfo();
        loadGameInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    private void loadShareInfo() {
        if (loadingShareInfo)
            return;
        loadingShareInfo = true;
        NetService.getInstance(this).getH5Share(gameId, new ResponseCallBack<H5ShareBean>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, H5ShareBean data) {
                loadingShareInfo = false;
                shareInfo = data;
                // A null body hides the share button, just as a failed request does.
                if (shareInfo == null)
                    ibShare.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {
                loadingShareInfo = false;
                ibShare.setVisibility(View.GONE);
            }

        });
    }

    private void loadGameInfo() {
        if (loadingGameUrl)
            return;
        loadingGameUrl = true;
        pageLoader.showLoading();
        // The response carries the game URL and a horizontal flag; the uid and username come from
        // the app's stored user info.
        NetService.getInstance(this).saveH5GameLoginInfo(App.getUserInfo().getUid(), App.getUserInfo().getUsername(), appId, new ResponseCallBack<H5GameUrl>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, H5GameUrl data) {
                loadingGameUrl = false;
                // Only the value 1 means landscape; any other value leaves the menu in portrait
                // layout.
                horizontal = data.getHorizontal() == 1;
                // Building the menu once keeps a reload or retry from stacking a second menu into
                // layoutToAdd.
                if (gameMenuView == null) {
                    gameMenuView = new FloatMenuView(H5GameActivity.this, horizontal);
                    // Menu clicks come back to this activity's onClick, which handles the refresh,
                    // share and exit ids.
                    gameMenuView.setMenuListener(H5GameActivity.this);
                    layoutToAdd.addView(gameMenuView);
                }
                gameUrl = data.getGame_url();
                mWebView.loadUrl(gameUrl);
                // Hides only the request overlay; page load progress is handled separately in
                // onPageStarted and onPageFinished.
                pageLoader.hide();
                EventBus.getDefault().post(new MineH5ChangeEvent());
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {
                loadingGameUrl = false;
                // The flag is already cleared, so the retry button's call to loadGameInfo passes
                // the guard.
                pageLoader.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadGameInfo();
                    }
                });
            }

        });
        // Sent on every call that passes the guard, including retries; isAlive returns true and
        // both callbacks are empty, so the result is ignored.
        NetService.getInstance(this).updateBuzz(gameId, new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return true;
            }

            @Override
            public void onSuccess(int code, Object data) {

            }

            @Override
            public void onFailure(int code, String message, Throwable t) {

            }

        });
    }

    /**
     * If no installed app handles the URL, only a toast is shown.
     */
    private void openExternalUrl(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, "请先安装微信");
        }
    }

    /**
     * Compares hosts ignoring case, so two URLs whose hosts differ only in letter case count as
     * the same; it is false before gameUrl is set or when either host is missing.
     */
    private boolean isSameHost(String target) {
        String host = gameUrl == null ? null : Uri.parse(gameUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The WeChat check lowercases the URL, but the Alipay prefix checks are
            // case-sensitive, and the alipay prefix also covers alipays.
            if (url.toLowerCase().startsWith("weixin://wap/pay")) {
                openExternalUrl(url);
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    // If no app opens the Alipay URL, a dialog offers the Alipay download page in
                    // the browser.
                    new AlertDialog.Builder(H5GameActivity.this)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
            } else if (isSameHost(url)) {
                view.loadUrl(url);
            } else {
                // URLs on other hosts go to whatever external app handles them, and the failure is
                // only logged when no app does.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
        }


        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            // Hides the loading indicator after an error so it does not stay on screen for a page
            // that will not finish.
            hideLoading();
        }
    };

    @Override
    public void onBackPressed() {
        // a second press within two seconds leaves the game
        long currentTime = System.currentTimeMillis();
        // Example: with lastBackPressTime 0, a press at 10000 ms shows the toast and stores 10000;
        // a press at 11500 ms (gap 1500) finishes; one at 12500 ms (gap 2500) would show the toast
        // again.
        if (currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = currentTime;
            ToastUtils.showToast(this, "再按一次退出游戏");
        } else {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading a blank page after destruction replaces the running game content.
        mWebView.loadUrl("about:blank");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The qxz ids come from the floating game menu, and ib_share is the toolbar button;
            // both open the same share screen.
            case R.id.qxz_tv_share:
            case R.id.ib_share:
                // Sharing needs a non-empty share URL; the title, content and image are passed
                // through unchecked.
                if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShare_url()))
                    startActivity(ShareActivity.newIntent(this,
                            shareInfo.getShare_title(),
                            shareInfo.getShare_content(),
                            shareInfo.getShare_img(),
                            shareInfo.getShare_url()));
                break;
            case R.id.qxz_tv_refresh:
                // Refresh does nothing until a game URL has been received.
                if (!TextUtils.isEmpty(gameUrl))
                    mWebView.loadUrl(gameUrl);
                break;
            case R.id.qxz_tv_exit:
                this.finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_web;
    }
}
