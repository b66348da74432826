/*
 * Shows one category of the user's trade records, chosen by the type argument (1, 2, 4 or 5), in a
 * paged pull-to-refresh list, and routes row button taps to the matching screen. The loading flag
 * allows one page request at a time, refreshPending replays a refresh asked for meanwhile, and a
 * nextPage of -1 ends paging. For the default type branch a tap runs a chain of checks:
 * App.getSecondFlag, then checkOverdraft, then startTrade's checkEquip, with the checking flag
 * keeping only one check in flight. Type 1 also shows a guide overlay over the list after its
 * first layout, and a TradingChangeEvent reloads page 0.
 */
package com.tortenex.gamecenter.view.trading.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.component.ComponentCallback;
import com.tortenex.gamecenter.component.GuideBuilder;
import com.tortenex.gamecenter.component.GuideOverlay;
import com.tortenex.gamecenter.component.GuideTradingComponent;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.OverdraftBean;
import com.tortenex.gamecenter.bean.TradingBean;
import com.tortenex.gamecenter.bean.event.TradingChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.UserPrefs;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.common.dialog.OverdraftDialog;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.trading.TradingActivity;
import com.tortenex.gamecenter.view.trading.TradingAgreementActivity;
import com.tortenex.gamecenter.view.trading.TradingCheckActivity;
import com.tortenex.gamecenter.view.trading.TradingRecordActivity;
import com.tortenex.gamecenter.view.trading.TradingStatusActivity;
import com.tortenex.gamecenter.view.trading.adapter.TradingAdapter;
import com.tortenex.gamecenter.view.user.BindActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TradingFragment extends LazyFragment implements View.OnClickListener, XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_kfen_record)
    XRecyclerView xrvKfenRecord;

    private TradingAdapter adapter;
    private LoadPageHelper pageState;
    private OverdraftDialog overdraftDialog;

    /**
     * True while checkOverdraft or startTrade waits for a response; a tap during that time starts
     * no second check.
     */
    private boolean checking = false;
    private boolean loading = false;
    /**
     * Set when a refresh is requested during a pending load; runPendingRefresh replays it once.
     */
    private boolean refreshPending = false;
    /**
     * Page from the last success; -1 disables load-more.
     */
    private int nextPage = 0;
    private final List<TradingBean.ListBean> records = new ArrayList<>();
    /**
     * Taken from the type argument; it selects the title, the server query, the adapter mode, the
     * empty-list hint and what a row button does.
     */
    private int tradeType = 1;

    private GuideOverlay guide;
    /**
     * Keeps the guide to one showing per fragment, even though each resume may add another layout
     * listener.
     */
    private boolean guideShown = false;

    public static TradingFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        TradingFragment fragment = new TradingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // A Bundle without a type entry gives 1.
        tradeType = args.getInt("type", 1);

        // Types other than 1, 2, 4 and 5 set no title here.
        switch (tradeType) {
            case 1:
                setTitle("账号可售");
                break;
            case 2:
                setTitle("交易状态");
                break;
            case 4:
                setTitle("售卖成功");
                break;
            case 5:
                setTitle("购买成功");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kfen_record, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume2() {
        super.onResume2();
        // The guide is offered only for type 1 and only while UserPrefs still asks for it.
        if (tradeType == 1) {
            if (UserPrefs.getInstance(context).shouldShowGuide()) {
                xrvKfenRecord.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // A listener added on a later resume removes itself on its first layout
                        // once the guide has been shown.
                        if (guideShown){
                            xrvKfenRecord.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            return;
                        }
                        // A width of 0 means the list is not laid out yet, so the listener stays
                        // attached and tries again on the next layout pass.
                        if (xrvKfenRecord.getWidth() > 0){
                            showGuide(xrvKfenRecord);
                            guideShown = true;
                            xrvKfenRecord.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                });
            }
        }
    }

    private void showGuide(View view) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(150)
                .setHighTargetCorner(16)
                .setHighTargetPadding(0)
                .setOutsideTouchable(false)
                .setOverlayTarget(false);

        builder.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
                // Turning the preference off here is what stops later resumes from adding the
                // layout listener.
                UserPrefs.getInstance(context).setShowGuide(false);
            }
        });


        GuideTradingComponent component = new GuideTradingComponent(2);
        component.setCallback(new ComponentCallback() {
        });
        builder.addComponent(component);

        guide = builder.createGuide();
        guide.setCheckLocation(false);
        guide.show(context);
    }

    private void initList() {
        xrvKfenRecord.setLayoutManager(new LinearLayoutManager(context));
        xrvKfenRecord.setPullRefreshEnabled(true);
        xrvKfenRecord.setLoadingMoreEnabled(false);
        xrvKfenRecord.setLoadingListener(this);
        // The adapter gets tradeType and this fragment as its click listener.
        adapter = new TradingAdapter(tradeType, context, this);
        xrvKfenRecord.setAdapter(adapter);
        pageState = new LoadPageHelper(xrvKfenRecord);
    }

    @Override
    protected void onLazyLoad(View view) {
        pageState.showLoading();
        loadRecords(0, 0);
    }

    private void loadRecords(final int page, final int type) {
        // A load-more made while a request is pending is dropped, and a refresh runs once that
        // request ends. Both callbacks clear the flag.
        if (loading) {
            if (0 == type) {
                refreshPending = true;
                xrvKfenRecord.refreshComplete();
            } else {
                xrvKfenRecord.loadMoreComplete();
            }
            return;
        }
        loading = true;

        // tradeType selects which records the server returns.
        NetService.getInstance(getContext()).getTrading(App.getUserInfo().getUid(), tradeType, page, new ResponseCallBack<TradingBean>() {

            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int nextPage, TradingBean result) {
                pageState.hide();

                loading = false;

                TradingFragment.this.nextPage = nextPage;
                if (-1 == TradingFragment.this.nextPage) {
                    xrvKfenRecord.setLoadingMoreEnabled(false);
                } else {
                    xrvKfenRecord.setLoadingMoreEnabled(true);
                }

                if (0 == type) {
                    records.clear();
                }
                records.addAll(result.getList());

                // Example: tradeType 4 with no records shows the type-4 hint; type 1 or any
                // unlisted type keeps the default text.
                if (records.size() == 0) {
                    String hint = "您尚无可交易的账号";
                    switch (tradeType) {
                        case 2:
                            hint = "您尚无进行中的交易";
                            break;
                        case 4:
                            hint = "您未售卖成功";
                            break;
                        case 5:
                            hint = "您未购买成功";
                            break;
                    }

                    pageState.showTextEmpty(hint);
                }

                adapter.setItems(records);

                if (0 == type) {
                    xrvKfenRecord.refreshComplete();
                } else {
                    xrvKfenRecord.loadMoreComplete();
                }
                // Called after loading is cleared, so the replayed page-0 load is not turned away.
                runPendingRefresh();
            }

            @Override
            public void onFailure(int errorCode, String message, Throwable throwable) {
                ToastUtils.showToast(getContext(), message);

                if (0 == type) {
                    xrvKfenRecord.refreshComplete();
                } else {
                    xrvKfenRecord.loadMoreComplete();
                }
                loading = false;

                // Error code 1 shows a full error page whose tap reloads page 0; other codes only
                // hide the overlay.
                if (1 == errorCode) {
                    pageState.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageState.showLoading();
                            loadRecords(0, 0);
                        }
                    });
                } else {
                    pageState.hide();
                }
                runPendingRefresh();
            }
        });


    }

    /**
     * Clears the flag before reloading, so each pending refresh starts at most one extra request.
     */
    private void runPendingRefresh() {
        if (refreshPending) {
            refreshPending = false;
            loadRecords(0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer row index into records; it is read before the id check, so
        // every view routed here needs one.
        TradingBean.ListBean item = records.get((int) v.getTag());

        switch (v.getId()) {
            // A tap on the card itself does nothing.
            case R.id.card_view:
                break;
            case R.id.tv_button:
                switch (tradeType) {
                    // Although listed first, default only matches types other than 2, 4 and 5,
                    // type 1 among them.
                    default:
                        // When App.getSecondFlag() is false, the user is sent to BindActivity with
                        // their uid and no check starts.
                        if (!App.getSecondFlag()) {
                            ToastUtils.showToast(context, "需绑定手机号才能进行后续操作");
                            startActivity(BindActivity.createIntent(context, App.getUserInfo().getUid()));
                        } else {
                            checkOverdraft(item);
                        }
                        break;
                    case 2:
                        // 交易状态页
                        startActivity(TradingStatusActivity.newIntent(context, item.getSale_id()));
                        break;
                    case 4:
                        //交易明细
                        startActivity(TradingRecordActivity.createIntent(context, item.getSale_id()));
                        break;
                    // Type 5 opens the game's detail page by game id.
                    case 5:
                        startActivity(NewGameDetailActivity.createIntent(context, item.getGame_id()));
                        break;
                }
                break;
            case R.id.tv_record:
                //交易明细
                startActivity(TradingRecordActivity.createIntent(context, item.getSale_id()));
                break;
        }
    }

    private void startTrade(final TradingBean.ListBean item) {
        // Returns at once if a check is already in flight; checkOverdraft clears the flag before
        // calling here so that this guard passes.
        if (checking) return;
        checking = true;

        NetService.getInstance(context).checkEquip(new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int errorCode, Object result) {
                checking = false;
                // 合法，进入交易
                if (UserPrefs.getInstance(context).isAgreed()) {
                    // UserPrefs.isAgreed picks the screen: TradingAgreementActivity with the final
                    // flag true when set, otherwise TradingActivity, both given the same item
                    // fields.
                    startActivity(TradingAgreementActivity.createIntentWithDetails(context,
                            item.getSale_id(),
                            item.getApp_id(),
                            item.getGame_id(),
                            item.getPkg(),
                            item.getGame_name(),
                            item.getReal_money(),
                            true));
                } else {
                    startActivity(TradingActivity.createIntent(context,
                            item.getSale_id(),
                            item.getApp_id(),
                            item.getGame_id(),
                            item.getPkg(),
                            item.getGame_name(),
                            item.getReal_money()));
                }


            }

            @Override
            public void onFailure(int errorCode, String message, Throwable throwable) {
                checking = false;
                // 不合法，进入检查页
                startActivityForResult(TradingCheckActivity.createIntent(context,
                        item.getSale_id(),
                        item.getApp_id(),
                        item.getGame_id(),
                        item.getPkg(),
                        item.getGame_name(),
                        item.getReal_money()), 3);
            }
        });
    }

    private void checkOverdraft(final TradingBean.ListBean item) {
        if (checking) return;
        checking = true;

        NetService.getInstance(context).checkOverdraft(App.getUserInfo().getUid(), new ResponseCallBack<OverdraftBean>() {
            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int errorCode, OverdraftBean result) {
                // Cleared before branching: startTrade sets the same flag and would return at once
                // if it were still true.
                checking = false;

                // A status of 4 stops the flow at the overdraft dialog; any other status continues
                // to startTrade.
                if (result.getStatus() == 4) {
                    showOverdraftDialog();
                } else {
                    startTrade(item);
                }
            }

            @Override
            public void onFailure(int errorCode, String message, Throwable throwable) {
                // Failure only releases the flag; no message is shown and the tap has no further
                // effect.
                checking = false;
            }
        });
    }

    private void showOverdraftDialog() {
        // One dialog is created on first use and reused afterwards.
        if (overdraftDialog == null) {
            overdraftDialog = new OverdraftDialog(context);
        }
        overdraftDialog.show();
    }

    @Override
    public void onRefresh() {
        // Load-more is off during a refresh, and the response turns it back on if a next page
        // exists.
        xrvKfenRecord.setLoadingMoreEnabled(false);
        loadRecords(0, 0);
    }

    @Override
    public void onLoadMore() {
        // Example: after a success with nextPage 3, this appends page 3; after -1 it only shows a
        // toast.
        if (nextPage != -1) {
            loadRecords(nextPage, 1);
        } else {
            xrvKfenRecord.setLoadingMoreEnabled(false);
            ToastUtils.showToast(getContext(), "没有更多了");
        }
    }

    @Subscribe
    public void onTradingChange(TradingChangeEvent event) {
        // Reloads page 0; during a pending load the reload is deferred through refreshPending.
        loadRecords(0, 0);
    }

}
