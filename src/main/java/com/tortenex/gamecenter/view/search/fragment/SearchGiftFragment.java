/*
 * Shows the gift part of a search result and handles claiming a gift from that list. updateData
 * stores lists from the host activity, and setupList rebuilds the adapter, showing an empty-result
 * page when there are no gifts. A list tap arrives in onItemClick, which checks login, status and
 * the gift's grab_vip tier. It then claims at once through grabGift, asks for confirmation through
 * showExchangeTip, or shows a KExchangeDialog. When grabGift's request returns a grab code, it
 * opens GiftResultActivity, passing the grabVip value last set by onItemClick.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.bean.NewestSearchBean;
import com.tortenex.gamecenter.bean.SearchResultBean;
import com.tortenex.gamecenter.custom_view.dialog.KExchangeDialog;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.gift.GiftResultActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.gamecenter.view.search.adapter.SearchGiftAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchGiftFragment extends BaseTitleFragment implements View.OnClickListener, SearchGiftAdapter.OnGiftClickListener {
    @Bind(R.id.rv_appointment)
    XRecyclerView rvAppointment;
    private SearchGiftAdapter adapter;
    private LoadPageHelper stateHelper;
    /**
     * Kept in a field so the button listeners built in showExchangeTip can dismiss it.
     */
    private Dialog exchangeDialog;
    private NewSearchActivity searchActivity;

    /**
     * Set by onItemClick just before each claim and read when a claim response arrives, so the
     * result screen gets the tier of the most recent tap.
     */
    private int grabVip;


    private List<NewestSearchBean.PopularSearchBean> popularSearches = new ArrayList<NewestSearchBean.PopularSearchBean>();
    private List<SearchResultBean.GrabListBean> grabs = new ArrayList<SearchResultBean.GrabListBean>();
    private List<NewestSearchBean.PopularLabelBean> popularLabels = new ArrayList<NewestSearchBean.PopularLabelBean>();
    private LoginManager loginRedirector = new LoginManager();

    public static SearchGiftFragment newInstance() {
        return new SearchGiftFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_games, container, false);
        ButterKnife.bind(this, view);
        searchActivity = (NewSearchActivity) getActivity();
        stateHelper = new LoadPageHelper(rvAppointment);
        setupList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        adapter = null;
    }

    /**
     * Stores the lists as given; if the view already exists (adapter non-null), the list is
     * rebuilt at once, otherwise onCreateView applies them.
     */
    public void updateData(List<SearchResultBean.GrabListBean> grabListBeanList, List<NewestSearchBean.PopularSearchBean> popularSearchBeanList, List<NewestSearchBean.PopularLabelBean> popularLabels) {
        this.popularSearches = popularSearchBeanList;
        this.grabs = grabListBeanList;
        this.popularLabels = popularLabels;
        if (adapter != null) {
            setupList();
        }
    }

    /**
     * Recreates the adapter on every call and passes this fragment as its listener, so list taps
     * reach onItemClick; with zero gifts, the empty page shows popular searches and labels, whose
     * taps come to onClick.
     */
    private void setupList() {
        stateHelper.hide();
        adapter = new SearchGiftAdapter(context, this, grabs);
        rvAppointment.setAdapter(adapter);
        rvAppointment.setLoadingMoreEnabled(false);
        rvAppointment.setPullRefreshEnabled(false);
        rvAppointment.setLayoutManager(new LinearLayoutManager(context));
        if (grabs.size()==0)
            stateHelper.showSearchResultEmpty(context, popularSearches, popularLabels, this,"没有找到想要的礼包，你可以看看其他内容",false,searchActivity);
    }
    /**
     * isGrab_ketao picks getOtherGrab over getGrab. Both callbacks use the item taken from grabs
     * at position when the request is sent.
     */
    private void grabGift(final int position) {
        // The item is captured here because the callbacks run later, after updateData may have
        // replaced grabs with a newer list.
        final SearchResultBean.GrabListBean grab = grabs.get(position);
        if (!grabs.get(position).isGrab_ketao()) {
            NetService.getInstance(context).getGrab(context, grabs.get(position).getGameid(), App.getUserInfo().getUid(), grabs.get(position).getGrab_id(), App.getUserInfo().getToken(), new ResponseCallBack<GiftResultBean>() {
                @Override
                public boolean isAlive() {
                    return active;
                }

                @Override
                public void onSuccess(int i, GiftResultBean keyBean) {
                    // An empty or null grab code counts as a failed claim even though the request
                    // itself succeeded, and only a toast is shown.
                    if (TextUtils.isEmpty(keyBean.getGrab_code())) {
                        ToastUtils.showToast(context, "领取失败");
                    } else {
                        context.startActivity(GiftResultActivity
                                .newIntent(context, grab.getGameid(), keyBean.getGrab_code(), keyBean.getApp_ad(), keyBean.getCoupons(), grabVip));
                    }
                }

                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    // The message s from the failed request is shown unchanged.
                    ToastUtils.showToast(context, s);
                }
            });
        } else {
            NetService.getInstance(context).getOtherGrab(context, grabs.get(position).getGameid(), App.getUserInfo().getUid(), grabs.get(position).getGrab_id(), App.getUserInfo().getToken(), new ResponseCallBack<GiftResultBean>() {
                @Override
                public boolean isAlive() {
                    return active;
                }

                @Override
                public void onSuccess(int i, GiftResultBean keyBean) {
                    // The same grab-code check as the getGrab branch, with its own failure text.
                    if (TextUtils.isEmpty(keyBean.getGrab_code())) {
                        ToastUtils.showToast(context, "淘号失败");
                    } else {
                        startActivity(GiftResultActivity
                                .newIntent(context, grab.getGameid(), keyBean.getGrab_code(), keyBean.getApp_ad(), keyBean.getCoupons(), grabVip));
                    }
                }

                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    ToastUtils.showToast(context, s);
                }
            });
        }
    }

    /**
     * Builds a confirmation dialog that shows content; only the OK button calls
     * grabGift(position), and both buttons dismiss it. Each call creates a new Dialog and
     * overwrites exchangeDialog.
     */
    private void showExchangeTip(final int position, String content) {
        exchangeDialog = new Dialog(context, R.style.subscribe_dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_gift_exchange_tip, null, false);
        ((TextView) dialogView.findViewById(R.id.tv_content)).setText(content);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                grabGift(position);
                exchangeDialog.dismiss();
            }
        });

        exchangeDialog.setContentView(dialogView);
        exchangeDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_content:
                // The tapped view's tag is read as an index into popularSearches, and that entry's
                // keyword is searched.
                int position = (int) v.getTag();
                searchActivity.search(popularSearches.get(position).getSearch_keyword());

                break;
            default:
                break;
        }
    }
    /**
     * Decides how a tapped gift is claimed. Gifts with status 3 are ignored. For grab_vip 0, 1 and
     * 6 the gift is claimed at once; for 4 the user's level and K fans are compared with the
     * gift's need_level and need_coin. Any other grab_vip value does nothing and leaves grabVip
     * unchanged.
     */
    @Override
    public void onItemClick(int position) {
        // When App.getFirstFlag() is false, the user is sent to login and nothing is claimed.
        if (!App.getFirstFlag()) {
            loginRedirector.redirectToLogin(context);
            return;
        }
        if (grabs.get(position).getStatus() == 3) {
            return;
        }
        // grab_vip, and need_coin below, arrive as strings; Integer.parseInt throws
        // NumberFormatException if either is not a number.
        int vip = Integer.parseInt(grabs.get(position).getGrab_vip());
        switch (vip) {
            case 4:
                grabVip = 4;
                int reqLevel = grabs.get(position).getNeed_level();
                int reqK = Integer.parseInt(grabs.get(position).getNeed_coin());
                // Both thresholds met: status 2 asks for confirmation naming the cost, and any
                // other status claims directly. Example: need_level 5, need_coin 100, user level 6
                // with 150 K fans and status 2 shows the dialog with 100.
                if (App.getLevelInfo().getLevel_id() >= reqLevel && Integer.valueOf(App.getLevelInfo().getK_fans()) >= reqK) {
                    if (grabs.get(position).getStatus() == 2) {
                        showExchangeTip(position, "该礼包需要消耗" + reqK + "k豆\n是否兑换");
                    } else {
                        grabGift(position);
                    }
                } else {
                    // Thresholds not met: status 1 still claims; otherwise the level check comes
                    // before the K fans check, so a user short on both sees KExchangeDialog type
                    // 1. Example: need_level 5, need_coin 100, level 6 with 80 K fans and status 0
                    // gives type 2.
                    if (grabs.get(position).getStatus() == 1) {
                        grabGift(position);
                        break;
                    }
                    if (App.getLevelInfo().getLevel_id() < reqLevel) {
                        new KExchangeDialog(context, 1).show();
                        break;
                    }
                    if (Integer.valueOf(App.getLevelInfo().getK_fans()) < reqK) {
                        new KExchangeDialog(context, 2).show();
                        break;
                    }
                }
                break;
            case 6:
                grabVip = 6;
                grabGift(position);
                break;
            case 1:
                grabVip = 1;
                grabGift(position);
                break;
            case 0:
                grabVip = 0;
                grabGift(position);
                break;
        }
    }
}
