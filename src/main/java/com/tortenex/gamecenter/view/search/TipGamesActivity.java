/*
 * Shows the games under one tip label in a paged XRecyclerView, fetched through
 * NetService.getLabelGame with the current sort filter. initData binds views, builds the list,
 * loading page and filter popup, then reads the tip id and name from the extras that createIntent
 * writes and loads page 1. Pull-to-refresh, load-more, filter changes and the error retry all go
 * through loadData. There, isLoading and refreshPending keep one request in flight and replay a
 * refresh asked for meanwhile. The result code becomes nextPage, which feeds onLoadMore; -1 turns
 * load-more off. The more-icon opens a popup whose two entries switch filterType and reload.
 */
package com.tortenex.gamecenter.view.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DiscountGameListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.discount.adapter.OtherTypeGameAdapter;

import java.util.List;

public class TipGamesActivity extends CommonToolbarActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    @Bind(R.id.rv_discount_game)
    XRecyclerView mRvDiscountGame;

    private String tipId;
    private String tipName;

    private LinearLayoutManager layoutManager;
    private OtherTypeGameAdapter adapter;

    private LoadPageHelper loadingHelper;
    /**
     * 当前请求页数，-1：表示没有更多的数据
     */
    private int nextPage = 1;
    /**
     * True while a request is pending; loadData drops a load-more made meanwhile, and a page-1
     * reload made meanwhile runs once the pending request ends.
     */
    private boolean isLoading = false;
    /**
     * Set when a page-1 reload arrives during a pending request; runPendingRefresh clears it, so
     * several refreshes asked for meanwhile collapse into one extra reload.
     */
    private boolean refreshPending = false;

    /**
     * The extra keys must match those initData reads back with getStringExtra.
     */
    public static Intent createIntent(Context context, String tipId, String tipType, String tipName) {
        Intent intent = new Intent(context, TipGamesActivity.class);
        intent.putExtra("tip_id.extra", tipId);
        intent.putExtra("tip_type.extra", tipType);
        intent.putExtra("tip_name.extra", tipName);
        return intent;
    }

    @Override
    protected void initData() {
        // Must run before initRecyclerView, which dereferences the bound mRvDiscountGame.
        ButterKnife.bind(this);
        initRecyclerView();
        tipId = getIntent().getStringExtra("tip_id.extra");
        tipName = getIntent().getStringExtra("tip_name.extra");
        titleTextView.setText(tipName);
        // Page 1 in refresh mode; the loading view shown by initRecyclerView stays up until a
        // callback hides it or shows the error view.
        loadData(1, 1);
    }

    private void initRecyclerView() {
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.bg_divider_item_f2_1dp));
        mRvDiscountGame.addItemDecoration(decoration);
        layoutManager = new LinearLayoutManager(this);
        mRvDiscountGame.setLayoutManager(layoutManager);
        adapter = new OtherTypeGameAdapter(this);
        mRvDiscountGame.setAdapter(adapter);
        mRvDiscountGame.setLoadingListener(this);

        // Created before any request starts, since both loadData callbacks use loadingHelper.
        loadingHelper = new LoadPageHelper(mRvDiscountGame);
        loadingHelper.showLoading();
        // filterType is still 0 here, so the download-count entry starts highlighted.
        initPopupWindow();
    }

    /**
     * @param mode  1:刷新  2：加载更多
     */
    private void loadData(final int page, final int mode) {
        // Load-more is dropped and refresh is deferred, but the widget's spinner is stopped in
        // both cases. Example: a pull-to-refresh during a page-2 load ends its spinner now, and
        // page 1 loads after page 2 returns.
        if (isLoading) {
            if (mode == 1) {
                refreshPending = true;
                mRvDiscountGame.refreshComplete();
            } else {
                mRvDiscountGame.loadMoreComplete();
            }
            return;
        }
        // Set before the request so any loadData call made before a callback runs sees it.
        isLoading = true;
        // filterType is read at request time, so a deferred refresh uses whatever filter is
        // selected when it finally runs.
        NetService.getInstance(this).getLabelGame(String.valueOf(filterType), tipId, page, new ResponseCallBack<List<DiscountGameListBean>>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, List<DiscountGameListBean> games) {
                isLoading = false;
                loadingHelper.hide();
                // The code carries the next page number. Example: asking for page 1 and receiving
                // 2 makes the next load-more request page 2, while -1 disables load-more.
                nextPage = code;
                if (nextPage == -1) {   //-1：表示没有更多的数据
                    mRvDiscountGame.setLoadingMoreEnabled(false);
                } else {
                    mRvDiscountGame.setLoadingMoreEnabled(true);
                }

                // Refresh mode replaces the list and load-more mode appends to it.
                if (mode == 1) {
                    adapter.setData(games);
                } else {
                    adapter.addData(games);
                }
                if (mode == 1) {
                    mRvDiscountGame.refreshComplete();
                } else {
                    mRvDiscountGame.loadMoreComplete();
                }
                // Runs after isLoading is cleared; otherwise the deferred reload would just be
                // deferred again.
                runPendingRefresh();
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                // nextPage is left as it was on failure, so a later load-more asks for the same
                // page again.
                isLoading = false;
                if (mode == 1) {
                    mRvDiscountGame.refreshComplete();
                } else {
                    mRvDiscountGame.loadMoreComplete();
                }

                // Only code 1 shows the message and the error view; other codes just end the
                // refresh or load-more state and hide the loading view.
                if (1 == code) {
                    ToastUtils.showToast(TipGamesActivity.this, msg);
                    // The retry goes through onRefresh, which re-enables load-more before
                    // reloading page 1.
                    loadingHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingHelper.showLoading();
                            onRefresh();
                        }
                    });
                } else {
                    loadingHelper.hide();
                }
                runPendingRefresh();
            }
        });
    }

    /**
     * Called at the end of both callbacks; isLoading is false by then, so loadData(1, 1) starts a
     * real request.
     */
    private void runPendingRefresh() {
        if (refreshPending) {
            refreshPending = false;
            loadData(1, 1);
        }
    }

    /**
     * Sent as the first request argument; it starts at 0.
     */
    private int filterType; // 0:下载次数, 1:最新发布
    private TextView tvDownload;
    private TextView tvRelease;
    private PopupWindow popupWindow;

    private void initPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_first_charge_pop, null,false);
        // 100 by 93 dp, converted to pixels by DensityUtils.dp.
        popupWindow = new PopupWindow(view, DensityUtils.dp(this,100.0F), DensityUtils.dp(this,93.0F));
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.first_charge_pop));
        // Together with the background drawable, this lets a touch outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        tvDownload = (TextView) view.findViewById(R.id.tv_download);
        tvDownload.setText("下载次数");
        tvRelease = (TextView) view.findViewById(R.id.tv_release);
        updateFilterColor(filterType);

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads page 1 with the new filter. If a request is in flight, the reload is
                // deferred, and it picks up this filterType when it runs.
                loadingHelper.showLoading();
                filterType = 0;
                updateFilterColor(filterType); loadData(1, 1);
                popupWindow.dismiss();
            }
        });

        tvRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingHelper.showLoading();
                filterType = 1;
                updateFilterColor(filterType); loadData(1, 1);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The selected entry turns orange and the other grey; any type other than 0 or 1 leaves both
     * colours unchanged.
     */
    private void updateFilterColor(int type) {
        switch (type) {
            case 0:
                tvDownload.setTextColor(Color.parseColor("#ff8565"));
                tvRelease.setTextColor(Color.parseColor("#666666"));
                break;
            case 1:
                tvDownload.setTextColor(Color.parseColor("#666666"));
                tvRelease.setTextColor(Color.parseColor("#ff8565"));
                break;
        }
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_game_list;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more that an earlier -1 result may have turned off, before reloading
        // page 1.
        mRvDiscountGame.setLoadingMoreEnabled(true);
        loadData(1, 1);
    }

    @Override
    public void onLoadMore() {
        // nextPage is -1 only after the server said there is no more data; then load-more is
        // turned off and a toast is shown.
        if (nextPage != -1) {
            loadData(nextPage, 2);
        } else {
            mRvDiscountGame.setLoadingMoreEnabled(false);
            ToastUtils.showToast(this, "没有更多了");
        }
    }

    @Bind(R.id.iv_more)
    ImageView moreIv;

    @OnClick(R.id.iv_more)
    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_more) {
            // Drops the popup below moreIv, shifted 16 dp left and 6 dp down.
            popupWindow.showAsDropDown(moreIv, -DensityUtils.dp(this,16.0F), DensityUtils.dp(this,6.0F));
        }
    }
}
