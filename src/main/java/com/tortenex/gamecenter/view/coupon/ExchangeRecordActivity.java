/*
 * Shows the user's exchange records in a list that refreshes on pull and loads further pages on
 * demand, and opens a details dialog when a record's button is tapped. initData binds the views,
 * builds the three dialogs and the adapter, then shows the loading page and requests page 0.
 * loadRecords handles the first load, refresh and load-more alike. The loading flag lets only one
 * request run at a time, and the callback stores the next page number from the response. It then
 * replaces or extends the shared records list that the adapter shows. onDestroy dismisses any
 * dialog still showing.
 */
package com.tortenex.gamecenter.view.coupon;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ExchangeRecordBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon.adapter.ExchangeRecordAdapter;
import com.tortenex.gamecenter.view.k_store.dialog.CodeDialog;
import com.tortenex.gamecenter.view.k_store.dialog.CouponDialog;
import com.tortenex.gamecenter.view.k_store.dialog.StateDialog;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordActivity extends CommonToolbarActivity implements
        View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * True while a getExchangeRecord request is pending; loadRecords drops new calls while it is
     * set, and both callbacks clear it.
     */
    private boolean loading = false;
    /**
     * Page to request on the next load-more, copied from the status code of the last successful
     * response; -1 means nothing more to load.
     */
    private int page = 0;

    public static Intent createIntent(Context context) {
        return new Intent(context, ExchangeRecordActivity.class);
    }

    @Bind(R.id.xrv_exchange)
    XRecyclerView xrvExchange;

    private LoadPageHelper loadingHelper;

    private CouponDialog couponDialog;
    private CodeDialog codeDialog;
    private StateDialog stateDialog;

    private ExchangeRecordAdapter adapter;

    /**
     * Shared with the adapter: a refresh clears and refills it, load-more appends to it, and
     * onClick indexes into it by the tapped button's tag.
     */
    private List<ExchangeRecordBean.RecordListBean> records = new
            ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        initDialogs();

        loadingHelper = new LoadPageHelper(xrvExchange);

        xrvExchange.setLayoutManager(new LinearLayoutManager(this));
        // Load-more stays off until a response reports a page other than -1.
        xrvExchange.setLoadingMoreEnabled(false);
        xrvExchange.setPullRefreshEnabled(true);
        xrvExchange.setLoadingListener(this);

        adapter = new ExchangeRecordAdapter(this);
        xrvExchange.setAdapter(adapter);

        loadingHelper.showLoading();
        loadRecords(0, 0);
    }

    private void initDialogs() {

        couponDialog = new CouponDialog(this);
        codeDialog = new CodeDialog(this);
        stateDialog = new StateDialog(this);

    }

    /**
     * page is the page to fetch; type 0 means first load or refresh and replaces the list, any
     * other type is load-more and appends.
     */
    private void loadRecords(final int page, final int type) {
        if (loading) {
            // A dropped refresh still ends the pull-to-refresh header so it does not keep
            // spinning; a dropped load-more just returns.
            if (type == 0) {
                xrvExchange.refreshComplete();
            }
            return;
        }
        loading = true;
        NetService.getInstance(this).getExchangeRecord(page, new ResponseCallBack<ExchangeRecordBean>() {
            @Override
            public void onSuccess(int statusCode, ExchangeRecordBean bean) {
                loading = false;
                loadingHelper.hide();
                // The status code is the next page number: a response with statusCode 2 makes the
                // next onLoadMore call loadRecords(2, 1).
                ExchangeRecordActivity.this.page = statusCode;
                // -1 marks that there is nothing more to load
                if (-1 == ExchangeRecordActivity.this.page) {
                    xrvExchange.setLoadingMoreEnabled(false);
                } else {
                    xrvExchange.setLoadingMoreEnabled(true);
                }
                if (type == 0) {
                    xrvExchange.refreshComplete();
                    records.clear();
                } else {
                    xrvExchange.loadMoreComplete();
                }
                // A null record list adds nothing; after a refresh the list stays empty because it
                // was already cleared.
                if (bean.getRecordList() != null) {
                    records.addAll(bean.getRecordList());
                }
                adapter.setRecordList(records);
            }

            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {
                loading = false;
                ToastUtils.showToast(ExchangeRecordActivity.this, message);
                if (type == 0) {
                    xrvExchange.refreshComplete();
                } else {
                    xrvExchange.loadMoreComplete();
                }
                // The retry button always restarts from page 0 as a refresh, whichever kind of
                // load failed.
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingHelper.showLoading();
                        loadRecords(0, 0);
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_button) {
            // The tag must be the Integer position of the record in records; a missing tag or an
            // out-of-range index throws.
            ExchangeRecordBean.RecordListBean bean = records.
                    get((Integer)view.getTag());
            // Types 4 and 5 both use the state dialog: 4 passes the address and true, 5 passes the
            // QQ field and false. Any other type shows no dialog.
            switch (bean.getGoods_type()) {
                case 1:
                    couponDialog.setIconUrl(bean.getCoupon_icon());
                    couponDialog.show();
                    break;
                case 2:
                    codeDialog.setCode(bean.getCode());
                    codeDialog.show();
                    break;
                case 4:
                    stateDialog.setDialogData(bean.getState(), bean.getName(),
                            bean.getCellphone(), bean.getAddress(),
                            bean.getNumber(), true);
                    stateDialog.show();
                    break;
                case 5:
                    stateDialog.setDialogData(bean.getState(), bean.getName(),
                            bean.getCellphone(), bean.getQq(),
                            bean.getNumber(), false);
                    stateDialog.show();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        loadRecords(0, 0);
    }

    @Override
    public void onLoadMore() {
        // Resumes from the page stored by the last successful response.
        loadRecords(page, 1);
    }

    @Override
    protected void onDestroy() {
        // Each dialog still showing is dismissed before super.onDestroy, so none stays attached to
        // the finishing activity's window.
        if (codeDialog != null && codeDialog.isShowing()) {
            codeDialog.dismiss();
        }
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
        }
        if (stateDialog != null && stateDialog.isShowing()) {
            stateDialog.dismiss();
        }
        super.onDestroy();
    }
}
