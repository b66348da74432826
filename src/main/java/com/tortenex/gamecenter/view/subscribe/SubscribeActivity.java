/*
 * Shows one game's reservation page: game details, coupons, privileges and a state-dependent
 * reserve button. The page is driven by the app_id intent extra. requestInfo loads the game's
 * SubscribeInfoBean, then fetches its benefits and fills the views through showInfo. Privilege
 * taps open PrivilegeDialog, whose usePrivilege callback checks the member level and routes to the
 * matching screen. The reserve button opens SubscribeDialog, which reports back through
 * onSubscribeSuccess. Every click handler reads subscribeInfo, so each one relies on a successful
 * requestInfo having stored it.
 */
package com.tortenex.gamecenter.view.subscribe;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.BenefitsBean;
import com.tortenex.gamecenter.bean.GamePrivilegeBean;
import com.tortenex.gamecenter.bean.SubscribeInfoBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon_store.CouponListActivity;
import com.tortenex.gamecenter.view.detail.CustomServiceActivity;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.detail.SpecialCouponActivity;
import com.tortenex.gamecenter.view.detail.TaskActivity;
import com.tortenex.gamecenter.view.detail.dialog.PrivilegeDialog;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountDetailActivity;
import com.tortenex.gamecenter.view.gift.ExclusiveGiftActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.rebate.RebateActivity;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;
import com.tortenex.gamecenter.view.recycle.GameRecycleActivity;
import com.tortenex.gamecenter.view.subscribe.adapter.SubscribeDialogAdapter;
import com.tortenex.gamecenter.view.subscribe.adapter.SubscribePrivilegeAdapter;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribeDialog;

import java.util.List;

