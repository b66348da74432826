/*
 * Shows the user's account page: a header with avatar, name, level, growth value and balances,
 * shortcut entries, a four-column tools grid and a pager of level privileges. onCreateView binds
 * the views, configures the grid and pager, and starts the privilege and share-info requests. The
 * header has a filled state set by refreshUserInfo while App.getFirstFlag() is true and a blank
 * state set by resetUserInfo otherwise; onUserInfoChange picks between them again on every
 * UserInfoChangedEvent. EventBus handlers patch balances, the warning and the badge in place.
 * Every click goes through onViewClicked, which sends most entries to login while
 * App.getFirstFlag() is false.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.MineLevelRightsBean;
import com.tortenex.gamecenter.bean.MyInfoBean;
import com.tortenex.gamecenter.bean.NewShareInfoBean;
import com.tortenex.gamecenter.bean.QiGuoCoinBean;
import com.tortenex.gamecenter.bean.event.LevelUpdateEvent;
import com.tortenex.gamecenter.bean.event.MsgStatusChangeEvent;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.bean.event.SecurityStatusChangeEvent;
import com.tortenex.gamecenter.bean.event.UserBindPhoneEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.CustomLevelRightsView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.Share2Activity;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.utils.UserInfoStore;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.base.LoginBaseFragment;
import com.tortenex.gamecenter.view.coupon.CouponListActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.events.EventsActivity;
import com.tortenex.gamecenter.view.k_store.KStoreActivity;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;
import com.tortenex.gamecenter.view.main.adapter.MineToolsAdapter;
import com.tortenex.gamecenter.view.main.adapter.MineViewPagerAdapter;
import com.tortenex.gamecenter.view.mine_message.MinemsgActivity;
import com.tortenex.gamecenter.view.mine_message.NewMyGameActivity;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;
import com.tortenex.gamecenter.view.recycle.GameRecycleActivity;
import com.tortenex.gamecenter.view.security.BindQuestionActivity;
import com.tortenex.gamecenter.view.setting.SettingActivity;
import com.tortenex.gamecenter.view.super_member.SuperMemberActivity;
import com.tortenex.gamecenter.view.trading.TradingGamesActivity;
import com.tortenex.gamecenter.view.trading.TradingProxyListActivity;
import com.tortenex.gamecenter.view.user.BindActivity;
import com.tortenex.gamecenter.view.user.UserActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * desc : 我的分页
 */
public class MineFragment extends LoginBaseFragment implements View.OnClickListener {

    @Bind(R.id.rv_tools)
    RecyclerView rvTools;
    @Bind(R.id.k_coin_num)
    TextView kCoinNum;
    @Bind(R.id.k_int_num)
    TextView kIntNum;
    @Bind(R.id.iv_exit)
    ImageView ivExit;
    @Bind(R.id.iv_setting)
    ImageButton ivSetting;
    @Bind(R.id.iv_custom)
    ImageButton ivCustom;
    @Bind(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @Bind(R.id.user_icon)
    CircleImageView userIcon;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_growth_left)
    TextView tvGrowthLeft;
    @Bind(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @Bind(R.id.iv_edit)
    RelativeLayout ivEdit;
    @Bind(R.id.iv_level_icon)
    ImageView ivLevelIcon;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.coupon_num)
    TextView couponNum;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;


