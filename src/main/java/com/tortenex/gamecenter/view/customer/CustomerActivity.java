/*
 * Screen that shows a support web page in a JavaScript-enabled WebView inside the common toolbar
 * layout.
 */
package com.tortenex.gamecenter.view.customer;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

@Deprecated
public class CustomerActivity extends CommonToolbarActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, CustomerActivity.class);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initData() {
        WebView mWebView = (WebView) findViewById(R.id.qxz_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);//设置支持javascript
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url in the same WebView and returning true keeps every tapped link
                // inside this screen instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl("http://m.support.example/kefu.html");
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain a WebView with id qxz_webview, which initData casts and
        // configures.
        return R.layout.activity_customer;
    }
}
