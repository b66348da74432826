/*
 * Copies the web_view view from the layout into the activity's mWebView field on bind and clears
 * it on unbind; findRequiredView makes binding fail if the layout lacks that id.
 */
package com.tortenex.gamecenter.view.trading;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TradingProxyWebActivity$$ViewBinder<T extends TradingProxyWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
    }
}