public class SubscribeActivity extends CommonToolbarActivity
        implements View.OnClickListener, PrivilegeDialog.PrivilegeListener, SubscribeDialog.SubscribeSuccessListener {

    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Game app id taken from the app_id extra; it is passed to the subscribe dialog, the info
     * request and several target screens.
     */
    private String AppId;
    @Bind(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @Bind(R.id.rv_privileges)
    RecyclerView rvPrivileges;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_gift)
    TextView tvGift;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.ll_gift)
    LinearLayout llGift;
    @Bind(R.id.rl_game_name)
    RelativeLayout rlGameName;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;

    private LoadPageHelper loadingHelper;

    /**
     * Separate in-flight guards, so a retry tap cannot start a second info or benefits request
     * while one is pending.
     */
    private boolean loadingInfo = false, loadingBenefits = false;
    private SubscribeDialogAdapter couponAdapter;
    private SubscribePrivilegeAdapter privilegeAdapter;
    private SubscribeDialog subscribeDialog;

    private PrivilegeDialog privilegeDialog;
    private SubscribeInfoBean subscribeInfo;
    /**
     * Time in milliseconds when the info response arrived; it is handed to PrivilegeDialog with
     * each privilege shown.
     */
    private long requestTime = 0;

    private List<BenefitsBean> benefits;

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        AppId = getIntent().getStringExtra("app_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Both dialogs take this activity as their listener, which is how onSubscribeSuccess and
        // usePrivilege are called back.
        subscribeDialog = new SubscribeDialog(this, this, AppId);
        privilegeDialog = new PrivilegeDialog(this, this);

        couponAdapter = new SubscribeDialogAdapter();
        // Coupons are laid out three per row.
        rvCoupon.setLayoutManager(new GridLayoutManager(this, 3));
        rvCoupon.setAdapter(couponAdapter);

        // The adapter also receives this activity as the click listener for privilege items, which
        // leads to onClick below.
        privilegeAdapter = new SubscribePrivilegeAdapter(this, this);
        rvPrivileges.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPrivileges.setAdapter(privilegeAdapter);

        loadingHelper = new LoadPageHelper(scrollView);
        loadingHelper.showLoading();
        requestInfo();
    }

    @Override
    protected void onDestroy() {
        // Any dialog still showing is dismissed before super.onDestroy so it does not outlive the
        // activity's window.
        if (subscribeDialog != null && subscribeDialog.isShowing())
            subscribeDialog.dismiss();
        if (privilegeDialog != null && privilegeDialog.isShowing())
            privilegeDialog.dismiss();
        super.onDestroy();
    }

    private void requestInfo() {
        if (loadingInfo) return;
        loadingInfo = true;
        NetService.getInstance(SubscribeActivity.this).getSubscribe(App.getUserInfo().getUid(), AppId,
                new ResponseCallBack<SubscribeInfoBean>() {
                    @Override
                    public void onSuccess(int code, SubscribeInfoBean bean) {
                        loadingInfo = false;
                        loadingHelper.hide();
                        // The bean is stored before showInfo runs, because showInfo and every
                        // later click handler read subscribeInfo.
                        subscribeInfo = bean;
                        requestTime = System.currentTimeMillis();
                        // The benefits request runs alongside the view update and only fills the
                        // benefits field. Its failure is silent and does not affect this page.
                        requestBenefits(bean.getGame_arr().getGame_id());
                        showInfo();
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable th) {
                        loadingInfo = false;
                        // An info failure replaces the page with the error view. Tapping it shows
                        // the loader again and repeats the request.
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadingHelper.showLoading();
                                requestInfo();
                            }
                        });
                    }

                    @Override
                    public boolean isAlive() {
                        return SubscribeActivity.this.isActive;
                    }
                });
    }

    private void requestBenefits(String gameId) {
        if (loadingBenefits) return;
        loadingBenefits = true;
        NetService.getInstance(this).getBenefits(gameId, new ResponseCallBack<List<BenefitsBean>>() {
            @Override
            public boolean isAlive() {
                return SubscribeActivity.this.isActive;
            }

            @Override
            public void onSuccess(int code, List<BenefitsBean> bean) {
                loadingBenefits = false;
                benefits = bean;
            }

            @Override
            public void onFailure(int code, String msg, Throwable th) {
                loadingBenefits = false;
            }
        });
    }

    private void showInfo() {
        // The icon load is skipped once the activity is no longer active.
        if (isActive)
            GlideImageLoader.loadRoundedImage(this, ivIcon, subscribeInfo.getGame_arr().getIcon());
        tvGameName.setText(subscribeInfo.getGame_arr().getGame_name());
        tvTime.setText(subscribeInfo.getGame_arr().getInfo());
        // Builds the reservation count as HTML, so that only the number is coloured pink.
        tvCount.setText(Html.fromHtml("已有<font color='#ff7e99'>" + subscribeInfo.getGame_arr().getOrder_user_num() + "</font>人预约"));

        // The gift row is removed entirely when the response has no grab info.
        if (TextUtils.isEmpty(subscribeInfo.getGame_arr().getGrab_info())) {
            llGift.setVisibility(View.GONE);
        } else {
            llGift.setVisibility(View.VISIBLE);
            tvGift.setText(subscribeInfo.getGame_arr().getGrab_info());
        }

        // Discount takes priority over bt_ratio. For example, a discount of "3.5" shows "3.5" with
        // the discount suffix, and bt_ratio is shown as-is only when discount is empty. With
        // neither, the badge is INVISIBLE, so it keeps its space in the layout.
        if (!TextUtils.isEmpty(subscribeInfo.getGame_arr().getDiscount())) {
            tvDiscount.setText(subscribeInfo.getGame_arr().getDiscount() + "折");
            tvDiscount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(subscribeInfo.getGame_arr().getBt_ratio())) {
            tvDiscount.setText(subscribeInfo.getGame_arr().getBt_ratio());
            tvDiscount.setVisibility(View.VISIBLE);
        } else {
            tvDiscount.setVisibility(View.INVISIBLE);
        }

        // Reservation states 1 to 3 get a white label on the pink gradient, and states 4 and 5 get
        // a coloured label on a transparent background. Any other value leaves the button as the
        // layout defines it.
        switch (subscribeInfo.getGame_arr().getHas_reserved()) {
            case 1:
                tvButton.setText("预约");
                tvButton.setTextColor(Color.WHITE);
                tvButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
                break;
            case 2:
                tvButton.setText("送首充");
                tvButton.setTextColor(Color.WHITE);
                tvButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
                break;
            case 3:
                tvButton.setText("赚首充");
                tvButton.setTextColor(Color.WHITE);
                tvButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
                break;
            case 4:
                tvButton.setText("已预约");
                tvButton.setTextColor(Color.parseColor("#FF7E99"));
                tvButton.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case 5:
                tvButton.setText("已结束");
                tvButton.setTextColor(Color.parseColor("#999999"));
                tvButton.setBackgroundColor(Color.parseColor("#00000000"));
                break;
        }

        couponAdapter.setCoupons(subscribeInfo.getCoupons());
        privilegeAdapter.setPrivileges(subscribeInfo.getPrivileges());
    }

    @Override
    public void onSubscribeSuccess() {
        // The bean moves to state 4 as well as the view, so onViewClicked, which only acts on
        // state 1, no longer reopens the subscribe dialog. The styling matches state 4 in
        // showInfo.
        subscribeInfo.getGame_arr().setHas_reserved(4);
        tvButton.setText("已预约");
        tvButton.setTextColor(Color.parseColor("#FF7E99"));
        tvButton.setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must be an Integer index into the privileges list. Any other tag
        // type makes this cast throw.
        GamePrivilegeBean bean = subscribeInfo.getPrivileges().get((Integer) view.getTag());
        // Type-7 privileges require App.getFirstFlag() to be true and otherwise start the login
        // flow. All other types open the dialog regardless.
        if (App.getFirstFlag() || bean.getType() != 7) {
            privilegeDialog.showPrivilege(bean, subscribeInfo.getGame_arr().getGame_name(),
                    subscribeInfo.getGame_arr().getIcon(), requestTime);
        } else {
            new LoginManager().redirectToLogin(this);
        }
    }

    @Override
    public void usePrivilege(int type, int level) {
        // A required level of 1 or below always passes, and a higher level needs the user's
        // level_id to be at least that value. For example, a level of 3 with a user at level 2
        // falls through to the toast, which names the level through OptionLookupTable.
        if (level <= 1 || App.getLevelInfo().getLevel_id() >= level) {
            switch (type) {
                case 0://游戏币
                    startActivity(RechargeActivity.newIntent(this));
                    break;
                case 1://自定义客服
                    startActivity(CustomServiceActivity.newIntent(this, AppId));
                    break;
                case 2://做任务
                    startActivity(TaskActivity.createIntent(this, AppId, subscribeInfo.getGame_arr().getGame_id(),
                            subscribeInfo.getGame_arr().getGame_name(), subscribeInfo.getGame_arr().getGame_pkg(), true));
                    break;
                case 3://折扣小号
                    startActivity(DiscountAccountDetailActivity.getStartIntent(this, AppId));
                    break;
                case 4://独家礼包
                    startActivity(ExclusiveGiftActivity.newIntent(this, subscribeInfo.getGame_arr().getGame_id()));
                    break;
                case 5://返利
                    startActivity(RebateActivity.createIntent(this, subscribeInfo.getGame_arr().getGame_id(), AppId,
                            subscribeInfo.getGame_arr().getGame_name()));
                    break;
                case 6:
                    startActivity(GameRecycleActivity.createGameRecycleIntent(this, 0));
                    break;
                case 7://折扣券or通用礼券
                    startActivity(CouponListActivity.newIntent(this, subscribeInfo.getGame_arr().getGame_id()));
                    break;
                case 8://预约申请
                    // Type 8 opens no screen and only shows a toast.
                    ToastUtils.showToast(this, "已在预约申请页面");
                    break;
                case 9:
                    // The fully qualified name separates this TaskActivity from the imported one
                    // in the detail package used for type 2.
                    startActivity(com.tortenex.gamecenter.view.level.TaskActivity.createIntentWithIndex(this, 0));
                    break;
                case 10://优惠券申请(独家优惠券)
                    startActivity(SpecialCouponActivity.createIntent(this, AppId));
                    break;
            }
        } else {
            // Types outside 0 to 10 pass the level check but match no case, so nothing happens for
            // them.
            ToastUtils.showToast(this, String.format("该特权需要您达到会员等级[%1$s]",
                    OptionLookupTable.getLabel(level)));
        }
    }

    @OnClick({R.id.tv_button, R.id.tv_go_to_detail})
    public void onViewClicked(View view) {
        // Both bound views first require App.getFirstFlag() to be true; otherwise they start the
        // login flow and stop.
        if (!App.getFirstFlag()) {
            new LoginManager().redirectToLogin(this);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_button:
                // Only state 1 opens the subscribe dialog, so taps in states 2 to 5 do nothing.
                switch (subscribeInfo.getGame_arr().getHas_reserved()) {
                    case 1:
                        subscribeDialog.show();
                        break;
                }
                break;
            case R.id.tv_go_to_detail:
                // Opens the full game detail screen for the game id in the loaded info.
                startActivity(NewGameDetailActivity.createIntent(this, subscribeInfo.getGame_arr().getGame_id()));
                break;
        }
    }
}
