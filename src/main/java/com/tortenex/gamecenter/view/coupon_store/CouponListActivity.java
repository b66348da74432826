/*
 * Lists the store coupons for one game, identified by the game_id intent extra that newIntent
 * sets, with pull-to-refresh but no paging. initData binds the views, wires the header icon that
 * opens an explanation page built from two more extras, sets up list and row clicks, then calls
 * loadCoupons. Each load hands the game info and coupon array to the adapter and keeps the array
 * in coupons. Tapping a row opens CouponDetailActivity for that coupon, while the adapter's buy
 * callback goes to login or straight to the pay screen.
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CouponListBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon_store.adapter.CouponListAdapter;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.List;

public class CouponListActivity extends LoginCommonToolbarActivity implements XListView.XListViewListener, CouponListAdapter.OnBuyClickListener {

    @Bind(R.id.coupon_list)
    XListView couponList;
    @Bind(R.id.right_picture)
    ImageView rightPicture;
    @Bind(R.id.right_icon)
    FrameLayout rightIcon;
    /**
     * Holds this for use inside the anonymous listeners and callbacks below.
     */
    private CouponListActivity activity;
    private LoadPageHelper statusView;
    private CouponListAdapter couponAdapter;
    private List<CouponListBean.CouponArrBean> coupons;
    private LoginManager loginHelper;
    public String gameId;
    public String privilegeExplain, privilegeTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list2;
    }

    @Override
    protected void initVariables() {
        activity = this;
        loginHelper = new LoginManager();
    }

    @Override
    public void onLogin() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        rightIcon.setVisibility(View.VISIBLE);
        rightPicture.setImageResource(R.drawable.welfare_icon_description);
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads privilegeExplain and privilegeTitle at click time, so a click sees the
                // values read from the intent further down in initData.
                startActivity(WebActivity.newTitleIntent(CouponListActivity.this, privilegeExplain, privilegeTitle));
            }
        });


        couponList.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled; onLoadMore is empty.
        couponList.setPullLoadEnable(false);
        couponList.setAutoLoadEnable(false);
        couponList.setXListViewListener(this);
        couponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Before the first successful load there is nothing to open.
                if (coupons == null) {
                    return;
                }
                // Only rows whose view carries a CouponArrBean tag under the key R.id.cost_price
                // open the detail screen; others do nothing.
                Object tag = view.getTag(R.id.cost_price);
                if (tag instanceof CouponListBean.CouponArrBean) {
                    CouponListBean.CouponArrBean coupon = (CouponListBean.CouponArrBean) tag;
                    Intent intent = new Intent(activity, CouponDetailActivity.class);
                    intent.putExtra("coupon_id", coupon.getCoupon_id());
                    startActivity(intent);
                }
            }
        });
        couponAdapter = new CouponListAdapter(this);
        couponList.setAdapter(couponAdapter);
        statusView = new LoadPageHelper(couponList);
        statusView.showLoading();
        gameId = getIntent().getStringExtra("game_id");
        privilegeExplain = getIntent().getStringExtra("privilege_explain");
        privilegeTitle = getIntent().getStringExtra("privilege_title");
        // Without a game id no request is made and only a toast is shown.
        if (gameId == null) {
            ToastUtils.showToast(this, "未知错误");
            return;
        }
        // The literal id "tong_yong" switches on the adapter's common icon.
        if (TextUtils.equals("tong_yong", gameId)) {
            couponAdapter.setShowCommonIcon(true);
        }
        loadCoupons();
    }

    private void loadCoupons() {
        NetService.getInstance(this).getCouponListByGameId(gameId, new ResponseCallBack<CouponListBean>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, CouponListBean data) {
                // Both callbacks stop the refresh spinner first, whichever way the request ends.
                couponList.stopRefresh();
                statusView.hide();
                // coupons keeps the same array the adapter receives, and the row click checks it
                // for null.
                coupons = data.getCoupon_arr();
                couponAdapter.setData(data.getGame_info(), data.getCoupon_arr());
            }

            @Override
            public void onFailure(int code, String message, Throwable cause) {
                couponList.stopRefresh();
                ToastUtils.showToast(activity, message);
                // Every failure shows the message as a toast; only code 1 adds a retry view, while
                // other codes just hide the status view and leave the list as it was.
                if (1 == code) {
                    statusView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            statusView.showLoading();
                            loadCoupons();
                        }
                    });
                } else {
                    statusView.hide();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        // nothing
    }

    @Override
    public void onBuyClick(CouponListBean.CouponArrBean bean) {
        // When App.getFirstFlag() is false the user is sent to login; otherwise the pay screen
        // gets the tapped coupon's prices, name, description and id.
        if (!App.getFirstFlag()) {
            loginHelper.redirectToLogin(this);
        } else {
            startActivity(CouponStorePayActivity.newIntent(this,
                    bean.getReal_price(),
                    bean.getRactual_price(),
                    bean.getCoin_price(),
                    bean.getGood_name(),
                    bean.getGood_desc(),
                    bean.getCoupon_id()));
        }
    }

    /**
     * The extra set here is the one initData reads; this factory does not set the explanation
     * extras.
     */
    public static Intent newIntent(Context context, String gameId) {
        Intent intent = new Intent(context, CouponListActivity.class);
        intent.putExtra("game_id", gameId);
        return intent;
    }
}
