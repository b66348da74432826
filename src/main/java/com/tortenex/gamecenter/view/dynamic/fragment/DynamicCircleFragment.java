/*
 * Shows a pull-to-refresh list of circles fetched page by page from NetService.getCircleList, with
 * a search entry that opens CircleSearchActivity. onCreateView binds the views, builds the
 * adapter, configures the list and requests page 0. A refresh repeats that request in replace
 * mode, and a load-more requests the stored page in append mode. The success code of each response
 * is kept as the next page number and also decides whether load-more stays enabled.
 */
package com.tortenex.gamecenter.view.dynamic.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CircleListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.dynamic.CircleSearchActivity;
import com.tortenex.gamecenter.view.dynamic.adapter.DynamicSearchAdapter;
import com.tortenex.gamecenter.view.login.LoginManager;

public class DynamicCircleFragment extends BaseTitleFragment
        implements XRecyclerView.LoadingListener {
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.rv_circle)
    XRecyclerView rvCircle;
    private DynamicSearchAdapter searchAdapter;
    /**
     * Next page to request on load-more, overwritten by each success code; -1 means no further
     * page.
     */
    private int page = 0;
    private LoginManager loginHelper;

    public static DynamicCircleFragment newInstance() {
        return new DynamicCircleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loginHelper = new LoginManager();
        View view = inflater.inflate(R.layout.fragment_dynamic_circle, container, false);
        // Binding must come before initRecyclerView, which dereferences rvCircle, and the adapter
        // must exist before setAdapter uses it.
        ButterKnife.bind(this, view);
        searchAdapter = new DynamicSearchAdapter(context);
        initRecyclerView();
        loadCircles(0, 0);
        return view;
    }

    private void initRecyclerView() {
        rvCircle.setPullRefreshEnabled(true);
        // Load-more stays off until the first response reports a page other than -1.
        rvCircle.setLoadingMoreEnabled(false);
        rvCircle.setLoadingListener(this);
        rvCircle.setAdapter(searchAdapter);
        rvCircle.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * mode 0 replaces the list and ends the pull-refresh spinner; any other mode appends and ends
     * the load-more spinner. Example: after a success code of 3, onLoadMore calls loadCircles(1,
     * 3).
     */
    private void loadCircles(final int mode, int page) {
        NetService.getInstance(context).getCircleList("", page, new ResponseCallBack<CircleListBean>() {
            @Override
            public void onSuccess(int code, CircleListBean data) {
                DynamicCircleFragment.this.page = code;
                // -1 marks that no further page exists
                if (DynamicCircleFragment.this.page == -1) {
                    rvCircle.setLoadingMoreEnabled(false);
                } else {
                    rvCircle.setLoadingMoreEnabled(true);
                }
                if (mode == 0) {
                    searchAdapter.updateResults(data.getLabel_list(), true, true, false);
                    rvCircle.refreshComplete();
                } else {
                    searchAdapter.appendLabels(data.getLabel_list());
                    rvCircle.loadMoreComplete();
                }
            }

            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                ToastUtils.showToast(context, msg);
                // A failure still ends whichever spinner the mode started, so the list is not left
                // in a refreshing state.
                if (mode == 0) {
                    rvCircle.refreshComplete();
                } else {
                    rvCircle.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        startActivity(CircleSearchActivity.newIntent(context,true));
    }

    @Override
    public void onRefresh() {
        loadCircles(0, 0);
    }

    @Override
    public void onLoadMore() {
        loadCircles(1, page);
    }
}
