/*
 * Lists the current user's recycle records in a pull-to-refresh XRecyclerView, loading page 0 on
 * the first lazy load, on refresh(), on pull-down, on error retry and on RecycleSuccessEvent, and
 * appending further pages on load-more. loadRecords allows one request at a time: an overlapping
 * load-more is dropped, while an overlapping refresh sets refreshPending and is reissued by
 * runPendingRefresh after the running request succeeds or fails. The code returned in onSuccess is
 * stored as the next page to ask for, and -1 turns load-more off. Every page is accumulated in
 * records, which is passed whole to the adapter after each success.
 */
package com.tortenex.gamecenter.view.recycle.fragment;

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
import com.tortenex.gamecenter.bean.RecycleRecordBean;
import com.tortenex.gamecenter.bean.event.RecycleSuccessEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.recycle.adapter.GameRecycleRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 回收记录
 */
public class RecycleRecordFragment extends LazyFragment
        implements XRecyclerView.LoadingListener {
    /**
     * Bound in onCreateView and released in onDestroyView.
     */
    @Bind(R.id.xrv_recycle_record)
    XRecyclerView xrvRecycleRecord;

    private GameRecycleRecordAdapter adapter;
    private LoadPageHelper stateHelper;
    /**
     * True from the start of a request until its onSuccess or onFailure runs; loadRecords checks
     * it before anything else.
     */
    private boolean loading = false;
    /**
     * Set when a refresh arrives while a request is pending; that refresh runs once it ends.
     */
    private boolean refreshPending = false;
    /**
     * Holds the code of the last successful response; load-more stays disabled until such a
     * response enables it, so onLoadMore sends a page number taken from the server.
     */
    private int nextPage =0;
    /**
     * All loaded pages in order; only a successful refresh (type 0) clears it.
     */
    private final List<RecycleRecordBean> records = new ArrayList<>();

    public RecycleRecordFragment() {
        // Required empty public constructor
    }


    public static RecycleRecordFragment newInstance() {
        Bundle args = new Bundle();
        RecycleRecordFragment fragment = new RecycleRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void refresh(){
        loadRecords(0,0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        setTitle("回收记录");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycle_record, container, false);
        ButterKnife.bind(this, rootView);

        EventBus.getDefault().register(this);

        initRecycler();
        return rootView;
    }

    @Override
    public void onDestroyView(){
        EventBus.getDefault().unregister(this);

        super.onDestroyView();

        ButterKnife.unbind(this);
    }


    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        xrvRecycleRecord.setLayoutManager(manager);
        xrvRecycleRecord.setPullRefreshEnabled(true);
        // Load-more starts off and is turned on by the first success whose code is not -1.
        xrvRecycleRecord.setLoadingMoreEnabled(false);
        xrvRecycleRecord.setLoadingListener(this);
        adapter = new GameRecycleRecordAdapter();
        xrvRecycleRecord.setAdapter(adapter);
        stateHelper = new LoadPageHelper(xrvRecycleRecord);
    }

    @Override
    protected void onLazyLoad(View rootView) {
        // Only the first lazy load shows the loading view over the list.
        stateHelper.showLoading();
        loadRecords(0,0);
    }

    // type 0 refreshes the list, any other value appends the next page
    private void loadRecords(int page, final int type) {
        if (loading) {
            // Either way the pull or load-more spinner is stopped at once; only a refresh is
            // remembered, a load-more is simply dropped.
            if (type == 0) {
                refreshPending = true;
                xrvRecycleRecord.refreshComplete();
            } else {
                xrvRecycleRecord.loadMoreComplete();
            }
            return;
        }

        loading = true;
        NetService.getInstance(context).getRecycleRecord(App.getUserInfo().getUid(), page ,new ResponseCallBack<List<RecycleRecordBean>>() {
            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int code, List<RecycleRecordBean> data) {
                loading = false;
                // E.g. code 2 makes the next load-more request page 2; code -1 marks the last page
                // and disables load-more.
                nextPage = code;
                nextPage = code;
                if (-1 == nextPage) {
                    xrvRecycleRecord.setLoadingMoreEnabled(false);
                } else {
                    xrvRecycleRecord.setLoadingMoreEnabled(true);
                }

                // A refresh replaces the list; a load-more appends to it.
                if (type == 0) {
                    records.clear();
                }
                if (data != null) {
                    records.addAll(data);
                }
                adapter.setData(records);
                adapter.notifyDataSetChanged();

                if (type == 0) {
                    xrvRecycleRecord.refreshComplete();
                } else {
                    xrvRecycleRecord.loadMoreComplete();
                }
                // The check covers the accumulated list, so an empty extra page keeps the content
                // shown.
                if (!records.isEmpty()){
                    stateHelper.showContent();
                }else {
                    stateHelper.showTextEmpty("您尚未申请过帐号回收！");
                }
                // Runs after loading has been cleared, so the pending refresh passes the guard
                // instead of being deferred again.
                runPendingRefresh();
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                loading = false;
                ToastUtils.showToast(getContext(), message);
                if (type == 0) {
                    xrvRecycleRecord.refreshComplete();
                } else {
                    xrvRecycleRecord.loadMoreComplete();
                }

                loading = false;
                // Code 1 replaces the list with an error page whose retry shows loading and
                // refreshes; any other failure code keeps the current list visible.
                if (1 == code) {
                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            stateHelper.showLoading();
                            loadRecords(0, 0);
                        }
                    });
                }else {
                    stateHelper.showContent();

                }
                runPendingRefresh();
            }
        });

    }

    /**
     * The flag is cleared before the call so it only records refreshes that arrive during the new
     * request.
     */
    private void runPendingRefresh() {
        if (refreshPending) {
            refreshPending = false;
            loadRecords(0, 0);
        }
    }

    @Override
    public void onRefresh() {
        loadRecords(0, 0);
    }

    @Override
    public void onLoadMore() {
        // Type 1 appends the page after the last one loaded.
        loadRecords(nextPage, 1);
    }


    @Subscribe
    public void onRecycleSccuess(RecycleSuccessEvent recycleSuccessEvent){
        // Reloads from page 0 after a recycle succeeds elsewhere, or defers that if a request is
        // running.
        loadRecords(0,0);
    }
}
