/*
 * Shows one category of the user's coupons in a pull-to-refresh list, chosen by an integer type
 * passed through newInstance's arguments. onCreate reads the type and sets the title, onCreateView
 * binds the views and starts the first load, and refresh and load-more both go through
 * loadCoupons. loadCoupons allows one request at a time through the shared request field, stores
 * the server's next cursor, and either replaces or extends the coupons list it hands to the
 * adapter. Failures show a retry view that restarts from the first page.
 */
package com.tortenex.gamecenter.view.coupon.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CouponBean;
import com.tortenex.gamecenter.bean.MyCouponListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.coupon.adapter.MyCouponAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyCouponFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_coupon)
    XRecyclerView xrvCoupon;

    @Bind(R.id.layout_content)
    FrameLayout layoutContent;

    private MyCouponAdapter couponAdapter;
    private LoadPageHelper statusView;
    /**
     * Cursor for the next page, taken from the response code; -1 means there are no further pages.
     */
    private int nextCursor = 0;
    private List<CouponBean> coupons = new ArrayList<>();
    /**
     * Non-null while a request is pending; loadCoupons returns early in that case, so a refresh
     * during a load-more (or the reverse) is dropped.
     */
    private Call request;
    /**
     * Stays 1 unless the arguments carry another value; it is also sent to the server as the
     * coupon type.
     */
    private int couponType = 1;

    public static MyCouponFragment newInstance(int couponType) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle args = new Bundle();
        args.putInt("type_arg", couponType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives 0 from getInt, which falls through to the default title below.
            couponType = getArguments().getInt("type_arg");
        }
        switch (couponType) {
            case 1: {
                setTitle("可使用");
                break;
            }
            case 2: {
                setTitle("已使用");
                break;
            }
            default: {
                setTitle("已过期");
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_coupon, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        xrvCoupon.setLayoutManager(new LinearLayoutManager(context));
        xrvCoupon.setPullRefreshEnabled(true);
        // Load-more stays off until the first response reports a cursor other than -1.
        xrvCoupon.setLoadingMoreEnabled(false);
        xrvCoupon.setLoadingListener(this);
        couponAdapter = new MyCouponAdapter(context);
        xrvCoupon.setAdapter(couponAdapter);
        statusView = new LoadPageHelper(layoutContent);
        statusView.showLoading();
        // Cursor 0 with next 0 loads the first page and replaces the list.
        loadCoupons(0, 0);
    }

    // next == 0 replaces the list, otherwise the page is appended
    private void loadCoupons(final int cursor, final int next) {
        if (request != null) {
            return;
        }
        // The Call is kept so the guard above can see it; each callback clears it first so that
        // the next load can start.
        request = NetService.getInstance(context).getMyCouponList(couponType, cursor, new ResponseCallBack<MyCouponListBean>() {
            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int code, MyCouponListBean data) {
                request = null;
                statusView.hide();
                // Example: code 20 stores 20 and enables load-more, so the next onLoadMore asks
                // for cursor 20; code -1 turns load-more off.
                nextCursor = code;
                if (nextCursor == -1) {
                    xrvCoupon.setLoadingMoreEnabled(false);
                } else {
                    xrvCoupon.setLoadingMoreEnabled(true);
                }
                if (next == 0) {
                    coupons.clear();
                }
                if (data.getCoupon_list() != null) {
                    coupons.addAll(data.getCoupon_list());
                }
                // The same list instance is passed each time, with the new page already merged in.
                couponAdapter.setCouponList(coupons);
                // Ends whichever spinner started this request: refresh for first-page loads,
                // load-more otherwise.
                if (next == 0) {
                    xrvCoupon.refreshComplete();
                } else {
                    xrvCoupon.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable cause) {
                request = null;
                if (next == 0) {
                    xrvCoupon.refreshComplete();
                } else {
                    xrvCoupon.loadMoreComplete();
                }
                ToastUtils.showToast(context, message);
                statusView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        statusView.showLoading();
                        // Retry always restarts from the first page.
                        loadCoupons(0, 0);
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        loadCoupons(0, 0);
    }

    @Override
    public void onLoadMore() {
        loadCoupons(nextCursor, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
