/*
 * Shows a paged list of discounted games in an XRecyclerView, with pull to refresh and loading
 * more at the bottom. initData binds the views, sets up the adapter and the load-state helper, and
 * then requests page 1. Each response callback either replaces or extends the adapter's list,
 * depending on the mode it was started with. The page to ask for next is kept in pageIndex, and
 * each successful response overwrites it with the server's next value, so onLoadMore depends on
 * the previous response.
 */
package com.tortenex.gamecenter.view.discount;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DiscountGameListBean;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.discount.adapter.DiscountGameListAdapter;

public class DiscountGameListActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

    private DiscountGameListAdapter adapter;
    /**
     * This is the next page to request. It starts at 1 and a response with no further page sets it
     * to -1. For example, if page 1 answers with next = 2, the next onLoadMore asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Gives the loading, content and error states used below, and is built in initViews around the
     * list view.
     */
    private LoadPageHelper loadState;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.rv_discount_game)
    XRecyclerView mRvDiscountGame;
    /**
     * These are load modes for loadData, not adapter view types. refreshMode replaces the list
     * starting from page 1, and loadMoreMode appends the page held in pageIndex.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;

    public static Intent newIntent(Context context) {
        return new Intent(context, DiscountGameListActivity.class);
    }

    @Override
    protected void initVariables()
    {

    }

    @Override
    protected void initData() {
        // Binding must run first because initViews uses mRvDiscountGame. loadData runs last
        // because its callbacks use adapter and loadState, which initViews creates.
        ButterKnife.bind(this);
        initViews();
        loadData(1,refreshMode);
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(this);
        mRvDiscountGame.setLayoutManager(layoutManager);
        adapter = new DiscountGameListAdapter();
        mRvDiscountGame.setAdapter(adapter);
        // Pull-down and scroll-to-bottom gestures call onRefresh and onLoadMore on this activity.
        mRvDiscountGame.setLoadingListener(this);
        loadState = new LoadPageHelper(mRvDiscountGame);
        loadState.showLoading();
    }

    private void loadData(int page,final int mode) {
        NetService.getInstance(this).getDiscountGameList(page, new ResponseCallBack<DiscountGameListBean>() {
            // Ties the callback's liveness to the activity's isActive flag.
            @Override
            public boolean isAlive() {
                return DiscountGameListActivity.this.isActive;
            }

            @Override
            public void onSuccess(int next, DiscountGameListBean data) {
                loadState.showContent();
                // next becomes the page that onLoadMore() requests next, and a value of -1 turns
                // off loading more.
                pageIndex = next;
                if (pageIndex == -1) {
                    mRvDiscountGame.setLoadingMoreEnabled(false);
                } else {
                    mRvDiscountGame.setLoadingMoreEnabled(true);
                }
                if (mode == refreshMode) {
                    adapter.setGames(data.getDiscount_games());
                }else {
                    adapter.addGames(data.getDiscount_games());
                }

                // Ends whichever indicator the request belongs to: the pull-down header for a
                // refresh, or the footer for a load more.
                if (mode == refreshMode) {
                    mRvDiscountGame.refreshComplete();
                } else {
                    mRvDiscountGame.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                // The indicator is stopped before anything else, so a failed request does not
                // leave the spinner running.
                if (mode == refreshMode) {
                    mRvDiscountGame.refreshComplete();
                } else {
                    mRvDiscountGame.loadMoreComplete();
                }
                // Only code 1 shows the message and the error layout. Other failure codes only
                // hide the loading layout.
                if (1 == code) {
                    ToastUtils.show(DiscountGameListActivity.this,msg);
                    // A retry goes through onRefresh(), which re-enables loading more and reloads page 1
                    // in refresh mode.
                    loadState.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadState.showLoading();
                            onRefresh();
                        }
                    });
                } else {
                    loadState.showContent();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_game_list;
    }

    @Override
    public void onRefresh() {
        // A refresh may follow a last page that turned loading more off, so it is switched back on
        // before page 1 is requested again.
        mRvDiscountGame.setLoadingMoreEnabled(true);
        loadData(1,refreshMode);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is -1 only after a response reported no next page. In that case the footer is
        // turned off again and a toast tells the user there is nothing more.
        if (pageIndex != -1) {
            loadData(pageIndex,loadMoreMode);
        } else {
            mRvDiscountGame.setLoadingMoreEnabled(false);
            ToastUtils.show(DiscountGameListActivity.this,"没有更多了");
        }
    }
}
