/*
 * Shows a notice page, loaded from a URL into a WebView, above a horizontal list of recommended
 * games. The constructor stores the host activity, the URL and the list. onCreate configures the
 * WebView, loads the URL, and gives the same list to the adapter with this dialog as the item
 * click listener. Tapping an item opens that game's detail screen. Closing the dialog or pressing
 * back acts on the host activity, not just on the dialog.
 */
package com.tortenex.gamecenter.view.detail.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.detail.adapter.OffNoticeAdapter;

import java.util.List;

public class OffNoticeDialog extends Dialog implements View.OnClickListener {
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.rv_recommend)
    RecyclerView rvRecommend;

    private AppCompatActivity activity;
    private String url;
    private List<GameBean> games;
    private OffNoticeAdapter adapter;

    public OffNoticeDialog(AppCompatActivity activity, String url, List<GameBean> games) {
        super(activity, R.style.subscribe_dialog);
        // With cancel turned off, touching outside does not close the dialog, and back is handled
        // by the onBackPressed override below.
        setCancelable(false);
        this.activity = activity;
        this.url = url;
        this.games = games;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_off_notice_dialog);
        ButterKnife.bind(this);

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAllowFileAccess(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(true);
        ws.setUseWideViewPort(true);
        ws.setSupportMultipleWindows(true);
        ws.setLoadWithOverviewMode(true);
        ws.setAppCacheEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);

        // Because the adapter gets this dialog as its click listener, onClick expects each clicked
        // view's tag to hold an int index into games.
        adapter = new OffNoticeAdapter(activity, games, this);
        rvRecommend.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvRecommend.setAdapter(adapter);
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        activity.finish();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed as an int index into the same list given to the adapter, so a missing
        // or non-Integer tag fails here.
        int pos = (int) v.getTag();
        GameBean bean = games.get(pos);
        // Opens the detail screen for the tapped game, then dismisses only the dialog, leaving the
        // host activity running.
        activity.startActivity(NewGameDetailActivity.createIntent(activity, bean.getGame_id()));
        dismiss();
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }
}
