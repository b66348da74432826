/*
 * Shows one game's gift packs: a header with the game's info above a paged list of packs, and the
 * flow for claiming a pack when the user taps it. initData builds the header and the code dialog,
 * then asks NetService for the first page. Every list response stores the server's next page in
 * nextPage (-1 means no more) and either replaces the list and rebinds the header or appends to
 * it. onGrabClick sends each tap down one path by the pack's grab_vip value: a direct claim, a
 * claim after an image-code check, a guide message, or a level and k-bean check. Every claim ends
 * in exchangeGift, which opens GiftResultActivity when the server returns a code.
 */
package com.tortenex.gamecenter.view.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.config.Prefs;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GiftDetailListBean;
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.view.k_store.dialog.MessageDialog;
import com.tortenex.gamecenter.custom_view.dialog.KExchangeDialog;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ClipboardUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.adapter.GiftDetailDecoration;
import com.tortenex.gamecenter.view.gift.adapter.GiftDetailAdapter;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.main.adapter.PrivilegeTagAdapter;
import com.tortenex.userinfolibrary.crypto.RequestSigner;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Implements the list's refresh and load-more callbacks and the adapter's grab-click callback, so
 * the adapter reports taps here.
 */
public class GiftDetailActivity extends LoginCommonToolbarActivity implements XRecyclerView.LoadingListener, GiftDetailAdapter.GrabClickListener {

    @Bind(R.id.gift_list)
    XRecyclerView mGiftList;

    private GiftDetailAdapter giftAdapter;
    private LoadPageHelper loadingHelper;
    private PrivilegeTagAdapter privilegeAdapter;

    private ImageView gameIcon;
    private TextView gameName;
    private RecyclerView privilegeList;
    private TextView gameIntro;
    private TextView giftNum;

    /**
     * These two constants serve both as page numbers sent to the server and as the loadMode flag
     * in loadGifts, where firstPage means replace and any other value means append.
     */
    private final int firstPage = 0;
    private final int secondPage = 1;
    /**
     * Page to request on the next load-more. It starts at 0, is overwritten by each successful
     * response, and -1 means the server has no more pages.
     */
    private int nextPage = firstPage;

    private String gameId;

    private View instructionLayout;
    private TextView giftInstruction;
    private LoginManager loginHelper;
    private MessageDialog messageDialog;
    private GiftDetailActivity selfActivity;
    private int vipLevel;
    /**
     * Set while a claim request is in flight and cleared in both of its callbacks, so repeated
     * taps do not send duplicate claims.
     */
    private boolean exchanging = false;
    private KExchangeDialog exchangeDialog;

    private EditText giftCodeInput;
    private TextView copyButton;
    private TextView closeButton;
    private Dialog codeDialog;
    private TextView codeBottomText;
    private ImageView topImage;
    private ImageView iconImage;
    private ImageView codeImage;

    /**
     * The pack waiting on the image-code check; the dialog's submit button and the captcha image
     * both act on it.
     */
    private GiftDetailListBean.GrabListBean pendingGrab;
    private GiftDetailListBean.GameInfoBean gameInfo;

