/*
 * Shows the coupon store screen: a list of benefit games in an XRecyclerView, under an inflated
 * header card that promotes one game's coupons. initData wires up the list and header, shows the
 * loading page, then starts two independent requests: getCommonCoupon fills or hides the header
 * card, and getCouponStore fills the game list. Each request has its own busy flag, so repeat
 * calls are dropped while one is in flight. The code returned with the game list drives paging
 * through nextPage. Pull-to-refresh and load-more from the list call loadGames with a mode that
 * picks replace or append and the matching completion call.
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.BenefitsGameListBean;
import com.tortenex.gamecenter.bean.CommonCouponBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon_store.adapter.CouponStoreAdapter;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.util.List;

public class CouponStoreActivity extends CommonToolbarActivity
    implements XRecyclerView.LoadingListener {

  @Bind(R.id.rv_coupon) XRecyclerView mRvCoupon;
  @Bind(R.id.iv_statement) ImageView ivStatement;

  private CouponStoreAdapter adapter;
  /**
   * Set while getCommonCoupon is in flight; requestCouponInfo returns early while it is true, and
   * both callbacks clear it.
   */
  private boolean requestingCoupon = false;
  private LoadPageHelper loadingHelper;
  /**
   * Page to request on the next load-more, taken from the code of the last successful game
   * response; -1 means there are no further pages.
   */
  private int nextPage = 0;
  /**
   * Passed through loadGames to its callbacks to choose between setGames with refreshComplete and
   * appendGames with loadMoreComplete.
   */
  private final int REFRESH_MODE = 0;
  private final int LOAD_MORE_MODE = 1;
  private View headerCardView;
  private TextView gameNameView;
  private TextView descView;
  private LinearLayout marksLayout;
  private View dividerFooter;
  /**
   * Last coupon response, possibly null; the header click handlers do nothing until it is set.
   */
  private CommonCouponBean couponBean;
  private boolean loadingGames = false;
  /**
   * Assigned only from a successful game list response, so statement clicks before then pass null
   * to WebActivity.
   */
  private String welfareUrl;

  @Override protected void initVariables() {

  }

  @Override protected int getLayoutId() {
    return R.layout.activity_coupon_store;
  }

  /**
   * Order matters: initRecycler binds the views and creates loadingHelper, which createHeader and
   * showLoading use before either request starts.
   */
  @Override protected void initData() {
    initRecycler();
    createHeader();
    loadingHelper.showLoading();
    requestCouponInfo();
    // The first load asks for page 0, while onRefresh asks for page 1.
    loadGames(0, REFRESH_MODE);
  }

  private void initRecycler() {
    ButterKnife.bind(this);
    adapter = new CouponStoreAdapter(this);
    mRvCoupon.setLayoutManager(new LinearLayoutManager(this));
    mRvCoupon.setAdapter(adapter);
    mRvCoupon.setLoadingListener(this);
    loadingHelper = new LoadPageHelper(mRvCoupon);
    ivStatement.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(WebActivity.newIntent(CouponStoreActivity.this,welfareUrl,"福利游戏说明"));
        // Opening the statement also clears the saved statement-hint flag, so the hint counts as
        // seen.
        UserPrefs.getInstance(CouponStoreActivity.this).setShowStatementHint(false);
      }
    });
  }

  private void createHeader() {
    // Inflated without a parent and attached with addHeaderView, so the header scrolls with the
    // list as its first row.
    View header = LayoutInflater.from(this).inflate(R.layout.area_layout_coupon_store, null);

    ImageView headImage = (ImageView) header.findViewById(R.id.head_img);

    headImage.setBackgroundResource(R.drawable.benefits_head_img);
    headImage.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(WebActivity.newIntent(CouponStoreActivity.this,welfareUrl,"福利游戏说明"));
      }
    });
    headerCardView = header.findViewById(R.id.card_view);
    gameNameView = (TextView) header.findViewById(R.id.tv_gamename);
    descView = (TextView) header.findViewById(R.id.tv_desc);
    marksLayout = (LinearLayout) header.findViewById(R.id.ll_marks);
    dividerFooter = header.findViewById(R.id.divider_footer);
    // The card and its button both open the coupon list for the header game's id.
    headerCardView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (couponBean == null) {
          return;
        }
        startActivity(CouponListActivity.newIntent(CouponStoreActivity.this, couponBean.getGame_id()));
      }
    });
    header.findViewById(R.id.fl_button).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (couponBean == null) {
          return;
        }
        startActivity(CouponListActivity.newIntent(CouponStoreActivity.this, couponBean.getGame_id()));
      }
    });
    mRvCoupon.addHeaderView(header);
  }

  private void requestCouponInfo() {
    if (requestingCoupon) {
      return;
    }
    requestingCoupon = true;
    NetService.getInstance(this)
        .getCommonCoupon(App.getUserInfo().getUid(), ChannelUtil.getChannel(this),
            new ResponseCallBack<CommonCouponBean>() {
              // Reports the activity's isActive flag to the callback.
              @Override public boolean isAlive() {
                return CouponStoreActivity.this.isActive;
              }

              @Override public void onSuccess(int code, CommonCouponBean bean) {
                requestingCoupon = false;
                couponBean = bean;
                // The card is shown only when a response exists and its is_show flag is true; a
                // null response hides the card as well.
                if (couponBean != null && couponBean.isIs_show()) {
                  headerCardView.setVisibility(View.VISIBLE);
                  gameNameView.setText(couponBean.getGame_name());
                  descView.setText(couponBean.getGame_desc());

                  List<CommonCouponBean.TagsBean> tags = couponBean.getTags();
                  // Tags are rebuilt on every success; because the layout was just emptied, the
                  // size check passes whenever there is at least one tag. For example, two tags
                  // give 2 > 0 and two mark views.
                  marksLayout.removeAllViews();
                  if (tags != null) {
                    if (tags.size() > (marksLayout.getChildCount())) {
                      for (CommonCouponBean.TagsBean tag : tags) {
                        View view = LayoutInflater.from(CouponStoreActivity.this)
                            .inflate(R.layout.mark_layout, null);
                        RoundTextView markView = (RoundTextView) view.findViewById(R.id.tv_mark);
                        markView.setColor(tag.getColor());
                        markView.setText(tag.getStr());
                        marksLayout.addView(view);
                      }
                    }
                  }
                  dividerFooter.setVisibility(View.VISIBLE);
                } else {
                  headerCardView.setVisibility(View.GONE);
                }
              }

              @Override public void onFailure(int code, String message, Throwable e) {
                requestingCoupon = false;
              }
            });
  }

  /**
   * Returns without a request while a game load is running, so a refresh or load-more fired
   * meanwhile is dropped; onRefresh and onLoadMore check the flag themselves so they can stop the
   * list's spinner.
   */
  private void loadGames(int page, final int mode) {
    if (loadingGames) {
      return;
    }
    loadingGames = true;
    NetService.getInstance(this)
        .getCouponStore(App.getUserInfo().getUid(), page, ChannelUtil.getChannel(this),
            new ResponseCallBack<BenefitsGameListBean>() {
              @Override public boolean isAlive() {
                return CouponStoreActivity.this.isActive;
              }

              @Override public void onSuccess(int code, BenefitsGameListBean bean) {
                // Any success replaces the loading or error page with the list.
                loadingHelper.showContent();
                welfareUrl=bean.getWelfare_url();
                loadingGames = false;
                // code 为下一页页码，-1 表示没有更多
                nextPage = code;
                // For example, code 3 enables load-more and the next onLoadMore requests page 3,
                // while code -1 disables it.
                if (nextPage == -1) {
                  mRvCoupon.setLoadingMoreEnabled(false);
                } else {
                  mRvCoupon.setLoadingMoreEnabled(true);
                }

                if (mode == REFRESH_MODE) {
                  adapter.setGames(bean.getWelfare_games());
                } else {
                  adapter.appendGames(bean.getWelfare_games());
                }

                if (mode == REFRESH_MODE) {
                  mRvCoupon.refreshComplete();
                } else {
                  mRvCoupon.loadMoreComplete();
                }
              }

              // Every failure clears the busy flag, shows the message and stops the list's spinner
              // for the current mode.
              @Override public void onFailure(int code, String message, Throwable e) {
                loadingGames = false;
                ToastUtils.show(CouponStoreActivity.this, message);
                if (mode == REFRESH_MODE) {
                  mRvCoupon.refreshComplete();
                } else {
                  mRvCoupon.loadMoreComplete();
                }

                // Only code 1 swaps in the error page; its retry shows loading again and reloads
                // page 1 through onRefresh. Other codes keep the list visible.
                if (1 == code) {
                  ToastUtils.show(CouponStoreActivity.this, message);
                  loadingHelper.showError(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                      loadingHelper.showLoading();
                      onRefresh();
                    }
                  });
                } else {
                  loadingHelper.showContent();
                }
              }
            });
  }

  /**
   * A refresh that arrives while a load is running only stops the pull spinner. Otherwise
   * load-more is re-enabled, undoing an earlier -1, before page 1 is requested.
   */
  @Override public void onRefresh() {
    if (loadingGames) {
      mRvCoupon.refreshComplete();
      return;
    }
    mRvCoupon.setLoadingMoreEnabled(true);
    loadGames(1, REFRESH_MODE);
  }

  /**
   * Loads the page held in nextPage; once the server has returned -1, it disables load-more and
   * shows a no-more toast instead of requesting.
   */
  @Override public void onLoadMore() {
    if (loadingGames) {
      mRvCoupon.loadMoreComplete();
      return;
    }
    if (nextPage != -1) {
      loadGames(nextPage, LOAD_MORE_MODE);
    } else {
      mRvCoupon.setLoadingMoreEnabled(false);
      ToastUtils.show(this, "没有更多了");
    }
  }
}
