/*
 * Shows the welfare tab. Each time the view is created and on each onResume2, it shows a loading
 * state over llParent and requests the welfare data. On success it fills the auto-turning banner
 * and five horizontal lists; on failure it shows an error whose click retries the request. Clicks
 * on the header icons, the four entry tiles and the five section buttons go through onViewClicked,
 * which records an analytics event and opens the matching screen. Two EventBus subscribers drive
 * the download icon's animation and the unread-message badge, with a one-thread executor scanning
 * download items off the main thread and reporting back through a Handler.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.WelfareBean;
import com.tortenex.gamecenter.bean.event.NoticeEvent;
import com.tortenex.gamecenter.custom_view.download.NewCustomDownloadIcon;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountListActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.download.DownloadMangerActivity;
import com.tortenex.gamecenter.view.first_charge.FirstChargeCouponActivity;
import com.tortenex.gamecenter.view.gift.GameGiftActivity;
import com.tortenex.gamecenter.view.k_store.KStoreActivity;
import com.tortenex.gamecenter.view.level.InvitationGiftActivity;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.main.adapter.WelfareDiscountAdapter;
import com.tortenex.gamecenter.view.main.adapter.WelfareExchangeAdapter;
import com.tortenex.gamecenter.view.main.adapter.WelfareFirstChargeAdapter;
import com.tortenex.gamecenter.view.main.adapter.WelfareGiftAdapter;
import com.tortenex.gamecenter.view.main.adapter.WelfareTaskAdapter;
import com.tortenex.gamecenter.view.mine_message.MinemsgActivity;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareFragment extends BaseTitleFragment
{
    @Bind(R.id.notice_point)
    TextView noticePoint;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.iv_download)
    NewCustomDownloadIcon ivDownload;
    @Bind(R.id.iv_message)
    ImageView ivMessage;
    @Bind(R.id.convenient_banner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.welfare_firstCharge)
    FrameLayout welfareFirstCharge;
    @Bind(R.id.welfare_invitation)
    FrameLayout welfareInvitation;
    @Bind(R.id.welfare_task)
    FrameLayout welfareTask;
    @Bind(R.id.welfare_gift)
    FrameLayout welfareGift;
    @Bind(R.id.tv_exchange_btn)
    TextView tvExchangeBtn;
    @Bind(R.id.rv_exchange)
    RecyclerView rvExchange;
    @Bind(R.id.tv_task_btn)
    TextView tvTaskBtn;
    @Bind(R.id.rv_task)
    RecyclerView rvTask;
    @Bind(R.id.tv_gift_btn)
    TextView tvGiftBtn;
    @Bind(R.id.rv_gift)
    RecyclerView rvGift;
    @Bind(R.id.tv_first_charge_btn)
    TextView tvFirstChargeBtn;
    @Bind(R.id.rv_first_charge)
    RecyclerView rvFirstCharge;
    @Bind(R.id.tv_discount_btn)
    TextView tvDiscountBtn;
    @Bind(R.id.rv_discount)
    RecyclerView rvDiscount;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Created in onCreateView and used by checkLogin; the message icon builds its own LoginManager
     * instead of using this one.
     */
    private LoginManager loginHelper;
    private WelfareTaskAdapter taskAdapter;
    private WelfareExchangeAdapter exchangeAdapter;
    private WelfareGiftAdapter giftAdapter;
    private WelfareFirstChargeAdapter firstChargeAdapter;
    private WelfareDiscountAdapter discountAdapter;
    /**
     * Wraps llParent and switches between the loading, error and content states; it exists only
     * after onCreateView has run, so onResume2 depends on the view being created first.
     */
    private LoadPageHelper loadingHelper;
    /**
     * A single worker runs the download scans one after another, so two scans never race to post
     * results; onDestroy shuts it down.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Rebuilt on every bindData call; the banner calls it to make a new BannerHolder for each
     * page.
     */
    private CBViewHolderCreator<BannerHolder> bannerHolderCreator;

    public static WelfareFragment newInstance()
    {
        return new WelfareFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The login helper is created before the request starts so that a click arriving during
        // loading can already use checkLogin.
        loginHelper = new LoginManager();
        View view = inflater.inflate(R.layout.fragment_welfare_new, container, false);
        // Binding must come before EventBus registration and the loading helper, because both the
        // subscribers and the helper touch bound fields.
        ButterKnife.bind(this, view);
        // Registering here pairs with the unregister in onDestroy; registering a second time
        // without that unregister would make EventBus throw.
        EventBus.getDefault().register(this);
        loadingHelper = new LoadPageHelper(llParent);
        loadingHelper.showLoading();
        // The first request runs at view creation; onResume2 runs another one, so the screen may
        // load twice on first display.
        loadData();
        return view;
    }

    @Override
    public void onResume2()
    {
        // Each onResume2 shows the loading state again and reloads, so bindData rebuilds all
        // adapters with fresh data every time the tab comes back.
        super.onResume2();
        loadingHelper.showLoading();
        loadData();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unbinding sets the view fields to null, which is why the Handler and noticeEvent check
        // for null before touching their views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // shutdownNow interrupts a scan that is already running and discards queued ones, so no
        // stop message is sent after the views are gone.
        executor.shutdownNow();
    }

    //绑定数据
    private void bindData(final WelfareBean welfare)
    {
        // Fills the banner and the five lists from one response. An empty banner list hides the
        // banner, but the rest of the setup still runs, so the lists bind either way.
        if (welfare.getBanner().size() == 0)
        {
            convenientBanner.setVisibility(View.GONE);
        } else
        {
            convenientBanner.setVisibility(View.VISIBLE);
        }
        // The two drawables serve as the page dots, one for the other pages and one for the
        // current page, centred under the banner.
        convenientBanner.setPageIndicator(new int[]{R.drawable.home_dot, R.drawable.home_dot_pre});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        bannerHolderCreator = new CBViewHolderCreator<BannerHolder>()
        {
            @Override
            public BannerHolder createHolder()
            {
                return new BannerHolder();
            }
        };
        // Turning starts before setPages, with each page shown for 5000 ms before the banner moves
        // on.
        convenientBanner.startTurning(5 * 1000);
        convenientBanner.setPages(bannerHolderCreator, welfare.getBanner());
        convenientBanner.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                // The position indexes the banner list of the same response passed to setPages, so
                // the two stay in step as long as both come from this welfare object.
                WelfareBean.BannerBean bannerBean = welfare.getBanner().get(position);
                // Each banner's url is parsed as a Uri and handed to ARouter, so a banner opens
                // whatever route its url names.
                ARouter.getInstance().build(Uri.parse(bannerBean.getUrl())).navigation();
            }
        });
        // The width is the screen width minus 20 dp, matching the 10 dp side margins below, and
        // the height is half of that width. For example, a 1080 px screen at density 3 gives 1080
        // − 60 = 1020 px wide and 510 px tall.
        int width = getResources().getDisplayMetrics().widthPixels -
                com.tortenex.gamecenter.utils.DensityUtils.dpToPx(context, 20);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width / 2);
        params.setMargins(DensityUtils.dpToPx(context, 10), DensityUtils.dpToPx(context, 8), DensityUtils.dpToPx(context, 10), 0);
        convenientBanner.setLayoutParams(params);
        // New adapters replace the old ones on every load; each one takes its own part of the
        // response (task, exchange, grab, volume, discount).
        taskAdapter = new WelfareTaskAdapter(context, welfare.getTask());
        exchangeAdapter = new WelfareExchangeAdapter(context, welfare.getExchange());
        giftAdapter = new WelfareGiftAdapter(context, welfare.getGrab());
        firstChargeAdapter = new WelfareFirstChargeAdapter(context, welfare.getVolume());
        discountAdapter = new WelfareDiscountAdapter(context, welfare.getDiscount());
        // All five lists scroll horizontally with their own LinearLayoutManager, since a layout
        // manager cannot be shared between RecyclerViews.
        rvTask.setAdapter(taskAdapter);
        rvTask.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvExchange.setAdapter(exchangeAdapter);
        rvExchange.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvGift.setAdapter(giftAdapter);
        rvGift.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvFirstCharge.setAdapter(firstChargeAdapter);
        rvFirstCharge.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvDiscount.setAdapter(discountAdapter);
        rvDiscount.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    //网络请求
    private void loadData()
    {
        // Sends the welfare request; success hides the loading state and binds the data, while
        // failure shows an error view whose click calls this method again.
        NetService.getInstance(context).getWelfare(new ResponseCallBack<WelfareBean>()
        {
            @Override
            public void onSuccess(int code, WelfareBean data)
            {
                loadingHelper.hide();
                bindData(data);
            }

            @Override
            public void onFailure(int code, String msg, Throwable t)
            {
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry calls loadData directly, without calling showLoading first.
                        loadData();
                    }
                });
            }

            @Override
            public boolean isAlive()
            {
                // Gives NetService the fragment's active flag through isAlive.
                return active;
            }
        });
    }

    /**
     * The list holds all 13 clickable ids; the banner's id has no case in the switch, so a click
     * on it falls through and does nothing.
     */
    @OnClick(
            {R.id.iv_search, R.id.iv_download, R.id.iv_message,
                    R.id.convenient_banner, R.id.welfare_firstCharge,
                    R.id.welfare_invitation, R.id.welfare_task, R.id.welfare_gift,
                    R.id.tv_exchange_btn, R.id.tv_task_btn, R.id.tv_gift_btn,
                    R.id.tv_first_charge_btn, R.id.tv_discount_btn})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_search:
                AnalyticsTracker.trackSearchClick(context);
                startActivity(NewSearchActivity.createIntent(context, "", false));
                break;
            case R.id.iv_download:
                AnalyticsTracker.trackDownloadMsgClick(context,"下载管理器");
                startActivity(DownloadMangerActivity.createIntent(context));
                break;
            case R.id.iv_message:
                AnalyticsTracker.trackDownloadMsgClick(context,"消息管理器");
                // Without a uid, the message icon starts an automatic login and returns without
                // opening the message screen; the other login-gated cases call checkLogin and then
                // carry on.
                if (TextUtils.isEmpty(App.getUserInfo().getUid())){
                    new LoginManager().autoLogin(context);
                    return;
                }
                MinemsgActivity.start(context);
                break;
            case R.id.tv_exchange_btn:
                // The exchange button records two events, one before and one after checkLogin, and
                // then opens the store.
                AnalyticsTracker.trackWelfareExchangeClick(context);
                checkLogin();
                AnalyticsTracker.trackExchangeMallClick(context);
                startActivity(KStoreActivity.newIntent(context));
                break;
            case R.id.tv_task_btn:
                AnalyticsTracker.trackWelfareTaskClick(context);
                checkLogin();
                // The task button and the task tile both open TaskActivity at index 0.
                startActivity(TaskActivity.createIntentWithIndex(context,0));
                break;
            case R.id.tv_gift_btn:
                AnalyticsTracker.trackWelfareGiftClick(context);
                startActivity(GameGiftActivity.newIntent(context));
                break;
            case R.id.tv_first_charge_btn:
                AnalyticsTracker.trackWelfareFirstChargeClick(context);
                checkLogin();
                startActivity(FirstChargeCouponActivity.getStartIntent(context));
                break;
            case R.id.tv_discount_btn:
                AnalyticsTracker.trackWelfareDiscountClick(context);
                startActivity(DiscountAccountListActivity.createIntent(context));
                break;
            // The first-charge tile opens the same screen as the first-charge button but skips
            // checkLogin, which the button calls.
            case R.id.welfare_firstCharge:
                AnalyticsTracker.trackWelfareNavigationClick(context,"免费首充");
                startActivity(FirstChargeCouponActivity.getStartIntent(context));
                break;
            // The invitation tile calls checkLogin but records no analytics event, unlike the
            // other tiles.
            case R.id.welfare_invitation:
                checkLogin();
                startActivity(InvitationGiftActivity.createInvitationGiftIntent(context));
                break;
            case R.id.welfare_task:
                AnalyticsTracker.trackWelfareNavigationClick(context,"任务中心");
                checkLogin();
                startActivity(TaskActivity.createIntentWithIndex(context,0));
                break;
            case R.id.welfare_gift:
                AnalyticsTracker.trackWelfareNavigationClick(context,"游戏礼包");
                checkLogin();
                startActivity(GameGiftActivity.newIntent(context));
                break;
        }
    }

    //下载图标处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStateChage(DownloadItem downloadItem)
    {
        // Updates the download icon from each download state change. Items whose file path equals
        // the manager's updateDownloadDir are ignored, so those downloads never change the icon.
        if (TextUtils.equals(downloadItem.getFilePath(),
                GameDownloadManager.getInstance(context).updateDownloadDir))
        {
            return;
        }
        switch (downloadItem.getDownloadState())
        {
            // States 61446 and 61449 leave the icon as it is.
            case 61446:
            case 61449:
                break;
            case 61443:
                // State 61443 starts the animation only when it is not already running, so
                // repeated events do not restart it.
                if (!ivDownload.isDownloading())
                {
                    ivDownload.start();
                }
                break;
            default:
                // Every other state queues a scan on the executor; the loop below returns early as
                // soon as any item is in state 61443, so the stop message is sent only when none
                // are.
                executor.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // keep the icon animating while any item is still downloading
                        for (DownloadItem mDownloadItem : GameDownloadManager.getInstance(context).getDownloadItems())
                        {
                            if (mDownloadItem.getDownloadState() != 61443)
                            {
                                continue;
                            }
                            return;
                        }
                        // The worker thread cannot touch the view, so it posts message 0 and lets
                        // the Handler stop the icon.
                        handler.sendEmptyMessage(0);
                    }
                });
                break;
        }
    }

    /**
     * Built in a field initializer, so it uses the looper of the thread that creates the fragment,
     * and it handles only message 0.
     */
    private Handler handler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message message)
        {
            // ivDownload is null once unbind has run, and a scan finishing after that must not
            // touch it.
            if (message.what == 0 && ivDownload != null)
            {
                ivDownload.stop();
            }
            return true;
        }
    });

    private void checkLogin()
    {
        // Triggers automatic login only when App's first flag is false; either way the method
        // returns nothing, so callers cannot tell whether login began.
        if (!App.getFirstFlag())
        {
            loginHelper.autoLogin(context);
            return;
        }
    }

    /**
     * 消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeEvent(NoticeEvent noticeBean){
        // Shows the unread count on the badge and ignores events once the views are unbound. A
        // count of zero or below makes the badge INVISIBLE, so it keeps its layout space.
        if(noticePoint !=null){
            if(noticeBean.getMymsg_count() <=0 ){
                noticePoint.setVisibility(View.INVISIBLE);
            }else {
                noticePoint.setVisibility(View.VISIBLE);
                // Counts above 99 show "99+": 150 shows "99+", while 7 shows "7".
                if(noticeBean.getMymsg_count()>99){
                    noticePoint.setText("99+");
                }else {
                    noticePoint.setText(String.valueOf(noticeBean.getMymsg_count()));
                }
            }
        }
    }

    /**
     * The banner makes one holder per page through bannerHolderCreator; createView inflates the
     * page and UpdateUI fills it for a given position.
     */
    class BannerHolder implements Holder<WelfareBean.BannerBean>
    {
        private ImageView image;
        private TextView title;

        @Override
        public View createView(Context context)
        {
            // The item is inflated without a parent, and the banner itself adds the returned view
            // to its pages.
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            image = (ImageView) view.findViewById(R.id.banner_img);
            title = (TextView) view.findViewById(R.id.title_text_view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int i, WelfareBean.BannerBean bannerBean)
        {
            // The context must be a BaseDownloadActivity; while that activity is inactive, nothing
            // is loaded and the page keeps its earlier content.
            if (((BaseDownloadActivity) context).isActive)
            {
                // The cover is loaded with corners rounded by 6, and the transformation is built
                // with the fragment's context rather than the holder's.
                Glide.with(context)
                        .load(bannerBean.getCover_img())
                        .transform(new BitmapTransformation[]{new RoundedCornersTransformation(WelfareFragment.this.context, 6)})
                        .into(image);
                title.setText(bannerBean.getTitle());
            }
        }
    }
}
