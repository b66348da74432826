/*
 * Shows a paged list of games fetched through NetService, with pull-to-refresh and load-more
 * driven by XRecyclerView callbacks. initData binds the views, sets up the adapter and loading
 * helper, then requests page 1 in refresh mode. Each successful response stores the statement URL
 * and the next page number, which the server returns in code, with -1 meaning there are no more
 * pages. It then either replaces or appends the adapter data. The mode passed into loadBtGames is
 * compared with refreshMode inside the callback to choose between refreshComplete and
 * loadMoreComplete. The statement icon opens the URL from the latest response in a WebActivity and
 * marks the statement read.
 */
package com.tortenex.gamecenter.view.bt;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.BtGameListBean;
import com.tortenex.gamecenter.utils.ActivityNavigator;
import com.tortenex.gamecenter.utils.AppPreferences;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.bt.adapter.BtGameListAdapter;
import com.tortenex.gamecenter.view.web.WebActivity;

public class BtGameListActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.rv_bt_game)
    XRecyclerView mRvBtGame;
    @Bind(R.id.iv_statement)
    ImageView ivStatement;
    private BtGameListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LoadPageHelper loadingView;
    /**
     * Page to request on the next load-more; it starts at 1, is overwritten by each successful
     * response's code, and -1 marks the last page.
     */
    private int nextPage = 1;
    /**
     * Stays null until the first successful response, so a tap on the statement icon before then
     * passes null to WebActivity.
     */
    private String btUrl; // 变态游戏说明网址

    public static Intent getStartIntent(Context context) {
        return new Intent(context, BtGameListActivity.class);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        initViews();
        // Refresh mode makes the first response replace the adapter data and lets it open the
        // first-visit page.
        loadBtGames(nextPage, refreshMode);
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(this);
        mRvBtGame.setLayoutManager(layoutManager);
        adapter = new BtGameListAdapter();
        mRvBtGame.setAdapter(adapter);
        mRvBtGame.setLoadingListener(this);

        loadingView = new LoadPageHelper(mRvBtGame);
        // The loading state stays until a response arrives; success and most failures switch it to
        // content.
        loadingView.showLoading();

        ivStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WebActivity.newIntent(BtGameListActivity.this, btUrl, "变态游戏说明"));
                // 标记说明为已读
                AppPreferences.getInstance(BtGameListActivity.this).setBtStatementUnread(false);
            }
        });
    }

    private void loadBtGames(int page, final int mode) {
        NetService.getInstance(this).getBtGameList(page, new ResponseCallBack<BtGameListBean>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, BtGameListBean bean) {
                loadingView.showContent();
                btUrl = bean.getBt_url();
                // The first-visit check runs on every refresh-mode response, including later
                // pull-to-refreshes, never on load-more.
                if (refreshMode == mode) {
                    if (AppPreferences.getInstance(BtGameListActivity.this).isBtFirstVisit()) { // 第一次进入“变态游戏”
                        // 打开网址
                        ActivityNavigator.open(BtGameListActivity.this, "变态游戏", btUrl, 0);
                    }
                }
                // The response code doubles as the next page. A page-1 response with code 2 makes
                // the next load-more request page 2, and code -1 turns load-more off below.
                nextPage = code;
                if (nextPage == -1) {
                    mRvBtGame.setLoadingMoreEnabled(false);
                } else {
                    mRvBtGame.setLoadingMoreEnabled(true);
                }
                // Refresh replaces the whole list; load-more appends to the rows already shown.
                if (refreshMode == mode) {
                    adapter.setBtGames(bean.getBt_games());
                } else {
                    adapter.addBtGames(bean.getBt_games());
                }
                // The completion call matches the gesture that started the request, so the right
                // indicator stops.
                if (refreshMode == mode) {
                    mRvBtGame.refreshComplete();
                } else {
                    mRvBtGame.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, Throwable t) {
                // The indicator is stopped on failure as well, so the list is not left stuck in a
                // refreshing or loading state.
                if (refreshMode == mode) {
                    mRvBtGame.refreshComplete();
                } else {
                    mRvBtGame.loadMoreComplete();
                }
                // Only errorCode 1 shows the toast and the error view. Other failures hide the
                // loading view and leave the current content on screen.
                if (1 == errorCode) {
                    ToastUtils.show(BtGameListActivity.this, errorMsg);
                    loadingView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry shows the loading state again and reruns a full refresh from
                            // page 1.
                            loadingView.showLoading();
                            onRefresh();
                        }
                    });
                } else {
                    loadingView.showContent();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bt_game_list;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Load-more is re-enabled first because a previous -1 may have turned it off. The request
        // always uses page 1, whatever nextPage holds.
        mRvBtGame.setLoadingMoreEnabled(true);
        loadBtGames(1, refreshMode);
    }

    /**
     * 下一页
     */
    @Override
    public void onLoadMore() {
        // With nextPage at -1, no request is made; load-more is switched off and the user gets a
        // "no more" toast.
        if (nextPage != -1) {
            loadBtGames(nextPage, loadMoreMode);
        } else {
            mRvBtGame.setLoadingMoreEnabled(false);
            ToastUtils.show(BtGameListActivity.this, "没有更多了");
        }
    }

    /**
     * The two mode constants are only compared with the mode captured in each loadBtGames
     * callback.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
}