    @Bind(R.id.tv_warning)
    TextView tvWarning;
    @Bind(R.id.mine_task)
    FrameLayout mineTask;
    @Bind(R.id.mine_exchange)
    FrameLayout mineExchange;
    @Bind(R.id.mine_raiders)
    FrameLayout mineRaiders;
    @Bind(R.id.new_game_point)
    TextView newGamePoint;
    @Bind(R.id.mine_message)
    FrameLayout mineMessage;
    @Bind(R.id.ll_level)
    LinearLayout llLevel;
    @Bind(R.id.tv_level_left)
    TextView tvLevelLeft;
    @Bind(R.id.iv_level_small)
    ImageView ivLevelSmall;
    @Bind(R.id.tv_level_right)
    TextView tvLevelRight;
    @Bind(R.id.clrv_privilege)
    CustomLevelRightsView clrvPrivilege;
    @Bind(R.id.vp_privilege)
    ViewPager vpPrivilege;
    @Bind(R.id.iv_share)
    ImageButton ivShare;
    @Bind(R.id.iv_edit_icon)
    ImageView ivEditIcon;
    @Bind(R.id.tv_forum_recycling)
    TextView tvForumRecycling;
    @Bind(R.id.tv_forum_transaction)
    TextView tvForumTransaction;
    @Bind(R.id.tv_forum_sale)
    TextView tvForumSale;
    @Bind(R.id.tv_forum_activity)
    TextView tvForumActivity;
    @Bind(R.id.ll_recharge)
    LinearLayout llRecharge;
    @Bind(R.id.tv_super_member_btn)
    TextView tvSuperMemberBtn;
    @Bind(R.id.user_member_head_frame)
    ImageView userMemberHeadFrame;
    /**
     * Used for every login redirect except the mine_message case, which creates its own
     * LoginManager.
     */
    private LoginManager loginHelper;
    /**
     * Non-null only while a share-info request is outstanding; loadShareInfo reads it to avoid
     * starting a second one.
     */
    private Call shareInfoCall;
    /**
     * Holds the last share data received. It stays null until the first successful load, and
     * iv_share passes its values to Share2Activity.
     */
    private NewShareInfoBean shareInfo;
    /**
     * Created in setupViews and handed the privilege list when loadPrivileges succeeds.
     */
    private MineViewPagerAdapter privilegeAdapter;
    /**
     * Built and given createDialog once in setupViews; onViewClicked only calls show on it.
     */
    private CustomServiceDialog customHelper;

