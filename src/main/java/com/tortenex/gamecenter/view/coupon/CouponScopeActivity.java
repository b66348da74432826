/*
 * Lists the games tied to one coupon in a pull-to-refresh XRecyclerView, filtered by a keyword
 * from the search box. The coupon id and scope type arrive as intent extras; the type picks the
 * title and the adapter mode. Every load goes through loadScopes, which cancels any request still
 * in flight, fetches a page from the given cursor, and stores the next cursor for onLoadMore.
 * Cursor 0 means a fresh first page that replaces the list, while any other cursor appends.
 * LoadPageHelper covers the list with loading, empty and error states.
 */
package com.tortenex.gamecenter.view.coupon;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CouponScopeBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon.adapter.CouponScopeAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The games a coupon applies to (scope type 2) or is barred from (any other type above 1), with a
 * keyword search and paging by the cursor the server returns (-1: no more pages).
 */
public class CouponScopeActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

    private String couponId;
    private int scopeType;
    private String keywords = "";
    /**
     * Cursor for the next page, taken from the last successful response. At -1, load-more is
     * switched off.
     */
    private int nextCursor = 0;
    /**
     * Handle of the request in flight. It is kept so a new load can cancel the old one, and a late
     * reply for a stale keyword or page is not merged into the list.
     */
    private Call request;
    /**
     * All rows loaded so far. The same list object is passed to the adapter after each page.
     */
    private List<CouponScopeBean.ScopeListBean> scopes = new ArrayList<>();
    private XRecyclerView xrvScope;
    private CouponScopeAdapter adapter;
    private LoadPageHelper loadingHelper;

    public static Intent newIntent(Context context, String couponId, int scopeType) {
        Intent intent = new Intent(context, CouponScopeActivity.class);
        intent.putExtra("coupon_id", couponId);
        intent.putExtra("scope_type", scopeType);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_scope;
    }

    @Override
    protected void initVariables() {
        couponId = getIntent().getStringExtra("coupon_id");
        // A missing extra falls back to 2, the type that gives the "可用游戏" title and the applicable
        // mode in the adapter.
        scopeType = getIntent().getIntExtra("scope_type", 2);
    }

    @Override
    protected void initData() {
        titleTextView.setText(scopeType == 2 ? "可用游戏" : "不可用游戏");
        final EditText etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is kept in a field, so later pull-refresh and load-more calls
                    // reuse the same filter.
                    keywords = etSearch.getText().toString().trim();
                    loadingHelper.showLoading();
                    // A search restarts from cursor 0, so its results replace the current list
                    // instead of being added to it.
                    loadScopes(0);
                    return true;
                }
                return false;
            }
        });
        xrvScope = (XRecyclerView) findViewById(R.id.xrv_scope);
        xrvScope.setLayoutManager(new LinearLayoutManager(this));
        xrvScope.setPullRefreshEnabled(true);
        // Load-more stays off until a response reports a next cursor other than -1.
        xrvScope.setLoadingMoreEnabled(false);
        xrvScope.setLoadingListener(this);
        adapter = new CouponScopeAdapter(this, scopeType == 2);
        xrvScope.setAdapter(adapter);
        loadingHelper = new LoadPageHelper(xrvScope);
        loadingHelper.showLoading();
        loadScopes(0);
    }

    /**
     * Loads one page starting at cursor. For example, loadScopes(0) replies with code 20: the list
     * is replaced, nextCursor becomes 20 and load-more turns on. onLoadMore then calls
     * loadScopes(20); if that reply carries -1, its rows are appended and load-more turns off.
     */
    private void loadScopes(final int cursor) {
        if (request != null) {
            request.cancel();
        }
        request = NetService.getInstance(this).getCouponScope(couponId, keywords, cursor, new ResponseCallBack<CouponScopeBean>() {
            @Override
            public void onSuccess(int code, CouponScopeBean data) {
                request = null;
                // For this request, the response code carries the next cursor rather than a
                // status.
                nextCursor = code;
                xrvScope.setLoadingMoreEnabled(nextCursor != -1);
                // A first page ends the pull-refresh indicator and replaces old rows. Later pages
                // end the load-more indicator instead.
                if (cursor == 0) {
                    // Old rows are cleared only when the new first page has arrived, so they stay
                    // visible while it loads.
                    scopes.clear();
                    xrvScope.refreshComplete();
                } else {
                    xrvScope.loadMoreComplete();
                }
                // A null list counts as an empty page. Cursor and indicators are still updated
                // above.
                if (data.getList() != null) {
                    scopes.addAll(data.getList());
                }
                adapter.setScopeList(scopes);
                // The empty text shows only when no rows have been loaded at all, not when a later
                // page adds nothing.
                if (scopes.isEmpty()) {
                    loadingHelper.showTextEmpty("暂无游戏");
                } else {
                    loadingHelper.hide();
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                request = null;
                // Both indicators are ended, because this callback does not tell a refresh apart
                // from a page load.
                xrvScope.refreshComplete();
                xrvScope.loadMoreComplete();
                ToastUtils.showToast(CouponScopeActivity.this, msg);
                // Retry reloads from cursor 0, dropping the rows loaded so far once it succeeds.
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingHelper.showLoading();
                        loadScopes(0);
                    }
                });
            }

            @Override
            public boolean isAlive() {
                // Hands back the base activity's isActive flag as the callback's liveness.
                return isActive;
            }
        });
    }

    @Override
    public void onRefresh() {
        loadScopes(0);
    }

    @Override
    public void onLoadMore() {
        // Uses the cursor saved by the last success. Load-more is only enabled while that cursor
        // is not -1.
        loadScopes(nextCursor);
    }
}
