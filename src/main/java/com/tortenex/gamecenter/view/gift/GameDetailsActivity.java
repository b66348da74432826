/*
 * Shows a game's gift packs: a header with icon, name, intro and total count above a paged
 * XRecyclerView. initData binds views, sets up the adapter and status layout, and requests page 0.
 * Refresh reloads page 0, while load-more requests the page number the server returned as the
 * success code; a code of -1 turns load-more off. Gift taps reach onGrabClick, which checks login,
 * status and grab_vip, records grabType, and then claims at once, shows a shortage dialog or asks
 * for confirmation. claimGift calls one of two grab endpoints and opens GiftResultActivity with
 * the returned code and grabType.
 */
package com.tortenex.gamecenter.view.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameDetailsBean;
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.custom_view.dialog.KExchangeDialog;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.gift.adapter.GameDetailsAdapter;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * des:游戏礼包详情
 */
public class GameDetailsActivity extends CommonToolbarActivity implements
        XRecyclerView.LoadingListener, GameDetailsAdapter.OnGrabClickListener {
    @Bind(R.id.iv_game_icon)
    RoundedImageView ivGameIcon;
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_game_desc)
    TextView tvGameDesc;
    @Bind(R.id.tv_gift_number)
    TextView tvGiftNumber;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.rv_gift)
    XRecyclerView rvGift;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    private LoginManager loginHelper;
    /**
     * Replaced by each response's list, so it holds only the most recently loaded page, not every
     * row shown.
     */
    private List<GameDetailsBean.GrabListBean> grabList = new ArrayList<>();
    /**
     * Holds the latest dialog built by showExchangeDialog, so that dialog's own buttons can
     * dismiss it.
     */
    private Dialog exchangeDialog;
    private GameDetailsAdapter adapter;
    private LoadPageHelper statusLayout;
    /**
     * 当前游戏id
     */
    private String gameId;
    /**
     * 加载更多起始页
     */
    private int nextPage = 0;
    /**
     * Records the grab_vip case chosen in onGrabClick: 0, 1, 4 or 6. claimGift's callbacks read it
     * when the response arrives, not when the request is sent.
     */
    private int grabType;

    /**
     * Stores the game id under "game_id", the key initVariables reads.
     */
    public static Intent newIntent(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailsActivity.class);
        intent.putExtra("game_id", gameId);
        return intent;
    }

    @Override
    protected void initVariables() {
        gameId = getIntent().getStringExtra("game_id");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        loginHelper = new LoginManager();
        // Loading and error views wrap llParent, so they cover the header as well as the list.
        statusLayout = new LoadPageHelper(llParent);
        adapter = new GameDetailsAdapter(this, this);
        rvGift.setAdapter(adapter);
        rvGift.setLayoutManager(new LinearLayoutManager(this));
        // Load-more stays off until a response returns a page other than -1.
        rvGift.setLoadingMoreEnabled(false);
        rvGift.setPullRefreshEnabled(true);
        rvGift.setLoadingListener(this);
        // The state label opens NewGameDetailActivity for the same game, passing 1.
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewGameDetailActivity.createIntent(GameDetailsActivity.this,
                        gameId, 1));
            }
        });
        statusLayout.showLoading();
        requestGameDetails(0, 0);
    }

    /**
     * 获取数据接口
     *
     * @param type 刷新类型 0-刷新，1-加载更多
     * @param page 页数
     */
    private void requestGameDetails(final int type, int page) {
        // Every success rewrites the title, header texts and load-more state, even for load-more
        // pages. For example, a response code of 2 sets nextPage to 2 and enables load-more, so
        // the next onLoadMore requests page 2. A code of -1 disables load-more.
        NetService.getInstance(this).getGameDetails(gameId, page, new ResponseCallBack<GameDetailsBean>() {
            @Override
            public void onSuccess(int code, GameDetailsBean bean) {
                statusLayout.hide();
                grabList = bean.getGrab_list();
                titleTextView.setText(bean.getGame_info().getGame_name() + "礼包");
                GlideImageLoader.loadImage(GameDetailsActivity.this, ivGameIcon, bean.getGame_info().getIcon());
                tvGameName.setText(bean.getGame_info().getGame_name());
                tvGameDesc.setText(bean.getGame_info().getGame_intro());
                tvGiftNumber.setText("礼包总数： " + bean.getGame_info().getGrab_num());
                nextPage = code;
                if (nextPage == -1) {
                    rvGift.setLoadingMoreEnabled(false);
                } else {
                    rvGift.setLoadingMoreEnabled(true);
                }
                // The branch stops whichever spinner started the request: replace plus
                // refreshComplete for a refresh, append plus loadMoreComplete for load-more.
                if (type == 0) {
                    adapter.setData(bean.getGrab_list(), bean.getGame_info());
                    rvGift.refreshComplete();
                } else {
                    adapter.appendData(bean.getGrab_list(), bean.getGame_info());
                    rvGift.loadMoreComplete();
                }
            }

            // A failed load-more also puts the error view over the whole content, and its retry
            // reloads from page 0.
            @Override
            public void onFailure(int code, String msg, Throwable t) {
                ToastUtils.showToast(GameDetailsActivity.this, msg);
                if (type == 0) {
                    rvGift.refreshComplete();
                } else {
                    rvGift.loadMoreComplete();
                }
                statusLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statusLayout.showLoading();
                        onRefresh();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    /**
     * 领取礼包接口
     */
    private void claimGift(final GameDetailsBean.GrabListBean grabListBean) {
        // When isGrab_ketao is false, getGrab is called; otherwise getOtherGrab is called with the
        // same arguments. The two paths differ only in the toast shown when the returned grab code
        // is empty.
        if (!grabListBean.isGrab_ketao()) {
            NetService.getInstance(this).getGrab(this, grabListBean.getGameid(),
                    App.getUserInfo().getUid(), grabListBean.getGrab_id(),
                    App.getUserInfo().getToken(), new ResponseCallBack<GiftResultBean>() {
                        @Override
                        public boolean isAlive() {
                            return isActive;
                        }

                        @Override
                        public void onSuccess(int code, GiftResultBean bean) {
                            if (TextUtils.isEmpty(bean.getGrab_code())) {
                                ToastUtils.showToast(GameDetailsActivity.this, "领取失败");
                            } else {
                                startActivity(GiftResultActivity.newIntent(GameDetailsActivity.this,
                                        grabListBean.getGameid(), bean.getGrab_code(),
                                        bean.getApp_ad(), bean.getCoupons(), grabType));
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, Throwable t) {
                            ToastUtils.showToast(GameDetailsActivity.this, msg);
                        }
                    });
        } else {
            NetService.getInstance(this).getOtherGrab(this, grabListBean.getGameid(),
                    App.getUserInfo().getUid(), grabListBean.getGrab_id(),
                    App.getUserInfo().getToken(), new ResponseCallBack<GiftResultBean>() {
                        @Override
                        public boolean isAlive() {
                            return isActive;
                        }

                        @Override
                        public void onSuccess(int code, GiftResultBean bean) {
                            if (TextUtils.isEmpty(bean.getGrab_code())) {
                                ToastUtils.showToast(GameDetailsActivity.this, "淘号失败");
                            } else {
                                startActivity(GiftResultActivity.newIntent(GameDetailsActivity.this,
                                        grabListBean.getGameid(), bean.getGrab_code(),
                                        bean.getApp_ad(), bean.getCoupons(), grabType));
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, Throwable t) {
                            ToastUtils.showToast(GameDetailsActivity.this, msg);
                        }
                    });
        }
    }

    /**
     * 兑换弹框
     */
    private void showExchangeDialog(final GameDetailsBean.GrabListBean grabListBean, String content) {
        // A new Dialog is built on every call. OK claims the gift and then dismisses; cancel only
        // dismisses.
        exchangeDialog = new Dialog(this, R.style.subscribe_dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_gift_exchange_tip, null, false);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        tvContent.setText(content);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimGift(grabListBean);
                exchangeDialog.dismiss();
            }
        });
        exchangeDialog.setContentView(dialogView);
        exchangeDialog.show();
    }

    @Override
    public void onRefresh() {
        requestGameDetails(0, 0);
    }

    @Override
    public void onLoadMore() {
        // Requests the page stored from the previous response.
        requestGameDetails(1, nextPage);
    }

    @Override
    public void onGrabClick(GameDetailsBean.GrabListBean grabListBean) {
        // Sends the user to login and stops whenever App.getFirstFlag() returns false.
        if (!App.getFirstFlag()) {
            loginHelper.redirectToLogin(GameDetailsActivity.this);
            return;
        }
        if (grabListBean.getStatus() == 3 || grabListBean.getStatus() == 5) {//状态为3或5时不可领取
            return;
        }
        // grab_vip must be a numeric string, because Integer.parseInt throws on anything else.
        // Values 0, 1 and 6 claim directly; values other than 0, 1, 4 and 6 do nothing.
        switch (Integer.parseInt(grabListBean.getGrab_vip())) {
            case 0:
                grabType = 0;
                claimGift(grabListBean);
                break;
            case 1:
                grabType = 1;
                claimGift(grabListBean);
                break;
            case 4:
                grabType = 4;
                // Worked example: need_level 3, need_coin "50", user level 2. The level is short,
                // so a status-1 gift is claimed anyway, while any other status shows
                // KExchangeDialog type 1. With level 5 and k_fans "30", the coins fall short of
                // 50, which shows type 2. When both suffice, a status-2 gift first asks for
                // confirmation, and any other status is claimed at once.
                int levelId = grabListBean.getNeed_level();//需要的等级id
                int needCoin = Integer.parseInt(grabListBean.getNeed_coin());//需要的k币
                if (App.getLevelInfo().getLevel_id() < levelId ||
                        Integer.valueOf(App.getLevelInfo().getK_fans()) < needCoin) {//等级或k币不足
                    if (grabListBean.getStatus() == 1) {
                        claimGift(grabListBean);
                        return;
                    }
                    if (App.getLevelInfo().getLevel_id() < levelId) {
                        //等级不足
                        new KExchangeDialog(GameDetailsActivity.this, 1).show();
                    } else if (Integer.valueOf(App.getLevelInfo().getK_fans()) < needCoin) {
                        //k币不足
                        new KExchangeDialog(GameDetailsActivity.this, 2).show();
                    }
                } else {
                    // The confirmation text embeds needCoin; for example, 50 reads
                    // "该礼包需要消耗50k豆\n是否兑换".
                    if (grabListBean.getStatus() == 2) {//弹框确认消耗k豆
                        showExchangeDialog(grabListBean, "该礼包需要消耗" + needCoin + "k豆\n是否兑换");
                    } else {
                        claimGift(grabListBean);
                    }
                }
                break;
            case 6:
                grabType = 6;
                claimGift(grabListBean);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_details;
    }
}
