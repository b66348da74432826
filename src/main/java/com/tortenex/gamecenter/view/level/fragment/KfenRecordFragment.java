/*
 * Lists k豆 records of one record type in a pull-to-refresh list with paged loading. The type comes
 * from the arguments through setArguments; it selects both the request filter and the adapter, and
 * type 1 gets consumption wording in the empty state. The first load runs lazily through
 * onLazyLoad, and refresh and load-more both go through loadRecords. A loading flag keeps that
 * method to one request at a time. The server's success code is stored as the next page to
 * request, and a code of -1 turns load-more off.
 */
package com.tortenex.gamecenter.view.level.fragment;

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
import com.tortenex.gamecenter.bean.KfenRecordBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.level.adapter.KfenRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * k豆记录页 type:1 消费记录
 */

public class KfenRecordFragment extends LazyFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.xrv_kfen_record)
    XRecyclerView xrvKfenRecord;

    private KfenRecordAdapter adapter;
    
    /**
     * Set while a request is in flight; both callbacks clear it so that a later refresh or
     * load-more can run.
     */
    private boolean loading = false;
    /**
     * Next page number returned by the last successful load and passed to getKfenRecord on
     * load-more; -1 marks the last page.
     */
    private int page = 0;
    //记录数据
    private final List<KfenRecordBean.ListBean> records = new ArrayList<>();
    //类型
    private int recordType = 0;
    //加载
    private LoadPageHelper loadingHelper;

    public KfenRecordFragment() {
    }

    public static KfenRecordFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        KfenRecordFragment fragment = new KfenRecordFragment();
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
        recordType = args.getInt("type", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kfen_record, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initView() {
        xrvKfenRecord.setLayoutManager(new LinearLayoutManager(activity));
        xrvKfenRecord.setPullRefreshEnabled(true);
        // Load-more starts disabled and is switched on only after a load whose code is not -1.
        xrvKfenRecord.setLoadingMoreEnabled(false);
        xrvKfenRecord.setLoadingListener(this);
        adapter = new KfenRecordAdapter(recordType);
        xrvKfenRecord.setAdapter(adapter);
        loadingHelper = new LoadPageHelper(xrvKfenRecord);
    }


    @Override
    protected void onLazyLoad(View view) {
        loadingHelper.showLoading();
        loadRecords(0, 0);
    }

    /**
     * pageNo is the page to fetch. Mode 0 means refresh, which replaces the list; any other mode
     * appends. A call made while a request is running only ends the matching pull indicator and
     * returns without sending anything.
     */
    private void loadRecords(final int pageNo, final int mode) {
        if (loading) {
            if (mode == 0) {
                xrvKfenRecord.refreshComplete();
            } else {
                xrvKfenRecord.loadMoreComplete();
            }
            return;
        }
        loading = true;
        NetService.getInstance(activity)
                .getKfenRecord(App.getUserInfo().getUid(), pageNo, recordType, new ResponseCallBack<KfenRecordBean>() {
                    @Override
                    public boolean isAlive() {
                        return KfenRecordFragment.this.active;
                    }

                    @Override
                    public void onSuccess(int code, KfenRecordBean kfenRecordBean) {
                        loadingHelper.hide();
                        loading = false;
                        // Example: a response code of 2 makes the next load-more request page 2,
                        // while a code of -1 disables load-more.
                        page = code;
                        if (-1 == page) {
                            xrvKfenRecord.setLoadingMoreEnabled(false);
                        } else {
                            xrvKfenRecord.setLoadingMoreEnabled(true);
                        }

                        if (mode == 0) {
                            records.clear();
                        }
                        // Refresh clears the list first, so refresh replaces and load-more
                        // appends. The adapter receives the same list object every time.
                        records.addAll(kfenRecordBean.getList());
                        // The empty text is chosen from recordType: 1 gets the consumption wording
                        // and every other type gets the earned wording.
                        if (records.size() == 0) {
                            String emptyText = "您尚未获得k豆";
                            switch (recordType) {
                                case 1:
                                    emptyText = "您尚无k豆消费";
                                    break;
                            }
                            loadingHelper.showTextEmpty(emptyText);
                        }
                        adapter.setRecords(records);
                        if (mode == 0) {
                            xrvKfenRecord.refreshComplete();
                        } else {
                            xrvKfenRecord.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable throwable) {
                        ToastUtils.showToast(getContext(), msg);
                        if (mode == 0) {
                            xrvKfenRecord.refreshComplete();
                        } else {
                            xrvKfenRecord.loadMoreComplete();
                        }
                        loading = false;
                        // Only code 1 shows the full error page, whose retry reloads page 0. Other
                        // failures hide the loader and keep whatever list is already shown.
                        if (1 == code) {
                            loadingHelper.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingHelper.showLoading();
                                    loadRecords(0, 0);
                                }
                            });
                        } else {
                            loadingHelper.hide();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        loadRecords(0, 0);
    }

    @Override
    public void onLoadMore() {
        // Requests the page number saved from the last successful load, in append mode.
        loadRecords(page, 1);
    }
}
