/*
 * Lists the current user's records of one type in a pull-to-refresh list that loads further pages
 * on demand. newInstance puts the type in the arguments, and setArguments copies it into
 * recordType. The first lazy load, every refresh and the retry button fetch page 0 and replace the
 * list. Load-more fetches nextPage and appends to the list. One isLoading flag lets only one
 * request run at a time, and each callback resets it.
 */
package com.tortenex.gamecenter.view.discount_account.fragment;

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
import com.tortenex.gamecenter.bean.FightAloneRecordBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.discount_account.adapter.FightAloneRecordAdapter;

import java.util.List;

public class FightAloneRecordFragment extends LazyFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.xrv_fight_alone_record)
    XRecyclerView xrvFightAloneRecord;
    /**
     * Taken from the "type" argument, defaulting to 0, and sent to the server as a string.
     */
    private int recordType = 0;
    private FightAloneRecordAdapter adapter;
    /**
     * True from the moment a request is sent until its success or failure callback runs.
     */
    private boolean isLoading = false;
    /**
     * Holds the code from the last successful response; -1 means there are no more pages.
     */
    private int nextPage = 0;
    private LoadPageHelper statusHelper;

    public static FightAloneRecordFragment newInstance(int recordType) {
        FightAloneRecordFragment fragment = new FightAloneRecordFragment();
        Bundle args = new Bundle();
        args.putInt("type", recordType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Reading the type as the arguments are attached sets recordType before any view or
        // request exists.
        this.recordType = args.getInt("type", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fight_alone_record, container, false);
        ButterKnife.bind(this, view);
        statusHelper = new LoadPageHelper(xrvFightAloneRecord);
        xrvFightAloneRecord.setLayoutManager(new LinearLayoutManager(context));
        xrvFightAloneRecord.setLoadingListener(this);
        xrvFightAloneRecord.setPullRefreshEnabled(true);
        // Load-more starts off and is switched on only after a response returns a code other than
        // -1.
        xrvFightAloneRecord.setLoadingMoreEnabled(false);
        adapter = new FightAloneRecordAdapter(context);
        xrvFightAloneRecord.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onLazyLoad(View rootView) {
        statusHelper.showLoading();
        loadRecords(0, 0);
    }

    // operationType: 0 refreshes the list, anything else appends the next page
    private void loadRecords(int page, int operationType) {
        // A second request is dropped while one is in flight, but the matching list indicator is
        // still stopped so it does not keep spinning.
        if (isLoading) {
            if (operationType == 0) {
                xrvFightAloneRecord.refreshComplete();
            } else {
                xrvFightAloneRecord.loadMoreComplete();
            }
            return;
        }
        isLoading = true;
        NetService.getInstance(context).getFightAloneRecord(App.getUserInfo().getUid(), page, recordType + "", new ResponseCallBack<List<FightAloneRecordBean>>() {
            @Override
            public void onSuccess(int code, List<FightAloneRecordBean> data) {
                isLoading = false;
                statusHelper.hide();
                // The response code is reused as the next page number, so code 2 makes the next
                // load-more ask for page 2.
                nextPage = code;
                if (-1 == nextPage) {
                    xrvFightAloneRecord.setLoadingMoreEnabled(false);
                } else {
                    xrvFightAloneRecord.setLoadingMoreEnabled(true);
                }
                if (operationType == 0) {
                    xrvFightAloneRecord.refreshComplete();
                    adapter.setRecords(data);
                    // The empty text shows only after a refresh; an empty appended page leaves the
                    // list as it was.
                    if (data == null || data.size() == 0) {
                        statusHelper.showTextEmpty("未查询到拼单记录！");
                    }
                } else {
                    adapter.appendRecords(data);
                    xrvFightAloneRecord.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                isLoading = false;
                ToastUtils.showToast(context, message);
                if (operationType == 0) {
                    xrvFightAloneRecord.refreshComplete();
                } else {
                    xrvFightAloneRecord.loadMoreComplete();
                }
                // Retry always restarts from page 0 as a refresh, even when a load-more failed.
                statusHelper.showError(view -> {
                    statusHelper.showLoading();
                    loadRecords(0, 0);
                });
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    @Override
    public void onRefresh() {
        loadRecords(0, 0);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page number kept from the last successful response.
        loadRecords(nextPage, 1);
    }
}
