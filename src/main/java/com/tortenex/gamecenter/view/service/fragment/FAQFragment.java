/*
 * Shows the help list of frequently asked questions, fetched once the lazy base class calls
 * onLazyLoad. onCreateView binds the views, then builds the list and a LoadPageHelper wrapped
 * around the content container. onLazyLoad shows the loading state and calls loadFaq. The request
 * callback either fills the adapter, or shows a toast and, for code 1, a retry screen. The loading
 * flag is shared across these steps so only one request runs at a time.
 */
package com.tortenex.gamecenter.view.service.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FAQListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.service.adapter.FAQListAdapter;

/**
 * 帮助中心 - 常见问题列表
 */
public class FAQFragment extends LazyFragment {
    @Bind(R.id.rv_faq)
    RecyclerView rvFaq;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    private FAQListAdapter adapter;
    private LoadPageHelper statusLayout;
    /**
     * Set before a request starts and cleared in either callback. While it is set, loadFaq returns
     * at once, so repeated retry taps start no second request.
     */
    private boolean loading = false;

    public FAQFragment() {
        setTitle("帮助中心");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        rvFaq.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FAQListAdapter(getContext());
        rvFaq.setAdapter(adapter);
        // onLazyLoad and the callbacks switch this helper between the loading, error and hidden
        // states, so it must exist before onLazyLoad runs.
        statusLayout = new LoadPageHelper(layoutContent);
    }

    @Override
    protected void onLazyLoad(View container) {
        statusLayout.showLoading();
        loadFaq();
    }

    private void loadFaq() {
        // A call made while a request is running returns without touching the status view.
        if (loading)
            return;
        loading = true;
        statusLayout.showLoading();
        NetService.getInstance(context).getFAQList(new ResponseCallBack<FAQListBean>() {
            @Override
            public boolean isAlive() {
                // Reports the base class's active flag, so the network layer can tell whether the
                // fragment still wants the result.
                return active;
            }

            @Override
            public void onSuccess(int code, FAQListBean bean) {
                loading = false;
                statusLayout.hide();
                adapter.setData(bean);
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                loading = false;
                ToastUtils.showToast(getContext(), msg);
                // code 1: network error, offer a retry
                if (code == 1) {
                    statusLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // loadFaq shows the loading state itself, so the retry needs no
                            // separate call.
                            loadFaq();
                        }
                    });
                } else {
                    // Any other failure code removes the status overlay, leaving only the toast.
                    statusLayout.hide();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
