/*
 * Shows a web page in a WebView with JavaScript turned on and keeps all navigation inside the app.
 */
package com.tortenex.gamecenter.view.wish;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class WishTreeActivity extends CommonToolbarActivity {
    private WebView webView;

    /**
     * Builds the intent that callers use to start this screen, and it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, WishTreeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wishtree;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {
        webView = (WebView) findViewById(R.id.wv_wish);
        webView.getSettings().setJavaScriptEnabled(true);
        // Returning true after loadUrl makes every clicked link open in this same WebView rather
        // than being handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl("http://sdk.wishtree.example/mgc/wishwall");
    }

}
