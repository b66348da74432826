/*
 * Shows a game's discount-coupon products and starts their purchase. initData binds the views,
 * prepares the list adapter and the loading state, and then calls loadDetail. The loadDetail
 * callback fills the header and hands the coupons to the adapter with the first one preselected.
 * That first coupon and any later choice reported through onCouponSelected both go through
 * showSelectedCoupon, which keeps selectedCoupon and the price label in step. The buy button
 * checks login and selection, asks the server to validate, and on success opens PayWayActivity;
 * taps on the header row or ivFightAlone open other screens once gameInfo is set.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.ItemDecoration.DividerItemDecoration;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.DiscountAccountDetailBean;
import com.tortenex.gamecenter.view.k_store.dialog.MessageDialog;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.discount_account.adapter.DiscountAccountDetailAdapter;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.web.WebActivity;

public class DiscountAccountDetailActivity extends LoginCommonToolbarActivity implements DiscountAccountDetailAdapter.CouponSelectListener {
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_gamename)
    TextView mTvGamename;
    @Bind(R.id.next_discount_tip)
    TextView mNextDiscountTip;
    @Bind(R.id.tv_category)
    TextView mTvCategory;
    @Bind(R.id.discount_account_list)
    RecyclerView mDiscountAccountList;
    @Bind(R.id.pay_money_tv)
    TextView mPayMoneyTv;
    @Bind(R.id.buy_btn)
    TextView mBuyBtn;
    @Bind(R.id.scroll_view)
    NestedScrollView mScrollView;
    @Bind(R.id.tv_choose)
    TextView tvChoose;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @Bind(R.id.iv_fight_alone)
    ImageView ivFightAlone;
    @Bind(R.id.right_picture)
    android.widget.ImageView rightPicture;
    @Bind(R.id.right_icon)
    FrameLayout rightIcon;
    /**
     * This value is sent with both the detail request and the purchase validation; it is null if
     * the launching intent lacked the app_id extra.
     */
    public String appId;
    private DiscountAccountDetailAdapter adapter;
    /**
     * Set only through showSelectedCoupon, and it stays null until a coupon is shown, which the
     * buy button checks before calling validate.
     */
    private DiscountAccountDetailBean.CouponListBean selectedCoupon;
    /**
     * Null until the first successful load; onViewClicked returns early while it is null.
     */
    private DiscountAccountDetailBean.GameInfoBean gameInfo;
    public String privilegeTitle,privilegeExplain;
    /**
     * Refers to this activity so the anonymous listeners and callbacks can pass it as a Context.
     */
    private DiscountAccountDetailActivity activity;
    /**
     * Blocks a second detail request while one is pending; both callbacks reset it so the retry
     * view can load again.
     */
    private boolean loading = false;
    private LoadPageHelper statusLayout;
    private LoginManager loginHelper;
    private String shareImageUrl;

    public static Intent getStartIntent(Context context, String appId) {
        Intent intent = new Intent(context, DiscountAccountDetailActivity.class);
        intent.putExtra("app_id", appId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_account_detail;
    }

    @Override
    protected void initVariables() {
        activity = this;
        appId = getIntent().getStringExtra("app_id");
        privilegeExplain=getIntent().getStringExtra("privilege_explain");
        privilegeTitle=getIntent().getStringExtra("privilege_title");
        loginHelper = new LoginManager();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        rightIcon.setVisibility(View.VISIBLE);
        rightPicture.setImageResource(R.drawable.welfare_icon_description);
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WebActivity.newTitleIntent(activity, "http://gamecenter.example/zsHousekeeper.html?type=3", "游戏首充特权说明"));
            }
        });
        // The helper covers the scroll view with a loading state until loadDetail's callback hides
        // it or swaps in the error view.
        statusLayout = new LoadPageHelper(mScrollView);
        statusLayout.showLoading();
        adapter = new DiscountAccountDetailAdapter();
        adapter.setSelectListener(this);
        mDiscountAccountList.setLayoutManager(new LinearLayoutManager(this));
        mDiscountAccountList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 1, R.color.line, false, true));
        mDiscountAccountList.setAdapter(adapter);
        loadDetail();
        mBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A false getFirstFlag is taken to mean the user is not logged in: the user is
                // sent to login and the purchase stops here.
                if (!App.getFirstFlag()) {
                    ToastUtils.showToast(activity, "请先登录");
                    loginHelper.redirectToLogin(activity);
                    return;
                }
                // It stays null when the loaded list was empty, so no purchase can start without a
                // product.
                if (selectedCoupon == null) {
                    ToastUtils.showToast(activity, "您还未选择购买项");
                    return;
                }

                // The server validates the user and app first; PayWayActivity opens only on
                // success, and any failure message appears in a dialog.
                NetService.getInstance(DiscountAccountDetailActivity.this)
                        .validate(App.getUserInfo().getUid(), appId, new ResponseCallBack() {
                            @Override
                            public void onSuccess(int code, Object object) {
                                // selectedCoupon is read when the response arrives, so a coupon
                                // picked in the meantime is the one passed on. gameInfo is not
                                // null here, because a coupon can only be selected after a
                                // successful load has set it.
                                startActivity(PayWayActivity.createIntent(activity, selectedCoupon.getSale_money(),
                                        selectedCoupon.getGoods_id(),selectedCoupon.getCoupon_name(),gameInfo.getGame_id(),gameInfo.getPkg()));
                            }

                            @Override
                            public void onFailure(int code, String msg, Throwable throwable) {
                                DiscountAccountDetailActivity.this.showMessageDialog(msg);
                            }

                            @Override
                            public boolean isAlive() {
                                return DiscountAccountDetailActivity.this.isActive;
                            }
                        });
            }
        });
    }

    /**
     * Stays true for the life of the screen, so reloads through the error view's retry never
     * report the page again.
     */
    private boolean showTracked = false;

    /**
     * Fetches the game and its coupon products for appId and fills the page; calls made while a
     * request is pending are ignored.
     */
    private void loadDetail() {
        if (loading) {
            return;
        }
        loading = true;
        NetService.getInstance(this).getDiscountAccountDetail(
                App.getUserInfo().getUid(), appId, new ResponseCallBack<DiscountAccountDetailBean>() {
                    @Override
                    public void onSuccess(int code, DiscountAccountDetailBean object) {
                        loading = false;
                        statusLayout.hide();
                        gameInfo = object.getGame_info();
                        titleTextView.setText(object.getGame_info().getGame_name());
                        mTvGamename.setText(object.getGame_info().getGame_name());
                        // The image load is skipped once the screen is no longer active, so the
                        // loader is never handed a finished activity.
                        if (isActive) {
                            GlideImageLoader.loadImageWithPlaceholder(activity, mIvIcon, object.getGame_info().getIcon(), R.drawable.default_icon);
                        }

                        mTvCategory.setText(object.getGame_info().getGame_desc());
                        // The discount value is shown as given with the unit appended, so 8.5
                        // becomes "8.5折".
                        mNextDiscountTip.setText(object.getGame_info().getXu_discount() + "折");
                        // The first product is marked selected before the list reaches the
                        // adapter, so it is drawn selected and its price shows. With a null or
                        // empty list, the price and selectedCoupon keep their previous values,
                        // which are unset on the first load.
                        if (object != null && object.getCoupon_list() != null && object.getCoupon_list().size() > 0) {
                            object.getCoupon_list().get(0).setSelect(true);
                            showSelectedCoupon(object.getCoupon_list().get(0));
                            tvChoose.setText("选择购买规格");
                        } else {
                            tvChoose.setText("暂无上架商品");
                        }
                        adapter.setCoupons(object.getCoupon_list());

                        if (object.getGame_info().isHas_fight_alone()) {
                            ivFightAlone.setVisibility(View.VISIBLE);
                        } else {
                            ivFightAlone.setVisibility(View.GONE);
                        }
                        // report the page only once
                        if(!showTracked){
                            showTracked = true;
                            AnalyticsTracker.trackDiscountAccountShow(DiscountAccountDetailActivity.this, gameInfo.getGame_name(), shareImageUrl);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable throwable) {
                        loading = false;
                        // Code 1 shows an error view whose click shows loading again and repeats
                        // the request; any other failure code just removes the loading state.
                        if (1 == code) {
                            statusLayout.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    statusLayout.showLoading();
                                    loadDetail();
                                }
                            });
                        } else {
                            statusLayout.hide();
                        }
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });
    }

    @Override
    public void onCouponSelected(DiscountAccountDetailBean.CouponListBean bean) {
        showSelectedCoupon(bean);
    }

    private void showSelectedCoupon(DiscountAccountDetailBean.CouponListBean bean) {
        // A sale_money of 30 makes the label read "应付：30元".
        mPayMoneyTv.setText("应付：" + bean.getSale_money() + "元");
        selectedCoupon = bean;
    }

    @Override
    public void onLogin() {

    }

    private void showMessageDialog(String message) {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setMessage(message);
        messageDialog.show();
    }

    /**
     * Besides this annotation, the view binder attaches debounced listeners that call this method
     * for the same two ids.
     */
    @OnClick({R.id.rl_content, R.id.iv_fight_alone})
    public void onViewClicked(View view) {
        // Both targets need ids from the loaded detail, so taps before the first successful load
        // do nothing.
        if (gameInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_content:
                startActivity(NewGameDetailActivity.createIntent(this, gameInfo.getGame_id()));
                break;
            case R.id.iv_fight_alone:
                startActivity(FightAloneActivity.createIntent(this, gameInfo.getApp_id(),gameInfo.getGame_id()));
                break;
        }

    }
}
