/*
 * Shows the signed-in user's pay records in a pull-to-refresh list that is filled page by page
 * from NetService. The first load runs from onLazyLoad behind a loading view. A pull-refresh asks
 * for page 0 and replaces the list, while load-more asks for nextPage and appends to it. One
 * loading flag stops requests from overlapping. nextPage holds the page number from the last
 * response, where -1 means there are no more pages, and it decides whether pull-load is on. After
 * each success the adapter gets the whole accumulated list.
 */
package com.tortenex.gamecenter.view.recharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.PayRecordBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.recharge.adapter.PayRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayRecordFragment extends LazyFragment implements XListView.XListViewListener {

    /**
     * Bound in onCreateView before initList runs, because initList uses it at once, and released
     * in onDestroyView.
     */
    @Bind(R.id.lv_pay_record)
    XListView lvPayRecord;

    /**
     * Set before each request and cleared in both onSuccess and onFailure, so a later call can go
     * ahead.
     */
    private boolean loading = false;
    /**
     * Starts at 0 and is overwritten by each successful response.
     */
    private int nextPage = 0;
    /**
     * Cleared only when a loadType 0 request succeeds, so a failed refresh keeps the rows already
     * shown.
     */
    private final List<PayRecordBean.PayArrBean> payRecords = new ArrayList<>();
    private PayRecordAdapter adapter;
    private LoadPageHelper statusHelper;

    public PayRecordFragment() {
        setTitle("充值记录");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_record, container, false);
        ButterKnife.bind(this, view);
        initList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initList() {
        lvPayRecord.setPullRefreshEnable(true);
        // Stays off until a response reports a next page other than -1.
        lvPayRecord.setPullLoadEnable(false);
        lvPayRecord.setAutoLoadEnable(false);
        lvPayRecord.setXListViewListener(this);
        adapter = new PayRecordAdapter(getContext());
        lvPayRecord.setAdapter(adapter);

        statusHelper = new LoadPageHelper(lvPayRecord);
    }

    @Override
    protected void onLazyLoad(View view) {
        statusHelper.showLoading();
        loadPayRecords(0,0);
    }

    // loadType 0 replaces the list, any other value appends to it
    private void loadPayRecords(final int page ,final int loadType) {

        // A call made while a request is in flight is dropped. Only a refresh stops its pull
        // indicator here.
        if (loading) {
            if (loadType == 0)
                lvPayRecord.stopRefresh();
            return;
        }

        loading = true;

        NetService.getInstance(getContext()).getPayRecord(App.getUserInfo().getUid(), page, new ResponseCallBack<PayRecordBean>() {
            @Override
            public boolean isAlive() {
                // Hands the fragment's inherited active flag to the callback.
                return active;
            }

            @Override
            public void onSuccess(int next, PayRecordBean data) {
                statusHelper.hide();
                loading = false;
                nextPage = next;
                // For example, next = 3 turns pull-load on so that onLoadMore asks for page 3,
                // while next = -1 turns it off.
                if (-1 == nextPage) {
                    lvPayRecord.setPullLoadEnable(false);
                } else
                    lvPayRecord.setPullLoadEnable(true);

                if (loadType == 0)
                    payRecords.clear();

                payRecords.addAll(data.getPay_arr());

                // Shown only when the merged list is empty, for example when a refresh returns no
                // records. Tapping the empty view opens RechargeActivity.
                if (payRecords.size() == 0) {
                    statusHelper.showCommonEmpty("", "", -1, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(RechargeActivity.newIntent(context));
                        }
                    });
                }

                // The adapter gets the full list each time, not only the page just loaded.
                adapter.setRecords(payRecords);

                if (loadType == 0)
                    lvPayRecord.stopRefresh();
                else
                    lvPayRecord.stopLoadMore();
            }

            @Override
            public void onFailure(int code, String message, Throwable error) {
                ToastUtils.showToast(getContext(), message);
                if (loadType == 0) {
                    lvPayRecord.stopRefresh();
                    // onRefresh turned pull-load off before sending the request, so it is turned
                    // back on only if earlier rows exist and more pages remained.
                    if (nextPage != -1 && !payRecords.isEmpty())
                        lvPayRecord.setPullLoadEnable(true);
                } else
                    lvPayRecord.stopLoadMore();
                loading = false;
                // Code 1 shows an error view whose retry reloads from page 0. Any other code hides
                // the status view and leaves the list as it was.
                if (1 == code)
                    statusHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statusHelper.showLoading();
                            loadPayRecords(0,0);

                        }
                    });
                else statusHelper.hide();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more stays off until the refresh response sets it again from the new nextPage.
        lvPayRecord.setPullLoadEnable(false);
        loadPayRecords(0,0);
    }

    @Override
    public void onLoadMore() {
        // Covers the case where load-more is still offered after the last page was reached.
        if (nextPage != -1) {
            loadPayRecords(nextPage,1);
        } else {
            lvPayRecord.setPullLoadEnable(false);
            ToastUtils.showToast(getContext(), "没有更多了");
        }
    }
}
