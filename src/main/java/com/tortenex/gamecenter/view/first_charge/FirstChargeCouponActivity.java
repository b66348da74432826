/*
 * Shows a pull-to-refresh list of first-charge coupons, fetched from NetService a page at a time,
 * with a sort order chosen in a popup. initData binds the views, builds the popup, sets up the
 * list and issues the first request. The popup options, pull-to-refresh and the error page's retry
 * all restart from page 0, while load-more asks for nextPage. loadCoupons's callback replaces or
 * appends adapter data depending on loadType, ends the matching list animation and records the
 * next page, which also switches load-more on or off. sortType is shared state read by every
 * request.
 */
package com.tortenex.gamecenter.view.first_charge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FirstChargeCouponBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.first_charge.adapter.FirstChargeCouponAdapter;

/**
 * 首充券页
 */

public class FirstChargeCouponActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

    /**
     * Filled by ButterKnife.bind in initData and null before that call.
     */
    @Bind(R.id.right_icon)
    FrameLayout rightIcon;
    @Bind(R.id.rv_first_charge)
    XRecyclerView rvFirstCharge;
    @Bind(R.id.right_picture)
    ImageView rightPicture;
    private FirstChargeCouponAdapter adapter;
    /**
     * Page number the server reported in the last successful response; -1 means there is no
     * further page.
     */
    private int nextPage = 0;
    /**
     * 0 when the tv_download option was chosen and 1 for tv_release; it is sent with every request
     * and used to color the options.
     */
    private int sortType = 0;
    private PopupWindow filterPopup;
    private TextView tvDownload;
    private TextView tvRelease;
    private LoadPageHelper pageStateHelper;
    public static Intent getStartIntent(Context context) {
        return new Intent(context, FirstChargeCouponActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_charge_coupon;
    }

    @Override
    protected void initData() {
        // Must run first, since the helper, visibility and listener calls below dereference the
        // bound views.
        ButterKnife.bind(this);
        initPopup();
        pageStateHelper = new LoadPageHelper(rvFirstCharge);//加载页面的帮助类
        rightIcon.setVisibility(View.VISIBLE);
        rightPicture.setImageResource(R.drawable.first_charge_screen);
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the popup under the picture, shifted 16dp left and 6dp down; dp2px scales
                // the offsets to the screen density.
                filterPopup.showAsDropDown(rightPicture, -DensityUtils.dp2px(FirstChargeCouponActivity.this, 16), DensityUtils.dp2px(FirstChargeCouponActivity.this, 6));

            }
        });
        adapter = new FirstChargeCouponAdapter(this);
        rvFirstCharge.setAdapter(adapter);
        rvFirstCharge.setLayoutManager(new LinearLayoutManager(this));
        // Load-more stays off until the first response says whether a next page exists.
        rvFirstCharge.setLoadingMoreEnabled(false);
        rvFirstCharge.setPullRefreshEnabled(true);
        rvFirstCharge.setLoadingListener(this);

        // loadType 0 with page 0 is a full reload that replaces the list.
        loadCoupons(0,0);
        pageStateHelper.showLoading();

    }

    @Override
    protected void initVariables() {
    }

    /**  初始化PopupWindow
     */ 
    private void initPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_first_charge_pop, null, false);
        // Fixed 100dp by 93dp window; setting a background together with outside-touchable lets a
        // tap outside close it.
        filterPopup = new PopupWindow(view, DensityUtils.dp2px(this,100),DensityUtils.dp2px(this,93));
        filterPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.first_charge_pop));
        filterPopup.setOutsideTouchable(true);

        tvDownload = (TextView) view.findViewById(R.id.tv_download);
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageStateHelper.showLoading();
                // Each option stores its sort type before calling loadCoupons so the request reads
                // the new value, then reloads from page 0 and closes the popup.
                sortType = 0;
                updateTabColor(sortType);
                loadCoupons(0,0);
                filterPopup.dismiss();
            }
        });

        tvRelease = (TextView) view.findViewById(R.id.tv_release);
        tvRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageStateHelper.showLoading();
                sortType = 1;
                updateTabColor(sortType);
                loadCoupons(0,0);
                filterPopup.dismiss();
            }
        });

        // Runs after both TextViews are assigned and colors the initially selected option,
        // sortType 0.
        updateTabColor(sortType);
    }
    /**
     * Highlights the chosen option in orange-red and the other in gray; values other than 0 and 1
     * leave the colors unchanged.
     */
    private void updateTabColor(int tab) {
        switch (tab) {
            case 0:
                tvDownload.setTextColor(Color.parseColor("#ff8565"));
                tvRelease.setTextColor(Color.parseColor("#666666"));
                break;
            case 1:
                tvDownload.setTextColor(Color.parseColor("#666666"));
                tvRelease.setTextColor(Color.parseColor("#ff8565"));
                break;
            default:
                break;
        }
    }


    /**  通过网络请求把首充券数据加载到页面上显示
     * @param loadType 判断加载类型
     * @param page 跳取页数
     */
    private void loadCoupons(final int loadType, int page) {
        NetService.getInstance(this).getFirstChargeCoupon(sortType, page, new ResponseCallBack<FirstChargeCouponBean>() {
            @Override
            public void onSuccess(int code, FirstChargeCouponBean data) {
                pageStateHelper.hide();
                // The response code doubles as the next page number: for example, code 3 enables
                // load-more and the next onLoadMore requests page 3.
                nextPage = code;
                if (nextPage == -1) {
                    rvFirstCharge.setLoadingMoreEnabled(false);
                } else {
                    rvFirstCharge.setLoadingMoreEnabled(true);
                }
                // A reload replaces the adapter's rows and ends the refresh animation; a load-more
                // appends and ends the footer animation.
                if (loadType == 0) {
                    adapter.setData(data.getList());
                    rvFirstCharge.refreshComplete();
                } else {
                    adapter.addData(data.getList());
                    rvFirstCharge.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                ToastUtils.showToast(FirstChargeCouponActivity.this, message);
                // The matching animation is stopped on failure too, so the list leaves its loading
                // state.
                if (loadType == 0) {
                    rvFirstCharge.refreshComplete();
                } else {
                    rvFirstCharge.loadMoreComplete();
                }
                // Retry goes through onRefresh, so it always restarts at page 0 with the current
                // sortType.
                pageStateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageStateHelper.showLoading();
                        onRefresh();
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
    public void onRefresh() {
        loadCoupons(0,0);
    }

    @Override
    public void onLoadMore() {
        // Reuses the page number stored by the previous successful response.
        loadCoupons(1,nextPage);
    }

}
