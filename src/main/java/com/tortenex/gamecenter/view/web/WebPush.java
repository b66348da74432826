/*
 * Shows a pushed message's web page inside the app and links that page to native features.
 * newIntent packs the URL, title and message id. initVariables reads them back and registers for
 * EventBus. initContentView binds the views, configures the WebView, marks the message read on the
 * server and installs the JavaScript bridge. initData loads the URL, so it relies on mWebView
 * having been bound before. Links from the page pass through webViewClient, which sends payment
 * and in-app links to other handlers. Share outcomes, whether from ShareManager callbacks or a
 * ShareResultEvent, are reported back to the page by calling its appShareSuccess or appShareError
 * functions.
 */
package com.tortenex.gamecenter.view.web;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.JsStartActivityBean;
import com.tortenex.gamecenter.bean.event.MsgStatusChangeEvent;
import com.tortenex.gamecenter.bean.event.ShareResultEvent;
import com.tortenex.gamecenter.bean.event.ShowFreeGiftEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.share.ShareListener;
import com.tortenex.gamecenter.share.ShareManager;
import com.tortenex.gamecenter.share.SharePlatform;
import com.tortenex.gamecenter.utils.PackageUtils;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ShareListener because initContentView ends by making this activity ShareManager's
 * listener.
 */
public final class WebPush extends CommonToolbarActivity implements ShareListener {
    /**
     * The page to open; it is also the reference for isSameHost and the link shared by the invite
     * button.
     */
    private String url;
    /**
     * A non-null title is shown in the toolbar and hides the invite button.
     */
    public String title;
    /**
     * Identifies the message that is reported to the server as read.
     */
    private String msgId;
    @Bind(R.id.web_view)
    WebView mWebView;

    /**
     * The extra keys used here must match the ones initVariables reads.
     */
    public static Intent newIntent(Context mContext, String url, String title, String msgId) {
        Intent intent = new Intent(mContext, WebPush.class);
        intent.putExtra("url.extra", url);
        intent.putExtra("title.extra", title);
        intent.putExtra("msgid.extra", msgId);
        return intent;
    }

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url.extra");
        title = intent.getStringExtra("title.extra");
        msgId = intent.getStringExtra("msgid.extra");
        // onDestroy undoes this registration; onShareResult receives events only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initContentView() {
        super.initContentView();
        // mWebView is null until this bind, and every later step of this method uses it.
        ButterKnife.bind(this);

