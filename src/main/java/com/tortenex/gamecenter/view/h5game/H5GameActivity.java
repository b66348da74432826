/*
 * Shows a card carousel and a pull-to-refresh game list, both filled from one paged request.
 * initData sets up the pager and list, shows a loading page and requests page 0; pull-to-refresh
 * asks for page 0 again, and load-more asks for the page the server last returned. A loading flag
 * shared by these paths lets only one request run at a time, and only a page 0 reply refreshes the
 * carousel.
 */
package com.tortenex.gamecenter.view.h5game;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.NewH5GameBean;
import com.tortenex.gamecenter.custom_view.card.CenterViewPagerAdapter;
import com.tortenex.gamecenter.custom_view.card.ZoomOutPageTransformer;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.adapter.CategoryAdapter;

/**
 * The H5 games list: a card carousel on top and the games below, paged by the cursor the server
 * returns (-1: no more pages).
 */
public class H5GameActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

    private XRecyclerView xrvGames;
    private ViewPager vpCards;
    private CenterViewPagerAdapter cardAdapter;
    private CategoryAdapter gameAdapter;
    private LoadPageHelper loadingHelper;
    /**
     * The code from each successful reply is stored here and sent as the next page number.
     */
    private int nextPage = 0;
    /**
     * True while a request is in flight; both callbacks clear it.
     */
    private boolean loading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5game_list;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initData() {
        titleTextView.setText("H5游戏");
        vpCards = (ViewPager) findViewById(R.id.vp_cards);
        cardAdapter = new CenterViewPagerAdapter(this);
        vpCards.setAdapter(cardAdapter);
        vpCards.setPageTransformer(true, new ZoomOutPageTransformer());
        xrvGames = (XRecyclerView) findViewById(R.id.xrv_games);
        xrvGames.setLayoutManager(new LinearLayoutManager(this));
        xrvGames.setPullRefreshEnabled(true);
        // Load-more stays off until a reply says another page exists.
        xrvGames.setLoadingMoreEnabled(false);
        xrvGames.setLoadingListener(this);
        gameAdapter = new CategoryAdapter("H5游戏");
        xrvGames.setAdapter(gameAdapter);
        loadingHelper = new LoadPageHelper(xrvGames);
        loadingHelper.showLoading();
        loadGames(0);
    }

    private void loadGames(final int page) {
        // A second request made while one is running is dropped, but the refresh or load-more
        // spinner is still stopped so it does not hang.
        if (loading) {
            if (page == 0) {
                xrvGames.refreshComplete();
            } else {
                xrvGames.loadMoreComplete();
            }
            return;
        }
        loading = true;
        NetService.getInstance(this).getNewH5Game(page, App.getUserInfo().getUid(), new ResponseCallBack<NewH5GameBean>() {
            @Override
            public void onSuccess(int code, NewH5GameBean data) {
                loading = false;
                loadingHelper.hide();
                nextPage = code;
                // For example, a reply with code 2 turns load-more on and the next onLoadMore asks
                // for page 2; code -1 turns it off.
                xrvGames.setLoadingMoreEnabled(nextPage != -1);
                if (page == 0) {
                    // A null carousel list leaves the cards as they were; an empty one hides the
                    // pager.
                    if (data.getLbt() != null) {
                        cardAdapter.setItems(data.getLbt());
                        vpCards.setVisibility(data.getLbt().isEmpty() ? View.GONE : View.VISIBLE);
                    }
                    // Page 0 replaces the list; later pages append to it.
                    gameAdapter.setGames(data.getList());
                    xrvGames.refreshComplete();
                } else {
                    gameAdapter.addGames(data.getList());
                    xrvGames.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                loading = false;
                // Both spinners are stopped regardless of page, so whichever was showing ends.
                xrvGames.refreshComplete();
                xrvGames.loadMoreComplete();
                ToastUtils.showToast(H5GameActivity.this, msg);
                // Only a failed first page swaps in an error view, whose retry shows loading and
                // asks for page 0 again; a failed later page only shows the message.
                if (page == 0) {
                    loadingHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingHelper.showLoading();
                            loadGames(0);
                        }
                    });
                }
            }

            @Override
            public boolean isAlive() {
                // Reports the base activity's isActive flag to the network layer.
                return isActive;
            }
        });
    }

    @Override
    public void onRefresh() {
        loadGames(0);
    }

    @Override
    public void onLoadMore() {
        loadGames(nextPage);
    }
}
