/*
 * Lists one type of membership detail record in a pull-to-refresh XRecyclerView that can load
 * further pages. The type comes from the fragment arguments, and onCreateView binds the list,
 * shows a loading state and starts the first load. Each load asks NetService for one page and
 * stores the next page number from the response in page. The fragment is its own LoadingListener:
 * refresh reloads page 0, load-more requests the stored page, and loadType decides whether the
 * results replace or extend the adapter's rows.
 */
package com.tortenex.gamecenter.view.super_member;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MemberDetailBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;

public class MemberDetailFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.rv_detail)
    XRecyclerView rvDetail;

    private LoadPageHelper loader;
    private int type;
    private int page = 0;
    private MemberDetailAdapter adapter;

    public static MemberDetailFragment newInstance(int type) {
        MemberDetailFragment fragment = new MemberDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reading type here sets it as soon as arguments are attached, so newInstance leaves it ready
     * before any view exists; a bundle without the key gives type 0, and a null bundle throws.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        type = bundle.getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_detail, container, false);
        ButterKnife.bind(this, view);
        // Shown before the first request starts, so it covers the list while the request is in
        // flight; onSuccess hides it.
        loader = new LoadPageHelper(rvDetail);
        loader.showLoading();
        setupList();
        return view;
    }

    private void setupList() {
        adapter = new MemberDetailAdapter();
        rvDetail.setAdapter(adapter);
        rvDetail.setLayoutManager(new LinearLayoutManager(context));
        rvDetail.setLoadingListener(this);
        // Load-more stays off until a response reports a non-zero next page.
        rvDetail.setLoadingMoreEnabled(false);
        rvDetail.setPullRefreshEnabled(true);
        // The first load replaces the rows (loadType 1) starting from page 0.
        loadData(1, 0);
    }

    // loadType 1 replaces the list, any other value appends to it
    private void loadData(final int loadType, int page) {
        NetService.getInstance(context).getMemberDetail(type, page, new ResponseCallBack<MemberDetailBean>() {

            @Override
            public void onSuccess(int nextPage, MemberDetailBean response) {
                loader.hide();
                // A response with nextPage 2 makes the next onLoadMore request page 2.
                MemberDetailFragment.this.page = nextPage;
                // a page value of 0 means there is nothing more to load
                if (MemberDetailFragment.this.page == 0) {
                    rvDetail.setLoadingMoreEnabled(false);
                } else {
                    rvDetail.setLoadingMoreEnabled(true);
                }
                if (loadType == 1) {
                    adapter.setData(response.getData());
                    rvDetail.refreshComplete();
                } else {
                    adapter.appendData(response.getData());
                    rvDetail.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                ToastUtils.showToast(context, msg);
                if (loadType == 1) {
                    rvDetail.refreshComplete();
                } else {
                    rvDetail.loadMoreComplete();
                }
                // Any failure, including a failed load-more, puts up the error state, and its
                // retry starts over with a replace from page 0.
                loader.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(1, 0);
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        loadData(1, 0);
    }

    @Override
    public void onLoadMore() {
        // Requests the page stored by the last successful load and appends it (loadType 2) to the
        // current rows.
        loadData(2, page);
    }
}
