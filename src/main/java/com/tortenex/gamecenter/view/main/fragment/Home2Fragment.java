/*
 * Drives the home tab: it fetches one home payload from NetService, copies each section into lists
 * the fragment owns, and shows them as a flat list of Home2PageItem rows in a 20-span grid below a
 * header with a banner, entry buttons and a notice. A successful load does not rebuild the rows
 * itself. It queues refreshStateTask on a two-thread executor, which updates install state and
 * progress for the hot games and posts that list on EventBus. The main-thread subscriber then
 * calls refreshUi to rebuild pageItems and notify the adapter. The header is built once, on the
 * first successful load, and later loads only refresh the banner in place.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.listener.TabSwitchListener;
import com.tortenex.gamecenter.listener.ViewHighlighter;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.HomeBean;
import com.tortenex.gamecenter.bean.item.Home2PageItem;
import com.tortenex.gamecenter.custom_view.download.NewCustomDownloadIcon;
import com.tortenex.gamecenter.custom_view.download.DownloadReleasable;
import com.tortenex.gamecenter.util.ClickStatUtil;
import com.tortenex.gamecenter.util.DisplayUtil;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.StatisticsUtil;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.BaseLazyUpdateFragment;
import com.tortenex.gamecenter.view.bt.BtGameListActivity;
import com.tortenex.gamecenter.view.coupon_store.CouponStoreActivity;
import com.tortenex.gamecenter.view.detail.CategoryActivity;
import com.tortenex.gamecenter.view.detail.GameDetail2Activity;
import com.tortenex.gamecenter.view.detail.RecommendGameActivity;
import com.tortenex.gamecenter.view.discount.DiscountGameListActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.download.DownloadMangerActivity;
import com.tortenex.gamecenter.view.events.EventsActivity;
import com.tortenex.gamecenter.view.events.SignActivity;
import com.tortenex.gamecenter.view.h5game.H5GameActivity;
import com.tortenex.gamecenter.view.h5game.H5gameDetailActivity;
import com.tortenex.gamecenter.view.invite.NewInviteActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.main.helper.MainConnectHelper;
import com.tortenex.gamecenter.view.main.adapter.Home2PageAdapter;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.gamecenter.view.recycle.RecycleGamesActivity;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.kddownloadsdk.beans.DownloadItem;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for the toolbar and header views, and as the pull-to-refresh
 * listener; both routes end in onClick or requestHomeData.
 */
