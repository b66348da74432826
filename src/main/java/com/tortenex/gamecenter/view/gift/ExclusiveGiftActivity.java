/*
 * Shows one game's exclusive gifts: a header with the game's icon, name, gift count and
 * explanation, above an XRecyclerView of gift rows. initVariables reads the game id and the
 * privilege texts from the intent. initData binds the views, builds the header, adapter and status
 * layout, and then calls loadGifts(0). Pull-to-refresh and the retry buttons also call
 * loadGifts(0), whose callback fills the header and list or switches the status layout to an error
 * or empty view. onClick reads a GrabBean from the clicked view's tag, then either claims the gift
 * through grabGift or opens GiftResultActivity with a code the row already has.
 */
package com.tortenex.gamecenter.view.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.ExclusiveGiftBean;
import com.tortenex.gamecenter.bean.GiftCodeBean;
import com.tortenex.gamecenter.view.k_store.dialog.MessageDialog;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.adapter.GiftDetailDecoration;
import com.tortenex.gamecenter.view.gift.adapter.ExclusiveGiftDetailAdapter;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.web.WebActivity;

import retrofit2.Call;

/**
 * 专属礼包
 */
public class ExclusiveGiftActivity extends LoginCommonToolbarActivity implements
        XRecyclerView.LoadingListener, View.OnClickListener {
    /**
     * Assigned by ButterKnife.bind in initData and cleared by the generated binder's unbind, so
     * they are null before initData runs.
     */
    @Bind(R.id.exclusive_gift_list)
    XRecyclerView mExclusiveGiftList;
    @Bind(R.id.right_icon)
    FrameLayout rightIcon;
    @Bind(R.id.right_picture)
    ImageView rightPicture;
    /**
     * Header views are looked up in createHeaderView and filled by showGameInfo when a page-0
     * response arrives.
     */
    private ImageView gameInfoImage;
    private TextView gameNameText;
    private TextView giftNumberText;
    private TextView instructionText;
    private View instructionLayout;

    /**
     * Holds this activity so anonymous callbacks can pass it as a Context, since inside them
     * `this` is the callback object.
     */
    private ExclusiveGiftActivity activity;
    private ExclusiveGiftDetailAdapter adapter;

    private final int defaultMode = 0;
    private final int alternateMode = 1;

    private LoadPageHelper statusLayout;

    private LoginManager loginHelper;
    /**
     * Created in initData. onDestroy calls isShowing on it with no null check, so it relies on
     * initData having run.
     */
    private MessageDialog tipDialog;
    /**
     * 当前页面游戏id
     */
    public String gameId;
    private Dialog dialog;
    /**
     * Holds the request most recently returned by getExclusiveGift; each loadGifts call overwrites
     * it.
     */
    private Call call;
    /**
     * Read from the extras "privilege_explain" and "privilege_title". newIntent puts neither, so
     * both stay null unless the launching code adds them.
     */
    public String privilegeExplain;
    public String privilegeTitle;

    /**
     * Set to true when a grab request starts and reset in both its success and failure callbacks.
     * Any tap that arrives while a grab is pending is therefore ignored.
     */
    private boolean claiming = false;

    /**
     * Stores the game id under "game_id", the same key initVariables reads back.
     */
    public static Intent newIntent(Context context, String gameId) {
        Intent intent = new Intent(context, ExclusiveGiftActivity.class);
        intent.putExtra("game_id", gameId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exclusive_gift_detail;
    }


    @Override
    protected void initVariables() {
        super.initVariables();
        activity = this;
        // gameId is read once here and then used for every gift request and for every
        // GiftResultActivity launch.
        gameId = getIntent().getStringExtra("game_id");
        privilegeExplain = getIntent().getStringExtra("privilege_explain");
        privilegeTitle = getIntent().getStringExtra("privilege_title");
        loginHelper = new LoginManager();
    }

    @Override
    protected void onDestroy() {
        if (tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        // Unlike tipDialog, this field is null-checked before use.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void setupViews() {
    }

    @Override
    public void onRefresh() {
        // Page 0 replaces both the header and the list. The retry handlers in loadGifts also end
        // up here.
        loadGifts(0);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void initData() {
        // Binding must come first, because every later line in this method touches a bound view.
        ButterKnife.bind(this);
        rightIcon.setVisibility(View.VISIBLE);
        rightPicture.setImageResource(R.drawable.welfare_icon_description);
        // The right toolbar icon opens WebActivity with privilegeExplain and privilegeTitle
        // exactly as they came from the intent.
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WebActivity.newTitleIntent(ExclusiveGiftActivity.this, privilegeExplain, privilegeTitle));
            }
        });
        tipDialog = new MessageDialog(this);
        // The header is inflated before the first request, so showGameInfo already has target
        // views when the response arrives.
        View headerView = createHeaderView();
        setupViews();
        mExclusiveGiftList.setLayoutManager(new LinearLayoutManager(this));
        mExclusiveGiftList.setPullRefreshEnabled(true);
        mExclusiveGiftList.setLoadingListener(this);
        mExclusiveGiftList.addItemDecoration(new GiftDetailDecoration());

        adapter = new ExclusiveGiftDetailAdapter(this, this);
        mExclusiveGiftList.setAdapter(adapter);
        if (headerView != null) {
            mExclusiveGiftList.addHeaderView(headerView);
        }
        // The status layout wraps the list and shows loading until a callback calls hide,
        // showError or showWishEmpty.
        statusLayout = new LoadPageHelper(mExclusiveGiftList);
        statusLayout.showLoading();

        loadGifts(0);
    }

    private View createHeaderView() {
        View mHeader = LayoutInflater.from(this).inflate(R.layout
                .item_exclusive_gift_detail_game_info, null);
        gameInfoImage = (ImageView) mHeader.findViewById(R.id.exclusive_game_info_img);
        gameNameText = (TextView) mHeader.findViewById(R.id.exclusive_game_info_name);
        giftNumberText = (TextView) mHeader.findViewById(R.id.gift_number);
        instructionText = (TextView) mHeader.findViewById(R.id.exclusive_gift_instruction);
        instructionLayout = mHeader.findViewById(R.id.exclusive_gift_instruction_layout);
        return mHeader;
    }

    /**
     * The request sends only gameId; page affects just how the response is applied. With page 0
     * the header is filled, the list is replaced and refreshComplete stops the pull spinner. Any
     * other page appends rows without calling refreshComplete. Every shown caller passes 0.
     */
    private void loadGifts(final int page) {
        call = NetService.getInstance(this).getExclusiveGift(gameId,
                new ResponseCallBack<ExclusiveGiftBean>() {
                    @Override
                    public void onSuccess(int code, ExclusiveGiftBean giftBean) {
                        statusLayout.hide();
                        if (page == 0) {
                            showGameInfo(giftBean.getGame());
                            adapter.setData(giftBean.getGrab());
                        } else {
                            adapter.appendData(giftBean.getGrab());
                        }
                        if (page == 0) {
                            mExclusiveGiftList.refreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable t) {
                        // A failure code of 1 shows the error view; any other code shows the empty
                        // view. Both retry buttons show loading and then call onRefresh, and a
                        // toast with msg appears in either case.
                        if (1 == code) {
                            statusLayout.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    statusLayout.showLoading();
                                    onRefresh();
                                }
                            });
                        } else {
                            statusLayout.showWishEmpty(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    statusLayout.showLoading();
                                    onRefresh();
                                }
                            });
                        }
                        ToastUtils.showToast(activity, msg);
                        if (page == 0) {
                            mExclusiveGiftList.refreshComplete();
                        }
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });
    }

    /**
     * The icon loads only while isActive is true, but the three text fields are always set. For
     * example, a sum of 5 displays as "专属礼包数: 5".
     */
    private void showGameInfo(ExclusiveGiftBean.GameBean bean) {
        if (isActive) {
            GlideImageLoader.loadRoundedImage(this, gameInfoImage, bean.getIcon());
        }
        gameNameText.setText(bean.getGamename());
        giftNumberText.setText("专属礼包数: " + bean.getSum());
        instructionText.setText(bean.getExplain());
    }

    /**
     * Sends the user's uid and token from App.getUserInfo() together with the gift id, and shows a
     * loading indicator that both callbacks hide. A success whose code is empty is treated as
     * failure and toasts "领取失败". Otherwise GiftResultActivity opens with that code, an empty
     * string, null and 0.
     */
    private void grabGift(String id) {
        if (claiming) {
            return;
        }
        claiming = true;
        showLoading();
        NetService.getInstance(activity).getNewGrab(App.getUserInfo().getUid(), id,
                App.getUserInfo().getToken(), new ResponseCallBack<GiftCodeBean>() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int code, GiftCodeBean bean) {
                        claiming = false;
                        hideLoading();
                        if (TextUtils.isEmpty(bean.getcode())) {
                            ToastUtils.showToast(activity, "领取失败");
                        } else {
                            startActivity(GiftResultActivity.newIntent(ExclusiveGiftActivity.this, gameId, bean.getcode(), "", null, 0));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable t) {
                        claiming = false;
                        ToastUtils.showToast(activity, msg);
                        hideLoading();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Both branches cast the view tag to ExclusiveGiftBean.GrabBean, so a view with either id
        // must carry one. For gift_progress, type 0 starts a claim, type 3 opens the result screen
        // with the code the row already holds, and any other type does nothing. tv_check always
        // opens the result screen.
        switch (v.getId()) {
            case R.id.gift_progress:
                ExclusiveGiftBean.GrabBean item = (ExclusiveGiftBean.GrabBean) v.getTag();
                switch (item.getType()) {
                    case 0://领取
                        grabGift(item.getId());
                        break;
                    case 3://查看
                        startActivity(GiftResultActivity.newIntent(ExclusiveGiftActivity.this, gameId, item.getCode(), "", null, 0));
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_check:
                ExclusiveGiftBean.GrabBean item1 = (ExclusiveGiftBean.GrabBean) v.getTag();
                startActivity(GiftResultActivity.newIntent(ExclusiveGiftActivity.this, gameId, item1.getCode(), "", null, 0));
                break;
        }
    }

    @Override
    public void onLogin() {
    }
}
