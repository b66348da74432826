/*
 * Shows one game's detail page: a collapsing header, coupon and service-button area, a server
 * list, a download button and a tab pager whose tabs depend on the game's big_area value. initData
 * reads the game id from the intent, binds views in initViews and then calls loadGameDetail, whose
 * success callback stores gameInfo, builds the tabs (createTabs) or rebuilds them (updateTabs),
 * and fills the header, the services and gameBean. The fragments list is shared by the pager
 * adapter and the tab code, and its order is the tab order. onNewIntent, onResume, subscription
 * success and user-info events reload the same page through loadGameDetail, guarded by the loading
 * flag.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GameHomeBean;
import com.tortenex.gamecenter.bean.ReservationResultBean;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.AppBarStateListener;
import com.tortenex.gamecenter.custom_view.GameDetailBar;
import com.tortenex.gamecenter.custom_view.detail.CustomCouponIcon;
import com.tortenex.gamecenter.custom_view.download.ProgressDownloadButton;
import com.tortenex.gamecenter.utils.GlideCircleTransform;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.StatisticsUtil;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.Share2Activity;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.base.LazyLoadHelper;
import com.tortenex.gamecenter.view.coupon_store.CouponListActivity;
import com.tortenex.gamecenter.adapter.CommonViewPagerAdapter;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribeDialog;
import com.tortenex.gamecenter.view.detail.fragment.ActiveFragment;
import com.tortenex.gamecenter.view.detail.fragment.BenefitsFragment;
import com.tortenex.gamecenter.view.detail.fragment.GameDetailFragment;
import com.tortenex.gamecenter.view.detail.fragment.GiftFragment;
import com.tortenex.gamecenter.view.detail.fragment.RecoveryFragment;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.rebate.RebateActivity;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.kddownloadsdk.beans.DownloadItem;
import com.tortenex.userinfolibrary.net.ChannelUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A single onClick, switching on view id, serves the click listeners registered in initViews.
 */
public class GameDetail2Activity extends CommonActivity implements View.OnClickListener {
    //1、头部
    @Bind(R.id.toolbar)
    GameDetailBar mGameDetailBar;
    @Bind(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.collapsingToolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_game_category)
    TextView tvGameCategory;
    @Bind(R.id.tv_instructions)
    TextView tvInstructions;
    @Bind(R.id.tv_download_count)
    TextView tvDownloadCount;
    @Bind(R.id.iv_image_top)
    ImageView ivImageTop;
    @Bind(R.id.tv_btn)
    TextView tvBtn;
    @Bind(R.id.line)
    View mLine;
    @Bind(R.id.apply_rebate)
    TextView mApplyRebate;

    //2、服务
    @Bind(R.id.service_layout)
    RelativeLayout mServiceLayout;
    @Bind(R.id.service1_layout)
    View mService1Layout;
    @Bind(R.id.service1_name)
    TextView mService1Name;
    @Bind(R.id.service1_time)
    TextView mService1Time;
    @Bind(R.id.service2_layout)
    View mService2Layout;
    @Bind(R.id.service2_name)
    TextView mService2Name;
    @Bind(R.id.service2_time)
    TextView mService2Time;
    @Bind(R.id.more_service)
    TextView mMoreService;

    //3、Tab
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Created only for big_area 3 and kept after removal so a later load can put it back at index
     * 0.
     */
    private BenefitsFragment benefitsFragment;//游戏福利
    private GameDetailFragment gameDetailFragment;
    private GiftFragment giftFragment;
    private ActiveFragment activeFragment;//游戏活动
    /**
     * Created only for big_area 4 and appended as the last tab.
     */
    private RecoveryFragment recoveryFragment;//账号回收
    /**
     * Backed by the same fragments list object, so edits to the list become pages only after
     * notifyDataSetChanged.
     */
    private CommonViewPagerAdapter tabAdapter;
    /**
     * Kept as a field so onDestroy can dismiss it if it is still showing.
     */
    private SubscribeDialog subscribeDialog;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;

    @Bind(R.id.id_stickynavlayout_topview)
    LinearLayout idStickynavlayoutTopview;

