/*
 * Lists gift packs from NetService.getGameGrab with 0 as the type argument, using the same paging
 * scheme as the game list: the response code is the next page, and -1 stops load-more. When a gift
 * is tapped, the adapter calls onGiftClick. That method checks login and the item status, then
 * switches on grab_vip. Cases 0, 1 and 6 claim at once. Case 4 first compares the user's level and
 * K beans with the gift's needs, and may ask for confirmation or show a shortage dialog. grabGift
 * sends the claim to one of two endpoints, depending on grab_ketao. When the result holds a code,
 * it opens GiftResultActivity with that code and the grabVipType field.
 */
package com.tortenex.gamecenter.view.gift.fragment;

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
import com.tortenex.gamecenter.bean.GameGrabBean;
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.custom_view.dialog.KExchangeDialog;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.gift.GiftResultActivity;
import com.tortenex.gamecenter.view.gift.adapter.NewGiftListAdapter;
import com.tortenex.gamecenter.view.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener, NewGiftListAdapter.OnGiftClickListener{
    private NewGiftListAdapter giftAdapter;
    @Bind(R.id.rv_gift_list)
    XRecyclerView rvGiftList;
    private int page=0;
    private LoadPageHelper stateHelper;
    private List<GameGrabBean.GrabListBean> grabList = new ArrayList<>();
    /**
     * Used only to send users who are not logged in to the login screen.
     */
    private LoginManager loginHelper;
    /**
     * onGiftClick sets this before claiming, and the grabGift callbacks read it later, including
     * after a confirmation dialog.
     */
    private int grabVipType;
    /**
     * Kept as a field so the dialog's button listeners can dismiss it; each showExchangeDialog
     * call replaces it.
     */
    private Dialog exchangeDialog;

    public GiftFragment(){
        loginHelper = new LoginManager();
    }

    public static GiftFragment newInstance() {
        return new GiftFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_list, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView(){
        stateHelper=new LoadPageHelper(rvGiftList);
        // This fragment is passed as the click listener, so taps on list items reach onGiftClick.
        giftAdapter = new NewGiftListAdapter(context, this);
        rvGiftList.setAdapter(giftAdapter);
        rvGiftList.setLayoutManager(new LinearLayoutManager(context));
        rvGiftList.setLoadingMoreEnabled(false);
        rvGiftList.setPullRefreshEnabled(true);
        rvGiftList.setLoadingListener(this);
        // The first request replaces the list, starting at page 0.
        loadGifts(0,0);
        stateHelper.showLoading();
    }

    private void loadGifts(final int loadType, final int page) {
        NetService.getInstance(context).getGameGrab("", 0, page, new ResponseCallBack<GameGrabBean>() {
            @Override
            public void onSuccess(int code, GameGrabBean data) {
                stateHelper.hide();
                grabList = data.getGrab_list();
                // The response code becomes the next page number, so a code of 3 makes onLoadMore
                // request page 3, and -1 turns load-more off.
                GiftFragment.this.page = code;
                if(GiftFragment.this.page == -1) {
                    rvGiftList.setLoadingMoreEnabled(false);
                } else {
                    rvGiftList.setLoadingMoreEnabled(true);
                }
                // loadType 0 replaces the adapter data. Otherwise the page is appended.
                if(loadType == 0){
                    giftAdapter.setData(data.getGrab_list());
                    rvGiftList.refreshComplete();
                }else{
                    giftAdapter.addData(data.getGrab_list());
                    rvGiftList.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                ToastUtils.showToast(context,msg);
                // The error view's retry shows the loading state again and reloads page 0 in
                // replace mode.
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stateHelper.showLoading();
                        onRefresh();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    /**
     * Claims a code for grabItem using the stored user's uid and token. Both branches open
     * GiftResultActivity with the game id, code, ad, coupons and grabVipType, or show a failure
     * toast when no code comes back.
     */
    private void grabGift(final GameGrabBean.GrabListBean grabItem){
        // 领取礼包
        if(!grabItem.isGrab_ketao()){
            NetService.getInstance(context)
                    .getGrab(context, grabItem.getGameid(), App.getUserInfo().getUid(), grabItem.getGrab_id(), App.getUserInfo().getToken(), new ResponseCallBack<GiftResultBean>() {

                        @Override
                        public boolean isAlive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int code, GiftResultBean data) {
                            // A success response with a null or empty code still counts as a
                            // failed claim.
                            if (TextUtils.isEmpty(data.getGrab_code())) {
                                ToastUtils.showToast(context, "领取失败");
                            } else {
                                context.startActivity(GiftResultActivity.newIntent(context, grabItem.getGameid(), data.getGrab_code(), data.getApp_ad(), data.getCoupons(),grabVipType));
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, Throwable t) {
                            ToastUtils.showToast(context, msg);
                        }
                    });
        }
        // 淘号
        else{
            // This request takes the same arguments as getGrab but goes to getOtherGrab; only the
            // failure toast text differs from the branch above.
            NetService.getInstance(context)
                    .getOtherGrab(context, grabItem.getGameid(), App.getUserInfo().getUid(), grabItem.getGrab_id(), App.getUserInfo().getToken(), new ResponseCallBack<GiftResultBean>() {
                        @Override
                        public boolean isAlive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int code, GiftResultBean data) {
                            if (TextUtils.isEmpty(data.getGrab_code())) {
                                ToastUtils.showToast(context, "淘号失败");
                            } else {
                                startActivity(GiftResultActivity.newIntent(context, grabItem.getGameid(), data.getGrab_code(), data.getApp_ad(), data.getCoupons(),grabVipType));
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, Throwable t) {
                            ToastUtils.showToast(context, msg);
                        }
                    });
        }
    }


    @Override
    public void onRefresh() {
        loadGifts(0,0);
    }

    @Override
    public void onLoadMore() {
        loadGifts(1,page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Builds a new confirmation dialog each time it is called: cancel only closes it, while OK
     * claims grab and then closes it.
     */
    private void showExchangeDialog(final GameGrabBean.GrabListBean grab, String content) {
        exchangeDialog = new Dialog(context,R.style.subscribe_dialog);
        View view =LayoutInflater.from(context).inflate(R.layout.dialog_gift_exchange_tip,null,false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // grabVipType still holds the value that the onGiftClick call which opened this
                // dialog set.
                grabGift(grab);
                exchangeDialog.dismiss();
            }
        });
        exchangeDialog.setContentView(view);
        exchangeDialog.show();

    }
    /**
     * 礼包的Item的点击事件
     * @param grabItem
     */
    @Override
    public void onGiftClick(final GameGrabBean.GrabListBean grabItem) {
        //如果没有登陆 登陆
        if(!App.getFirstFlag()) {
            // No request is made; the tap ends after the user is sent to login.
            loginHelper.redirectToLogin(context);
            return;
        }
        // Statuses 3 and 5 ignore the tap, while 0 and every other status go on. grab_vip is then
        // parsed as an int, so a value that is not numeric throws NumberFormatException, and
        // values other than 0, 1, 4 and 6 do nothing.
        if(grabItem.getStatus() !=0){

            if(grabItem.getStatus() == 3 || grabItem.getStatus() == 5){
                return;
            }

        }
        //判断这个游戏需要什么Vip等级，怎么去验证
        switch (Integer.parseInt(grabItem.getGrab_vip())){
            //无需验证，直接领取
            case 1:
                // Cases 1, 0 and 6 differ only in the grabVipType they record; each one claims at
                // once.
                grabVipType = 1;
                grabGift(grabItem);
                break;
            case 0:
                grabVipType = 0;
                grabGift(grabItem);
                break;
            //需要等级和K豆
            case 4:
                grabVipType = 4;
                // need_coin and the user's K_fans are strings parsed to ints, and a value that is
                // not numeric throws NumberFormatException.
                int needLevel = grabItem.getNeed_level();
                int needCoin = Integer.parseInt(grabItem.getNeed_coin());
                // 用户等级和K豆都满足礼包要求
                if(App.getLevelInfo().getLevel_id() >= needLevel && Integer.valueOf(App.getLevelInfo().getK_fans()) >= needCoin) {
                    // 弹窗确认消耗K豆
                    if (grabItem.getStatus() == 2) {
                        // For example, with needCoin 50, a user who meets both limits and a status
                        // of 2 must confirm in the dialog before grabGift runs; with any other
                        // status the claim goes ahead directly.
                        showExchangeDialog(grabItem, "该礼包需要消耗" + needCoin + "k豆\n是否兑换");
                    } else {
                        grabGift(grabItem);
                    }
                }
                else {
                    // 用户等级或K豆不足，状态为1时仍直接领取
                    if (grabItem.getStatus() == 1) {
                        grabGift(grabItem);
                        return;
                    }
                    // 用户等级不足
                    if (App.getLevelInfo().getLevel_id() < needLevel) {
                        // Level is checked first, so a user who lacks both sees only dialog type
                        // 1. For example, with need level 3 and 100 beans, a user at level 2 with
                        // 40 beans gets type 1, while a user at level 3 with 40 beans gets type 2.
                        new KExchangeDialog(context,1).show();
                    }
                    // K豆不足
                    else if(Integer.valueOf(App.getLevelInfo().getK_fans()) < needCoin){
                        new KExchangeDialog(context,2).show();
                    }
                }
                break;
            case 6:
                grabVipType = 6;
                grabGift(grabItem);
                break;
        }
    }
}
