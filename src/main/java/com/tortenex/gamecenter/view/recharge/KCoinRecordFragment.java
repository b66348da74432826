/*
 * Tab fragment listing the current user's K-coin records page by page in a pull-to-refresh
 * XListView. onLazyLoad starts the first load, onRefresh reloads page 0 and onLoadMore requests
 * the page number kept from the last success. loadRecords holds a loading flag so only one request
 * runs at a time, and a server nextPage of -1 marks the last page and disables pull-to-load. Pages
 * accumulate in one records list, cleared on refresh and passed whole to the adapter; an empty
 * result shows a page whose click opens RechargeActivity, and a failure with code 1 shows an error
 * page with retry.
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
import com.tortenex.gamecenter.bean.KCoinRecordBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.recharge.adapter.KCoinRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * K点记录
 */

public class KCoinRecordFragment extends LazyFragment implements XListView.XListViewListener {
    @Bind(R.id.lv_pay_record)
    XListView lvPayRecord;
    private KCoinRecordAdapter adapter;
    private LoadPageHelper loadPageHelper;

    private boolean loading = false;
    /**
     * Page to request on load more, updated by every successful response; -1 means the last page
     * has been reached.
     */
    private int nextPage = 0;
    /**
     * Rows collected across pages; only a successful refresh empties it.
     */
    private final List<KCoinRecordBean.KArrBean> records = new ArrayList<>();

    public KCoinRecordFragment() {
        setTitle("K点记录");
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
        // Load more stays disabled until a response says another page exists.
        lvPayRecord.setPullLoadEnable(false);
        lvPayRecord.setAutoLoadEnable(false);
        lvPayRecord.setXListViewListener(this);

        adapter = new KCoinRecordAdapter(getContext());
        lvPayRecord.setAdapter(adapter);

        loadPageHelper = new LoadPageHelper(lvPayRecord);
    }

    @Override
    protected void onLazyLoad(View view) {
        // The loading overlay stays until the response hides it or swaps in an empty or error
        // page.
        loadPageHelper.showLoading();
        loadRecords(0, 0);
    }

    /**
     * 加载K点记录
     *
     * @param mode 0-刷新，1-加载更多
     */
    private void loadRecords(final int page, final int mode) {
        // While a request is running a new one is skipped, but its pull indicator is still stopped
        // so the list does not keep spinning.
        if (loading) {
            if (mode == 0) {
                lvPayRecord.stopRefresh();
            } else {
                lvPayRecord.stopLoadMore();
            }
            return;
        }
        loading = true;
        NetService.getInstance(getContext()).getKCoinRecord(App.getUserInfo().getUid(), page, new ResponseCallBack<KCoinRecordBean>() {
            @Override
            public boolean isAlive() {
                return KCoinRecordFragment.this.active;
            }

            @Override
            public void onSuccess(int nextPage, KCoinRecordBean response) {
                loadPageHelper.hide();
                loading = false;
                // Example: page 0 answering nextPage 2 enables load more and the next onLoadMore
                // asks for page 2; an answer of -1 disables it.
                KCoinRecordFragment.this.nextPage = nextPage;
                if (-1 == KCoinRecordFragment.this.nextPage) {
                    lvPayRecord.setPullLoadEnable(false);
                } else {
                    lvPayRecord.setPullLoadEnable(true);
                }
                // Refresh replaces the rows, load more appends after them.
                if (mode == 0) records.clear();
                records.addAll(response.getK_arr());

                if (records.size() == 0) {
                    // Shown only when no rows exist at all; its click opens RechargeActivity using
                    // the fragment's context field.
                    loadPageHelper.showCommonEmpty("", "", -1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(RechargeActivity.newIntent(KCoinRecordFragment.this.context));
                        }
                    });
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
                    // onRefresh turned load more off, so a failed refresh re-enables it only when
                    // rows and a further page already exist.
                    if (nextPage != -1 && !records.isEmpty()) {
                        lvPayRecord.setPullLoadEnable(true);
                    }
                } else {
                    lvPayRecord.stopLoadMore();
                }

                loading = false;
                // Code 1 swaps the list for an error page whose retry reloads from page 0; other
                // codes hide the overlay and leave the current rows visible.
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
        // Load more is off while the refresh runs; the response re-enables it if another page
        // exists.
        lvPayRecord.setPullLoadEnable(false);
        loadRecords(0, 0);
    }

    @Override
    public void onLoadMore() {
        if (nextPage != -1) {
            loadRecords(nextPage, 1);
        } else {
            // At the last page, load more is turned off and a toast says there is nothing more.
            lvPayRecord.setPullLoadEnable(false);
            ToastUtils.showToast(getContext(), "没有更多了");
        }
    }
}