    /**
     * Takes no arguments, because everything shown is read from App state and network replies
     * after the view exists.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Order matters here. ButterKnife.bind must run before setupViews touches rvTools, vpPrivilege
     * and clrvPrivilege. loginHelper must exist before any click arrives. loadShareInfo starts at
     * once so share data can arrive before the first share tap.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loginHelper = new LoginManager();
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        loadShareInfo();
        return view;
    }

    private void setupViews() {
        // Casting activity requires the host to be a BaseDownloadActivity; any other host throws
        // ClassCastException at this line.
        customHelper = new CustomServiceDialog((BaseDownloadActivity) activity);
        customHelper.createDialog();
        rvTools.setLayoutManager(new GridLayoutManager(activity, 4));
        rvTools.setAdapter(new MineToolsAdapter(activity));

        privilegeAdapter = new MineViewPagerAdapter(activity);
        vpPrivilege.setAdapter(privilegeAdapter);
        // Keeps up to three pages on each side of the current one alive, so moving among nearby
        // privilege pages does not rebuild them.
        vpPrivilege.setOffscreenPageLimit(3);
        // setPageMargin takes pixels, so the 5 dp gap is converted with DensityUtils.dp2px first.
        vpPrivilege.setPageMargin(DensityUtils.dp2px(activity, 5.0F));
        // The rights view is linked to the pager before any data arrives. loadPrivileges later
        // hands both of them the same list.
        clrvPrivilege.setViewPager(vpPrivilege);
        loadPrivileges();
    }

    /**
     * Refreshes the header only while ivExit is not visible and App.getFirstFlag() is true. After
     * one refresh ivExit is visible, so later calls skip it: two visits in a row trigger one
     * refresh, not two.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (ivExit.getVisibility() != View.VISIBLE) {
            if (App.getFirstFlag()) {
                refreshUserInfo();
            }
        }
    }

    private void loadPrivileges() {
        NetService.getInstance(activity).getAllRights(new ResponseCallBack<MineLevelRightsBean>() {
            @Override
            public void onSuccess(int code, MineLevelRightsBean result) {
                // The same list goes to the pager adapter and to the rights view, and the level
                // section is revealed only after both have it.
                privilegeAdapter.setData(result.getList());
                clrvPrivilege.setRights(result.getList());
                llLevel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                // On failure the whole level section is hidden, which means no empty pager is left
                // on screen.
                llLevel.setVisibility(View.GONE);
            }

            // Each callback in this class reports the fragment's inherited active flag to
            // NetService through isAlive.
            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    private void loadShareInfo() {
        // Returns at once while a request is in flight. For example, a share tap during the
        // request started in onCreateView does not issue a second call.
        if (shareInfoCall != null) return;

        // The returned Call is kept so the guard above can see the request. Both callbacks clear
        // it so that a later call can retry.
        shareInfoCall = NetService.getInstance(activity).getNewShareInfo("1", "", new ResponseCallBack<NewShareInfoBean>() {
            @Override
            public void onSuccess(int code, NewShareInfoBean result) {
                shareInfoCall = null;
                shareInfo = result;
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                // A failure leaves shareInfo at its previous value, which may be null, and the
                // next share tap tries again.
                shareInfoCall = null;
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    /**
     * Fetches the current user's info by uid to show the coupon total. It runs at the end of every
     * refreshUserInfo.
     */
    private void loadCouponPrice() {
        NetService.getInstance(activity).getMyInfo(App.getUserInfo().getUid(), new ResponseCallBack<MyInfoBean>() {
            @Override
            public void onSuccess(int code, MyInfoBean result) {
                // Appends the 元 suffix to the total, so an all_price of "25" is shown as "25元".
                couponNum.setText(String.format("%1$s元", result.getCoupon_arr().getAll_price()));
            }

            // On failure couponNum keeps whatever it showed before, which is "-" after a reset.
            @Override
            public void onFailure(int code, String msg, Throwable t) {

            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    /**
     * Fills the logged-in header from App.getUserInfo() and App.getLevelInfo(), then updates the
     * badge and requests the coupon total. Both callers, onVisible and onUserInfoChange, already
     * check App.getFirstFlag(); this guard repeats the check for any other caller.
     */
    private void refreshUserInfo() {
        if (!App.getFirstFlag()) return;

        // Boolean.parseBoolean is true only for "true" in any letter case, so a getIs_member() of
        // "1" or null leaves the frame hidden.
        if (Boolean.parseBoolean(App.getUserInfo().getIs_member())) {
            userMemberHeadFrame.setVisibility(View.VISIBLE);
        } else {
            userMemberHeadFrame.setVisibility(View.GONE);
        }

        // A visible ivExit marks the header as filled for a logged-in user, and onVisible
        // reads it.
        ivExit.setVisibility(View.VISIBLE);

        GlideImageLoader.loadImage(activity, userIcon, App.getUserInfo().getAvatar());
        tvName.setText(App.getUserInfo().getUsernick());
        // getGrowth_value() is shown as text here and parsed as a number further down, so it must
        // hold a decimal integer string.
        tvGrowthValue.setText(App.getLevelInfo().getGrowth_value());

        tvLogin.setVisibility(View.GONE);
        tvName.setVisibility(View.VISIBLE);
        tvSuperMemberBtn.setVisibility(View.VISIBLE);

        ivEditIcon.setVisibility(View.VISIBLE);
        ivLevelIcon.setVisibility(View.VISIBLE);
        tvGrowthLeft.setVisibility(View.VISIBLE);
        tvGrowthValue.setVisibility(View.VISIBLE);
        tvLevel.setVisibility(View.VISIBLE);
        // The large level icon, the level label and the small icon further down are all looked up
        // from the same getLevel_id() through OptionLookupTable.
        GlideImageLoader.loadResourceImage(activity, ivLevelIcon, OptionLookupTable.getAltValueId(App.getLevelInfo().getLevel_id()));
        tvLevel.setText(OptionLookupTable.getLabel(App.getLevelInfo().getLevel_id()));

        // Only one warning shows at a time. Because the getSecondFlag() branch comes first, the
        // getFourthFlag() prompt can appear only once getSecondFlag() is true. The tv_warning
        // click case checks them in the same order.
        if (!App.getSecondFlag()) {
            tvWarning.setText(Html.fromHtml("点此<font color='#ff8565'>绑定手机号</font>，保障账号安全"));
            tvWarning.setVisibility(View.VISIBLE);
        } else if (!App.getFourthFlag()) {
            tvWarning.setText(Html.fromHtml("点此<font color='#ff8565'>设置密保问题</font>，保障账号安全"));
            tvWarning.setVisibility(View.VISIBLE);
        } else {
            tvWarning.setVisibility(View.GONE);
        }

        // Here kCoinNum takes the level-info coin value; updateQxzCoin later writes the user-info
        // coin value into the same view.
        kCoinNum.setText(App.getLevelInfo().getCoin());
        kIntNum.setText(App.getLevelInfo().getK_fans());
        GlideImageLoader.loadResourceImage(activity, ivLevelSmall, OptionLookupTable.getValueId(App.getLevelInfo().getLevel_id()));
        ivLevelSmall.setVisibility(View.VISIBLE);

        // The growth string becomes an int for the rights view: "1200" becomes 1200, while an
        // empty or non-numeric value makes parseInt throw NumberFormatException.
        clrvPrivilege.setCurGrowthValue(Integer.parseInt(App.getLevelInfo().getGrowth_value()));
        // The badge and the coupon total are refreshed last, after all header views are set.
        updateNoticeBadge();
        loadCouponPrice();
    }

    /**
     * Returns the header to its logged-out look: placeholder avatar, login button, "-" balances,
     * and no badge, warning or level details. onUserInfoChange calls it whenever
     * App.getFirstFlag() is false.
     */
    private void resetUserInfo() {
        userMemberHeadFrame.setVisibility(View.GONE);

        GlideImageLoader.loadResourceImage(activity, userIcon, R.mipmap.logo);
        ivExit.setVisibility(View.GONE);

        tvName.setText("");
        tvGrowthValue.setText("");

        tvLogin.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.GONE);
        tvSuperMemberBtn.setVisibility(View.GONE);
        ivEditIcon.setVisibility(View.GONE);
        ivLevelIcon.setVisibility(View.GONE);
        tvGrowthLeft.setVisibility(View.GONE);
        tvGrowthValue.setVisibility(View.GONE);
        tvLevel.setVisibility(View.GONE);

        tvWarning.setVisibility(View.GONE);
        kCoinNum.setText("-");
        kIntNum.setText("-");
        couponNum.setText("-");
        // The badge is set to GONE here. updateNoticeBadge instead uses INVISIBLE for a zero
        // count, which keeps the badge's space in the layout.
        newGamePoint.setVisibility(View.GONE);
        ivLevelSmall.setVisibility(View.GONE);
        // The rights view is reset here; refreshUserInfo gives it a growth value again the next
        // time the header is filled.
        clrvPrivilege.reset();
    }

    /**
     * Shows the count from getNotice_no_read() on newGamePoint. It is called from refreshUserInfo
     * and on every MsgStatusChangeEvent.
     */
    private void updateNoticeBadge() {
        // newGamePoint is null before onCreateView and after onDestroyView, and the method does
        // nothing then.
        if (newGamePoint == null) return;

        // An empty, null or "0" count hides the badge but keeps its space.
        if (TextUtils.isEmpty(App.getUserInfo().getNotice_no_read()) || TextUtils.equals("0", App.getUserInfo().getNotice_no_read())) {
            newGamePoint.setVisibility(View.INVISIBLE);
        } else {
            newGamePoint.setVisibility(View.VISIBLE);
            // Counts above 99 are capped: "150" shows as "99+", while "7" shows as "7". The string
            // must be a decimal integer, because parseInt throws on anything else.
            int value = Integer.parseInt(App.getUserInfo().getNotice_no_read());
            newGamePoint.setText(value > 99 ? "99+" : "" + value);

        }
    }

    @Override
    public void onResume2() {
        super.onResume2();
        App.loadLevel();
    }

    /**
     * ButterKnife.unbind runs MineFragment$$ViewBinder.unbind, which nulls every bound field.
     * Handlers that may run afterwards check their views for null first.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Every clickable id in the layout comes here, and the views are told apart only by getId().
     */
    @OnClick({R.id.iv_custom, R.id.tv_forum_recycling, R.id.tv_forum_transaction, R.id.tv_forum_sale, R.id.tv_forum_activity, R.id.user_icon, R.id.tv_login, R.id.iv_edit, R.id.tv_warning, R.id.mine_task, R.id.mine_exchange, R.id.mine_raiders, R.id.ll_k_coin_num, R.id.ll_k_int_num, R.id.ll_coupon_num, R.id.mine_message, R.id.tv_level_right, R.id.iv_share, R.id.iv_exit, R.id.iv_setting, R.id.ll_recharge, R.id.tv_super_member_btn})
    public void onViewClicked(View view) {
        // Six ids work without App.getFirstFlag(): tv_forum_activity, iv_setting, tv_login,
        // iv_share, mine_raiders and tv_level_right. Any other click while the flag is false goes
        // to login and skips the switch; for example, tapping mine_task opens login instead of
        // TaskActivity.
        if (view.getId() != R.id.tv_forum_activity && view.getId() != R.id.iv_setting && view.getId() != R.id.tv_login
                && view.getId() != R.id.iv_share && view.getId() != R.id.mine_raiders && view.getId() != R.id.tv_level_right) {
            if (!App.getFirstFlag()) {
                loginHelper.redirectToLogin(activity);
                return;
            }
        }

        switch (view.getId()) {
            case R.id.iv_exit:
                showLogoutDialog();
                break;
            case R.id.user_icon:
            case R.id.iv_edit:
                startActivity(UserActivity.createIntent(activity));
                break;
            case R.id.iv_setting:
                startActivity(SettingActivity.createIntent(activity));
                break;
            case R.id.iv_custom:
                customHelper.show();
                break;
            case R.id.tv_login:
                loginHelper.redirectToLogin(activity);
                break;
            case R.id.iv_share:
                // With no share data yet, the tap only starts a load and opens nothing. A tap
                // after a successful load opens Share2Activity.
                if (shareInfo != null) {
                    startActivity(Share2Activity.createIntent(activity,
                            shareInfo.getQq_title(),
                            shareInfo.getQq_info(),
                            shareInfo.getWeixin_title(),
                            shareInfo.getWeixin_info(),
                            shareInfo.getShare_icon(),
                            shareInfo.getShare_url(),
                            shareInfo.getImage(),
                            shareInfo.getArea(),
                            1));
                } else {
                    loadShareInfo();
                }
                break;
            // Follows the same order as the text choice in refreshUserInfo. When both flags are
            // true the warning is hidden, and this case does nothing.
            case R.id.tv_warning:
                if (!App.getSecondFlag()) {
                    startActivity(BindActivity.createIntent(activity, App.getUserInfo().getUid()));
                } else if (!App.getFourthFlag()) {
                    startActivity(BindQuestionActivity.createIntent(activity));
                }
                break;
            case R.id.mine_task:
                AnalyticsTracker.trackMineGotoDaily(activity);
                startActivity(TaskActivity.createIntentWithIndex(activity, 0));
                break;
            case R.id.ll_recharge:
                startActivity(RechargeActivity.newIntent(activity));
                break;
            case R.id.mine_exchange:
                AnalyticsTracker.trackExchangeMallClick(activity);
                startActivity(KStoreActivity.newIntent(activity));
                break;
            // ll_k_coin_num opens the same screen as ll_recharge. ll_k_int_num matches
            // mine_exchange, including the exchange-mall tracking event sent first.
            case R.id.ll_k_coin_num:
                startActivity(RechargeActivity.newIntent(activity));
                break;
            case R.id.ll_k_int_num:
                AnalyticsTracker.trackExchangeMallClick(activity);
                startActivity(KStoreActivity.newIntent(activity));
                break;
            case R.id.ll_coupon_num:
                startActivity(new Intent(activity, CouponListActivity.class));
                break;
            // mine_raiders is exempt from the guard above, so it repeats the login check itself
            // before opening NewMyGameActivity.
            case R.id.mine_raiders:
                if (!App.getFirstFlag()) {
                    loginHelper.redirectToLogin(activity);
                } else {
                    startActivity(NewMyGameActivity.createIntent(activity));
                }
                break;
            // This case checks for an empty uid rather than App.getFirstFlag(), and it returns
            // straight after redirecting.
            case R.id.mine_message:
                if (TextUtils.isEmpty(App.getUserInfo().getUid())) {
                    new LoginManager().redirectToLogin(activity);
                    return;
                }
                MinemsgActivity.start(activity);
                break;
            case R.id.tv_level_right:
                startActivity(WebActivity.newTitleIntent(activity, "http://games.example/qgdj.html?type=2", "等级说明"));
                break;
            // The forum entries start their screens through the host activity and tag each
            // tracking event with the entry's label.
            case R.id.tv_forum_recycling:
                AnalyticsTracker.trackFindNavigationClick(activity, "账号回收");
                activity.startActivity(GameRecycleActivity.createGameRecycleIntent(activity, 0));
                break;
            case R.id.tv_forum_transaction:
                AnalyticsTracker.trackFindNavigationClick(activity, "账号交易");
                activity.startActivity(TradingGamesActivity.createIntent(activity,0));
                break;
            case R.id.tv_forum_sale:
                AnalyticsTracker.trackFindNavigationClick(activity, "账号代售");
                activity.startActivity(TradingProxyListActivity.createIntent(activity,0));
                break;
            case R.id.tv_forum_activity:
                AnalyticsTracker.trackFindNavigationClick(activity, "游戏活动");
                activity.startActivity(EventsActivity.createIntent(activity));
                break;

            case R.id.tv_super_member_btn:
                startActivity(SuperMemberActivity.newIntent(activity));
                break;
        }
    }

    private void showLogoutDialog() {
        // Cancel has no listener and only closes the dialog; only OK logs out.
        new AlertDialog.Builder(activity)
                .setTitle("退出登录")
                .setMessage("您将退出当前登录账号，是否退出？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Logout ends the session, clears stored user info and the logged-in
                        // preference. The header resets on the UserInfoChangedEvent logout posts.
                        LoginManager.logout();
                        UserInfoStore.getInstance(activity).clearUserInfo();
                        UserPrefs.getInstance(activity).setLoggedIn(false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create().show();
    }

    /**
     * Handlers marked MAIN are delivered on the main thread, which is required for updating views.
     * The null check covers an event that arrives while no view is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLevelUpdate(LevelUpdateEvent event) {
        // kIntNum stands in for all three views, since bind and unbind set them together.
        if (kIntNum != null) {
            kIntNum.setText(App.getLevelInfo().getK_fans());
            kCoinNum.setText(App.getLevelInfo().getCoin());
            tvGrowthValue.setText(App.getLevelInfo().getGrowth_value());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhone(UserBindPhoneEvent event) {
        // These handlers never show the warning; refreshUserInfo does that. They hide it, or
        // switch a visible bind-phone prompt to the security-question prompt.
        if (App.getFirstFlag() && App.getSecondFlag()) {
            if (!App.getFourthFlag()) {
                tvWarning.setText(Html.fromHtml("点此<font color='#ff8565'>设置密保问题</font>，保障账号安全"));
            } else {
                tvWarning.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the warning only once all three flags are true; in every other case the warning is
     * left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecurityStatusChange(SecurityStatusChangeEvent event) {
        if (App.getFirstFlag() && App.getSecondFlag() && App.getFourthFlag()) {
            tvWarning.setVisibility(View.GONE);
        }
    }

    /**
     * The event itself carries nothing used here. The badge is rebuilt from App.getUserInfo(),
     * which must already hold the new count when the event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgStatusChange(MsgStatusChangeEvent event) {
        updateNoticeBadge();
    }

    /**
     * This is the single place that switches the header between refreshUserInfo and resetUserInfo
     * in response to a UserInfoChangedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        if (App.getFirstFlag()) {
            refreshUserInfo();
        } else {
            resetUserInfo();
        }
    }

    /**
     * 更新币余额
     */
    @Subscribe
    public void updateQxzCoin(QxzCoinChangedEvent event) {
        // With no uid there is nothing to query, so the event is ignored. This subscriber sets no
        // thread mode, so EventBus calls it on the posting thread.
        if (TextUtils.isEmpty(App.getUserInfo().getUid()))
            return;
        NetService.getInstance(activity).getQiGuoCoin(App.getUserInfo().getUid(), new ResponseCallBack<QiGuoCoinBean>() {
            @Override
            public void onSuccess(int code, QiGuoCoinBean response) {
                // The fetched value is stored in App.getUserInfo() before it is shown, so later
                // reads of that object see it. The null checks cover views unbound while the
                // request was pending.
                App.getUserInfo().setQiguo_coin(response.getQiguo_coin());
                if (kCoinNum != null)
                    kCoinNum.setText(App.getUserInfo().getQiguo_coin());
                if (kIntNum != null)
                    kIntNum.setText(App.getLevelInfo().getK_fans());
            }

            // A failed request leaves the stored coin value and both views unchanged.
            @Override
            public void onFailure(int code, String msg, Throwable t) {
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onClick(View view) {

    }
}
