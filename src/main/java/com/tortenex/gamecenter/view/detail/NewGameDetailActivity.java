/*
 * Shows one game's detail page: it fetches the game record for gameId, fills the collapsing
 * header, discount row and action button from it, and builds a three-tab pager of detail, welfare
 * and comment fragments. initContentView binds the views and creates an empty pager adapter, and
 * initData starts the first load; each successful load stores the response in gameInfo and then
 * runs showGameDetail followed by setupTabs. gameInfo is the shared state read by the share, tag,
 * click and result handlers. Share data is fetched separately into shareInfo. A new intent reuses
 * the activity for another id, and a user change posted on EventBus reloads the page through
 * reloadListener.
 */
package com.tortenex.gamecenter.view.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.CommonViewPagerAdapter;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.NewGameHomeBean;
import com.tortenex.gamecenter.bean.NewShareInfoBean;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.AppBarStateListener;
import com.tortenex.gamecenter.custom_view.GameDetailBar;
import com.tortenex.gamecenter.custom_view.QGVideoPlayerStandard;
import com.tortenex.gamecenter.custom_view.download.ProgressDownloadButton;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.h5game.H5GameLauncher;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.qq.QqActions;
import com.tortenex.gamecenter.share.Share2Activity;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.NetworkUtil;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.utils.TimeFormatUtils;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.base.LazyLoadHelper;
import com.tortenex.gamecenter.view.detail.dialog.BookedDialog;
import com.tortenex.gamecenter.view.detail.dialog.CommingSoonDialog;
import com.tortenex.gamecenter.view.detail.dialog.OffNoticeDialog;
import com.tortenex.gamecenter.view.detail.fragment.CommentFragment;
import com.tortenex.gamecenter.view.detail.fragment.GameDetailFragment;
import com.tortenex.gamecenter.view.detail.fragment.GameWelfareFragment;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribeDialog;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * The activity serves as the detail fragment's tab-switch callback (switchTab) and as the click
 * listener for the tag row (onTagClick).
 */
public class NewGameDetailActivity extends CommonActivity implements GameDetailFragment.TabSwitchListener, TagFlowLayout.OnTagClickListener {

    @Bind(R.id.toolbar)
    GameDetailBar mGameDetailBar;
    @Bind(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.btn_download)
    ProgressDownloadButton btnDownload;
    @Bind(R.id.btn_h5)
    TextView btnH5;
    @Bind(R.id.btn_h5_fl)
    FrameLayout btnH5BgFl;
    @Bind(R.id.protect_price_img)
    ImageView mProtectPriceImg;
    @Bind(R.id.original_discount)
    TextView mOriginalDiscount;
    @Bind(R.id.rank_privilege)
    TextView mRankPrivilegeTv;
    @Bind(R.id.subscribe_ll)
    LinearLayout subscribeLL;
    @Bind(R.id.discount_layout)
    LinearLayout discountLL;
    @Bind(R.id.tv_subscribe_time)
    TextView mSubscribeTimeTv;
    @Bind(R.id.tv_subscribe_sum)
    TextView mSubscribeSumTv;
    @Bind(R.id.fl_no_recharge)
    FrameLayout flNoRecharge;
    @Bind(R.id.content_layout)
    CoordinatorLayout contentLayout;
    /**
     * This is the tab to open once after the next load: 1 opens page 1 and 2 opens page 2. It is
     * -1 when the intent has no extra, and setupTabs resets it to 0; neither of those values
     * causes a jump.
     */
    public int autoOpenType;

    /**
     * This download descriptor is reused across loads. showGameDetail fills it only for status 3
     * and hands it to btnDownload.
     */
    private GameBean gameBean = new GameBean();
    /**
     * Holds the latest response from loadGameDetail. It is null until the first success and is
     * replaced on every reload.
     */
    private NewGameHomeBean gameInfo;
    private OffNoticeDialog offNoticeDialog;
    private NewShareInfoBean shareInfo;
    /**
     * Non-null only while a share-info request is in flight. It is cleared in both callbacks so a
     * later call can retry, and when onNewIntent opens another game.
     */
    private Call shareInfoCall;
    private LoadPageHelper stateLayout;

    public String gameId = "";
    private GameDownloadManager downloadManager;
    /**
     * Set to this in initVariables, so anonymous listeners can start activities and show toasts
     * without qualifying the outer class.
     */
    private Context activityContext;
    /**
     * Makes the detail-show analytics call fire once per game, so reloads on resume or after a
     * user change do not report it again. onNewIntent clears it when a new game is opened.
     */
    private boolean statsSent;

