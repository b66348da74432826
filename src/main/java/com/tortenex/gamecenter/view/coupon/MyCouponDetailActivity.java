/*
 * Shows one coupon passed in the launching intent, with its name, type, scope, balance and status,
 * and below them the coupon's usage records fetched from the server. initVariables reads the
 * coupon before initData binds views, sets up the record list, fills in the coupon fields and
 * starts the request. The coupon must therefore be present by that point. The request field marks
 * a load in progress, and a failed load offers a retry that calls loadRecords again. Tapping the
 * scope row opens the scope list only for scope types above 1.
 */
package com.tortenex.gamecenter.view.coupon;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CouponBean;
import com.tortenex.gamecenter.bean.MyCouponRecordListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon.adapter.MyCouponRecordAdapter;

import retrofit2.Call;

public class MyCouponDetailActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_scope_des)
    TextView tvScopeDes;
    @Bind(R.id.rl_scope)
    RelativeLayout rlScope;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.rv_coupon_record)
    RecyclerView rvCouponRecord;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;

    /**
     * The coupon travels as a Parcelable under "coupon_bean.extra", the same key initVariables
     * reads it back with.
     */
    public static Intent createIntent(Context context, CouponBean bean) {
        Intent intent = new Intent(context, MyCouponDetailActivity.class);
        intent.putExtra("coupon_bean.extra", bean);
        return intent;
    }

    private LoadPageHelper loadingHelper;

    private CouponBean coupon;

    /**
     * Non-null while the record request is pending; loadRecords returns early while it is set, and
     * both callbacks reset it to null.
     */
    private Call request;

    private MyCouponRecordAdapter recordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon_detail;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;

        // The intent must carry the coupon; without it getParcelableExtra returns null and the
        // later uses of coupon in bindCouponInfo and loadRecords fail.
        coupon = getIntent().getParcelableExtra("coupon_bean.extra");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        // The helper wraps layoutContent, so its loading and error states cover both the coupon
        // info and the record list.
        loadingHelper = new LoadPageHelper(layoutContent);
        loadingHelper.showLoading();

        recordAdapter = new MyCouponRecordAdapter(this);
        rvCouponRecord.setLayoutManager(new LinearLayoutManager(this));
        rvCouponRecord.setAdapter(recordAdapter);

        // Coupon fields come from the intent and are filled in at once, without waiting for the
        // record request.
        bindCouponInfo();

        loadRecords();
    }

    private void loadRecords() {
        if (request != null) {
            return;
        }

        loadingHelper.showLoading();
        // The returned Call is kept so that a second loadRecords call while this one is pending
        // does nothing.
        request = NetService.getInstance(this).getMyCouponRecord(coupon.getId(), new ResponseCallBack<MyCouponRecordListBean>() {
            @Override
            public void onSuccess(int statusCode, MyCouponRecordListBean bean) {
                request = null;
                loadingHelper.hide();
                // Replaces the adapter's list with the response's record_list.
                recordAdapter.setRecordList(bean.getRecord_list());
            }

            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {
                request = null;
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadRecords();
                    }
                });
                // The error page and its retry listener are set up before the toast with the
                // server's message is shown.
                ToastUtils.showToast(MyCouponDetailActivity.this, message);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    private void bindCouponInfo() {
        tvName.setText(coupon.getName());
        // Only types 2 and 3 get single-use labels; every other type, including 1, is labelled as
        // a voucher that can be used in parts.
        switch (coupon.getType()) {
            case 2:
                tvType.setText("满减券/单次使用");
                break;
            case 3:
                tvType.setText("首充券/单次使用");
                break;
            default:
                tvType.setText("代金券/支持分次使用");
                break;
        }
        tvScopeDes.setText(coupon.getScope_des());
        // Scope types above 1 show a right arrow, matching onViewClicked, which opens the scope
        // screen only for those types.
        if (coupon.getScope_type() > 1) {
            tvScopeDes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right_grey, 0);
        } else {
            tvScopeDes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Only type 1 shows the remaining balance over the price, e.g. balance 30 and price 50
        // show "30元/50元" with the 30 coloured #FF6E6F; other types show just the price, such as
        // "50元".
        if (coupon.getType() == 1) {
            tvBalance.setText(Html.fromHtml(String.format("<font color='#FF6E6F'>%1$s元</font>/%2$s元", coupon.getBalance(), coupon.getPrice())));
        } else {
            tvBalance.setText(String.format("%1$s元", coupon.getPrice()));
        }
        // Status 3 is shown as usable and 4 as used; any other status is shown as expired.
        switch (coupon.getStatus()) {
            case 3:
                tvStatus.setText("可使用");
                break;
            case 4:
                tvStatus.setText("已使用");
                break;
            default:
                tvStatus.setText("已过期");
                break;
        }
    }

    @OnClick(R.id.rl_scope)
    public void onViewClicked() {
        if (coupon.getScope_type() > 1) {
            // CouponScopeActivity gets the coupon id and scope type to list what the coupon
            // applies to.
            startActivity(CouponScopeActivity.newIntent(this, coupon.getId(), coupon.getScope_type()));
        }
    }
}
