/*
 * Shows the coupons granted to a new user in a three-column grid and a pull-to-refresh list of
 * recommended games, both filled by one paged network request. initData binds the views, wires the
 * adapters and starts the first load behind a full-page loading state. Pull-to-refresh reloads
 * page 0, and load-more requests the page number stored from the last response. The isLoading flag
 * keeps one request in flight at a time, and the games list is shared with the game adapter: a
 * reload clears it and each further page is appended.
 */
package com.tortenex.gamecenter.view.login;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.HomeBean;
import com.tortenex.gamecenter.bean.NoviceCouponBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon.CouponListActivity;
import com.tortenex.gamecenter.view.main.adapter.NoDiscountAdapter;
import com.tortenex.gamecenter.view.subscribe.adapter.SubscribeDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoviceCouponActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

  /**
   * Set while a request is in flight; a load triggered meanwhile only closes the list's refresh or
   * load-more indicator.
   */
  private boolean isLoading = false;
  /**
   * Page value from the last successful response, passed back on load-more; -1 means no further
   * pages and turns load-more off.
   */
  private int currentPage = 0;

  @Bind(R.id.layout_content) LinearLayout layoutContent;
  @Bind(R.id.rv_coupon) RecyclerView rvCoupon;
  @Bind(R.id.tv_show_coupon) TextView tvShowCoupon;
  @Bind(R.id.rv_game) XRecyclerView rvGame;
  @Bind(R.id.tv_show_more) TextView tvShowMore;

  private LoadPageHelper loadingHelper;
  private SubscribeDialogAdapter couponAdapter;
  private NoDiscountAdapter gameAdapter;
  /**
   * Backing list handed to the game adapter at construction; reloads clear it and each page's
   * games are appended to it.
   */
  private List<HomeBean.NoDiscountGamesBean> games = new ArrayList<>();

  @Override protected int getLayoutId() {
    return R.layout.activity_novice_coupon;
  }

  @Override protected void initVariables() {
    elevationEnabled = false;
  }

  @Override protected void initData() {
    // Binding must come first because every following step uses the bound views.
    ButterKnife.bind(this);
    couponAdapter = new SubscribeDialogAdapter();
    rvCoupon.setLayoutManager(new GridLayoutManager(this, 3));
    rvCoupon.setAdapter(couponAdapter);
    gameAdapter = new NoDiscountAdapter(this, games);
    rvGame.setLayoutManager(new LinearLayoutManager(this));
    rvGame.setPullRefreshEnabled(true);
    // Load-more stays off until a response reports a page other than -1.
    rvGame.setLoadingMoreEnabled(false);
    rvGame.setLoadingListener(this);
    rvGame.setAdapter(gameAdapter);
    loadingHelper = new LoadPageHelper(layoutContent);
    loadingHelper.showLoading();
    loadCoupons(0, 0);
  }

  @OnClick({ R.id.tv_show_coupon, R.id.tv_show_more }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_show_coupon:
        startActivity(new Intent(this, CouponListActivity.class));
        break;
      case R.id.tv_show_more:
        break;
    }
  }

  // mode 0 reloads from the first page, any other value appends the next page
  private void loadCoupons(int page, final int mode) {
    // A duplicate trigger must still end its own refresh or load-more indicator, because only the
    // in-flight request's callback closes the indicator it started.
    if (isLoading) {
      if (mode == 0) {
        rvGame.refreshComplete();
      } else {
        rvGame.loadMoreComplete();
      }
      return;
    }
    isLoading = true;
    NetService.getInstance(this).getNoviceCoupon(page, new ResponseCallBack<NoviceCouponBean>() {

      @Override public void onSuccess(int page, NoviceCouponBean data) {
        isLoading = false;
        loadingHelper.hide();
        // Example: a response page of 2 enables load-more, and the next onLoadMore asks for page
        // 2; a page of -1 disables load-more.
        currentPage = page;
        if (currentPage == -1) {
          rvGame.setLoadingMoreEnabled(false);
        } else {
          rvGame.setLoadingMoreEnabled(true);
        }
        if (mode == 0) {
          // Only a reload replaces the coupons and clears the games, so a load-more page appends
          // games without touching the coupon grid.
          couponAdapter.setCoupons(data.getSend_coupon_data());
          games.clear();
          rvGame.refreshComplete();
        } else {
          rvGame.loadMoreComplete();
        }
        games.addAll(data.getRecommend_games());
        gameAdapter.updateData(games);
      }

      @Override public void onFailure(int resultCode, String message, Throwable t) {
        isLoading = false;
        // The error page's retry restarts from the first page in reload mode, whichever mode
        // failed.
        loadingHelper.showError(new View.OnClickListener() {
          @Override public void onClick(View v) {
            loadingHelper.showLoading();
            loadCoupons(0, 0);
          }
        });
        if (mode == 0) {
          rvGame.refreshComplete();
        } else {
          rvGame.loadMoreComplete();
        }
      }

      @Override public boolean isAlive() {
        return isActive;
      }
    });
  }

  @Override public void onRefresh() {
    loadCoupons(0, 0);
  }

  @Override public void onLoadMore() {
    loadCoupons(currentPage, 1);
  }
}