public class Home2Fragment extends BaseLazyUpdateFragment implements View.OnClickListener,
        RecyclerRefreshLayout.OnRefreshListener {
    //切换tab
    private TabSwitchListener tabSwitchListener;

    /**
     * Created in onCreateView from the host activity; the floating connect button calls its
     * connect().
     */
    private MainConnectHelper mainConnectHelper;

    //搜索提示
    private String searchHint;

    //布局
    @Bind(R.id.list_view)
    RecyclerView mListView;
    @Bind(R.id.refresh_layout)
    RecyclerRefreshLayout refreshLayout;

    /**
     * Wraps refreshLayout and switches it between loading, content, empty and error states; the
     * empty and error states carry a retry listener that calls requestHomeData again.
     */
    private LoadPageHelper loadingHelper;
    private Home2PageAdapter adapter;
    /**
     * The delayed highlight scheduled in initHeaderView does nothing while this is null.
     */
    private ViewHighlighter viewHighlighter;

    //头布局
    private FrameLayout mainLayout;
    /**
     * Header views stay null until the first successful load calls initHeaderView; until then the
     * identity checks in onClick simply never match them.
     */
    private View headerView;
    private ImageView animView;
    private ConvenientBanner<HomeBean.LbtBean> banner;
    private TextView rechargeTextView, gameGiftTextView, inviteFriendsTextView;
    private TextView categoryTextView, appStrategyTextView;
    private TextView discountGamesTextView, btGamesTextView, h5GamesTextView, welfareGamesTextView;
    private TextView recycleGamesTextView;

    @Bind(R.id.connect_to)
    FloatingActionButton connectTo;
    @Bind(R.id.search_text_view)
    TextView mSearchTextView;
    @Bind(R.id.download_image_view)
    NewCustomDownloadIcon mDownloadImageView;

    @Bind(R.id.iv_strategy)
    ImageView ivStrategy;

    //头布局的公告
    private View noticeLayout;
    private TextView noticeTextView;
    /**
     * Replaced on each successful load and read by updateNoticeView and by the notice click
     * listener at click time, so the click always opens the latest notice URL.
     */
    public HomeBean.NoticeBean notice;

    /**
     * The banner was handed this exact list in setPages, so reloads must clear and refill it in
     * place rather than assign a new list.
     */
    private final List<HomeBean.LbtBean> bannerList = new ArrayList<>();
    private final List<HomeBean.NewGameBean> newGameList = new ArrayList<>();
    /**
     * Vector gives per-call synchronization; this list is iterated on an executor thread by
     * refreshStateTask while the main thread may rebuild page items from it.
     */
    private final List<GameBean> hotGameList = new Vector<>();
    private final List<GameBean> rankingDownloadList = new Vector<>();
    private final List<GameBean> rankingRechargeList = new Vector<>();
    private final List<GameBean> discountGameList = new Vector<>();
    private final List<GameBean> btGameList = new Vector<>();
    private final List<GameBean> welfareGameList = new Vector<>();
    private final List<GameBean> h5GameList = new Vector<>();

    /**
     * Values passed with section codes 1, 2 and 3 to the header items of the discount, BT and H5
     * sections in buildPageItems.
     */
    private String discountImg, btImg, h5Img;

    /**
     * Flat row list shared with the adapter and the span-size lookup; buildPageItems clears and
     * refills it, and the adapter only sees the change after notifyDataSetChanged in refreshUi.
     */
    private final List<Home2PageItem> pageItems = new Vector<>();

    private GameDownloadManager downloadManager;

    /**
     * Set before a request and reset in both callbacks, so lazyLoad, onRefresh, reload and retry
     * clicks never start a second request while one is in flight.
     */
    private boolean loading = false;

    /**
     * Runs refreshStateTask and the download-state scan off the main thread; after onDestroy calls
     * shutdown, any further execute throws RejectedExecutionException.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment; the
     * executor's download scan sends what 0 here so that the icon is stopped on that thread.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                mDownloadImageView.stop();
            }
            return true;
        }
    });

    /**
     * Used by the invite button and by banner pages with the "huodong:" prefix to send logged-out
     * users to login.
     */
    private final LoginManager loginHelper = new LoginManager();

    public Home2Fragment() {
        setTitle("首页");
    }

    /**
     * For each hot game, reads install state by id and package and copies the download progress,
     * then posts the list. Because the subscriber for List<GameBean> rebuilds the page, this task
     * is the step that turns newly loaded data into visible rows.
     */
    private Runnable refreshStateTask = new Runnable() {
        @Override
        public void run() {
            if (hotGameList != null) {
                for (GameBean bean : hotGameList) {
                    bean.setState(downloadManager.getInstallState(bean.getGame_id(), bean.getGame_pkg()));
                    bean.setProgress(downloadManager.findItemByGameId(bean.getGame_id()).getPercentage());
                }
            }
            // EventBus matches the posted Vector to the List<GameBean> subscriber below and
            // delivers it on the main thread.
            EventBus.getDefault().post(hotGameList);
        }
    };

    /**
     * Only event id 2816 triggers a page rebuild; any other Integer is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer eid) {
        switch (eid) {
            case 2816:
                refreshUi();
                break;
            default:
                break;
        }
    }

    /**
     * The payload is ignored; any posted List<GameBean>, including the one from refreshStateTask,
     * causes a rebuild from the fragment's own lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<GameBean> refreshList) {
        refreshUi();
    }

    public static Home2Fragment newInstance() {
        return new Home2Fragment();
    }

    /**
     * Must be called before the user taps the more-new-games or ranking-more buttons, since those
     * clicks call this listener without a null check.
     */
    public void setTabSwitchListener(TabSwitchListener listener) {
        tabSwitchListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: the helpers are made, views bound, the adapter and grid set up, and only then
     * is the loading state shown and the first request started.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //连接的帮助类
        mainConnectHelper = new MainConnectHelper((BaseDownloadActivity) mActivity);
        mainConnectHelper.init();
        //下载
        downloadManager = GameDownloadManager.getInstance(mActivity);

        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        // Fills the @Bind fields, so it must run before any of them are used below.
        ButterKnife.bind(this, view);
        mainLayout = (FrameLayout) view.findViewById(R.id.main_layout);
        animView = (ImageView) view.findViewById(R.id.anim_view);

        ivStrategy.setOnClickListener(this);
        mSearchTextView.setOnClickListener(this);
        mDownloadImageView.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);

        adapter = new Home2PageAdapter(pageItems);
        adapter.setAnimViews(mainLayout, mDownloadImageView, animView);
        // Twenty spans per row; each row takes getSpanSize() of its item, so an item returning 20
        // fills a row and one returning 10 takes half.
        mListView.setLayoutManager(new GridLayoutManager(mActivity, 20));
        mListView.setAdapter(adapter);

        // Each clickable child carries its payload as a view tag keyed by its own id, and the
        // switch reads the tag with the same id.
        mListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.iv_ad_img:
                        String tag = (String) view.getTag(R.id.iv_ad_img);
                        if (!TextUtils.isEmpty(tag)) {
                            if (tag.startsWith("http://") || tag.startsWith("https://")) {
                                startActivity(WebActivity.newIntent(mActivity, tag));
                            } else if (tag.startsWith("h5=")) {
                                startActivity(H5gameDetailActivity.newIntent(mActivity, tag));
                            }
                        }
                        break;
                    case R.id.card_view:
                        tag = (String) view.getTag(R.id.card_view);
                        startActivity(GameDetail2Activity.createIntent(mActivity, tag));
                        break;
                    case R.id.game_layout:
                        StatisticsUtil.onEvent(mActivity, "APP_CLICK_EVENT_NEW_GAME");
                        tag = (String) view.getTag(R.id.game_layout);
                        startActivity(GameDetail2Activity.createIntent(mActivity, tag));
                        break;
                    case R.id.layout_content:
                        tag = (String) view.getTag(R.id.layout_content);
                        // Unlike the other game rows, this one starts through mActivity and passes
                        // an extra true flag to the detail intent.
                        mActivity.startActivity(GameDetail2Activity.createIntent(mActivity, tag, true));
                        break;
                    case R.id.iv_img:
                        // The cast unboxes an Integer tag, so a missing tag throws
                        // NullPointerException; codes other than 1 to 3 do nothing.
                        switch ((int) view.getTag(R.id.iv_img)) {
                            case 1:
                                startActivity(DiscountGameListActivity.newIntent(mActivity));//特惠游戏
                                break;
                            case 2:
                                startActivity(BtGameListActivity.getStartIntent(mActivity));//变态游戏
                                break;
                            case 3:
                                startActivity(new Intent(mActivity, H5GameActivity.class));//H5游戏
                                break;
                        }
                        break;
                    case R.id.more_featured_game_text_view:
                        // Code 4 opens categories and code 5 the coupon store; any other code is
                        // ignored.
                        switch ((int) view.getTag(R.id.more_featured_game_text_view)) {
                            case 4:
                                startActivity(new Intent(mActivity, CategoryActivity.class));
                                break;
                            case 5:
                                startActivity(new Intent(mActivity, CouponStoreActivity.class));
                                break;
                        }
                        break;
                    case R.id.h5game_content:
                        // Here the tag is a whole GameBean, and only its game id is forwarded.
                        GameBean bean = (GameBean) view.getTag(R.id.h5game_content);
                        startActivity(H5gameDetailActivity.newIntent(mActivity, bean.getGame_id()));
                        break;
                    case R.id.more_new_game_btn:
                        tabSwitchListener.switchTab(0, 3, 0);
                        break;
                    case R.id.ranking_more_btn:
                        tabSwitchListener.switchTab(0, 1, 0);
                        break;
                    case R.id.tv_list_main_footer:
                        startActivity(new Intent(mActivity, RecommendGameActivity.class));
                        break;
                }
            }
        });
        //FloatButton吸附RecyclerView,连接按钮
        connectTo.attachToRecyclerView(mListView);
        connectTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainConnectHelper.connect();
            }
        });
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The adapter position is used directly as an index into pageItems.
                return pageItems.get(position).getSpanSize();
            }
        });

        loadingHelper = new LoadPageHelper(refreshLayout);
        loadingHelper.showLoading();

        lazyLoad();

        return view;
    }

    /**
     * Only delegates to requestHomeData, so repeated calls during a load are dropped by the
     * loading flag.
     */
    public void lazyLoad() {
        requestHomeData();
    }

    private void requestHomeData() {
        if (!loading) {
            loading = true;
            // Sends the current user's uid and the app channel; the callback below mutates
            // fragment state and views.
            NetService.getInstance(mActivity).getHomeData(App.getUserInfo().getUid(), ChannelUtil.getChannel(mActivity), new ResponseCallBack<HomeBean>() {
                @Override
                public boolean isAlive() {
                    // Reports the base fragment's active flag to the callback object.
                    return active;
                }

                @Override
                public void onSuccess(int code, final HomeBean body) {
                    // Content is shown first, so a null body can still switch to the empty view
                    // right after.
                    loadingHelper.showContent();
                    loading = false;
                    if (body == null) {
                        loadingHelper.showCommonEmpty(null, null, -1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
                                requestHomeData();
                            }
                        });
                    } else {
                        searchHint = body.getSearch_hint();
                        // An empty hint keeps the previous text, while searchHint itself still
                        // takes the empty value that onClick passes to the search screen.
                        if (!TextUtils.isEmpty(searchHint)) {
                            mSearchTextView.setText(body.getSearch_hint());
                        }

                        bannerList.clear();
                        bannerList.addAll(body.getLbt());

                        // Stored only; it is displayed on the next refreshUi via updateNoticeView.
                        notice = body.getNotice();

                        //游戏数据
                        newGameList.clear();
                        if (body.getNew_games() != null) {
                            newGameList.addAll(body.getNew_games());
                        }
                        rankingDownloadList.clear();
                        if (body.getRanking_download_games() != null) {
                            rankingDownloadList.addAll(body.getRanking_download_games());
                        }
                        rankingRechargeList.clear();
                        if (body.getRanking_recharge_games() != null) {
                            rankingRechargeList.addAll(body.getRanking_recharge_games());
                        }
                        discountGameList.clear();
                        if (body.getDiscount_games() != null) {
                            discountGameList.addAll(body.getDiscount_games());
                        }
                        btGameList.clear();
                        if (body.getBt_games() != null) {
                            btGameList.addAll(body.getBt_games());
                        }
                        welfareGameList.clear();
                        if (body.getWelfare_games() != null) {
                            welfareGameList.addAll(body.getWelfare_games());
                        }
                        h5GameList.clear();
                        if (body.getH5_games() != null) {
                            h5GameList.addAll(body.getH5_games());
                        }

                        discountImg = body.getDiscount_img();//折扣游戏图片， 没有折扣游戏，不显示
                        btImg = body.getBt_img();
                        h5Img = body.getH5_img();

                        // The first success builds the header; later ones only tell the existing
                        // banner that bannerList changed.
                        if (banner != null) {
                            banner.notifyDataSetChanged();
                        } else {
                            initHeaderView();
                        }

                        //刷新状态
                        executor.execute(refreshStateTask);

                        // The binding is cleared by ButterKnife.unbind in onDestroyView, so a
                        // response after that finds this null.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg, Throwable t) {
                    loading = false;
                    // Code 1 gets the empty view and any other code the error view; both retry
                    // through requestHomeData.
                    if (1 == code) {
                        loadingHelper.showCommonEmpty(null, null, -1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
                                requestHomeData();
                            }
                        });
                    } else {
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
                                requestHomeData();
                            }
                        });
                    }
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Rows are rebuilt before the notice is updated and the adapter notified, so the adapter never
     * renders a half-built list.
     */
    private void refreshUi() {
        buildPageItems();
        updateNoticeView();
        adapter.notifyDataSetChanged();
    }


    /**
     * Sections are appended in a fixed order: new games, hot games, rankings, discount, BT,
     * welfare, H5. Each list section adds its header row, then one row per game, where isDark is
     * true for all but the last; three hot games give a title row and then rows with true, true,
     * false.
     */
    private void buildPageItems() {
        pageItems.clear();
        if (newGameList.size() > 0) {
            pageItems.add(new Home2PageItem(newGameList));
        }
        if (hotGameList.size() != 0) {
            //标题
            pageItems.add(new Home2PageItem("热门游戏", 4, true));

            for (int i = 0; i < hotGameList.size(); i++) {
                boolean isDark = i != hotGameList.size() - 1;
                pageItems.add(new Home2PageItem(hotGameList.get(i), 11, isDark));
            }

        }
        //keep same
        if (rankingDownloadList.size() != rankingRechargeList.size()) {
            int count = Math.min(rankingDownloadList.size(), rankingRechargeList.size());
            if (count > 0) {
                if (rankingDownloadList.size() > count) {
                    for (int i = count; i < rankingDownloadList.size(); i++) {
                        // After remove(i), i-- undoes the loop increment, so index count is
                        // removed again until the size equals count; a list of 10 with count 7
                        // loses index 7 three times.
                        rankingDownloadList.remove(i);
                        i--;//移除后下标不变
                    }
                }
                if (rankingRechargeList.size() > count) {
                    for (int i = count; i < rankingRechargeList.size(); i++) {
                        rankingRechargeList.remove(i);
                        i--;
                    }
                }
            } else {
                rankingDownloadList.clear();
                rankingRechargeList.clear();
            }
        }
        // The combined row needs both lists non-empty and of equal size, which the trimming above
        // guarantees whenever both had entries.
        if (rankingDownloadList.size() > 0 && rankingDownloadList.size() == rankingRechargeList.size()) {
            pageItems.add(new Home2PageItem(rankingDownloadList, rankingRechargeList, 17));
        }
        if (discountGameList.size() > 0) {
            pageItems.add(new Home2PageItem(discountImg, 1));
            for (int i = 0; i < discountGameList.size(); i++) {
                boolean isDark = i != discountGameList.size() - 1;
                pageItems.add(new Home2PageItem(discountGameList.get(i), 12, isDark));
            }
        }
        if (btGameList.size() > 0) {
            pageItems.add(new Home2PageItem(btImg, 2));
            for (int i = 0; i < btGameList.size(); i++) {
                boolean isDark = i != btGameList.size() - 1;
                pageItems.add(new Home2PageItem(btGameList.get(i), 13, isDark));
            }
        }
        if (welfareGameList.size() > 0) {
            pageItems.add(new Home2PageItem("福利游戏", 5, true));
            // Unlike the other sections, welfare games become a single row wrapping the whole
            // list.
            pageItems.add(new Home2PageItem(welfareGameList, 14));
        }
        if (h5GameList.size() > 0) {
            pageItems.add(new Home2PageItem(h5Img, 3));
            for (int i = 0; i < h5GameList.size(); i++) {
                boolean isDark = i != h5GameList.size() - 1;
                pageItems.add(new Home2PageItem(h5GameList.get(i), 15, isDark));
            }
        }
    }


    /**
     * Called only while banner is null, so the header is inflated and added to the adapter once
     * per view.
     */
    private void initHeaderView() {
        headerView = mActivity.getLayoutInflater().inflate(R.layout.layout_header_list_main2, mListView, false);
        banner = (ConvenientBanner<HomeBean.LbtBean>) headerView.findViewById(R.id.convenient_banner);
        // The banner height is 42 percent of screen width, truncated; a 1080 px width gives 453
        // px.
        int height = (int) (DisplayUtil.getScreenWidth(mActivity) * 0.42f);
        banner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        //按钮
        rechargeTextView = (TextView) headerView.findViewById(R.id.recharge_text_view);//充值返利
        gameGiftTextView = (TextView) headerView.findViewById(R.id.game_gift_text_view);//游戏礼物
        inviteFriendsTextView = (TextView) headerView.findViewById(R.id.invite_friends_text_view);//邀请好友
        categoryTextView = (TextView) headerView.findViewById(R.id.category);//游戏分类
        appStrategyTextView = (TextView) headerView.findViewById(R.id.app_strategy);//APP攻略
        discountGamesTextView = (TextView) headerView.findViewById(R.id.discount_games);//折扣游戏
        btGamesTextView = (TextView) headerView.findViewById(R.id.bt_games);//BT游戏
        welfareGamesTextView = (TextView) headerView.findViewById(R.id.welfare_games);
        h5GamesTextView = (TextView) headerView.findViewById(R.id.h5_games);
        recycleGamesTextView = (TextView) headerView.findViewById(R.id.recycle_games);

        rechargeTextView.setOnClickListener(this);
        gameGiftTextView.setOnClickListener(this);
        inviteFriendsTextView.setOnClickListener(this);
        categoryTextView.setOnClickListener(this);
        appStrategyTextView.setOnClickListener(this);
        discountGamesTextView.setOnClickListener(this);
        btGamesTextView.setOnClickListener(this);
        h5GamesTextView.setOnClickListener(this);
        welfareGamesTextView.setOnClickListener(this);
        recycleGamesTextView.setOnClickListener(this);


        // The first drawable marks idle pages and the second the selected page.
        banner.setPageIndicator(new int[]{R.drawable.home_dot, R.drawable.home_dot_pre});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // A new BannerViewHolder is created per page and bound to bannerList, the same list that
        // later loads refill.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return newHolder();
            }

            public BannerViewHolder newHolder() {
                return new BannerViewHolder();
            }
        }, bannerList);
        adapter.addHeaderView(headerView);
        // Waits until the BT button, the welfare button and the list all have nonzero width,
        // meaning layout has run, then highlights the two buttons one second later on the main
        // thread.
        welfareGamesTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (btGamesTextView.getWidth() > 0 && welfareGamesTextView.getWidth() > 0 && mListView.getWidth() > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (viewHighlighter != null) {
                                List<View> views = new ArrayList<>();
                                views.add(btGamesTextView);
                                views.add(welfareGamesTextView);
                                viewHighlighter.highlight(views);
                            }
                        }
                    }, 1000);
                }
            }
        });
        // Logs the click to both stat helpers, then routes by the page's src: web URLs open a web
        // page, "huodong:" needs login before the sign screen, "h5=" opens H5 detail, and anything
        // else is treated as a game for the detail screen.
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeBean.LbtBean bean = bannerList.get(position);
                String title = bean.getTitle();
                String src = bean.getSrc();
                StatisticsUtil.onBannerClick(mActivity, title, src);
                ClickStatUtil.onBannerClick(mActivity, title, src);
                if (src.startsWith("http://") || src.startsWith("https://")) {
                    // These two titles open the web page with only a title; every other web banner
                    // passes its share settings instead.
                    if ("充值返利".equals(title) || "好友助力".equals(title)) {
                        startActivity(WebActivity.newIntent(mActivity, bean.getSrc(), title));
                    } else {
                        startActivity(WebActivity.newIntent(mActivity, bean.getSrc(), bean.isIs_share_enable(),
                                bean.getShare_icon(), bean.getShare_title(), bean.getShare_message()));
                    }
                } else {
                    if (src.startsWith("huodong:")) {
                        if (!App.isLogin()) {
                            loginHelper.redirectToLogin(getActivity());
                        } else {
                            startActivity(new Intent(getContext(), SignActivity.class));
                        }
                    } else if (src.startsWith("h5=")) {
                        startActivity(H5gameDetailActivity.newIntent(getContext(), src));
                    } else {
                        startActivity(GameDetail2Activity.createIntent(getContext(), src));
                    }
                }
            }
        });
        // Pages advance every 5000 ms.
        banner.startTurning(5000);

        //加载游戏公告
        noticeLayout = headerView.findViewById(R.id.rl_notice);
        noticeTextView = (TextView) noticeLayout.findViewById(R.id.notice_text);

        emptyHook();
    }

    private void updateNoticeView() {
        if (noticeLayout != null) {
            // The notice is shown only when it exists and has a non-empty URL; otherwise the whole
            // notice row is hidden.
            if (notice != null && notice.getNotice_url() != null && !notice.getNotice_url().equals("")) {
                noticeLayout.setVisibility(View.VISIBLE);
                noticeTextView.setText(notice.getNotice_desc());
                noticeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatisticsUtil.onEvent(mActivity, "APP_CLICK_EVENT_NOTICE");
                        startActivity(WebActivity.newIntent(mActivity, notice.getNotice_url(), "公告"));
                    }
                });
            } else {
                noticeLayout.setVisibility(View.GONE);
            }
        }
    }

    private void emptyHook() {

    }

    /**
     * If a request is already in flight, requestHomeData returns at once and the spinner stays on
     * until that request's callback clears it.
     */
    @Override
    public void onRefresh() {//刷新
        refreshLayout.setRefreshing(true);
        requestHomeData();
    }

    /**
     * Views are matched by identity; the toolbar strategy icon and the header help button open the
     * same guide page.
     */
    @Override
    public void onClick(View view) {
        if (view == ivStrategy) {
            StatisticsUtil.onEvent(mActivity, "APP_CLICK_EVENT_STRATEGY");
            startActivity(WebActivity.newIntent(mActivity, "http://www.gamecenter.example/guide.html", "游戏攻略"));
        } else if (view == mSearchTextView) { // 进入搜索界面
            startActivity(NewSearchActivity.createIntent(mActivity, searchHint, false));
        } else if (view == mDownloadImageView) {
            startActivity(new Intent(mActivity, DownloadMangerActivity.class));
        } else if (view == rechargeTextView) {
            StatisticsUtil.onRechargeClick(mActivity, "首页");
            ClickStatUtil.onEntryClick(mActivity, "折扣充值");
            startActivity(new Intent(mActivity, Recharge2Activity.class));
        } else if (view == gameGiftTextView) {
            ClickStatUtil.onEntryClick(mActivity, "平台活动");
            startActivity(EventsActivity.createIntent(mActivity));
        } else if (view == inviteFriendsTextView) {
            ClickStatUtil.onEntryClick(mActivity, "邀请好友");
            // Logged-out users are sent to login instead of the invite screen.
            if (App.isLogin()) {
                startActivity(NewInviteActivity.newIntent(mActivity));
            } else {
                loginHelper.redirectToLogin(getActivity());
            }
        } else if (view == categoryTextView) {
            ClickStatUtil.onEntryClick(mActivity, "游戏分类");
            startActivity(new Intent(mActivity, CategoryActivity.class));
        } else if (view == appStrategyTextView) {
            StatisticsUtil.onEvent(mActivity, "APP_CLICK_EVENT_STRATEGY");
            ClickStatUtil.onEntryClick(mActivity, "使用帮助");
            startActivity(WebActivity.newIntent(mActivity, "http://www.gamecenter.example/guide.html", "游戏攻略"));
        } else if (view == discountGamesTextView) {
            ClickStatUtil.onEntryClick(mActivity, "折扣游戏");
            startActivity(DiscountGameListActivity.newIntent(mActivity));
        } else if (view == btGamesTextView) {
            ClickStatUtil.onEntryClick(mActivity, "变态游戏");
            startActivity(BtGameListActivity.getStartIntent(mActivity));
        } else if (view == h5GamesTextView) {
            ClickStatUtil.onEntryClick(mActivity, "H5游戏");
            startActivity(new Intent(mActivity, H5GameActivity.class));
        } else if (view == welfareGamesTextView) {
            ClickStatUtil.onEntryClick(mActivity, "福利游戏");
            startActivity(new Intent(mActivity, CouponStoreActivity.class));
        } else if (view == recycleGamesTextView) {
            ClickStatUtil.onEntryClick(mActivity, "账号回收");
            startActivity(new Intent(mActivity, RecycleGamesActivity.class));
        }
    }

    /**
     * Re-reads install state on each resume, which also reposts the hot list and rebuilds the page
     * rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        //刷新状态
        executor.execute(refreshStateTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown still runs tasks already queued but rejects new ones, so nothing may call
        // execute after this.
        executor.shutdown();
    }

    @Override
    public void onDestroyView() {
        // Only children currently attached to the list are released, before ButterKnife.unbind
        // clears mListView.
        if (mListView != null) {
            for (int i = 0; i < mListView.getChildCount(); i++) {
                View v = mListView.getChildAt(i);
                if (v instanceof DownloadReleasable) {
                    ((DownloadReleasable) v).release();
                }
            }
        }
        // Runs after the release loop, since unbinding clears mListView.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Shows the loading view, then requests; while a request is in flight it only shows loading
     * and waits for that request's callback.
     */
    public void reload() {
        loadingHelper.showLoading();
        requestHomeData();
    }

    /**
     * Static, so pages hold no reference to the fragment; the views come from createView and are
     * filled in UpdateUI.
     */
    static class BannerViewHolder implements Holder<HomeBean.LbtBean> {
        private ImageView bannerImage;
        private TextView titleText;

        @Override
        public View createView(Context context) {
            // A null root means the layout_* attributes of the item's root view are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            bannerImage = (ImageView) view.findViewById(R.id.banner_img);
            titleText = (TextView) view.findViewById(R.id.title_text_view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeBean.LbtBean bean) {
            // The context must be a BaseDownloadActivity; while it is inactive, the page keeps
            // whatever image and title it showed before.
            if (((BaseDownloadActivity) context).isActive) {
                Glide.with(context).load(bean.getImg()).into(bannerImage);
                titleText.setText(bean.getTitle());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStateChage(final DownloadItem item) {
        // Items whose file path equals the manager's update download directory never touch the
        // icon.
        if (!TextUtils.equals(item.getFilePath(), downloadManager.updateDownloadDir)) {
            switch (item.getDownloadState()) {
                // State 61443 starts the icon animation unless it is already running; 61446 and
                // 61449 leave it as is.
                case 61443:
                    if (!mDownloadImageView.isDownloading()) {
                        mDownloadImageView.start();
                    }
                    break;
                case 61446:
                case 61449:
                    break;
                default:
                    //没有下载中的任务时停止图标动画
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // This item shadows the event parameter and refers to each stored
                            // download in turn.
                            for (DownloadItem item : downloadManager.getDownloadItems()) {
                                if (item.getDownloadState() == 61443) {
                                    return;
                                }
                            }
                            uiHandler.sendEmptyMessage(0);
                        }
                    });
                    break;
            }
        }
    }
}
