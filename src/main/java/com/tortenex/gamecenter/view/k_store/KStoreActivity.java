/*
 * Shows the store's goods list in a pull-to-refresh XRecyclerView, with a scrolling notice row and
 * the user's K balance. initData registers with EventBus, binds the views, sets up the list and
 * requests page 1 in refresh mode. onRefresh, onLoadMore and the red-envelope event all go through
 * loadData. loadData uses the loading flag to allow one request at a time, and its mode decides
 * whether results replace or append goods. The page returned by each success is what the next
 * onLoadMore asks for. Level events update the balance text, and onDestroy undoes the EventBus
 * registration.
 */
package com.tortenex.gamecenter.view.k_store;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.KStoreBean;
import com.tortenex.gamecenter.bean.event.LevelUpdateEvent;
import com.tortenex.gamecenter.bean.event.RedEnvelopeBuyEvent;
import com.tortenex.gamecenter.custom_view.MarqueeView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon.CouponExchangeActivity;
import com.tortenex.gamecenter.view.coupon.ExchangeRecordActivity;
import com.tortenex.gamecenter.view.k_store.adapter.KStoreAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class KStoreActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.k_int_tv)
    TextView kIntTv;
    @Bind(R.id.tv_exchange)
    TextView tvExchange;
    @Bind(R.id.tv_exchange_record)
    TextView tvExchangeRecord;
    @Bind(R.id.mv_notice)
    MarqueeView mvNotice;
    @Bind(R.id.notice_layout)
    LinearLayout noticeLayout;
    @Bind(R.id.rv_store)
    XRecyclerView rvStore;
    private KStoreAdapter adapter;
    private LoadPageHelper stateLayout;
    /**
     * Page number reported by the last successful response, sent back by onLoadMore; -1 means
     * there is no further page.
     */
    private int page = 1;
    /**
     * The two modes pick which spinner to stop and whether goods are replaced or appended.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    /**
     * True while a request is in flight; every callback path sets it back to false.
     */
    private boolean loading = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, KStoreActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kstore;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Binding has to come before initRecyclerView, which reads kIntTv and rvStore.
        ButterKnife.bind(this);
        initRecyclerView();
        loadData(1, refreshMode);
    }

    private void initRecyclerView() {
        kIntTv.setText(App.getLevelInfo().getK_fans());
        rvStore.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KStoreAdapter();
        rvStore.setAdapter(adapter);
        rvStore.setPullRefreshEnabled(true);
        // Load-more stays off until the first success shows whether a next page exists.
        rvStore.setLoadingMoreEnabled(false);
        rvStore.setLoadingListener(this);
        // The helper switches the list area between loading, error and content; a success calls
        // hide.
        stateLayout = new LoadPageHelper(rvStore);
        stateLayout.showLoading();
    }

    private void loadData(int requestPage, final int mode) {
        // A trigger that arrives during a request is dropped, but its own spinner is still stopped
        // so the pull or load-more indicator does not hang.
        if (loading) {
            if (mode == refreshMode) rvStore.refreshComplete();
            else rvStore.loadMoreComplete();
            return;
        }
        loading = true;
        NetService.getInstance(this).getKStoreList(requestPage, new ResponseCallBack<KStoreBean>() {
            @Override
            public boolean isAlive() {
                // The callback reports the activity's isActive flag from the base class.
                return isActive;
            }

            @Override
            public void onSuccess(int page, KStoreBean kStoreBean) {
                loading = false;
                stateLayout.hide();
                // The page from the response replaces the field: if it is 2, the next onLoadMore
                // requests page 2; if it is -1, load-more is switched off below.
                KStoreActivity.this.page = page;
                if (KStoreActivity.this.page == -1) {
                    rvStore.setLoadingMoreEnabled(false);
                } else {
                    rvStore.setLoadingMoreEnabled(true);
                }
                // A refresh replaces the goods and rebuilds the notice row, while load-more only
                // appends goods and leaves the notice as it is.
                if (mode == refreshMode) {
                    // This needs a non-null roll_list; an empty one hides the whole notice row.
                    if (kStoreBean.getRoll_list().size() == 0) {
                        noticeLayout.setVisibility(View.GONE);
                    } else {
                        noticeLayout.setVisibility(View.VISIBLE);
                    }
                    mvNotice.showNotices(kStoreBean.getRoll_list());
                    adapter.setGoods(kStoreBean.getGoods_list());
                } else {
                    adapter.addGoods(kStoreBean.getGoods_list());
                }
                if (mode == refreshMode) rvStore.refreshComplete();
                else rvStore.loadMoreComplete();
            }

            @Override
            public void onFailure(int from, String msg, Throwable throwable) {
                // The flag is cleared first so that a later refresh or retry can start a new
                // request.
                loading = false;
                if (mode == refreshMode) rvStore.refreshComplete();
                else rvStore.loadMoreComplete();
                // Only failures with from equal to 1 show the toast and the error page with retry;
                // any other value just stops the spinner.
                if (1 == from) {
                    ToastUtils.showToast(KStoreActivity.this, msg);
                    stateLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry shows the loading view again and reloads page 1 through
                            // onRefresh.
                            stateLayout.showLoading();
                            onRefresh();
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.tv_exchange, R.id.tv_exchange_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange:
                startActivity(CouponExchangeActivity.createIntent(KStoreActivity.this));
                break;
            case R.id.tv_exchange_record:
                startActivity(ExchangeRecordActivity.createIntent(KStoreActivity.this));
                break;
        }
    }

    @Subscribe
    public void updateKInt(LevelUpdateEvent event) {
        // The null check skips the update when the view field is not bound.
        if (kIntTv != null) kIntTv.setText(App.getLevelInfo().getK_fans());
    }

    @Subscribe
    public void onRedEnvelopeEvent(RedEnvelopeBuyEvent event) {
        // A red-envelope purchase reloads the list in refresh mode, requesting page 0.
        loadData(0, refreshMode);
    }

    @Override
    public void onRefresh() {
        loadData(1, refreshMode);
    }

    @Override
    public void onLoadMore() {
        loadData(page, loadMoreMode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initData, so the finished activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initVariables() {

    }
}
