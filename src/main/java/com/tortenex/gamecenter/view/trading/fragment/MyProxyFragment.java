/*
 * Lists the user's proxy entries from NetService.getMyProxyList in a paged pull-to-refresh list.
 * Requests are serialized by the loading flag: while one is pending, a refresh is remembered in
 * refreshPending and replayed by runPendingRefresh when either callback ends. After each success
 * the accumulated proxies list goes to MyProxyAdapter, and row taps come back to onClick, which
 * may open MyProxyStatusActivity. A MyProxyChangeEvent on EventBus triggers a reload of page 0.
 */
package com.tortenex.gamecenter.view.trading.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.MyProxyListBean;
import com.tortenex.gamecenter.bean.event.MyProxyChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.trading.MyProxyStatusActivity;
import com.tortenex.gamecenter.view.trading.adapter.MyProxyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyProxyFragment extends LazyFragment implements View.OnClickListener, XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_my_proxy)
    XRecyclerView xrvMyProxy;

    private MyProxyAdapter adapter;
    private LoadPageHelper pageState;

    private boolean loading = false;
    /**
     * Set when a refresh arrives during a pending request; it is consumed once, so several such
     * refreshes collapse into one reload.
     */
    private boolean refreshPending = false;
    /**
     * Page reported by the last success; -1 means no more pages, which also disables load-more.
     */
    private int nextPage = 0;
    /**
     * Accumulates every loaded page and is cleared only by a type-0 load; onClick uses a view's
     * tag as an index into this list.
     */
    private final List<MyProxyListBean.ListBean> proxies = new ArrayList<>();

    public static MyProxyFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        MyProxyFragment fragment = new MyProxyFragment();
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
        setTitle("我的代售");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_proxy, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so change events are received only
        // while the view exists.
        EventBus.getDefault().register(this);
        initList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume2() {
        super.onResume2();
    }

    private void initList() {
        xrvMyProxy.setLayoutManager(new LinearLayoutManager(context));
        xrvMyProxy.setPullRefreshEnabled(true);
        xrvMyProxy.setLoadingMoreEnabled(false);
        xrvMyProxy.setLoadingListener(this);
        // The fragment itself is passed as the adapter's click listener.
        adapter = new MyProxyAdapter(context, this);
        xrvMyProxy.setAdapter(adapter);
        pageState = new LoadPageHelper(xrvMyProxy);
    }

    @Override
    protected void onLazyLoad(View view) {
        pageState.showLoading();
        loadProxies(0, 0);
    }

    /**
     * Type 0 reloads from page 0 and replaces proxies; type 1 appends the given page.
     */
    private void loadProxies(final int page, final int type) {
        // A load-more made while a request is pending is dropped, and a refresh runs once that
        // request ends. Both callbacks clear the flag.
        if (loading) {
            if (0 == type) {
                refreshPending = true;
                xrvMyProxy.refreshComplete();
            } else {
                xrvMyProxy.loadMoreComplete();
            }
            return;
        }
        loading = true;

        NetService.getInstance(getContext()).getMyProxyList(App.getUserInfo().getUid(), page, new ResponseCallBack<MyProxyListBean>() {

            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int nextPage, MyProxyListBean result) {
                pageState.hide();

                loading = false;

                MyProxyFragment.this.nextPage = nextPage;
                if (-1 == MyProxyFragment.this.nextPage) {
                    xrvMyProxy.setLoadingMoreEnabled(false);
                } else {
                    xrvMyProxy.setLoadingMoreEnabled(true);
                }

                if (0 == type) {
                    proxies.clear();
                }
                // A null or empty list adds nothing, so a refresh that returns no entries leaves
                // proxies empty.
                if (result.getList() != null && result.getList().size() > 0) {
                    proxies.addAll(result.getList());
                }

                // The same list instance is passed on every success.
                adapter.setItems(proxies);

                if (0 == type) {
                    xrvMyProxy.refreshComplete();
                } else {
                    xrvMyProxy.loadMoreComplete();
                }
                // Runs after loading has been cleared, so the replayed refresh is not itself
                // turned away.
                runPendingRefresh();
            }

            @Override
            public void onFailure(int errorCode, String message, Throwable throwable) {
                ToastUtils.showToast(getContext(), message);

                if (0 == type) {
                    xrvMyProxy.refreshComplete();
                } else {
                    xrvMyProxy.loadMoreComplete();
                }
                loading = false;

                // Error code 1 shows a full error page with a retry tap; other codes only hide the
                // overlay.
                if (1 == errorCode) {
                    pageState.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageState.showLoading();
                            loadProxies(0, 0);
                        }
                    });
                } else {
                    pageState.hide();
                }
                runPendingRefresh();
            }
        });


    }

    /**
     * Example: a pull-refresh while page 2 is loading sets the flag; when page 2's callback
     * finishes, this clears the flag and starts a single page-0 load.
     */
    private void runPendingRefresh() {
        if (refreshPending) {
            refreshPending = false;
            loadProxies(0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // The view tag must hold an Integer row index into proxies, since the cast unboxes it.
        MyProxyListBean.ListBean proxyBean = proxies.get((int) v.getTag());

        if (v.getId() == R.id.card_view) {
            // Only statuses 1 and 2 open the status screen, with the sale and share ids; taps on
            // rows with any other status do nothing.
            if (proxyBean.getStatus() == 1 || proxyBean.getStatus() == 2) {
                startActivity(MyProxyStatusActivity.createIntent(context, proxyBean.getSale_id(),
                        proxyBean.getShare_id()));
            }

        }

    }

    @Override
    public void onRefresh() {
        loadProxies(0, 0);
    }

    @Override
    public void onLoadMore() {
        // Uses the stored nextPage as is; load-more is already switched off whenever that value is
        // -1.
        loadProxies(nextPage, 1);
    }

    @Subscribe
    public void onTradingChange(MyProxyChangeEvent event) {
        loadProxies(0, 0);
    }
}