    /**
     * The "game_id" and "autoOpenType" extras set here are the keys read back by initData and
     * onNewIntent.
     */
    public static Intent createIntent(Context context, String gameId, int autoOpenType) {
        Intent intent = new Intent(context, NewGameDetailActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("autoOpenType", autoOpenType);
        return intent;
    }

    /**
     * A type of 0 requests no tab jump, because setupTabs only acts on 1 and 2.
     */
    public static Intent createIntent(Context context, String gameId) {
        return createIntent(context, gameId, 0);
    }

    @Override
    protected void initVariables() {
        activityContext = this;
        // Registration is needed for onUserInfoChange to receive events, and onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_game_detail_new);
        // ButterKnife.bind must come after setContentView, since the binder looks the views up in
        // the inflated layout; every listener below uses those bound fields.
        ButterKnife.bind(this);
        mGameDetailBar.setActionListener(new GameDetailBar.ActionListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onShareClick() {
                // Statuses 1 and 2 share through the game's own share fields. Otherwise shareInfo
                // is used, and if it has not arrived yet the tap only starts loadShareInfo; since
                // success merely stores the result, a later tap opens the share screen.
                if (gameInfo.getStatus() == 1 || gameInfo.getStatus() == 2) {
                    startActivity(ShareActivity.newIntentWithDialog(NewGameDetailActivity.this, gameInfo.getShare_title(),
                            gameInfo.getShare_content(), gameInfo.getShare_img(), gameInfo.getShare_url(), "分享", "预约成功"));
                } else {
                    if (shareInfo != null) {
                        startActivity(Share2Activity.newIntent(NewGameDetailActivity.this, shareInfo.getQq_title(),
                                shareInfo.getQq_info(), shareInfo.getWeixin_title(), shareInfo.getWeixin_info(),
                                shareInfo.getShare_icon(), shareInfo.getShare_url(), shareInfo.getImage(), shareInfo.getArea(), 2));
                    } else {
                        loadShareInfo();
                    }
                }

            }
        });
        // When fully expanded, the bar shows its expanded look with the default status bar. When
        // collapsed, it shows the game name and switches to the light status bar. In between, only
        // the expanded look is applied and the status bar is left as it was.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.State state) {
                if (state == AppBarStateListener.State.EXPANDED) {
                    mGameDetailBar.showExpanded();
                    setDefaultStatusBar();
                } else if (state == AppBarStateListener.State.COLLAPSED) {
                    mGameDetailBar.setCollapsed(gameInfo.getGame_name());
                    setLightStatusBar();
                } else {
                    mGameDetailBar.showExpanded();
                }
            }
        });
        // The adapter wraps the fragments list, which is still empty here. setupTabs fills it
        // later and notifies the adapter.
        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 4 and only three pages, no tab page is destroyed when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Returning to page 0 passes the current gameId to the detail fragment again so it
                // can refresh.
                if (position == 0 && gameDetailFragment != null) {
                    gameDetailFragment.updateGameId(gameId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The tabs mirror the adapter's pages. updateTabTitles later gives them custom views with
        // counts.
        mTabLayout.setupWithViewPager(viewPager);
        tflTips.setOnTagClickListener(this);
        stateLayout = new LoadPageHelper(contentLayout);
    }

    /**
     * The activity is reused for another game. The header is expanded again and tracking is reset
     * before reloading. The existing fragments are reused and get the new id in
     * setupTabs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mAppBarLayout.setExpanded(true);
        mGameDetailBar.showExpanded();
        gameId = intent.getStringExtra("game_id");
        // A missing extra yields -1, which means no tab jump in setupTabs.
        autoOpenType = intent.getIntExtra("autoOpenType", -1);
        statsSent = false;
        shareInfo = null;
        // Cancelling the old request and nulling the field lets loadShareInfo below start a
        // request for the new id instead of returning early.
        if (shareInfoCall != null) {
            shareInfoCall.cancel();
            shareInfoCall = null;
        }
        stateLayout.showLoading();
        loadGameDetail();
        loadShareInfo();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here balances the registration in initVariables. The notice dialog is
        // dismissed because a dialog still showing when its activity is destroyed leaks its
        // window.
        EventBus.getDefault().unregister(this);
        if (offNoticeDialog != null && offNoticeDialog.isShowing()) {
            offNoticeDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The download button re-reads its state each time the activity comes back to the
        // foreground.
        btnDownload.refreshState();
        // This gives reloadListener the chance to run onLoad, which calls loadGameDetail.
        // onUserInfoChange calls refresh on the same helper.
        reloadListener.loadIfNeeded(true);
    }

    @Override
    protected void initData() {
        // downloadManager is set before the first load starts, because showGameDetail reads it for
        // status 3 games.
        downloadManager = GameDownloadManager.getInstance(this);
        gameId = getIntent().getStringExtra("game_id");
        autoOpenType = getIntent().getIntExtra("autoOpenType", -1);
        // The loading state covers the content until onSuccess hides it or onFailure switches it
        // to the error view.
        stateLayout.showLoading();
        loadGameDetail();
        // Share info is fetched alongside the detail, so the share button usually finds shareInfo
        // ready.
        loadShareInfo();
    }

    @Bind(R.id.jcPlayer)
    QGVideoPlayerStandard mJcPlayer;

    /**
     * On the first successful load, this creates each fragment and appends it in detail, welfare,
     * comment order, matching tabTitles indices 0 to 2. On later loads it only passes the current
     * gameId to the existing fragments, so the list never holds more than three.
     */
    private void setupTabs() {
        if (gameDetailFragment == null) {
            gameDetailFragment = GameDetailFragment.newInstance(gameId, gameInfo.getIs_comment(),
                    gameInfo.getApk_package(), gameInfo.getApp_id(), gameInfo.isIs_my_comment(),
                    gameInfo.getIs_reg_comment());
            gameDetailFragment.setTitle(tabTitles[0]);
            fragments.add(gameDetailFragment);
            // The detail fragment reports tab requests back through switchTab.
            gameDetailFragment.setTabListener(this);
        } else {
            gameDetailFragment.updateGameId(gameId);
        }

        if (welfareFragment == null) {
            welfareFragment = GameWelfareFragment.newInstance(gameId, gameInfo.getApp_id(),
                    gameInfo.getGame_name(), gameInfo.getApk_package());
            welfareFragment.setTitle(tabTitles[1]);
            fragments.add(welfareFragment);
        } else {
            welfareFragment.changeGameId(gameId);
        }

        if (commentFragment == null) {
            commentFragment = CommentFragment.newInstance(gameId, gameInfo.getApk_package(),
                    gameInfo.getIs_comment(), gameInfo.isIs_my_comment(), gameInfo.getIs_reg_comment());
            commentFragment.setTitle(tabTitles[2]);
            fragments.add(commentFragment);
        } else {
            commentFragment.setGameId(gameId);
        }
        // The adapter is notified so that the pager and TabLayout pick up the newly added pages.
        pagerAdapter.notifyDataSetChanged();
        // Titles are set after the notify because setupWithViewPager rebuilds the tabs when the
        // adapter changes, which would drop custom views set earlier.
        updateTabTitles();
        // The previous listener is removed before a new one is added, so repeated loads keep
        // exactly one. On the first call the field is still null.
        mTabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The title view's selected state is toggled to mirror the tab's own selection.
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.tv_tab_title).setSelected(true);
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.tv_tab_title).setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Later setCurrentItem calls win. For example, a status 2 game opened with autoOpenType 2
        // ends on page 2, while autoOpenType 1 ends on page 1 whatever the status.
        if (gameInfo.getStatus() == 2) {
            viewPager.setCurrentItem(1);
        }

        if (autoOpenType == 2) {
            viewPager.setCurrentItem(2);
        }

        if (autoOpenType == 1) {
            viewPager.setCurrentItem(1);
        }
        // Clearing this makes the jump one-time, so a reload after login, or from an onNewIntent
        // without a type, keeps the user's tab.
        autoOpenType = 0;
    }

    /**
     * This runs on every load so that the counts stay current. fragments.get(i) matches tab i
     * because the tabs are built from the adapter over the same list.
     */
    private void updateTabTitles() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            Fragment fragment = fragments.get(i);
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (null != tab) {
                tab.setCustomView(R.layout.item_tab_layout);
            }
            String title = "";
            if (fragment == gameDetailFragment) {
                title = tabTitles[0];
            }
            if (fragment == welfareFragment) {
                // For example, welfare_sum 5 gives the welfare title followed by (5), while 0
                // gives the bare title.
                title = gameInfo.getWelfare_sum() > 0 ?
                        tabTitles[1] + "(" + gameInfo.getWelfare_sum() + ")" : tabTitles[1];
            }
            if (fragment == commentFragment) {
                title = tabTitles[2];
                // The comment count is appended only when is_comment is 1 and comment_sum is above
                // 0.
                if (gameInfo.getIs_comment() == 1) {
                    if (gameInfo.getComment_sum() > 0) {
                        title = title + "(" + String.valueOf(gameInfo.getComment_sum()) + ")";
                    }
                }
            }
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setText(title);
        }
    }

    /**
     * Fills the header, tags, action button and video from gameInfo, so it must run after gameInfo
     * is assigned. In onSuccess it runs before setupTabs.
     */
    private void showGameDetail() {
        mGameDetailBar.setCollapsed(gameInfo.getGame_name());
        if (gameInfo.isIs_show_pop()) {
            offNoticeDialog = new OffNoticeDialog(this, gameInfo.getPop_notice(), gameInfo.getPop_games());
            offNoticeDialog.show();
        }

        int width = activityContext.getResources().getDisplayMetrics().widthPixels;
        // The header height is width * 100 / 177 in integer pixels, about 16:9. For example, a
        // width of 1080 gives 108000 / 177 = 610.
        ivImageTopFl.setLayoutParams(new LinearLayout.LayoutParams(width, width * 100 / 177));
        // Images are loaded only while the activity is active, because Glide.with rejects a
        // destroyed activity.
        if (isActive) {
            if (!TextUtils.isEmpty(gameInfo.getImg())) {
                Glide.with(this).load(gameInfo.getImg()).into(ivImageTop);
            }
            Glide.with(this)
                    .load(gameInfo.getIcon())
                    .asBitmap()
                    .transform(new RoundedCornersTransformation(this))
                    .into(ivIcon);
        }

        tvGameName.setText(gameInfo.getGame_name());

        if (TextUtils.isEmpty(gameInfo.getVendor())) {
            tvGameVendor.setText("其它厂商");
        } else {
            tvGameVendor.setText(String.format("厂商：%1$s", gameInfo.getVendor()));
        }

        // onTagClick later indexes the same gameInfo.getTips() list by the clicked position, so
        // the adapter and the click handler must use the same list.
        if (null != gameInfo.getTips()) {
            tflTips.setAdapter(new TagAdapter<GameTipBean>(gameInfo.getTips()) {
                @Override
                public View getView(FlowLayout parent, int position, GameTipBean gameTip) {
                    TextView tv = (TextView) LayoutInflater.from(NewGameDetailActivity.this)
                            .inflate(R.layout.layout_game_tips_item_bule, tflTips, false);
                    tv.setText(gameTip.getName());
                    return tv;
                }
            });
        }

        if (gameInfo.getIs_comment() == 1) {
            commentTv.setVisibility(View.VISIBLE);
        } else {
            commentTv.setVisibility(View.GONE);
        }

        // H5 games only show the play button. For other games, each status block below overrides
        // the defaults set first, where the subscribe row is hidden and the discount row is shown;
        // a status outside 0 to 4 leaves button visibility as the previous load set it.
        if (gameInfo.isIs_h5game()) {
            btnDownload.setVisibility(View.GONE);
            btnH5BgFl.setVisibility(View.VISIBLE);
            btnH5.setVisibility(View.VISIBLE);
            btnH5.setText("开玩");
        } else {
            subscribeLL.setVisibility(View.GONE);
            discountLL.setVisibility(View.VISIBLE);
            // Status 1 shows the subscribe row with info and subscriber count in place of the
            // discount row, and turns the action button into the subscribe button handled by
            // handleGameAction.
            if (gameInfo.getStatus() == 1) {
                subscribeLL.setVisibility(View.VISIBLE);
                mSubscribeTimeTv.setText(gameInfo.getInfo());
                mSubscribeSumTv.setText(String.valueOf(gameInfo.getSubscribe_sum()));
                discountLL.setVisibility(View.GONE);
                btnDownload.setVisibility(View.GONE);
                btnH5BgFl.setVisibility(View.VISIBLE);
                btnH5.setText("立即预约");
                Drawable drawable = getResources().getDrawable(R.drawable.game_detail_icon_subscribe);
                btnH5.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            if (gameInfo.getStatus() == 4) {
                btnDownload.setVisibility(View.GONE);
                btnH5BgFl.setVisibility(View.VISIBLE);
                btnH5.setText("新包上传中");
                Drawable drawable = getResources().getDrawable(R.drawable.game_detail_icon_new_package);
                btnH5.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            if (gameInfo.getStatus() == 3) {
                btnDownload.setVisibility(View.VISIBLE);
                btnH5BgFl.setVisibility(View.GONE);

                // The status 3 fields are copied into gameBean so that btnDownload can start and
                // track the download. Progress is taken from the manager's existing item for this
                // gameId.
                gameBean.setApp_id(gameInfo.getApp_id());
                gameBean.setGame_id(gameId);
                gameBean.setGame_name(gameInfo.getGame_name());
                gameBean.setCategory(gameInfo.getCategory());
                gameBean.setDownload_url(gameInfo.getApk_url());
                gameBean.setIcon(gameInfo.getIcon());
                gameBean.setGame_desc(gameInfo.getDesc());
                gameBean.setGame_pkg(gameInfo.getApk_package());
                gameBean.setSize(gameInfo.getSize());
                gameBean.setVersioncode(gameInfo.getVersioncode());
                gameBean.setProgress(downloadManager.findItemByGameId(gameId).getPercentage());
                AnalyticsTracker.withPageInfo(gameBean, "游戏详情", "", 0);
                btnDownload.setGameBean(gameBean);
            }

            // Status 2 uses the same layout as status 1, with the grey background and the booked
            // label.
            if (gameInfo.getStatus() == 2) {
                subscribeLL.setVisibility(View.VISIBLE);
                mSubscribeTimeTv.setText(gameInfo.getInfo());
                mSubscribeSumTv.setText(String.valueOf(gameInfo.getSubscribe_sum()));
                discountLL.setVisibility(View.GONE);
                btnDownload.setVisibility(View.GONE);
                btnH5BgFl.setVisibility(View.VISIBLE);
                btnH5.setText("已预约");
                Drawable drawable = getResources().getDrawable(R.drawable.game_detail_icon_subscribe);
                btnH5BgFl.setBackgroundDrawable(getResources().getDrawable(R.drawable.gary_solid_bg));
                btnH5.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                viewPager.setCurrentItem(1);
            }

            if (gameInfo.getStatus() == 0) {
                btnDownload.setVisibility(View.GONE);
                btnH5BgFl.setVisibility(View.VISIBLE);
                btnH5.setText("即将上架");
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.game_detail_icon_new_package);
                btnH5.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }

        // The header image doubles as the video thumbnail. Playback starts on its own only when
        // the active network type is Wi-Fi.
        if (hasVideo()) {
            mJcPlayer.setVisibility(View.VISIBLE);
            Glide.with(this).load(gameInfo.getImg()).into(mJcPlayer.thumbImageView);
            mJcPlayer.setUp(gameInfo.getVideo(), 0, "");
            mJcPlayer.setSilencePattern(true);
            if (NetworkUtil.getNetworkType(this) == ConnectivityManager.TYPE_WIFI) {
                mJcPlayer.startPlayback();
            }
        } else {
            mJcPlayer.setVisibility(View.GONE);
        }

        // The guide appears once, because the preference is cleared right after it is shown.
        if (UserPrefs.getInstance(this).isShowDetailGuide()) {
            mGameDetailBar.showGuide();
            UserPrefs.getInstance(this).setShowDetailGuide(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All video players are released when the activity pauses, so no playback continues after
        // it leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Counts calendar days inclusively by adding 1 to daysUntil. For example, daysUntil 0 gives 1
     * and daysUntil 6 gives 7, both shown as that many days; daysUntil -1 gives 0 and uses the
     * near-term label; and daysUntil 7 gives 8, which falls back to the formatted date.
     */
    private String formatOnlineTime(String online_time) {
        int days = TimeFormatUtils.daysUntil(online_time) + 1;
        if (days > 0 && days <= 7) {
            return days + "天内";
        } else if (days <= 0) {
            return "近期";
        } else {
            return TimeFormatUtils.formatDate(online_time);
        }
    }

    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_game_vendor)
    TextView tvGameVendor;
    @Bind(R.id.iv_image_top_fl)
    FrameLayout ivImageTopFl;
    @Bind(R.id.iv_image_top)
    ImageView ivImageTop;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tfl_tips)
    TagFlowLayout tflTips;
    @Bind(R.id.tv_comment)
    TextView commentTv;
    @Bind(R.id.tv_game_discount)
    TextView tvGameDiscount;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @Bind(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;

    /**
     * Only one detail request runs at a time; this flag is set in loadGameDetail and cleared in
     * both callbacks.
     */
    private boolean isRequesting = false;

    /**
     * 加载游戏详情
     */
    private void loadGameDetail() {
        // A call made while a request is running is dropped, so resume, user-change refresh and
        // error retry cannot stack requests.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        // The callback's isAlive reports isActive, so the response is tied to the activity still
        // being alive.
        NetService.getInstance(this).getGameHome(App.getUserInfo().getUid(), gameId,
                ChannelUtil.getChannel(this),
                new ResponseCallBack<NewGameHomeBean>() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int code, final NewGameHomeBean bean) {
                        isRequesting = false;
                        stateLayout.hide();
                        gameInfo = bean;
                        if (!statsSent) {
                            statsSent = true;
                            AnalyticsTracker.trackGameDetailShow(NewGameDetailActivity.this, gameInfo.getGame_name(), gameId);
                        }
                        // showGameDetail runs first, and then setupTabs, whose tab jump therefore
                        // has the final say over the page.
                        showGameDetail();
                        setupTabs();
                        // The popup is shown on every successful load whose popup flag is set,
                        // reloads included.
                        if (bean.getPopup().isIs_display()) {
                            showProtectPriceDialog(bean.getPopup().getQq(), bean.getPopup().getMsg());
                        }
                        // A price_protect value of 0 hides the badge, while 1 and 2 show it with
                        // different backgrounds. Any other value leaves the badge as the previous
                        // load left it.
                        switch (bean.getBtn().getPrice_protect()) {
                            case 0:
                                mProtectPriceImg.setVisibility(View.GONE);
                                break;
                            case 1:
                                mProtectPriceImg.setBackgroundResource(R.drawable.game_detail_protect_price);
                                mProtectPriceImg.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                mProtectPriceImg.setBackgroundResource(R.drawable.game_detail_retrun_price);
                                mProtectPriceImg.setVisibility(View.VISIBLE);
                                break;
                        }
                        // The listener reads the captured bean, not gameInfo, and each load
                        // replaces it. For value 2 it opens PriceProtectActivity when
                        // App.getFirstFlag() is true and otherwise redirects to login; for value 1
                        // it shows the dialog again.
                        mProtectPriceImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean.getBtn().getPrice_protect() == 2) {
                                    if (App.getFirstFlag()) {
                                        startActivity(PriceProtectActivity.newIntent(activityContext,
                                                bean.getIcon(), bean.getGame_name(), bean.getApp_id()));
                                    } else {
                                        new LoginManager().redirectToLogin(NewGameDetailActivity.this);
                                    }
                                }
                                if (bean.getBtn().getPrice_protect() == 1) {
                                    showProtectPriceDialog(bean.getPopup().getQq(), bean.getPopup().getMsg());
                                }
                            }
                        });
                        String discount = bean.getBtn().getDiscount();//折扣
                        String orginalDiscount = bean.getBtn().getOriginal_discount();//原折扣
                        if (TextUtils.isEmpty(discount)) {
                            tvGameDiscount.setVisibility(View.GONE);
                        } else {
                            tvGameDiscount.setVisibility(View.VISIBLE);
                            tvGameDiscount.setText(discount);
                        }
                        // When an original discount exists, it is shown struck through next to the
                        // underlined current discount. When it is empty, the plain discount text
                        // set above stays.
                        if (TextUtils.isEmpty(orginalDiscount)) {
                            mRankPrivilegeTv.setVisibility(View.GONE);
                            mOriginalDiscount.setVisibility(View.GONE);
                        } else {
                            SpannableString spOriginal = new SpannableString(orginalDiscount);
                            spOriginal.setSpan(new StrikethroughSpan(), 0, spOriginal.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            SpannableString spDiscount = new SpannableString(discount);
                            spDiscount.setSpan(new UnderlineSpan(), 0, spDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mRankPrivilegeTv.setVisibility(View.VISIBLE);
                            mOriginalDiscount.setVisibility(View.VISIBLE);
                            tvGameDiscount.setText(spDiscount);
                            mOriginalDiscount.setText(spOriginal);
                        }
                        // When discount_share is set, a tap opens share_url followed by ?appid=
                        // and the app id in the web activity.
                        tvGameDiscount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (bean.getBtn().isDiscount_share()) {
                                    startActivity(WebActivity.newUrlIntent(activityContext, bean.getBtn().getShare_url() + "?appid=" + bean.getApp_id()));
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable error) {
                        // On failure, the guard is cleared before showing the error view, so the
                        // retry click can show loading and call loadGameDetail again.
                        ToastUtils.showToast(NewGameDetailActivity.this, message);
                        isRequesting = false;
                        stateLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stateLayout.showLoading();
                                loadGameDetail();
                            }
                        });
                    }
                });
    }

    private Dialog protectPriceDialog;

    /**
     * Each call builds a new non-cancelable dialog that only the OK button closes. The local final
     * copy lets OK dismiss this instance even if a later call has replaced the field. The consult
     * link opens a QQ chat when qq is set and otherwise shows msg; the rule link opens a fixed web
     * page.
     */
    private void showProtectPriceDialog(final String qq, final String msg) {
        protectPriceDialog = new Dialog(NewGameDetailActivity.this, R.style.GiftDialogStyle);
        final Dialog dialog = protectPriceDialog;
        protectPriceDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        protectPriceDialog.setCancelable(false);
        View view = LayoutInflater.from(NewGameDetailActivity.this).inflate(R.layout.dialog_protect_price, null, false);
        TextView okBtn = (TextView) view.findViewById(R.id.ok_btn);
        TextView consultTv = (TextView) view.findViewById(R.id.consult_tv);
        consultTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        TextView ruleTv = (TextView) view.findViewById(R.id.rule_tv);
        ruleTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        protectPriceDialog.setContentView(view);
        consultTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(qq)) {
                    QqActions.INSTANCE.openQqChat(activityContext, qq);
                } else {
                    ToastUtils.showToast(activityContext, msg);
                }
            }
        });
        ruleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(WebActivity.newUrlIntent(activityContext, "http://gamecenter.example/protectMoney.html"));
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (protectPriceDialog != null && !protectPriceDialog.isShowing()) {
            protectPriceDialog.show();
        }
    }

    /**
     * At most one share request is in flight, tracked by shareInfoCall. A successful response
     * stores shareInfo for onShareClick; a failure leaves shareInfo as it was.
     */
    private void loadShareInfo() {
        if (shareInfoCall != null) {
            return;
        }

        shareInfoCall = NetService.getInstance(this).getNewShareInfo("2", gameId,
                new ResponseCallBack<NewShareInfoBean>() {
                    @Override
                    public void onSuccess(int code, NewShareInfoBean shareInfoBean) {
                        shareInfoCall = null;
                        shareInfo = shareInfoBean;
                    }

                    @Override
                    public void onFailure(int code, String message, Throwable error) {
                        shareInfoCall = null;
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });
    }

    private GameDetailFragment gameDetailFragment;
    private GameWelfareFragment welfareFragment;
    private CommentFragment commentFragment;
    private CommonViewPagerAdapter pagerAdapter;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * This list is shared with pagerAdapter and filled only by setupTabs, so page order equals
     * creation order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = new String[]{"详情", "福利", "评价"};

    @Override
    public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
        // The position indexes the same tips list the tag adapter was built from. A true return
        // marks the click as handled.
        GameTipBean tipsBean = gameInfo.getTips().get(i);
        startActivity(TipGamesActivity.createIntent(
                NewGameDetailActivity.this, tipsBean.getTip_id(), tipsBean.getType() + "", tipsBean.getName()));
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        // On a user change, reloadListener reloads the detail through its onLoad.
        reloadListener.refresh();
    }

    /**
     * isReady ties loading to the activity being active. onLoad goes through loadGameDetail, so it
     * shares the single-request guard.
     */
    private LazyLoadHelper reloadListener = new LazyLoadHelper() {
        @Override
        public boolean isReady() {
            return isActive;
        }

        @Override
        public void onLoad() {
            loadGameDetail();
            setLoaded(true);
        }
    };

    private boolean hasVideo() {
        return !TextUtils.isEmpty(gameInfo.getVideo());
    }

    /**
     * The ids listed here are the five views the binder attaches listeners to.
     */
    @OnClick({R.id.tv_comment, R.id.tv_recharge, R.id.fl_no_recharge, R.id.btn_h5_fl, R.id.iv_image_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_h5_fl:
                handleGameAction();
                break;
            case R.id.fl_no_recharge:
                // Tapping the no-recharge overlay hides it, undoing the tv_recharge branch below.
                flNoRecharge.setVisibility(View.GONE);
                break;
            case R.id.tv_recharge:
                // Coin-paying games open recharge; otherwise the no-recharge overlay is shown.
                if (gameInfo.getIscoinpay()) {
                    startActivity(RechargeActivity.newIntent(NewGameDetailActivity.this));
                } else {
                    flNoRecharge.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_comment:
                // Only when is_reg_comment is 1 can the user open the submit screen. Its result
                // arrives in onActivityResult under request code 303.
                if (gameInfo.getIs_reg_comment() == 1) {
                    startActivityForResult(SubmitCommentActivity.createIntent(
                            this, gameId, gameInfo.getApk_package(), gameInfo.getMy_comment()),
                            303);
                } else {
                    ToastUtils.showToast(NewGameDetailActivity.this, "下载并体验过游戏才可进行评价，请进入游戏体验");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request codes 304 and 1002 refresh their fragment whatever the result code. After that, only
     * a RESULT_OK with a true "comment.result" extra goes on; it updates the comment state for 303
     * and then shows the success toast for any request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 304 && welfareFragment != null) {
            welfareFragment.changeGameId(gameId);
            viewPager.setCurrentItem(1);
        }
        if (requestCode == 1002 && commentFragment != null) {
            commentFragment.loadComments(0);
        }
        if (Activity.RESULT_OK == resultCode) {
            boolean result = data.getBooleanExtra("comment.result", false);
            if (!result) {
                return;
            }
            if (requestCode == 303) {
                if (commentFragment != null) {
                    commentFragment.loadComments(0);
                    commentFragment.hideSubmitComment();
                }
                if (gameDetailFragment != null) {
                    gameDetailFragment.updateGameId(gameId);
                    gameDetailFragment.hideCommentButton();
                }
                // Storing the posted text in my_comment means a later tap on tv_comment passes it
                // to SubmitCommentActivity without a reload.
                if (gameInfo != null && data.getStringExtra("comment.result.txt") != null) {
                    gameInfo.setMy_comment(data.getStringExtra("comment.result.txt"));
                }
            }
            ToastUtils.showToast(NewGameDetailActivity.this, "发布成功");
        }
    }

    /**
     * H5 games launch only when app_id is non-empty. Other games branch on status: 1 opens the
     * subscribe dialog, 4 shows a toast, 2 shows the booked dialog and 0 shows the coming-soon
     * dialog with formatOnlineTime's label. Status 3 does nothing here, since its action is the
     * download button.
     */
    private void handleGameAction() {
        if (gameInfo.isIs_h5game()) {
            if (!TextUtils.isEmpty(gameInfo.getApp_id())) {
                H5GameLauncher.start(this, gameInfo.getApp_id(), gameId, gameInfo.getGame_name());
            }
        } else {
            if (gameInfo.getStatus() == 1) {
                SubscribeDialog subscribeDialog = new SubscribeDialog(this, new SubscribeDialog.SubscribeSuccessListener() {
                    @Override
                    public void onSubscribeSuccess() {
                        btnH5.setText("已预约");
                        Drawable drawable = getResources().getDrawable(R.drawable.game_detail_icon_subscribe);
                        btnH5BgFl.setBackgroundDrawable(getResources().getDrawable(R.drawable.gary_solid_bg));
                        btnH5.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        // Setting status 2 locally means a later tap on this button shows the
                        // booked dialog and the share button uses the game's own share fields, all
                        // without a reload.
                        NewGameDetailActivity.this.gameInfo.setStatus(2);
                        startActivity(ShareActivity.newIntentWithDialog(NewGameDetailActivity.this, gameInfo.getShare_title(),
                                gameInfo.getShare_content(), gameInfo.getShare_img(), gameInfo.getShare_url(), "分享", "预约成功"));
                    }
                }, gameInfo.getApp_id());
                subscribeDialog.show();
                subscribeDialog.setBackgroundImage(R.drawable.game_detail_subscribe_bg);
                subscribeDialog.setSubscribeBackground(R.drawable.shape_detail_game_discount);
            }
            if (gameInfo.getStatus() == 4) {
                ToastUtils.showToast(NewGameDetailActivity.this, "新包上传中，请耐心等待");
            }
            if (gameInfo.getStatus() == 2) {
                new BookedDialog(this, gameInfo.getOnline_time()).show();
            }
            if (gameInfo.getStatus() == 0) {
                CommingSoonDialog comingSoonDialog = new CommingSoonDialog(this,
                        formatOnlineTime(gameInfo.getOnline_time()));
                comingSoonDialog.show();
            }
        }
    }

    /**
     * Fragment positions do not match page indices: position 1 opens page 2 (comments), positions
     * 2 and 3 open page 1 (welfare), and any other position is ignored.
     */
    @Override
    public void switchTab(int position) {
        if (position == 1) {
            viewPager.setCurrentItem(2);
        }
        if (position == 2 || position == 3) {
            viewPager.setCurrentItem(1);
        }
    }
}