    private GameDownloadManager downloadManager;
    @Bind(R.id.custom_icon)
    CustomCouponIcon customIcon;

    /**
     * Null until the first successful load; showGameInfo returns early and sharing does nothing
     * while it is null.
     */
    private GameHomeBean.GameInfoBean gameInfo;
    /**
     * Created in initViews; onNewIntent, refreshCallback and the load callbacks all use it, so
     * initViews must run first.
     */
    private LoadPageHelper stateView;

    private String gameId = "";
    /**
     * When true, the first tab build after a load selects the activity tab instead of the first
     * one.
     */
    private boolean activeSelected = false;

    @Bind(R.id.btn_download)
    ProgressDownloadButton btnDownload;
    @Bind(R.id.content_layout)
    View contentLayout;
    @Bind(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @Bind(R.id.tv_coupon_progress)
    TextView tvCouponProgress;

    /**
     * Rebuilt from each loaded response and handed to the download button; the rebate click reads
     * its app id and name.
     */
    private GameBean gameBean = new GameBean();//下载按钮和返利使用的游戏信息

    /**
     * Order is the tab order: optional benefits, detail, gift, activity, optional recovery.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * In-flight guards: a second request while one is running is ignored, and both callbacks reset
     * the flag so retries can proceed.
     */
    private boolean reserving = false, loading = false;
    /**
     * Index mapping used by identity checks: 0 benefits, 1 detail, 2 gift, 3 activity, 4 recovery.
     */
    private String[] tabTitles = new String[]{"游戏福利", "游戏详情", "礼包福利", "游戏活动", "账号回收"};

    /**
     * Same as the three-argument form with the activity tab not preselected.
     */
    public static Intent createIntent(Context context, String gameId) {
        return createIntent(context, gameId, false);
    }

    /**
     * The extra keys "gameid" and "isActiveSelected" must match the reads in initData and
     * onNewIntent.
     */
    public static Intent createIntent(Context context, String gameId, boolean isActiveSelected) {
        Intent intent = new Intent(context, GameDetail2Activity.class);
        intent.putExtra("gameid", gameId);
        intent.putExtra("isActiveSelected", isActiveSelected);
        return intent;
    }

    @Override
    protected void initVariables() {
        // Registration here is paired with the unregister in onDestroy, so onUserInfoChange is
        // only delivered while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_game_detail3);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the shown game in place; since gameDetailFragment already exists, the reload
        // goes through updateTabs rather than createTabs.
        gameId = intent.getStringExtra("gameid");
        activeSelected = intent.getBooleanExtra("isActiveSelected", false);
        // loadData
        stateView.showLoading();
        loadGameDetail();
    }

    @Override
    protected void initData() {
        // Must be set before any load succeeds, because onSuccess reads this game's download
        // progress from it.
        downloadManager = GameDownloadManager.getInstance(this);
        gameId = getIntent().getStringExtra("gameid");
        activeSelected = getIntent().getBooleanExtra("isActiveSelected", false);
        // Binding views and creating stateView and tabAdapter must come before the request whose
        // callbacks use them.
        initViews();
        loadGameDetail();
    }

    private void initViews() {
        // All @Bind fields stay null until this call.
        ButterKnife.bind(this);
        mGameDetailBar.setActionListener(new GameDetailBar.ActionListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onShareClick() {
                if (!App.isLogin()) {
                    startActivity(LoginActivity.createIntent(GameDetail2Activity.this));
                } else {
                    if (gameInfo != null) {
                        startActivity(Share2Activity.createIntent(GameDetail2Activity.this, gameInfo.getShare_title(), gameInfo.getShare_content(),
                                gameInfo.getShare_img(), gameInfo.getShare_url()));
                    }
                }
            }
        });

        // Only a fully collapsed bar shows the collapsed toolbar style; expanded and in-between
        // states both show the expanded style.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.State state) {
                if (state == AppBarStateListener.State.EXPANDED) {
                    mGameDetailBar.showExpanded();
                } else if (state == AppBarStateListener.State.COLLAPSED) {
                    mGameDetailBar.showCollapsed();
                } else {
                    mGameDetailBar.showExpanded();
                }
            }
        });

        customIcon.setOnClickListener(this);
        tvBtn.setOnClickListener(this);
        tvInstructions.setOnClickListener(this);

        // The adapter starts with an empty list; pages appear once createTabs fills it and
        // notifies.
        tabAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        // Four pages kept on each side means that, with at most five tabs, every tab's fragment
        // stays alive while switching.
        viewPager.setOffscreenPageLimit(4);

        // Linking here with the empty adapter lets the tab layout rebuild its tabs from the
        // adapter when it is notified, which createTabs relies on to get a matching tab count.
        mTabLayout.setupWithViewPager(viewPager);

        // Wraps contentLayout and starts in the loading state until the first response arrives.
        stateView = new LoadPageHelper(contentLayout);
        stateView.showLoading();

        mApplyRebate.setOnClickListener(this);
        mMoreService.setOnClickListener(this);
    }

    /**
     * Reload path: the three fixed fragments get the new game id, then the optional tabs are added
     * or removed to match bigArea. Example: moving from bigArea 3 to 4 removes benefits and
     * appends recovery, giving detail, gift, activity, recovery.
     */
    private void updateTabs(int bigArea, String rePercent) {
        gameDetailFragment.updateGameId(gameId);
        giftFragment.refresh(gameId);
        activeFragment.refresh(gameId);

        // An existing instance is refreshed rather than recreated, so a fragment removed earlier
        // is reused with the new id.
        if (bigArea == 3 && benefitsFragment == null) {
            benefitsFragment = BenefitsFragment.newInstance(gameId);
            benefitsFragment.setTitle(tabTitles[0]);
        } else if (bigArea == 3 && benefitsFragment != null) {
            benefitsFragment.refresh(gameId);
        }
        if (bigArea == 3 && !fragments.contains(benefitsFragment)) {
            // Inserted at index 0 so benefits comes before the detail tab, as in createTabs.
            fragments.add(0, benefitsFragment);
        } else if (bigArea != 3 && fragments.contains(benefitsFragment)) {
            fragments.remove(benefitsFragment);
        }

        if (bigArea == 4 && recoveryFragment == null) {//账号回收
            recoveryFragment = RecoveryFragment.newInstance(gameId, rePercent);
            recoveryFragment.setTitle(tabTitles[4]);
        } else if (bigArea == 4 && recoveryFragment != null) {
            recoveryFragment.refresh(gameId, rePercent);
        }
        if (bigArea == 4 && !fragments.contains(recoveryFragment)) {
            // Appended at the end, matching its position in createTabs.
            fragments.add(recoveryFragment);
        } else if (bigArea != 4 && fragments.contains(recoveryFragment)) {
            fragments.remove(recoveryFragment);
        }
        // The adapter must be notified before the tabs are rebuilt, or the pager and list would
        // disagree on page count.
        tabAdapter.notifyDataSetChanged();

        // Clearing first drops the listener added by the previous build so listeners do not pile
        // up; relinking then regenerates plain tabs, which is why custom views are set again
        // below.
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // The cast requires every fragment in the list to extend BaseTitleFragment; i stays in
            // range because the tabs were just built from this list.
            BaseTitleFragment baseTitleFragment = (BaseTitleFragment) fragments.get(i);
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_layout);
            // Title chosen by object identity; a fragment matching none of the first four falls
            // through to the recovery title.
            String title = (baseTitleFragment == benefitsFragment) ? tabTitles[0] :
                    (baseTitleFragment == gameDetailFragment) ? tabTitles[1] :
                            (baseTitleFragment == giftFragment) ? tabTitles[2] :
                                    (baseTitleFragment == activeFragment) ? tabTitles[3] : tabTitles[4];
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setText(title);
        }
        // Toggles the selected state of the custom title view so it can be highlighted, and moves
        // the pager to the tab's position.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//选择
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.tv_tab_title).setSelected(true);
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//未选择
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.tv_tab_title).setSelected(false);
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Each rebuild returns to the first tab; onSuccess may then move to the activity tab.
        viewPager.setCurrentItem(0);
    }

    /**
     * First-load path: gameInfo must already be set because the detail fragment reads its package
     * and app id. Example: bigArea 3 gives benefits, detail, gift, activity; bigArea 4 gives
     * detail, gift, activity, recovery; any other value gives three tabs.
     */
    private void createTabs(int bigArea, String rePercent) {
        if (gameDetailFragment == null) {//游戏详情
            gameDetailFragment = GameDetailFragment.newInstance(gameId, 0, gameInfo.getGame_pkg(), gameInfo.getApp_id(), false, 0);
            gameDetailFragment.setTitle(tabTitles[1]);
        }
        if (giftFragment == null) {//礼包福利
            giftFragment = GiftFragment.newInstance(gameId);
            giftFragment.setTitle(tabTitles[2]);
        }
        if (activeFragment == null) {//游戏活动
            activeFragment = ActiveFragment.newInstance(gameId);
            activeFragment.setTitle(tabTitles[3]);
        }
        if (bigArea == 3) {//游戏福利
            if (benefitsFragment == null) {
                benefitsFragment = BenefitsFragment.newInstance(gameId);
                benefitsFragment.setTitle(tabTitles[0]);
            }
        }
        if (bigArea == 4) {//账号回收
            if (recoveryFragment == null) {
                recoveryFragment = RecoveryFragment.newInstance(gameId, rePercent);
                recoveryFragment.setTitle(tabTitles[4]);
            }
        }
        if (bigArea == 3) {
            fragments.add(benefitsFragment);
        }
        fragments.add(gameDetailFragment);
        fragments.add(giftFragment);
        fragments.add(activeFragment);
        if (bigArea == 4) {
            fragments.add(recoveryFragment);
        }
        // After this notify the linked tab layout has one tab per fragment, which the loop below
        // depends on.
        tabAdapter.notifyDataSetChanged();

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            Fragment fragment = fragments.get(i);
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_layout);
            String title = (fragment == benefitsFragment) ? tabTitles[0] :
                    (fragment == gameDetailFragment) ? tabTitles[1] :
                            (fragment == giftFragment) ? tabTitles[2] :
                                    (fragment == activeFragment) ? tabTitles[3] : tabTitles[4];
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setText(title);
        }
        // Added only once here; updateTabs clears it and installs its own on later loads.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//选择
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.tv_tab_title).setSelected(true);
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//未选择
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.tv_tab_title).setSelected(false);
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fills the header texts and images, the coupon block and the service button from gameInfo;
     * does nothing until a load has succeeded.
     */
    private void showGameInfo() {
        if (gameInfo == null) {
            return;
        }
        //①、头部信息，页面存活时才加载图片
        if (isActive && isActive) {
            Glide.with(this)
                    .load(gameInfo.getIcon())
                    .asBitmap()
                    .transform(new GlideCircleTransform(this))
                    .placeholder(R.drawable.default_icon)
                    .into(ivIcon);
        }
        tvGameName.setText(gameInfo.getGame_name());
        // Shows the category alone, or "category | vendor" when a vendor is present, e.g. "RPG |
        // Studio".
        if (TextUtils.isEmpty(gameInfo.getVendor())) {
            tvGameCategory.setText("" + gameInfo.getCategory());
        } else {
            tvGameCategory.setText("" + gameInfo.getCategory() + " | " + gameInfo.getVendor());
        }
        tvInstructions.setText(gameInfo.getInstructions());
        // Hidden when empty so no blank row remains under the name.
        if (TextUtils.isEmpty(gameInfo.getInstructions())) {
            tvInstructions.setVisibility(View.GONE);
        } else {
            tvInstructions.setVisibility(View.VISIBLE);
        }
        tvDownloadCount.setText("热度：" + gameInfo.getDownload_count());

        if (isActive) {
            // Without a banner URL nothing is loaded and the view keeps whatever it showed before.
            if (gameInfo.getXuan_img() != null && !gameInfo.getXuan_img().equals("")) {
                Glide.with(this)
                        .load(gameInfo.getXuan_img())
                        .into(ivImageTop);
            }
        }

        // The same state is stored on customIcon, and onClick later reads it to pick the action.
        // State 0 with 0 remaining hides the price, icon and percent views with INVISIBLE, so
        // their space stays reserved; state 1 hides only the percent; an unlisted state leaves all
        // three untouched.
        switch (gameInfo.getState()) {
            case 0:
                tvCouponPrice.setText("领取" + gameInfo.getCoupon_price() + "元首充券");
                tvCouponProgress.setText(gameInfo.getCoupon_remained() + "%");
                customIcon.setState(0);
                customIcon.setProgress(gameInfo.getCoupon_remained());
                if (gameInfo.getCoupon_remained() == 0) {
                    tvCouponPrice.setVisibility(View.INVISIBLE);
                    customIcon.setVisibility(View.INVISIBLE);
                    tvCouponProgress.setVisibility(View.INVISIBLE);
                } else {
                    tvCouponPrice.setVisibility(View.VISIBLE);
                    customIcon.setVisibility(View.VISIBLE);
                    tvCouponProgress.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                tvCouponPrice.setText("预约送" + gameInfo.getReservation() + "元代金券");
                customIcon.setState(1);
                customIcon.setProgress(gameInfo.getCoupon_remained());
                tvCouponPrice.setVisibility(View.VISIBLE);
                customIcon.setVisibility(View.VISIBLE);
                tvCouponProgress.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvCouponPrice.setText("领取" + gameInfo.getReservation() + "元首充券");
                customIcon.setState(2);
                customIcon.setProgress(gameInfo.getCoupon_remained());
                tvCouponPrice.setVisibility(View.VISIBLE);
                customIcon.setVisibility(View.VISIBLE);
                tvCouponProgress.setVisibility(View.VISIBLE);
                tvCouponProgress.setText(gameInfo.getCoupon_remained() + "%");
                break;
            case 3:
                tvCouponPrice.setText("领取" + gameInfo.getReservation() + "元首充券");
                customIcon.setState(3);
                customIcon.setProgress(gameInfo.getCoupon_remained());
                tvCouponPrice.setVisibility(View.VISIBLE);
                customIcon.setVisibility(View.VISIBLE);
                tvCouponProgress.setVisibility(View.VISIBLE);
                tvCouponProgress.setText(gameInfo.getCoupon_remained() + "%");
                break;
        }

        mGameDetailBar.setShareShow(true);
        int fuwuStyle;
        // The style arrives as a string; an unparsable or null value throws and falls back to
        // style 1, the recharge button.
        try {
            fuwuStyle = Integer.parseInt(gameInfo.getGamefuwustyle());
        } catch (Exception e) {
            e.printStackTrace();
            fuwuStyle = 1;
        }
        // Styles 0 and 3 get a grey outlined, greyed-text look; unlisted styles show the recharge
        // text, like style 1.
        switch (fuwuStyle) {
            case 0:
                tvBtn.setText(R.string.text_game_detail_unable);
                tvBtn.setTextColor(Color.parseColor("#999999"));
                tvBtn.setBackgroundResource(R.drawable.grey_stroke_round_bg);
                break;
            case 1:
                tvBtn.setText(R.string.text_recharge);
                break;
            case 2:
                tvBtn.setText(R.string.text_game_detail_coupon);
                break;
            case 3:
                tvBtn.setText(R.string.text_game_detail_upcoming);
                tvBtn.setTextColor(Color.parseColor("#999999"));
                tvBtn.setBackgroundResource(R.drawable.grey_stroke_round_bg);
                break;
            case 4:
                tvBtn.setText(R.string.text_game_detail_coupon_pre);
                break;
            default:
                tvBtn.setText(R.string.text_recharge);
                break;
        }
        // For big_area 3 the rebate button replaces the service button in the same spot.
        if (gameInfo.getBig_area() == 3) {
            tvBtn.setVisibility(View.GONE);
            mApplyRebate.setVisibility(View.VISIBLE);
        } else {
            tvBtn.setVisibility(View.VISIBLE);
            mApplyRebate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the download state on return, since a download may have advanced while another
        // screen was shown.
        btnDownload.refreshState();
        // Hands off to refreshCallback; when it loads, its onLoad shows the loading view and
        // reloads the game.
        refreshCallback.loadIfNeeded(true);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from initVariables and dismisses the dialog so it does not
        // outlive its window.
        EventBus.getDefault().unregister(this);
        btnDownload.release();
        if (subscribeDialog != null && subscribeDialog.isShowing()) {
            subscribeDialog.dismiss();
        }
        super.onDestroy();
    }

    //加载游戏数据
    private void loadGameDetail() {
        if (!loading) {
            loading = true;
            NetService.getInstance(this).postGameHome(App.getUserInfo().getUid(), gameId, ChannelUtil.getChannel(this), new ResponseCallBack<GameHomeBean>() {
                @Override
                public boolean isAlive() {
                    return isActive;
                }

                @Override
                public void onSuccess(int code, GameHomeBean data) {
                    loading = false;
                    stateView.showContent();
                    // Stored before building tabs because createTabs reads package and app id from
                    // it.
                    gameInfo = data.getGame_info();

                    if (gameDetailFragment == null) {
                        // The recovery percentage is turned into text here, e.g. 30 becomes "30%".
                        createTabs(data.getGame_info().getBig_area(), data.getGame_info().getRecovery_percent() + "%");
                    } else {
                        updateTabs(data.getGame_info().getBig_area(), data.getGame_info().getRecovery_percent() + "%");
                    }
                    // Runs after the tab build so it overrides the reset to tab 0; e.g. with
                    // bigArea 3 the activity tab is at index 3, otherwise at index 2.
                    if (activeSelected) {
                        viewPager.setCurrentItem(fragments.indexOf(activeFragment));
                    }
                    showGameInfo();
                    showServices(data.getServices());

                    //设置相关信息
                    gameBean.setApp_id(data.getGame_info().getAppid());
                    gameBean.setGame_id(gameId);
                    gameBean.setGame_name(data.getGame_info().getGame_name());
                    gameBean.setCategory(data.getGame_info().getCategory());
                    gameBean.setDownload_url(data.getGame_info().getDownload_url());
                    gameBean.setIcon(data.getGame_info().getIcon());
                    gameBean.setGame_desc(data.getGame_info().getDesc());
                    gameBean.setSize(data.getGame_info().getSize());
                    gameBean.setGame_pkg(data.getGame_info().getGame_pkg());
                    gameBean.setProgress(downloadManager.findItemByGameId(gameId).getPercentage());
                    gameBean.setLogin_sta(data.getGame_info().getLogin_sta());
                    btnDownload.setGameBean(gameBean);
                }

                @Override
                public void onFailure(int code, String message, Throwable cause) {
                    ToastUtils.show(GameDetail2Activity.this, message);
                    loading = false;
                    // Code 1 shows the empty page and other codes the error page; both retry
                    // buttons show loading and call loadGameDetail again, which works because
                    // loading was already reset.
                    if (1 == code) {
                        stateView.showCommonEmpty(null, null, -1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stateView.showLoading();
                                loadGameDetail();
                            }
                        });
                    } else {
                        stateView.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stateView.showLoading();
                                loadGameDetail();
                            }
                        });
                    }
                }
            });
        }
    }

    //显示Services
    private void showServices(List<GameHomeBean.Services> services) {
        if (services == null || services.size() < 2) {
            mServiceLayout.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            mMoreService.setVisibility(View.GONE);
        } else {
            mServiceLayout.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mMoreService.setVisibility(View.VISIBLE);
            mService1Name.setText(services.get(0).getService_name());
            mService1Time.setText(services.get(0).getTime());
            // The new/old flag picks the background of each server entry.
            if (services.get(0).is_new()) {
                mService1Layout.setBackgroundResource(R.drawable.bg_service_new);
            } else {
                mService1Layout.setBackgroundResource(R.drawable.bg_service_old);
            }
            mService2Name.setText(services.get(1).getService_name());
            mService2Time.setText(services.get(1).getTime());
            if (services.get(1).is_new()) {
                mService2Layout.setBackgroundResource(R.drawable.bg_service_new);
            } else {
                mService2Layout.setBackgroundResource(R.drawable.bg_service_old);
            }
        }
    }

    //预约领取代金券
    private void requestReservation() {
        if (!reserving) {
            reserving = true;
            NetService.getInstance(this).reserveGame(App.getUserInfo().getUid(), gameInfo.getApp_id(), new ResponseCallBack<ReservationResultBean>() {
                @Override
                public boolean isAlive() {
                    return isActive;
                }

                @Override
                public void onSuccess(int code, ReservationResultBean data) {
                    reserving = false;
                    startActivity(ReceiveCouponActivity.createIntent(GameDetail2Activity.this, data.isSuccess(),
                            gameInfo.getGame_name(), data.getReservation() + "元代金券"));
                }

                @Override
                public void onFailure(int code, String message, Throwable cause) {
                    reserving = false;
                    ToastUtils.show(GameDetail2Activity.this, message);
                }
            });
        }
    }

    /**
     * Shared reload trigger used by onResume, subscription success and user-info events; ready
     * only while active, and onLoad marks itself loaded after starting the request.
     */
    private LazyLoadHelper refreshCallback = new LazyLoadHelper() {
        @Override
        public boolean isReady() {
            return isActive;
        }

        @Override
        public void onLoad() {
            stateView.showLoading();
            loadGameDetail();
            setLoaded(true);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_icon:
                // Every coupon icon action needs a logged-in user; otherwise the user is sent to
                // login and nothing else runs.
                if (!App.isLogin()) {
                    new LoginManager().redirectToLogin(this);
                    return;
                }
                // State 0 opens the coupon web page, 1 shows the subscribe dialog which refreshes
                // on success, 2 requests a reservation, 3 opens the task screen.
                switch (customIcon.getState()) {
                    case 0:
                        startActivity(WebActivity.createIntent(this, gameInfo.getCoupon_url(), "代金券"));
                        break;
                    case 1:
                        subscribeDialog = new SubscribeDialog(this, new SubscribeDialog.SubscribeSuccessListener() {
                            @Override
                            public void onSubscribeSuccess() {
                                refreshCallback.refresh();
                            }
                        }, gameInfo.getApp_id());
                        subscribeDialog.show();
                        break;
                    case 2:
                        requestReservation();
                        break;
                    case 3:
                        startActivity(TaskActivity.createIntent(this, gameInfo.getApp_id(), gameId, gameInfo.getGame_name(), gameInfo.getGame_pkg(), false));
                        break;
                }
                break;
            case R.id.apply_rebate:
                if (App.isLogin()) {
                    startActivity(RebateActivity.createIntent(this, gameId, gameBean.getApp_id(), gameBean.getGame_name()));
                } else {
                    new LoginManager().redirectToLogin(this);
                }
                break;
            case R.id.tv_btn:
                // The action is chosen by comparing the button's text with string resources, so
                // editing those strings changes behavior; the texts of styles 0 and 3 match no
                // branch, so a tap does nothing.
                if (TextUtils.equals(getString(R.string.text_recharge), tvBtn.getText())) {
                    StatisticsUtil.onRechargeClick(this, "游戏详情");
                    startActivity(new Intent(this, Recharge2Activity.class));
                } else if (TextUtils.equals(getString(R.string.text_game_detail_coupon), tvBtn.getText())
                        || TextUtils.equals(getString(R.string.text_game_detail_coupon_pre), tvBtn.getText())) {
                    StatisticsUtil.onEvent(this, "APP_CLICK_EVENT_DETAIL_SALE");
                    startActivity(CouponListActivity.newIntent(this, gameId));
                }
                break;
            // Shown only when showServices found at least two servers.
            case R.id.more_service://更多服务
                startActivity(ServiceDetailActivity.newIntent(this, gameId));
                break;
        }
    }

    @Override
    protected void startDownload(DownloadItem item) {
        downloadManager.startDownload(item);
    }

    @Override
    protected void retryDownload(DownloadItem item) {
        downloadManager.pauseDownload(item);
    }

    /**
     * Delivered on the main thread, so the refresh can touch views directly; a user change reloads
     * data that depends on the user id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        refreshCallback.refresh();
    }
}