        findViewById(R.id.back_image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through page history first and leaves the activity only when there is
                // none, the same as onKeyDown does for the hardware back key.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    goBack();
                }
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);                         //支持JavaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);     //支持通过JavaScript打开新窗口
        webSettings.setAllowFileAccess(true);                           //设置可以访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);     //支持自动重新布局
        webSettings.setSupportZoom(false);                               //不支持缩放
        webSettings.setBuiltInZoomControls(true);                       //设置内置的缩放控件
        webSettings.setUseWideViewPort(true);                           //支持viewport
        webSettings.setSupportMultipleWindows(true);                    //支持多窗口
        webSettings.setLoadWithOverviewMode(true);                      //自适应屏幕
        webSettings.setAppCacheEnabled(true);                           //设置允许应用缓存
        webSettings.setDatabaseEnabled(true);                           //启用数据库存储API
        webSettings.setDomStorageEnabled(true);                         //启用或禁用DOM storage API
        webSettings.setGeolocationEnabled(true);                       //使用地理定位
        webSettings.setPluginState(WebSettings.PluginState.ON);         //启用插件
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染优先级
        // Page loads skip the cache and go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // webViewClient is a field set during construction, so it already holds its client when
        // this runs.
        mWebView.setWebViewClient(webViewClient);

        findViewById(R.id.tv_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = "一个app在手，免费首充，无限礼包，超低折扣全都有，玩游戏不用愁。";
                // The invite shares this page's url together with fixed title and message text.
                startActivity(ShareActivity.newIntent(WebPush.this, "示例乐园，一款专门做手游充值的APP", msg, "", url));
            }
        });
        // The share button stays hidden on this screen whatever the title is.
        findViewById(R.id.ib_share).setVisibility(View.GONE);
        // As a result, the invite button shows only for pages opened without a title.
        if (title != null) {
            ((TextView) findViewById(R.id.title_text_view)).setText(title);
            findViewById(R.id.tv_invite).setVisibility(View.GONE);
        }
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                // Downloads are handed to whatever app handles the URL. With no such app, the
                // exception is printed and nothing else happens.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Marks this message read for the current user. isAlive passes the activity's isActive
        // flag to the request callback.
        NetService.getInstance(this).postCheckedMsg(App.getUserInfo().getUid(), msgId, "1", new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return WebPush.this.isActive;
            }

            @Override
            public void onSuccess(int flag, Object obj) {
                int no_read_number = 0;
                try {
                    // The unread count is stored as a string; an unparsable value leaves the count
                    // at 0.
                    no_read_number = Integer.parseInt(App.getUserInfo().getNotice_no_read());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Decrements without going below zero: 5 becomes 4, while 1, 0 or an unparsable
                // value all become 0.
                if (1 < no_read_number) {
                    App.getUserInfo().setNotice_no_read((no_read_number - 1) + "");
                } else App.getUserInfo().setNotice_no_read("0");
                // Lets subscribers to MsgStatusChangeEvent react to the changed count.
                EventBus.getDefault().post(new MsgStatusChangeEvent());
            }

            @Override
            public void onFailure(int flag, String msg, Throwable arg2) {
                // On failure the server's message is shown and the local unread count is left as
                // it was.
                ToastUtils.showToast(WebPush.this, msg);
            }
        });
        // The page sees this object as JsObjectFromAndroid. WebView calls its methods on a
        // background thread, not the UI thread, which is why each share call is posted with
        // runOnUiThread.
        mWebView.addJavascriptInterface(new Object() {
                                            @JavascriptInterface
                                            public boolean shareFromJs(String title, String description, String imageUrl, String url, int channel) {

                                                // Channels 1 to 4 map to WeChat session, QQ, WeChat
                                                // timeline and QZone; any other channel returns
                                                // false without sharing. True only means the share
                                                // was scheduled; the outcome reaches the page later
                                                // through appShareSuccess or appShareError.
                                                switch (channel) {
                                                    case 1:
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                ShareManager.getInstance().shareToWeChatSession(WebPush.this, title, description, imageUrl, url);
                                                            }
                                                        });
                                                        break;
                                                    case 2:
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                ShareManager.getInstance().shareToQQ(WebPush.this, title, description, imageUrl, url);
                                                            }
                                                        });
                                                        break;
                                                    case 3:
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                ShareManager.getInstance().shareToWeChatTimeline(WebPush.this, title, description, imageUrl, url);
                                                            }
                                                        });
                                                        break;
                                                    case 4:
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                ShareManager.getInstance().shareToQZone(WebPush.this, title, description, imageUrl, url);
                                                            }
                                                        });
                                                        break;
                                                    default:
                                                        return false;
                                                }
                                                return true;
                                            }

                                            @JavascriptInterface
                                            public String getUid() {
                                                return App.getUserInfo().getUid();
                                            }

                                            @JavascriptInterface
                                            public String getCellphone() {
                                                return App.getUserInfo().getCellphone();
                                            }

                                            /**
                                             * 跳转到充值中心
                                             */
                                            @JavascriptInterface
                                            public void startRecharge() {
                                                startActivity(RechargeActivity.newIntent(WebPush.this));
                                            }

                                            /**
                                             *
                                             * @param className  目标类名包括路径
                                             * @param extraJson  json数据如下：
                                             *
                                             * var obj = {
                                             *  data: [
                                             *      {
                                             *          key: "name",
                                             *          value: "abc"
                                             *      },
                                             *      {
                                             *          key: "age",
                                             *          value: "18"
                                             *      }
                                             *  ]
                                             * }
                                             *
                                             */
                                            @JavascriptInterface
                                            public void startMyActivity(String className, String extraJson) {
                                                // A null extraJson, or JSON without data, gives
                                                // nothing usable, and the call returns without
                                                // starting anything. An empty data array still
                                                // launches the activity, just with no extras.
                                                JsStartActivityBean jsStartActivityBean = new Gson().fromJson(extraJson, JsStartActivityBean.class);
                                                if (jsStartActivityBean == null || jsStartActivityBean.getData() == null) return;

                                                Intent intent = new Intent();
                                                // The component is resolved inside this app, so
                                                // className must be the full class name of one of
                                                // its activities.
                                                intent.setComponent(new ComponentName(getPackageName(), className));
                                                for (JsStartActivityBean.KeyMaps keyMaps : jsStartActivityBean.getData()) {
                                                    // Each key/value pair becomes one extra; when a key
                                                    // repeats, the last value wins.
                                                    intent.putExtra(keyMaps.getKey(), keyMaps.getValue());
                                                }
                                                startActivity(intent);
                                            }

                                            /**
                                             * 获得 AppVersionCode
                                             */
                                            @JavascriptInterface
                                            public int getAppVersionCode() {
                                                // The version code is narrowed to int to fit the
                                                // bridge method's return type.
                                                return (int) PackageUtils.getVersionCode(WebPush.this);
                                            }

                                            /**
                                             * 获得 AppVersionName
                                             */
                                            @JavascriptInterface
                                            public String getAppVersionName() {
                                                return PackageUtils.getVersionName(WebPush.this);
                                            }


                                            /**
                                             * 获得免费礼包
                                             */
                                            @JavascriptInterface
                                            public void gotoFreeGift() {
                                                EventBus.getDefault().post(new ShowFreeGiftEvent());
                                                startActivity(Main2Activity.buildIntent(WebPush.this, 2, "0"));
                                            }

                                        }

                , "JsObjectFromAndroid");
        // From here on, ShareManager's share outcomes arrive in the onShare methods below.
        ShareManager.getInstance().setListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        // Needs mWebView, which is bound in initContentView.
        mWebView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView resumes after the activity and pauses before it, so the two calls mirror
        // each other.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks page history like the toolbar back button; the activity handles it
        // only when there is no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to ShareManager before the default handling.
        ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareNotInstalled(SharePlatform platform) {
        // Not installed, version too low, cancel and fail all call appShareError; only
        // onShareSuccess calls appShareSuccess. The loaded page must define both functions, or the
        // report has no effect.
        mWebView.loadUrl("javascript:appShareError()");
    }

    @Override
    public void onShareVersionLow(SharePlatform platform) {
        mWebView.loadUrl("javascript:appShareError()");
    }

    @Override
    public void onShareSuccess(SharePlatform platform) {
        mWebView.loadUrl("javascript:appShareSuccess()");
    }

    @Override
    public void onShareCancel(SharePlatform platform) {
        mWebView.loadUrl("javascript:appShareError()");
    }

    @Override
    public void onShareFail(SharePlatform platform) {
        mWebView.loadUrl("javascript:appShareError()");
    }

    @Subscribe
    public void onShareResult(ShareResultEvent event) {
        // Share results also arrive through EventBus and are reported to the page in the same way.
        if (event.isSuccess())
            mWebView.loadUrl("javascript:appShareSuccess()");
        else {
            mWebView.loadUrl("javascript:appShareError()");
        }
    }


    /**
     * Returns true for every URL, so the WebView never follows a link by itself, and even
     * same-host links are loaded explicitly. The checks run in order and the first match wins.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.toLowerCase().startsWith("weixin://wap/pay")) {
                startWeixinPay(url);
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                // The prefix test is case-sensitive, and any URL starting with alipay, alipays:
                // included, goes to the payment app. If no app can open it, a dialog offers to
                // open the download page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    new android.app.AlertDialog.Builder(WebPush.this)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
            } else if (url.toLowerCase().startsWith("qiguoapp://")) {
                // The app's own scheme is routed by ARouter to an in-app screen.
                ARouter.getInstance().build(Uri.parse(url)).navigation();
            } else if (isSameHost(url)) {
                // Links on the first page's host stay in this WebView. All other links go to an
                // external app; when none exists, the link is dropped and the trace printed.
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The loading indicator shown here is hidden on finish or on error, so a failed load
            // does not leave it on screen.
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

    private boolean isSameHost(String target) {
        String host = url == null ? null : Uri.parse(url).getHost();
        // Returns false when url is null or either URL has no host. Hosts are compared ignoring
        // case, so a target on HOST matches a page on host.
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    /**
     * Without WeChat installed, ACTION_VIEW finds no handler and the user sees a toast instead.
     */
    private void startWeixinPay(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, "请先安装微信");
        }
    }
}
