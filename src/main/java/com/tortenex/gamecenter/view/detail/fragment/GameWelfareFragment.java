/*
 * Shows a game's gift list and a paged second list, both fetched from the server by game id, with
 * loading, error and no-content states. Arguments are stored by newInstance and read in onCreate.
 * onCreateView binds the views, shows loading and requests page 0. loadWelfare's callback toggles
 * the sections, rebuilds the adapters on first-page loads and keeps the next page number for
 * onLoadMore. A gift tap goes through onGiftClick, which checks login, status and the grab_vip
 * kind before claimGift sends one of two claim requests and opens the result screen.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.bean.WelfareListBean;
import com.tortenex.gamecenter.custom_view.dialog.KExchangeDialog;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.detail.adapter.GameWelfareAdapter;
import com.tortenex.gamecenter.view.detail.adapter.StrategyAdapter;
import com.tortenex.gamecenter.view.gift.GiftResultActivity;
import com.tortenex.gamecenter.view.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * It serves as the strategy list's loading listener and as the gift adapter's click callback, so
 * both lists drive their requests back into this class.
 */
public class GameWelfareFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener, GameWelfareAdapter.OnGiftClickListener {

    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.nsv_parent)
    NestedScrollView nsvParent;
    @Bind(R.id.rv_game_welfare)
    RecyclerView rvGameWelfare;
    @Bind(R.id.rv_strategy)
    XRecyclerView rvStrategy;
    @Bind(R.id.ll_welfare)
    LinearLayout llWelfare;
    @Bind(R.id.ll_strategy)
    LinearLayout llStrategy;
    @Bind(R.id.ll_welfare_parent)
    LinearLayout llWelfareParent;
    @Bind(R.id.tv_no_content)
    TextView tvNoContent;

    private StrategyAdapter strategyAdapter;
    private GameWelfareAdapter welfareAdapter;
    /**
     * Adapter positions index into this list, so it is replaced from the same response that builds
     * the welfare adapter.
     */
    private List<WelfareListBean.WelfareBean> welfareList = new ArrayList<>();
    /**
     * Holds the code from the last successful response. -1 means there are no more pages, and any
     * other value is the page that onLoadMore requests.
     */
    private int nextPage = 0;

    private String gameId;
    private String appId;
    private String gameName;
    private String packageName;

    /**
     * Set in onGiftClick just before claimGift and passed on to the result screen, so it holds the
     * last tapped gift's grab_vip value.
     */
    private int giftType;

    private LoginManager loginHelper = new LoginManager();

    /**
     * These bundle keys must match the ones onCreate reads back.
     */
    public static GameWelfareFragment newInstance(String gameId, String appId, String gameName, String packageName) {

        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        args.putString("app_id", appId);
        args.putString("game_name", gameName);
        args.putString("pkg", packageName);
        GameWelfareFragment fragment = new GameWelfareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, all four fields stay null.
        if (getArguments() != null) {
            gameId = getArguments().getString("game_id");
            appId = getArguments().getString("app_id");
            gameName = getArguments().getString("game_name");
            packageName = getArguments().getString("pkg");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come first because LoadPageHelper wraps llParent. The loader must exist
        // before loadWelfare, since the callbacks call loader.hide and loader.showError.
        View view = inflater.inflate(R.layout.fragment_game_welfare, container, false);
        ButterKnife.bind(this, view);
        initLoader();
        loadWelfare(0, 0);
        return view;
    }

    private LoadPageHelper loader;

    private void initLoader() {
        loader = new LoadPageHelper(llParent);
        loader.showLoading();
    }

    /**
     * Runs after every successful first-page load, so both adapters are replaced each time. The
     * welfare list is only attached when the server sent one.
     */
    private void setupAdapters(List<WelfareListBean.WelfareBean> data) {
        if (data != null) {
            welfareAdapter = new GameWelfareAdapter(activity, data, this, appId, gameId, gameName, packageName);
            rvGameWelfare.setLayoutManager(new LinearLayoutManager(activity));
            rvGameWelfare.setAdapter(welfareAdapter);
        }

        strategyAdapter = new StrategyAdapter(activity);
        rvStrategy.setLoadingMoreEnabled(false);
        rvStrategy.setPullRefreshEnabled(false);
        rvStrategy.setLoadingListener(this);
        rvStrategy.setAdapter(strategyAdapter);
        rvStrategy.setLayoutManager(new LinearLayoutManager(activity));
        rvStrategy.setNestedScrollingEnabled(false);
        rvGameWelfare.setNestedScrollingEnabled(false);
    }

    /**
     * A null or empty id is ignored. Otherwise page 0 is reloaded and both lists are replaced.
     * loader is null until onCreateView has run, hence the check.
     */
    public void changeGameId(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return;
        }
        this.gameId = gameId;
        if (loader != null) {
            loader.showLoading();
        }
        loadWelfare(0, 0);
    }

    // loadType 0 replaces the strategy list, any other value appends to it
    private void loadWelfare(int page, final int loadType) {
        NetService.getInstance(activity).getWelfareList(gameId, page, new ResponseCallBack<WelfareListBean>() {
            @Override
            public void onSuccess(int code, WelfareListBean data) {
                // Every section is first made visible, then hidden according to which parts are
                // null. For example, activity null with welfare present hides only llStrategy.
                // Both null shows the no-content text instead of the whole welfare block.
                loader.hide();
                tvNoContent.setVisibility(View.GONE);
                llWelfareParent.setVisibility(View.VISIBLE);
                llWelfare.setVisibility(View.VISIBLE);
                llStrategy.setVisibility(View.VISIBLE);
                if (data.getActivity() == null && data.getWelfare() == null) {
                    tvNoContent.setVisibility(View.VISIBLE);
                    nsvParent.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    llWelfareParent.setVisibility(View.GONE);
                } else if (data.getWelfare() == null) {
                    llWelfare.setVisibility(View.GONE);
                } else if (data.getActivity() == null) {
                    llStrategy.setVisibility(View.GONE);
                }

                // Only replacing loads rebuild the adapters. Appending loads keep the existing
                // ones and only add rows.
                if (loadType == 0) {
                    welfareList = data.getWelfare();
                    setupAdapters(data.getWelfare());
                }
                // The response code is used as the next page number, with -1 marking the last
                // page.
                nextPage = code;

                if (nextPage == -1) {
                    rvStrategy.setLoadingMoreEnabled(false);
                } else {
                    rvStrategy.setLoadingMoreEnabled(true);
                }

                // refreshComplete and loadMoreComplete end whichever XRecyclerView progress state
                // matches this request.
                if (loadType == 0) {
                    strategyAdapter.setItems(data.getActivity());
                    rvStrategy.refreshComplete();
                } else {
                    strategyAdapter.addItems(data.getActivity());
                    rvStrategy.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable t) {
                // Retry always goes through onRefresh, so it reloads page 0 even when the failed
                // request was a later page.
                loader.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loader.showLoading();
                        onRefresh();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                // Reports the base fragment's active flag to the callback.
                return active;
            }
        });
    }

    /**
     * The grab's isGrab_ketao flag picks the request. When false, getGrab is sent; when true,
     * getOtherGrab. Both send the game id, the account's uid and token, and the grab id at this
     * position.
     */
    private void claimGift(int position) {
        if (!welfareList.get(position).getGrab().isGrab_ketao()) {
            NetService.getInstance(activity).getGrab(activity, gameId,
                    App.getAccount().getUid(),
                    welfareList.get(position).getGrab().getGrab_id(),
                    App.getAccount().getToken(),
                    new ResponseCallBack<GiftResultBean>() {
                        @Override
                        public boolean isAlive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int code, GiftResultBean data) {
                            // An empty grab code counts as a failed claim and shows a toast
                            // instead of the result screen.
                            if (TextUtils.isEmpty(data.getGrab_code())) {
                                ToastUtils.showToast(activity, "\u9886\u53d6\u5931\u8d25");
                            } else {
                                // Started from the host activity with request code 304, so its
                                // result returns to the activity rather than to this fragment.
                                activity.startActivityForResult(GiftResultActivity.newIntent(activity,
                                        gameId,
                                        data.getGrab_code(),
                                        data.getApp_ad(),
                                        data.getCoupons(),
                                        giftType), 304);
                            }
                        }

                        @Override
                        public void onFailure(int code, String message, Throwable t) {
                            ToastUtils.showToast(activity, message);
                        }
                    });
        } else {
            NetService.getInstance(activity).getOtherGrab(activity, gameId,
                    App.getAccount().getUid(),
                    welfareList.get(position).getGrab().getGrab_id(),
                    App.getAccount().getToken(),
                    new ResponseCallBack<GiftResultBean>() {
                        @Override
                        public boolean isAlive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int code, GiftResultBean data) {
                            if (TextUtils.isEmpty(data.getGrab_code())) {
                                ToastUtils.showToast(activity, "\u6dd8\u53f7\u5931\u8d25");
                            } else {
                                // This branch starts the same screen without asking for a result.
                                startActivity(GiftResultActivity.newIntent(activity,
                                        gameId,
                                        data.getGrab_code(),
                                        data.getApp_ad(),
                                        data.getCoupons(),
                                        giftType));
                            }
                        }

                        @Override
                        public void onFailure(int code, String message, Throwable t) {
                            ToastUtils.showToast(activity, message);
                        }
                    });
        }
    }

    private Dialog exchangeDialog;

    /**
     * Each call builds a fresh dialog and overwrites the field, so the button listeners act on the
     * newest one. Confirming claims first and then dismisses; cancelling only dismisses.
     */
    private void showExchangeDialog(final int position, String message) {
        exchangeDialog = new Dialog(activity, R.style.subscribe_dialog);
        final View v = LayoutInflater.from(activity).inflate(R.layout.dialog_gift_exchange_tip, null, false);
        TextView tvContent = ((TextView) v.findViewById(R.id.tv_content));
        tvContent.setText(message);

        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeDialog.dismiss();
            }
        });
        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimGift(position);
                exchangeDialog.dismiss();
            }
        });

        exchangeDialog.setContentView(v);
        exchangeDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so they stay null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on, since it may have been disabled after the last page, then
        // reloads from page 0.
        rvStrategy.setLoadingMoreEnabled(true);
        loadWelfare(0, 0);
    }

    @Override
    public void onLoadMore() {
        // Requests the stored page in append mode. At -1 it disables load-more and shows a toast
        // instead of sending a request.
        if (nextPage != -1) {
            loadWelfare(nextPage, 1);
        } else {
            rvStrategy.setLoadingMoreEnabled(false);
            ToastUtils.showToast(activity, "\u6ca1\u6709\u66f4\u591a\u4e86");
        }
    }

    @Override
    public void onGiftClick(int position) {
        // A logged-out user is sent to login and nothing else happens for this tap.
        if (!App.isLogin()) {
            loginHelper.redirectToLogin(activity);
            return;
        }
        // A grab whose status is 3 or 5 ends the tap without any request.
        if (welfareList.get(position).getGrab().getStatus() == 3) {
            return;
        }
        if (welfareList.get(position).getGrab().getStatus() == 5) {
            return;
        }

        // grab_vip values 0, 1 and 6 claim directly, 4 is gated by level and coins, and any other
        // value does nothing.
        switch (welfareList.get(position).getGrab().getGrab_vip()) {
            case 0:
                giftType = 0;
                claimGift(position);
                break;
            case 1:
                giftType = 1;
                claimGift(position);
                break;
            case 4:
                giftType = 4;
                int vip_level = welfareList.get(position).getGrab().getNeed_level();
                int vip_price = welfareList.get(position).getGrab().getNeed_coin();

                // k_fans is a string parsed with Integer.valueOf, so it must hold a decimal
                // integer. Example: need_level 3 and need_coin 50, with user level 4 and k_fans
                // "60", passes; status 2 then asks for confirmation with the price, and any other
                // status claims at once.
                if (App.getUserInfo().getLevel_id() >= vip_level &&
                        Integer.valueOf(App.getUserInfo().getK_fans()) >= vip_price) {
                    if (welfareList.get(position).getGrab().getStatus() == 2) {
                        showExchangeDialog(position, "\u8be5\u793c\u5305\u9700\u8981\u6d88\u8017" + vip_price + "k\u8c46\n\u662f\u5426\u5151\u6362");
                    } else {
                        claimGift(position);
                    }
                } else {
                    // Status 1 claims even when the user falls short. Otherwise the level check
                    // runs first, so a user short on both level and coins sees dialog kind 1.
                    if (welfareList.get(position).getGrab().getStatus() == 1) {
                        claimGift(position);
                        return;
                    }
                    if (App.getUserInfo().getLevel_id() < vip_level) {
                        new KExchangeDialog(activity, 1).show();
                    } else if (Integer.valueOf(App.getUserInfo().getK_fans()) < vip_price) {
                        new KExchangeDialog(activity, 2).show();
                    }
                }
                break;
            case 6:
                giftType = 6;
                claimGift(position);
                break;
        }

    }
}