    /**
     * The gameId extra put here is read back under the same "game_id" key in initVariables.
     */
    public static Intent getStartIntent(Context context, String gameId) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("game_id", gameId);
        return intent;
    }

    @Override
    protected void initVariables() {
        super.initVariables();

        selfActivity = this;
        gameId = getIntent().getStringExtra("game_id");

        loginHelper = new LoginManager();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still showing before the activity is torn down; the other two
        // dialogs are created lazily, so they are null-checked.
        if (messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        if (exchangeTipDialog != null && exchangeTipDialog.isShowing()) {
            exchangeTipDialog.dismiss();
        }
        if (codeDialog != null && codeDialog.isShowing()) {
            codeDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        messageDialog = new MessageDialog(this);
        // The header and the code dialog are built once here; later loads only rebind the header's
        // views and reset the dialog's contents.
        View header = inflateGameInfoHeader();
        setupCodeDialog();
        mGiftList.setLayoutManager(new LinearLayoutManager(this));
        mGiftList.setLoadingListener(this);
        mGiftList.addItemDecoration(new GiftDetailDecoration());

        giftAdapter = new GiftDetailAdapter(this);
        mGiftList.setAdapter(giftAdapter);

        if (header != null) {
            mGiftList.addHeaderView(header);
        }

        // nextPage is still 0 at this point, so the first request fetches page 0 in replace mode,
        // which also binds the header.
        loadGifts(nextPage, firstPage);

        loadingHelper = new LoadPageHelper(mGiftList);
        loadingHelper.showLoading();
    }

    private View inflateGameInfoHeader() {
        View header = null;

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent because XRecyclerView adds it as a header view; its child
        // views are kept in fields for bindGameInfo.
        header = inflater.inflate(R.layout.item_gift_detail_game_info, null);
        gameIcon = ((ImageView) header.findViewById(R.id.game_info_img));
        gameName = ((TextView) header.findViewById(R.id.game_info_name));
        privilegeList = ((RecyclerView) header.findViewById(R.id.privilege_list));
        gameIntro = ((TextView) header.findViewById(R.id.game_intro));
        giftNum = ((TextView) header.findViewById(R.id.gift_num));
        giftInstruction = ((TextView) header.findViewById(R.id.gift_instruction));
        instructionLayout = header.findViewById(R.id.gift_instruction_layout);

        return header;
    }

    private void setupCodeDialog() {
        View codeView = LayoutInflater.from(this).inflate(R.layout.gift_code_show, null);
        giftCodeInput = (EditText) codeView.findViewById(R.id.gift_code);
        copyButton = (TextView) codeView.findViewById(R.id.copy_btn);
        closeButton = (TextView) codeView.findViewById(R.id.tv_close);
        codeBottomText = (TextView) codeView.findViewById(R.id.tv_code_bottom);
        topImage = (ImageView) codeView.findViewById(R.id.iv_top);
        iconImage = (ImageView) codeView.findViewById(R.id.iv_icon);
        codeImage = (ImageView) codeView.findViewById(R.id.iv_code_img);

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button either copies or submits, depending on its label. When it reads
                // "复制" it copies the code without its "礼包码：" label prefix; otherwise it submits
                // the claim for pendingGrab.
                if (TextUtils.equals(copyButton.getText(), "复制")) {
                    ClipboardUtils.copyText(giftCodeInput.getText().toString().replace("礼包码：", ""), selfActivity);
                    ToastUtils.showToast(selfActivity, "已复制至剪贴板");
                    codeDialog.dismiss();
                } else {
                    exchangeGift(pendingGrab);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeDialog.dismiss();
            }
        });
        // Tapping the captcha image requests a freshly signed URL, which loads a new image.
        codeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestImageCode(pendingGrab);
            }
        });

        codeDialog = new Dialog(this, R.style.GiftDialogStyle);
        codeDialog.setContentView(codeView);
        // Makes the window background transparent so only the inflated layout is drawn.
        codeDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        codeDialog.setCancelable(true);
    }

    /**
     * Puts the shared dialog into image-code mode: the input is cleared and enabled, the button
     * reads "提交" (submit), the game icon is hidden, and the captcha image and its caption are
     * shown.
     */
    private void showGiftCodeDialog(String url) {
        giftCodeInput.setText("");
        giftCodeInput.setEnabled(true);
        copyButton.setText("提交");
        topImage.setImageResource(R.drawable.grab_dialog_top_get);
        iconImage.setVisibility(View.INVISIBLE);
        codeImage.setVisibility(View.VISIBLE);
        codeBottomText.setVisibility(View.VISIBLE);

        // The image is loaded only while the activity is active, and without cache, so each
        // request shows a new image even when the URL repeats.
        if (isActive) {
            GlideImageLoader.loadImageNoCache(this, codeImage, url);
        }

        // Reloading a captcha while the dialog is already open reuses the open dialog instead of
        // showing it again.
        if (!codeDialog.isShowing()) {
            codeDialog.show();
        }
    }

    @Override
    public void onRefresh() {
        mGiftList.setLoadingMoreEnabled(true);
        loadGifts(secondPage, firstPage);
    }

    @Override
    public void onLoadMore() {
        // Once a response has set nextPage to -1, load-more is turned off and a "没有更多了" (no more)
        // toast is shown without sending a request.
        if (nextPage != -1) {
            loadGifts(nextPage, secondPage);
        } else {
            mGiftList.setLoadingMoreEnabled(false);
            ToastUtils.showToast(selfActivity, "没有更多了");
        }
    }

    /**
     * Signs the user id and pack id with RequestSigner, whose result supplies reqdata and reqkey.
     * Both are URL-encoded into an image URL on the host stored under Prefs.mainRealmName, and the
     * dialog then loads that image.
     */
    private void requestImageCode(GiftDetailListBean.GrabListBean grab) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", App.getUserInfo().getUid());
        params.put("lbid", grab.getGrab_id());

        params = RequestSigner.sign(params);

        showGiftCodeDialog(String.format("%1$st209sdk/imgVcodeOutPutTwo?reqdata=%2$s&reqkey=%3$s",
                Prefs.getString2(this, Prefs.mainRealmName),
                URLEncoder.encode(params.get("reqdata")),
                URLEncoder.encode(params.get("reqkey"))));
    }

    /**
     * page is what the server is asked for, and loadMode chooses between replacing the list
     * (firstPage) and appending to it. The refresh or load-more indicator that matches the mode is
     * ended on both success and failure.
     */
    private void loadGifts(final int page, final int loadMode) {
        NetService.getInstance(this).getGiftDetailList(App.getUserInfo().getUid(), page, gameId, new ResponseCallBack<GiftDetailListBean>() {
            @Override
            public boolean isAlive() {
                // The callback reports the activity's isActive flag as its liveness.
                return isActive;
            }

            @Override
            public void onSuccess(int i, GiftDetailListBean giftDetailListBean) {
                loadingHelper.hide();
                // The server's first callback argument is the next page to ask for; -1 turns
                // load-more off, and any other value turns it back on.
                nextPage = i;
                gameInfo = giftDetailListBean.getGame_info();
                if (nextPage == -1) {
                    mGiftList.setLoadingMoreEnabled(false);
                } else {
                    mGiftList.setLoadingMoreEnabled(true);
                }

                switch (loadMode) {
                    case firstPage:
                        // Only replace-mode loads rebind the header, so appended pages leave the
                        // game info as it is.
                        bindGameInfo(giftDetailListBean.getGame_info());
                        giftAdapter.setGrabList(giftDetailListBean.getGrab_list());
                        break;
                    default:
                        giftAdapter.addGrabList(giftDetailListBean.getGrab_list());
                        break;
                }

                // Replace-mode (firstPage) loads end the refresh and all others end load-more.
                if (loadMode == firstPage) {
                    mGiftList.refreshComplete();
                } else {
                    mGiftList.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // A failure code of 1 shows the error view; any other code shows the empty view.
                // Both retry by showing the loading state and calling onRefresh.
                if (1 == i) {
                    loadingHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadingHelper.showLoading();
                            onRefresh();
                        }
                    });
                } else {
                    loadingHelper.showWishEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadingHelper.showLoading();
                            onRefresh();
                        }
                    });
                }

                ToastUtils.showToast(selfActivity, s);
                if (loadMode == firstPage) {
                    mGiftList.refreshComplete();
                } else {
                    mGiftList.loadMoreComplete();
                }
            }
        });
    }

    private void bindGameInfo(GiftDetailListBean.GameInfoBean gameInfoBean) {
        // The icon is loaded only while the activity is active; the text fields are set
        // regardless.
        if (isActive) {
            GlideImageLoader.loadRoundedImage(this, gameIcon, gameInfoBean.getIcon());
        }
        gameName.setText(gameInfoBean.getGame_name());

        gameInfoBean.getTags();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        privilegeList.setLayoutManager(layoutManager);
        // The tag adapter is created once and reused, so later binds only swap its data.
        if (privilegeList.getAdapter() == null || privilegeAdapter == null) {
            privilegeAdapter = new PrivilegeTagAdapter();
            privilegeList.setAdapter(privilegeAdapter);
        }
        privilegeAdapter.updateData(gameInfoBean.getPrivileges());

        // The instruction row is hidden when the usage info is empty, but its text is still set
        // with the label prefix.
        if (TextUtils.isEmpty(gameInfoBean.getGrab_use_info())) {
            instructionLayout.setVisibility(View.GONE);
        } else {
            instructionLayout.setVisibility(View.VISIBLE);
        }
        giftInstruction.setText("礼包码使用：" + gameInfoBean.getGrab_use_info());

        gameIntro.setText(gameInfoBean.getGame_intro());
        giftNum.setText("礼包总数：" + gameInfoBean.getGrab_num());
    }

    private void exchangeGift(final GiftDetailListBean.GrabListBean grab) {
        // Drops the call while an earlier claim is still pending; both callbacks clear the flag,
        // so one answer either way unlocks it.
        if (exchanging) {
            return;
        }
        giftCodeInput.getText().toString();
        exchanging = true;

        showLoading();
        // isGrab_ketao chooses between the regular claim endpoint and getOtherGrab. The two paths
        // differ only in the endpoint and in the failure toast ("领取失败" against "淘号失败").
        if (!grab.isGrab_ketao()) {
            NetService.getInstance(selfActivity).getGrab(this, gameId, App.getUserInfo().getUid(), grab.getGrab_id(),
                    App.getUserInfo().getToken(), new ResponseCallBack<GiftResultBean>() {
                        @Override
                        public boolean isAlive() {
                            return GiftDetailActivity.this.isActive;
                        }

                        @Override
                        public void onSuccess(int i, GiftResultBean giftResultBean) {
                            exchanging = false;
                            hideLoading();
                            // An empty returned code counts as a failed claim even though the
                            // request succeeded; otherwise the result screen gets the code, ad,
                            // coupons and the vipLevel set by the latest tap.
                            if (TextUtils.isEmpty(giftResultBean.getGrab_code())) {
                                ToastUtils.showToast(selfActivity, "领取失败");
                            } else {
                                startActivity(GiftResultActivity.newIntent(GiftDetailActivity.this, gameId, giftResultBean.getGrab_code(),
                                        giftResultBean.getApp_ad(), giftResultBean.getCoupons(), vipLevel));
                            }
                        }

                        @Override
                        public void onFailure(int i, String s, Throwable throwable) {
                            exchanging = false;
                            ToastUtils.showToast(selfActivity, s);
                            hideLoading();
                        }
                    });
        } else {
            NetService.getInstance(selfActivity).getOtherGrab(this, gameId, App.getUserInfo().getUid(), grab.getGrab_id(),
                    App.getUserInfo().getToken(), new ResponseCallBack<GiftResultBean>() {

                        @Override
                        public boolean isAlive() {
                            return GiftDetailActivity.this.isActive;
                        }

                        @Override
                        public void onSuccess(int i, GiftResultBean giftResultBean) {
                            exchanging = false;
                            hideLoading();
                            if (TextUtils.isEmpty(giftResultBean.getGrab_code())) {
                                ToastUtils.showToast(selfActivity, "淘号失败");
                            } else {
                                startActivity(GiftResultActivity.newIntent(GiftDetailActivity.this, gameId, giftResultBean.getGrab_code(),
                                        giftResultBean.getApp_ad(), giftResultBean.getCoupons(), vipLevel));
                            }
                        }

                        @Override
                        public void onFailure(int i, String s, Throwable throwable) {
                            exchanging = false;
                            ToastUtils.showToast(selfActivity, s);
                            hideLoading();
                        }
                    });
        }
    }

    /**
     * Reports the pack id to guideGrabReduce and ignores both outcomes; the guide message is shown
     * at the same time, without waiting for the reply.
     */
    private void submitGrab(String grabId) {
        NetService.getInstance(this).guideGrabReduce(grabId, new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return GiftDetailActivity.this.isActive;
            }

            @Override
            public void onSuccess(int i, Object o) {

            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {

            }
        });
    }

    @Override
    public void onGrabClick(final GiftDetailListBean.GrabListBean grab) {
        // When App.getFirstFlag() is false the user is sent to log in and the tap goes no further;
        // onLogin later reloads the list.
        if (!App.getFirstFlag()) {
            loginHelper.redirectToLogin(this);
            return;
        }

        // vipLevel is recorded for each handled type before acting, because exchangeGift passes it
        // on to the result screen, including claims submitted later from the code dialog. Type 3
        // only records the level.
        switch (grab.getGrab_vip()) {
            case 0:
                vipLevel = 0;
                exchangeGift(grab);
                break;
            case 1:
                vipLevel = 1;
                // A can_get_grab of 0 claims directly; any other value stores the pack and opens
                // the image-code dialog, whose submit button sends the claim.
                if (grab.getCan_get_grab() == 0) {
                    exchangeGift(grab);
                } else {
                    pendingGrab = grab;
                    requestImageCode(pendingGrab);
                }
                break;
            case 2:
                vipLevel = 2;
                submitGrab(grab.getGrab_id());
                messageDialog.setMessage(grab.getGuide_info());
                messageDialog.show();
                break;
            case 3:
                vipLevel = 3;
                break;
            case 4:
                vipLevel = 4;
                // needs both the required level and enough k beans
                if (App.getLevelInfo().getLevel_id() < grab.getNeed_level() ||
                        Integer.valueOf(App.getLevelInfo().getK_fans()) < grab.getNeed_coin()) {
                    if (App.getLevelInfo().getLevel_id() < grab.getNeed_level()) {
                        exchangeDialog = new KExchangeDialog(this, 1);
                        exchangeDialog.show();
                    } else if (Integer.valueOf(App.getLevelInfo().getK_fans()) < grab.getNeed_coin()) {
                        exchangeDialog = new KExchangeDialog(this, 2);
                        exchangeDialog.show();
                    }
                } else {
                    // A status of 1 claims at once; otherwise the user first confirms spending
                    // need_coin k beans, for example "该礼包需要消耗50k豆" for a cost of 50.
                    if (grab.getStatus() == 1) {
                        exchangeGift(grab);
                    } else {
                        showExchangeTip(grab, "该礼包需要消耗" + grab.getNeed_coin() + "k豆" + "\n是否兑换");
                    }
                }
                break;
        }
    }

    private Dialog exchangeTipDialog;

    /**
     * Builds a new dialog on each call and keeps it in exchangeTipDialog so onDestroy can dismiss
     * it. Confirming starts the claim and then closes the dialog.
     */
    private void showExchangeTip(final GiftDetailListBean.GrabListBean grab, String content) {
        exchangeTipDialog = new Dialog(this, R.style.subscribe_dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_gift_exchange_tip, null, false);

        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        tvContent.setText(content);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exchangeTipDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exchangeGift(grab);
                exchangeTipDialog.dismiss();
            }
        });
        exchangeTipDialog.setContentView(inflate);
        exchangeTipDialog.show();
    }

    @Override
    public void onLogin() {
        // Shows the loading state and reloads the list after login so it reflects the logged-in
        // user.
        ToastUtils.showToast(this, "登陆成功");
        loadingHelper.showLoading();
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_detail;
    }

}
