/*
 * Shows a searchable, sortable, paged list of consignment listings and opens a web page for a
 * tapped entry. Every fetch goes through loadList, which the first lazy load, a keyboard or icon
 * search, pull-to-refresh, the sort options and load-more all call; page 0 with mode 0 replaces
 * the list, while mode 1 appends the next page. The loading and refreshPending flags keep one
 * request in flight and replay a page-0 request made meanwhile once the current one ends. Views
 * come from ButterKnife in onCreateView, so initViews must run after that binding.
 */
package com.tortenex.gamecenter.view.trading.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.TradingProxyListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.trading.TradingProxyWebActivity;
import com.tortenex.gamecenter.view.trading.adapter.TradingProxyAdapter;
import com.tortenex.gamecenter.view.trading.dialog.FilterDialog;

import java.util.ArrayList;
import java.util.List;

public class TradingProxyFragment extends LazyFragment
        implements View.OnClickListener, XRecyclerView.LoadingListener {
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    @Bind(R.id.xrv_trading_proxy)
    XRecyclerView xrvTradingProxy;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;

    private LoadPageHelper statusHelper;
    /**
     * True while a list request is in flight, until a callback clears it. A load-more made
     * meanwhile is dropped; a page-0 reload made meanwhile runs once it is cleared.
     */
    private boolean loading = false;
    /**
     * Set when a page-0 reload is asked for while a request runs; runPendingRefresh consumes it,
     * so several such requests collapse into one reload.
     */
    private boolean refreshPending = false;
    /**
     * Page number returned with the last successful response; onLoadMore requests it, and -1 turns
     * load-more off.
     */
    private int nextPage = 0;
    /**
     * Backing list handed to the adapter; card clicks read an index from the view's tag and look
     * it up here, so it must hold the rows the adapter shows.
     */
    private final List<TradingProxyListBean.ListBean> items = new ArrayList<>();
    private TradingProxyAdapter adapter;
    private FilterDialog filterDialog;
    /**
     * Sort code sent with every request; onClick sets it from 1 to 5 by the chosen option, and 1
     * matches the latest-published option that labels the default.
     */
    private int sortType = 1;

    /**
     * Builds a fragment with the given type in its arguments bundle; because this calls
     * setArguments, the title is set as soon as the fragment is built.
     */
    public static TradingProxyFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TradingProxyFragment fragment = new TradingProxyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        setTitle("账号代售");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trading_proxy, container, false);
        // Binding must come before initViews, which dereferences the bound views.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume2() {
        super.onResume2();
    }

    private void initViews() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action reloads page 0 with the current keyword; returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadList(0, 0);
                    return true;
                }
                return false;
            }
        });
        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_LEFT = 0;

                // a touch on the left search icon starts a search
                Drawable drawable = searchEt.getCompoundDrawables()[DRAWABLE_LEFT];
                // The hit zone is one and a half times the icon's intrinsic width, compared with
                // event.getRawX; a 40 px icon gives a 60 px zone. Touches inside are consumed for
                // every action, so down and move are swallowed and only ACTION_UP searches;
                // touches outside return false and reach the EditText normally.
                if (drawable != null && event.getRawX() <= (0 + drawable.getIntrinsicWidth() * 1.5)) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        loadList(0, 0);
                    }
                    return true;
                }
                return false;
            }
        });
        xrvTradingProxy.setLayoutManager(new LinearLayoutManager(context));
        xrvTradingProxy.setPullRefreshEnabled(true);
        // Load-more stays off until a successful response reports a page other than -1.
        xrvTradingProxy.setLoadingMoreEnabled(false);
        xrvTradingProxy.setLoadingListener(this);
        adapter = new TradingProxyAdapter(context, this);
        xrvTradingProxy.setAdapter(adapter);
        statusHelper = new LoadPageHelper(layoutContent);
        // The dialog receives this fragment as its listener; onClick handles the sort option ids.
        filterDialog = new FilterDialog(context, this);
        tvFilter.setOnClickListener(this);
    }

    @Override
    protected void onLazyLoad(View mRoot) {
        // Shows the full-page loading state before the first fetch; either callback hides or
        // replaces it.
        statusHelper.showLoading();
        loadList(0, 0);
    }

    private void loadList(final int page, final int mode) {
        // The keyword is read on every call, so a refresh or load-more uses the text now in the
        // box, not the text of the last search.
        final String keyword = searchEt.getText().toString().trim();
        // A load-more made while a request is pending is dropped. A refresh, sort change or search
        // made meanwhile runs once that request ends.
        if (loading) {
            if (mode == 0) {
                refreshPending = true;
                // The refresh spinner stops at once, even though the deferred reload runs later.
                xrvTradingProxy.refreshComplete();
            } else {
                xrvTradingProxy.loadMoreComplete();
            }
            return;
        }
        loading = true;
        NetService.getInstance(context).getTradingProxyList(keyword, sortType, page, new ResponseCallBack<TradingProxyListBean>() {
            @Override
            public void onSuccess(int nextPage, TradingProxyListBean bean) {
                statusHelper.hide();
                loading = false;
                // The callback's nextPage parameter shadows the field, hence the qualified
                // assignment.
                TradingProxyFragment.this.nextPage = nextPage;
                if (-1 == TradingProxyFragment.this.nextPage) {
                    xrvTradingProxy.setLoadingMoreEnabled(false);
                } else {
                    xrvTradingProxy.setLoadingMoreEnabled(true);
                }
                // Items are cleared only on success, so a failed refresh leaves the old rows
                // visible.
                if (mode == 0) {
                    items.clear();
                    xrvTradingProxy.refreshComplete();
                } else {
                    xrvTradingProxy.loadMoreComplete();
                }
                // A null or empty page adds nothing but still updates the adapter, so a search
                // with no hits shows an empty list after mode 0 cleared items.
                if (bean.getList() != null && bean.getList().size() > 0) {
                    items.addAll(bean.getList());
                }
                adapter.setBeans(items);
                // Runs after loading is reset, so the replayed request starts at once instead of
                // being queued again.
                runPendingRefresh();
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {
                loading = false;
                ToastUtils.showToast(context, message);
                if (mode == 0) {
                    xrvTradingProxy.refreshComplete();
                } else {
                    xrvTradingProxy.loadMoreComplete();
                }
                // Only code 1 swaps the content for an error view whose retry shows loading and
                // reloads page 0; any other failure hides the status view and keeps existing rows.
                if (1 == code) {
                    statusHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statusHelper.showLoading();
                            loadList(0, 0);
                        }
                    });
                } else {
                    statusHelper.hide();
                }
                runPendingRefresh();
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    private void runPendingRefresh() {
        if (refreshPending) {
            refreshPending = false;
            loadList(0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter: {
                // Opens or closes the sort dialog, passing the current sort code.
                filterDialog.toggle(sortType);
                break;
            }
            case R.id.tv_latest: {
                // Each sort option sets the label and its code, then reloads from page 0; if a
                // request is running, the reload waits in refreshPending.
                tvFilter.setText("最新发布");
                sortType = 1;
                loadList(0, 0);
                break;
            }
            case R.id.tv_commission_high: {
                tvFilter.setText("佣金比例最高");
                sortType = 2;
                loadList(0, 0);
                break;
            }
            case R.id.tv_commission_low: {
                tvFilter.setText("佣金比例最低");
                sortType = 3;
                loadList(0, 0);
                break;
            }
            case R.id.tv_price_high: {
                tvFilter.setText("售价最高");
                sortType = 4;
                loadList(0, 0);
                break;
            }
            case R.id.tv_price_low: {
                tvFilter.setText("售价最低");
                sortType = 5;
                loadList(0, 0);
                break;
            }
            case R.id.card_view: {
                // The tag holds the row's index into items.
                int position = (int) v.getTag();
                TradingProxyListBean.ListBean bean = items.get(position);
                startActivity(
                        TradingProxyWebActivity.createIntent(context, bean.getShare_url(), "账号代售", bean.getSale_id()));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadList(0, 0);
    }

    @Override
    public void onLoadMore() {
        // Mode 1 appends the next page; if a request is running, this one is dropped and the
        // footer stopped, so the user must scroll again.
        loadList(nextPage, 1);
    }
}
