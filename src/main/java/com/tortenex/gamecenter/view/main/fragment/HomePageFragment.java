/*
 * Builds the app's home page: a pull-to-refresh, load-more list with a header holding a banner
 * carousel, a scrolling notice bar and five navigation shortcuts. onActivityCreated wires the
 * views and starts loadHomePage(1). Each server reply updates the task badge and the newbie and
 * register dialogs, then either rebuilds the whole list through renderHomePage or appends items
 * through appendRecommend. pageIndex carries the next page between calls. EventBus events refresh
 * the unread badge, start or stop the download icon animation, and reload the first page after a
 * user info change. Views must be bound before any load callback or event handler touches them.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.base.QGBaseDialog;
import com.tortenex.gamecenter.bean.HomePageBean;
import com.tortenex.gamecenter.bean.HomePageListBean;
import com.tortenex.gamecenter.bean.event.NoticeEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.MarqueeView;
import com.tortenex.gamecenter.custom_view.download.NewCustomDownloadIcon;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.utils.TimeFormatUtils;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.discount.OtherTypeGameActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.download.DownloadMangerActivity;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.login.RegisterActivity;
import com.tortenex.gamecenter.view.main.adapter.HomePageAdapter;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;
import com.tortenex.gamecenter.view.mine_message.MinemsgActivity;
import com.tortenex.gamecenter.view.new_game.NewGameActivity;
import com.tortenex.gamecenter.view.new_game.OpenServiceActivity;
import com.tortenex.gamecenter.view.rank.RankActivity;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseTitleFragment implements View.OnClickListener,XRecyclerView.LoadingListener {

    @Bind(R.id.tv_newbie_task)
    TextView tvNewbieTask;

    @Bind(R.id.homepage_recyclerview)
    XRecyclerView homePageXRecyclerView;

    @Bind(R.id.download_image_view)
    NewCustomDownloadIcon downloadImageView;

    @Bind(R.id.search_text_view)
    TextView searchTv;
    @Bind(R.id.connect_to)
    ImageView mConnectTo;
    /**
     * Inflated layout returned from onCreateView; ButterKnife binds the annotated fields against
     * it.
     */
    View rootView;
    @Bind(R.id.notice_point)
    TextView noticePoint;//有未读消息的标示
    private HomePageAdapter adapter;
    private HomePageBean homePageBean;
    private ConvenientBanner banner;
    private RelativeLayout noticeLayout;
    private MarqueeView noticeView;
    private TextView newGameTv;
    private TextView openServiceTv;
    private TextView rankTv;
    private TextView discountTv;
    private TextView btTv;
    /**
     * Backing list shared with the adapter; it is cleared and refilled or appended in place,
     * followed by notifyDataSetChanged, so the adapter keeps the same list instance.
     */
    private List<HomePageListBean> listData = new ArrayList<>();
    private CBViewHolderCreator<BannerHolder> bannerHolderCreator;
    private LoadPageHelper stateHelper;
    private QGBaseDialog registerDialog;
    private Dialog newbieTaskDialog;
    private Dialog cashCouponDialog;
    /**
     * Index sent with the next request; reset to 0 for a first-page load and then replaced by the
     * nextPage that the server callback reports.
     */
    private int pageIndex;
    private CustomServiceDialog customServiceDialog;

    /**
     * One worker thread, so download scans run one at a time and in the order the events arrive;
     * it is shut down in onDestroy.
     */
    private ExecutorService singleExecutor = Executors.newFixedThreadPool(1);

    /**
     * Each flag lets its dialog pop up on its own at most once per fragment instance; later loads
     * leave it to the user to open.
     */
    private boolean shouldShowRegisterDialog = true;
    private boolean shouldShowNewbieDialog = true;

    /**
     * Runs on the thread that creates the fragment, so the background download scan posts message
     * 0 here to stop the icon animation on that thread; the null check covers a view that has
     * already been unbound.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0 && downloadImageView != null) {
                downloadImageView.stop();
            }
            return true;
        }
    });

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    public HomePageFragment() {
        setTitle("首页");
    }

    /**
     * EventBus registration happens each time the view is created and is paired with the
     * unregister in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.fragment_homepage, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hosting activity must be a BaseDownloadActivity, or this cast throws.
        customServiceDialog = new CustomServiceDialog((BaseDownloadActivity) mActivity);
        customServiceDialog.createDialog();
        registerDialog = new QGBaseDialog(mActivity);
        initCashCouponDialog();
        // The cash coupon dialog shows only while App.getFirstFlag() is false and the stored
        // preference is still set; clearing the preference right away keeps it from showing again.
        if (!App.getFirstFlag()) {
            if (UserPrefs.getInstance(mActivity).isShowCashCoupon()) {
                cashCouponDialog.show();
                UserPrefs.getInstance(mActivity).setShowCashCoupon(false);
            }
        }
        // The header is inflated without a parent and added to the XRecyclerView, so it scrolls
        // with the list ahead of the adapter rows.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.homepage_head, null);
        banner = (ConvenientBanner) headerView.findViewById(R.id.convenient_banner);
        noticeLayout = (RelativeLayout) headerView.findViewById(R.id.rl_notice);
        noticeView = (MarqueeView) headerView.findViewById(R.id.mv_notice);
        newGameTv = (TextView) headerView.findViewById(R.id.tv_new_game);
        newGameTv.setOnClickListener(this);
        openServiceTv = (TextView) headerView.findViewById(R.id.tv_open_service);
        openServiceTv.setOnClickListener(this);
        rankTv = (TextView) headerView.findViewById(R.id.tv_rank);
        rankTv.setOnClickListener(this);
        discountTv = (TextView) headerView.findViewById(R.id.tv_discount);
        discountTv.setOnClickListener(this);
        btTv = (TextView) headerView.findViewById(R.id.tv_bt);
        btTv.setOnClickListener(this);
        homePageXRecyclerView.addHeaderView(headerView);
        adapter = new HomePageAdapter(mActivity, listData);
        homePageXRecyclerView.setPullRefreshEnabled(true);
        homePageXRecyclerView.setLoadingMoreEnabled(true);
        homePageXRecyclerView.setLoadingListener(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.bg_divider_item_f2_1dp));
        homePageXRecyclerView.addItemDecoration(itemDecoration);
        homePageXRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        homePageXRecyclerView.setAdapter(adapter);
        // The loading state is shown before the first request; onSuccess hides it and onFailure
        // swaps it for an error view whose retry reloads page 1.
        stateHelper = new LoadPageHelper(homePageXRecyclerView);
        stateHelper.showLoading();
        loadHomePage(1);
        homePageXRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Moves the contact button 100 px sideways while scrolling down and back to 0 when
                // scrolling up; a dy between -10 and 10 changes nothing, so small movements don't
                // make it flicker.
                if (dy > 10) {
                    mConnectTo.setTranslationX(100);
                } else if (dy < -10) {
                    mConnectTo.setTranslationX(0);
                }
            }
        });
        // The banner fills the screen width less 20 dp at a 2:1 ratio; with a 1080 px screen at
        // density 3, 20 dp is 60 px, giving 1020 × 510.
        int width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(mActivity, 20);
        banner.setLayoutParams(new LinearLayout.LayoutParams(width, width / 2));
    }

    /**
     * Rebuilds the whole page from a first-page reply: notice bar, banner, search hint and the
     * ordered list. Any earlier list contents are dropped.
     */
    private void renderHomePage(final HomePageBean bean) {
        final List<HomePageBean.NoticeBean> notices = bean.getNotice();
        if (notices != null && notices.size() > 0) {
            noticeLayout.setVisibility(View.VISIBLE);
            List<String> infoList = new ArrayList<>();
            for (HomePageBean.NoticeBean noticeBean : notices) {
                infoList.add(noticeBean.getNotice_desc());
            }
            noticeView.showNotices(infoList);
            noticeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bar-level click opens the notice currently shown by the marquee, found
                    // by its position in the same notices list; a notice with no URL is ignored.
                    HomePageBean.NoticeBean notice = notices.get(noticeView.getPosition());
                    if (notice != null && !TextUtils.isEmpty(notice.getNotice_url())) {
                        AnalyticsTracker.trackHomeNoticeClick(mActivity, notice.getNotice_desc(), notice.getNotice_url());
                        startActivity(WebActivity.newTitleIntent(mActivity, notice.getNotice_url(), "公告"));
                    }
                }
            });
            noticeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    HomePageBean.NoticeBean notice = notices.get(position);
                    if (notice != null && !TextUtils.isEmpty(notice.getNotice_url())) {
                        AnalyticsTracker.trackHomeNoticeClick(mActivity, notice.getNotice_desc(), notice.getNotice_url());
                        startActivity(WebActivity.newTitleIntent(mActivity, notice.getNotice_url(), "公告"));
                    }
                }
            });
        } else {
            noticeLayout.setVisibility(View.GONE);
        }

        // 加载图片并设置指示器
        banner.setPageIndicator(new int[]{R.drawable.home_dot, R.drawable.home_dot_pre});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // A new holder is created for each banner page; each holder keeps its own image and title
        // views.
        bannerHolderCreator = new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolder();
            }
        };
        banner.startTurning(5000);
        // 开始设置adapter并立即轮播
        banner.setPages(bannerHolderCreator, bean.getLbt());
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The index i points into the same lbt list passed to setPages, so the clicked
                // slide's src is routed through ARouter as a URI.
                HomePageBean.LbtBean lbtBean = bean.getLbt().get(i);
                ARouter.getInstance().build(Uri.parse(lbtBean.getSrc())).navigation();
                AnalyticsTracker.trackSlideClick(mActivity, lbtBean.getTitle(), lbtBean.getSrc());
            }
        });

        searchTv.setText(bean.getSearch_recommend());
        // The search hint is also saved to preferences so it can be read outside this fragment.
        UserPrefs.getInstance(mActivity).setSearchRecommend(bean.getSearch_recommend());

        // Recommend items are interleaved with the four sections, and any section with an empty
        // list is skipped. With 8 recommends and all sections present, the order is R0, new games,
        // R1, R2, exchange, R3, R4, new game notice, R5 to R7, open service. The fixed subList
        // bounds need at least five recommend items.
        listData.clear();
        listData.addAll(bean.getIndex_recommend().subList(0, 1));
        if (bean.getNew_game_recommend().getList().size() > 0) {
            listData.add(bean.getNew_game_recommend());
        }
        listData.addAll(bean.getIndex_recommend().subList(1, 3));
        if (bean.getExchange().getList().size() > 0) {
            listData.add(bean.getExchange());
        }
        listData.addAll(bean.getIndex_recommend().subList(3, 5));
        if (bean.getNew_game_notice().getList().size() > 0) {
            listData.add(bean.getNew_game_notice());
        }
        listData.addAll(bean.getIndex_recommend().subList(5, bean.getIndex_recommend().size()));
        if (bean.getOpen_service().getList().size() > 0) {
            listData.add(bean.getOpen_service());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Load-more replies only add their recommend items to the end of the list; banner, notices and
     * sections are not touched.
     */
    private void appendRecommend(HomePageBean bean) {
        listData.addAll(bean.getIndex_recommend());
        adapter.notifyDataSetChanged();
    }

    // 轮播图的条目视图
    class BannerHolder implements Holder<HomePageBean.LbtBean> {
        private ImageView bannerImage;
        private TextView titleText;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            bannerImage = (ImageView) view.findViewById(R.id.banner_img);
            titleText = (TextView) view.findViewById(R.id.title_text_view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, HomePageBean.LbtBean bannerBean) {
            // Images and titles load only while the host activity reports itself as active;
            // otherwise the page keeps whatever it showed before.
            if (((BaseDownloadActivity) context).isActive) {
                Glide.with(context).load(bannerBean.getImg())
                        .transform(new RoundedCornersTransformation(mActivity, 6))
                        .into(bannerImage);
                titleText.setText(bannerBean.getTitle());
            }
        }
    }

    /**
     * A new Dialog is built on every call and replaces the one held in newbieTaskDialog. The
     * countdown text and background passed in are the only things that differ between the newbie
     * and return task cases.
     */
    private void buildNewbieTaskDialog(String countDownText, int layoutBg) {
        newbieTaskDialog = new Dialog(mActivity, R.style.subscribe_dialog);
        newbieTaskDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mActivity, android.R.color.transparent));
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_return_mission, null, false);
        TextView countDownTv = (TextView) view.findViewById(R.id.tv_count_down);
        LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView fetchTv = (TextView) view.findViewById(R.id.tv_btn);
        ImageView closeIv = (ImageView) view.findViewById(R.id.iv_close);
        countDownTv.setText(countDownText);
        parentLayout.setBackgroundResource(layoutBg);
        fetchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When App.getFirstFlag() is true the task screen opens at index 2; otherwise the
                // user is sent to login. Either way, the dialog closes and the floating task badge
                // comes back.
                if (App.getFirstFlag()) {
                    startActivity(TaskActivity.createIntentWithIndex(mActivity, 2));
                } else {
                    new LoginManager().redirectToLogin(mActivity);
                }
                newbieTaskDialog.dismiss();
                tvNewbieTask.setVisibility(View.VISIBLE);
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newbieTaskDialog.dismiss();
                tvNewbieTask.setVisibility(View.VISIBLE);
            }
        });
        newbieTaskDialog.setContentView(view);
    }

    /**
     * Built once in onActivityCreated; the button opens registration and closes the dialog.
     */
    private void initCashCouponDialog() {
        cashCouponDialog = new Dialog(mActivity, R.style.subscribe_dialog);
        cashCouponDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mActivity, android.R.color.transparent));
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_cash_coupon, null, false);
        TextView fetchTv = (TextView) view.findViewById(R.id.tv_btn);
        fetchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, RegisterActivity.class));
                cashCouponDialog.dismiss();
            }
        });
        cashCouponDialog.setContentView(view);
    }

    /**
     * Type 1 means a first-page load (the initial load, pull-to-refresh, retry or user change) and
     * resets pageIndex to 0. Any other type, used by load-more, requests the stored pageIndex and
     * appends the result.
     */
    private void loadHomePage(final int type) {
        if (type == 1) {
            pageIndex = 0;
        }
        NetService.getInstance(mActivity).getHomePageData(pageIndex, App.getUserInfo().getUid(), new ResponseCallBack<HomePageBean>() {
            @Override
            public void onSuccess(int nextPage, HomePageBean data) {
                stateHelper.hide();
                // The user type is stored before the switch, so it is saved even for values the
                // switch ignores.
                UserPrefs.getInstance(mActivity).setUserType(data.getUser_type());
                switch (data.getUser_type()) {
                    case 0://不显示
                        tvNewbieTask.setVisibility(View.GONE);
                        break;
                    case 1://新手任务
                        tvNewbieTask.setBackgroundResource(R.drawable.novice_task_circle);
                        // The countdown uses the current time in seconds against the server's
                        // user_time. Types 1 and 2 differ only in the badge and dialog
                        // backgrounds.
                        buildNewbieTaskDialog("任务结束倒计时：" + TimeFormatUtils.formatRemaining(System.currentTimeMillis() / 1000, data.getUser_time(), true), R.drawable.novice_task_bg);
                        // Only the first reply pops up the dialog and hides the badge; later
                        // replies keep the rebuilt dialog closed and show the badge instead.
                        if (shouldShowNewbieDialog) {
                            newbieTaskDialog.show();
                            tvNewbieTask.setVisibility(View.GONE);
                            shouldShowNewbieDialog = false;
                        } else {
                            newbieTaskDialog.dismiss();
                            tvNewbieTask.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2://回流任务
                        tvNewbieTask.setBackgroundResource(R.drawable.return_task_circle);
                        buildNewbieTaskDialog("任务结束倒计时：" + TimeFormatUtils.formatRemaining(System.currentTimeMillis() / 1000, data.getUser_time(), true), R.drawable.return_mission_bg);
                        if (shouldShowNewbieDialog) {
                            newbieTaskDialog.show();
                            tvNewbieTask.setVisibility(View.GONE);
                            shouldShowNewbieDialog = false;
                        } else {
                            newbieTaskDialog.dismiss();
                            tvNewbieTask.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
                // Badge text is set for every user type, including 0, where the badge is hidden.
                tvNewbieTask.setText("剩余" + TimeFormatUtils.formatRemaining(System.currentTimeMillis() / 1000, data.getUser_time(), false));
                // The register prompt appears at most once, and only when the server sets is_show
                // while App.getFirstFlag() is false. Until then the flag stays true, so a later
                // reply can still trigger it.
                if (shouldShowRegisterDialog) {
                    // 未登录时展示登录接口
                    if (data.isIs_show() && !App.getFirstFlag()) {
                        registerDialog.setTitle("");
                        registerDialog.setContent("注册登录星游账号，领取你心仪的道具");
                        registerDialog.setRightButton("前去领取", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!App.getFirstFlag()) {
                                    new LoginManager().redirectToLoginForResult(mActivity);
                                    registerDialog.dismiss();
                                } else {
                                    AnalyticsTracker.trackExchangeMallClick(mActivity);
                                }
                            }
                        });
                        registerDialog.show();
                        shouldShowRegisterDialog = false;
                    }
                }
                homePageBean = data;
                homePageXRecyclerView.refreshComplete();
                // The type captured when the request was made decides between a full rebuild and
                // an append.
                if (type == 1) {
                    renderHomePage(data);
                } else {
                    appendRecommend(data);
                }
                // Stored last, so the next load-more asks for the page the server named in this
                // reply.
                pageIndex = nextPage;
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                // 手动停止刷新
                homePageXRecyclerView.refreshComplete();
                // Any failure, including one from load-more, shows the error view; its retry
                // always starts again from page 1.
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadHomePage(1);
                    }
                });

            }

            // Reports the fragment's active flag to the network callback.
            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    /**
     * Click handler for the bound top-bar views; ButterKnife's binder routes each of them here
     * through a debounced listener.
     */
    @OnClick({R.id.tv_newbie_task, R.id.connect_to, R.id.search_text_view, R.id.download_image_view, R.id.notice_img})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.download_image_view:
                AnalyticsTracker.trackDownloadMsgClick(mActivity, "下载管理器");
                startActivity(DownloadMangerActivity.createIntent(mActivity));
                break;
            case R.id.notice_img://消息
                AnalyticsTracker.trackDownloadMsgClick(mActivity, "消息管理器");
                // Messages need a uid: an empty uid sends the user to login and returns without
                // opening the message screen.
                if (TextUtils.isEmpty(App.getUserInfo().getUid())) {
                    new LoginManager().redirectToLogin(mActivity);
                    return;
                }
                MinemsgActivity.start(mActivity);
                break;
            case R.id.search_text_view:
                AnalyticsTracker.trackSearchClick(mActivity);
                // Search opens only after a page has loaded, because it passes along the loaded
                // search hint.
                if (homePageBean != null) {
                    startActivity(NewSearchActivity.createIntent(mActivity, homePageBean.getSearch_recommend(), false));
                }
                break;
            case R.id.tv_newbie_task:
                // The badge hides even when no task dialog exists yet. The dialog is null until a
                // reply with user type 1 or 2 arrives.
                tvNewbieTask.setVisibility(View.GONE);
                if (newbieTaskDialog == null) {
                    return;
                }
                newbieTaskDialog.show();
                break;
            case R.id.connect_to:
                AnalyticsTracker.trackCustomerServiceClick(mActivity);
                if (customServiceDialog == null) {
                    return;
                }
                customServiceDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Handles clicks on the five header shortcuts. The ids are distinct, so at most one branch
     * runs. Discount and BT open the same activity with type 0 and 1.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_rank) {
            AnalyticsTracker.trackHomepageNavigationClick(mActivity, "排行");
            RankActivity.start(mActivity);
        }
        if (id == R.id.tv_new_game) {
            AnalyticsTracker.trackHomepageNavigationClick(mActivity, "新游");
            startActivity(NewGameActivity.newIntent(mActivity));
        }
        if (id == R.id.tv_open_service) {
            AnalyticsTracker.trackHomepageNavigationClick(mActivity, "开服");
            mActivity.startActivity(OpenServiceActivity.newIntent(mActivity));
        }
        if (id == R.id.tv_discount) {
            AnalyticsTracker.trackHomepageNavigationClick(mActivity, "折扣");
            AnalyticsTracker.trackFindGameButtonClick(mActivity, "折扣游戏");
            startActivity(OtherTypeGameActivity.createIntent(mActivity, 0));
        }
        if (id == R.id.tv_bt) {
            AnalyticsTracker.trackHomepageNavigationClick(mActivity, "BT");
            AnalyticsTracker.trackFindGameButtonClick(mActivity, "变态游戏");
            startActivity(OtherTypeGameActivity.createIntent(mActivity, 1));
        }
    }

    /**
     * Pull-to-refresh and load-more map to the two load types.
     */
    @Override
    public void onRefresh() {
        loadHomePage(1);
    }

    @Override
    public void onLoadMore() {
        loadHomePage(2);
    }

    /**
     * Unregisters from EventBus before unbinding, so event handlers stop before the bound fields
     * are nulled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * The executor lives as long as the fragment rather than its view, so it is stopped here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        singleExecutor.shutdown();
    }

    /**
     * Updates the unread badge: a count of 0 or less hides it while keeping its space, 7 shows
     * "7", and 150 shows "99+". It is skipped while the view is unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeEvent(NoticeEvent noticeEvent) {
        if (noticePoint != null) {
            if (noticeEvent.getMymsg_count() <= 0) {
                noticePoint.setVisibility(View.INVISIBLE);
            } else {
                noticePoint.setVisibility(View.VISIBLE);
                if (noticeEvent.getMymsg_count() > 99) {
                    noticePoint.setText("99+");
                } else {
                    noticePoint.setText(String.valueOf(noticeEvent.getMymsg_count()));
                }
            }
        }
    }

    /**
     * Download events whose file path matches the update download directory are skipped, so they
     * never affect the icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStateChage(final DownloadItem item) {
        if (TextUtils.equals(item.getFilePath(), GameDownloadManager.getInstance(mActivity).updateDownloadDir)) {
            return;
        }
        int downloadState = item.getDownloadState();
        // 61443 为下载中：启动图标动画；61446、61449 不改变图标；其余状态在没有下载中的任务时停止动画
        if (downloadState != 61443) {
            if (downloadState != 61446 && downloadState != 61449) {
                // Scans every download item on the worker thread. If any is still in state 61443
                // the scan returns and the animation keeps running; otherwise it posts message 0,
                // and messageHandler stops the icon.
                singleExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (DownloadItem item : GameDownloadManager.getInstance(mActivity).getDownloadItems()) {
                            if (item.getDownloadState() == 61443) {
                                return;
                            }
                        }
                        messageHandler.sendEmptyMessage(0);
                    }
                });
            }
        } else if (!downloadImageView.isDownloading()) {
            // The animation starts only if it isn't already running, so repeated progress events
            // don't restart it.
            downloadImageView.start();
        }
    }

    /**
     * A user info change reloads page 1, which re-evaluates user type, badge, dialogs and the
     * whole list for the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent userInfoChangedEvent) {
        loadHomePage(1);
    }
}
