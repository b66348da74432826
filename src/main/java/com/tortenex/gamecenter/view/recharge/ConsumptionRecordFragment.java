/*
 * Tab fragment that pages through the current user's consumption records and shows them in a
 * pull-to-refresh XListView. onLazyLoad starts the first load, onRefresh reloads page 0 and
 * onLoadMore asks for the page number saved from the last success. loadRecords uses a loading flag
 * so only one request runs at a time, and a nextPage of -1 from the server marks the last page and
 * turns pull-to-load off. Each successful page goes into one records list, cleared on refresh and
 * handed whole to the adapter; failures toast the message and, for code 1, show an error page with
 * retry.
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
import com.tortenex.gamecenter.bean.ConsumptionRecordBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.recharge.adapter.ConsumptionRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录
 */

public class ConsumptionRecordFragment extends LazyFragment implements XListView.XListViewListener {
    @Bind(R.id.lv_pay_record)
    XListView lvPayRecord;
    private ConsumptionRecordAdapter adapter;
    private LoadPageHelper loadPageHelper;

    private boolean loading = false;
    /**
     * Page to request on load more; set from each successful response, where -1 means no further
     * pages.
     */
    private int nextPage = 0;
    /**
     * Rows gathered across pages; only a successful refresh clears it.
     */
    private final List<ConsumptionRecordBean.ConsumptionArrBean> records = new ArrayList<>();

    public ConsumptionRecordFragment() {
        setTitle("消费记录");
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

    /**
     * 初始化列表
     */
    private void initList() {
        lvPayRecord.setPullRefreshEnable(true);
        // Load more stays off until a response reports another page.
        lvPayRecord.setPullLoadEnable(false);
        lvPayRecord.setAutoLoadEnable(false);
        lvPayRecord.setXListViewListener(this);

        adapter = new ConsumptionRecordAdapter(getContext());
        lvPayRecord.setAdapter(adapter);

        loadPageHelper = new LoadPageHelper(lvPayRecord);
    }

    @Override
    protected void onLazyLoad(View view) {
        // The loading overlay covers the list until the response hides it or replaces it with an
        // error or empty page.
        loadPageHelper.showLoading();
        loadRecords(0, 0);
    }

    /**
     * 加载消费记录
     *
     * @param mode 0-刷新，1-加载更多
     */
    private void loadRecords(final int page, final int mode) {
        // A request made while another is in flight is dropped, but the matching pull indicator is
        // still stopped so the gesture does not spin forever.
        if (loading) {
            if (mode == 0) {
                lvPayRecord.stopRefresh();
            } else {
                lvPayRecord.stopLoadMore();
            }
            return;
        }
        loading = true;
        NetService.getInstance(getContext()).getConsumptionRecord(App.getUserInfo().getUid(), page, new ResponseCallBack<ConsumptionRecordBean>() {
            @Override
            public boolean isAlive() {
                return ConsumptionRecordFragment.this.active;
            }

            @Override
            public void onSuccess(int nextPage, ConsumptionRecordBean response) {
                loadPageHelper.hide();
                loading = false;
                // Example: page 0 answering nextPage 1 enables load more and the next onLoadMore
                // asks for page 1; an answer of -1 disables it.
                ConsumptionRecordFragment.this.nextPage = nextPage;
                if (-1 == ConsumptionRecordFragment.this.nextPage) {
                    lvPayRecord.setPullLoadEnable(false);
                } else {
                    lvPayRecord.setPullLoadEnable(true);
                }
                // Refresh replaces the rows, load more appends the new page after them.
                if (mode == 0) records.clear();
                records.addAll(response.getConsumption_arr());

                // The empty page appears only when no rows exist at all, after the overlay was
                // hidden above.
                if (records.size() == 0) {
                    loadPageHelper.showCommonEmpty("您尚未产生消费记录！", "", -1, null);
                }
                adapter.setRecords(records);
                if (mode == 0) {
                    lvPayRecord.stopRefresh();
                } else {
                    lvPayRecord.stopLoadMore();
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                ToastUtils.showToast(getContext(), msg);
                if (mode == 0) {
                    lvPayRecord.stopRefresh();
                    // onRefresh turned load more off, so a failed refresh turns it back on only
                    // when rows and a further page already exist.
                    if (nextPage != -1 && !records.isEmpty()) {
                        lvPayRecord.setPullLoadEnable(true);
                    }
                } else {
                    lvPayRecord.stopLoadMore();
                }

                loading = false;
                // Code 1 replaces the list with an error page whose retry restarts from page 0;
                // other codes hide the overlay and keep the rows already shown.
                if (1 == code) {
                    loadPageHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPageHelper.showLoading();
                            loadRecords(0, 0);
                        }
                    });
                } else {
                    loadPageHelper.hide();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load more stays off while the refresh runs; the response turns it back on if another
        // page exists.
        lvPayRecord.setPullLoadEnable(false);
        loadRecords(0, 0);
    }

    @Override
    public void onLoadMore() {
        // At the last page, load more is switched off and the user is told there is nothing more.
        if (nextPage != -1) {
            loadRecords(nextPage, 1);
        } else {
            lvPayRecord.setPullLoadEnable(false);
            ToastUtils.showToast(getContext(), "没有更多了");
        }
    }
}
