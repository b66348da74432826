/*
 * Shows one gift's details and lets the user claim it. initVariables reads the gift id and a flag
 * from the launching intent. initData binds the views, shows a loading state and starts loadGift;
 * its success callback renders the bean through showGift and stores it in giftDetail for later
 * clicks. A tap on the state button checks the login flag and the gift status, then uses the
 * gift's grab_vip mode to claim at once through exchangeGift or, for mode 4, to check level and
 * bean balance first, sometimes behind a confirmation dialog.
 */
package com.tortenex.gamecenter.view.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameGiftDetailBean;
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.custom_view.dialog.KExchangeDialog;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.makeramen.roundedimageview.RoundedImageView;

public class GameGiftDetailActivity extends CommonToolbarActivity {


    private LoginManager loginHelper;


    /**
     * Starts as an empty bean in initData and is replaced by whatever loadGift receives on
     * success. Clicks that happen before the load finishes therefore read the empty bean's default
     * values.
     */
    private GameGiftDetailBean giftDetail;

    /**
     * Set in onViewClicked from the gift's grab_vip mode (0, 1, 4 or 6) before any claim starts,
     * and passed unchanged to the result screen.
     */
    private int exchangeMode;
    /**
     * Holds the latest confirmation dialog so that its button listeners can dismiss it; each
     * showExchangeTip call replaces it.
     */
    private Dialog tipDialog;
    /**
     * Wraps rlParent and switches it between the loading, error and loaded states.
     */
    private LoadPageHelper loadingHelper;

    @Bind(R.id.rl_parent)
    RelativeLayout rlParent;
    @Bind(R.id.iv_game_icon)
    RoundedImageView ivGameIcon;
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_gift_info)
    TextView tvGiftInfo;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_gift_state)
    TextView tvGiftState;
    @Bind(R.id.tv_gift_content)
    TextView tvGiftContent;
    @Bind(R.id.tv_gift_exchange_condition)
    TextView tvGiftExchangeCondition;
    @Bind(R.id.tv_gift_exchange_time)
    TextView tvGiftExchangeTime;
    @Bind(R.id.tv_gift_instructions)
    TextView tvGiftInstructions;
    @Bind(R.id.tv_gift_surplus)
    TextView tvGiftSurplus;

    /**
     * Identifies the gift in both the detail request and the claim requests.
     */
    private String grabId;
    private boolean openGameDetail = false;

    /**
     * openGameDetail picks what the tv_state tap does: true opens the game detail, false closes
     * this screen.
     */
    public static Intent newIntent(Context context, String grabId, boolean openGameDetail) {
        // These keys must match the ones initVariables reads; the flag travels under the key
        // isFinish.
        Intent intent = new Intent(context, GameGiftDetailActivity.class);
        intent.putExtra("grab_id", grabId);
        intent.putExtra("isFinish", openGameDetail);
        return intent;
    }

    @Override
    protected void initVariables() {
        // Reads the extras written by newIntent; openGameDetail falls back to false when absent.
        grabId = getIntent().getStringExtra("grab_id");
        openGameDetail = getIntent().getBooleanExtra("isFinish", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_gift_detail;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        loginHelper = new LoginManager();
        // Created after binding because rlParent is null until ButterKnife.bind runs.
        loadingHelper = new LoadPageHelper(rlParent);
        loadingHelper.showLoading();
        // Placeholder so that a click before the response arrives finds a bean instead of null.
        giftDetail = new GameGiftDetailBean();
        loadGift();
    }

    private void showGift(GameGiftDetailBean bean) {
        // A null response leaves every view as the layout set it.
        if (bean == null) {
            return;
        }
        // The gift's grab name fills both the toolbar title and the name label.
        titleTextView.setText(bean.getGrab_name());
        GlideImageLoader.loadImage(GameGiftDetailActivity.this, ivGameIcon, bean.getIcon());
        tvGameName.setText(bean.getGrab_name());
        tvGiftInfo.setText(bean.getGame_desc());
        tvGiftContent.setText(bean.getGrab_info());
        tvGiftExchangeCondition.setText(bean.getCondition());
        tvGiftExchangeTime.setText(bean.getTime());
        tvGiftInstructions.setText(bean.getGuide_info());
        tvGiftSurplus.setText(bean.getGrab_remain());
        // Status codes 1 to 5 each set a label and a background; 3 and 5 get the gray background,
        // the same two statuses onViewClicked ignores. Any other value leaves the label as it was.
        switch (bean.getStatus()) {
            case 1:
                tvGiftState.setText("查看");
                tvGiftState.setBackgroundResource(R.drawable.bg_game_gift_detail_btn);
                break;
            case 2:
                tvGiftState.setText("领取");
                tvGiftState.setBackgroundResource(R.drawable.bg_game_gift_detail_btn);
                break;
            case 3:
                tvGiftState.setText("领完");
                tvGiftState.setBackgroundResource(R.drawable.bg_game_gift_detail_gray);
                break;
            case 4:
                tvGiftState.setText("淘号");
                tvGiftState.setBackgroundResource(R.drawable.bg_game_gift_detail_btn);
                break;
            case 5:
                tvGiftState.setText("未达标");
                tvGiftState.setBackgroundResource(R.drawable.bg_game_gift_detail_gray);
                break;
        }
    }

    private void loadGift() {
        // Each callback answers isAlive with the base class's isActive flag.
        NetService.getInstance(this).getGameGiftDetail(grabId, new ResponseCallBack<GameGiftDetailBean>() {
            @Override
            public void onSuccess(int code, GameGiftDetailBean response) {
                // Hides the loading view first, renders the response, and only then stores it for
                // click handling.
                loadingHelper.hide();
                showGift(response);
                giftDetail = response;
            }

            @Override
            public void onFailure(int errCode, String errMsg, Throwable e) {
                ToastUtils.showToast(GameGiftDetailActivity.this, errMsg);
                // The retry listener shows the loading view again and calls loadGift, which builds
                // a new callback; a user can retry any number of times.
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingHelper.showLoading();
                        loadGift();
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
     * The isGrab_ketao flag picks the request: false calls getGrab, true calls getOtherGrab. Both
     * send the game id, uid, grabId and token. It is only reached from onViewClicked after the
     * getFirstFlag check, either directly or through the confirmation dialog.
     */
    private void exchangeGift() {
        if (!giftDetail.isGrab_ketao()) {
            NetService.getInstance(this).getGrab(this, giftDetail.getGameid(),
                    App.getUserInfo().getUid(), grabId, App.getUserInfo().getToken(), new ResponseCallBack<GiftResultBean>() {
                        @Override
                        public boolean isAlive() {
                            return isActive;
                        }

                        @Override
                        public void onSuccess(int code, GiftResultBean response) {
                            // TextUtils.isEmpty treats both a null and an empty code as a failed
                            // claim. Otherwise the result screen receives the game id, the code,
                            // the ad, the coupons and the current exchangeMode.
                            if (TextUtils.isEmpty(response.getGrab_code())) {
                                ToastUtils.showToast(GameGiftDetailActivity.this, "领取失败");
                            } else {
                                startActivity(GiftResultActivity.newIntent(GameGiftDetailActivity.this,
                                        giftDetail.getGameid(), response.getGrab_code(), response.getApp_ad(), response.getCoupons(),
                                        exchangeMode));
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg, Throwable e) {
                            ToastUtils.showToast(GameGiftDetailActivity.this, errMsg);
                        }
                    });
        } else {
            NetService.getInstance(this).getOtherGrab(this, giftDetail.getGameid(),
                    App.getUserInfo().getUid(), grabId, App.getUserInfo().getToken(), new ResponseCallBack<GiftResultBean>() {
                        @Override
                        public boolean isAlive() {
                            return isActive;
                        }

                        @Override
                        public void onSuccess(int code, GiftResultBean response) {
                            // Same handling as the getGrab branch, but with its own failure toast.
                            if (TextUtils.isEmpty(response.getGrab_code())) {
                                ToastUtils.showToast(GameGiftDetailActivity.this, "淘号失败");
                            } else {
                                startActivity(GiftResultActivity.newIntent(GameGiftDetailActivity.this,
                                        giftDetail.getGameid(), response.getGrab_code(), response.getApp_ad(), response.getCoupons(),
                                        exchangeMode));
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg, Throwable e) {
                            ToastUtils.showToast(GameGiftDetailActivity.this, errMsg);
                        }
                    });
        }
    }

    /**
     * Builds a fresh confirmation dialog each time. Cancel only dismisses it, while OK starts the
     * claim and then dismisses. The layout is inflated with no parent, and setContentView attaches
     * it.
     */
    private void showExchangeTip(String tip) {
        tipDialog = new Dialog(this, R.style.subscribe_dialog);
        View contentView = LayoutInflater.from(GameGiftDetailActivity.this).inflate(R.layout.dialog_gift_exchange_tip, null, false);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        tvContent.setText(tip);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeGift();
                tipDialog.dismiss();
            }
        });
        tipDialog.setContentView(contentView);
        tipDialog.show();
    }

    /**
     * Handles two buttons: tv_gift_state starts a claim, and tv_state leaves this screen in one of
     * two ways.
     */
    @OnClick({R.id.tv_gift_state, R.id.tv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gift_state:
                // If the first-use flag is false, the user is sent to login and nothing else
                // happens on this tap.
                if (!App.getFirstFlag()) {
                    loginHelper.redirectToLogin(this);
                    return;
                }

                // Statuses 3 and 5 are the gray, non-actionable states, so taps on them do
                // nothing.
                if (giftDetail.getStatus() == 3 || giftDetail.getStatus() == 5) {
                    return;
                }

                // grab_vip must be a decimal integer string; values other than 0, 1, 4 and 6 fall
                // through the switch and do nothing.
                int giftMode = Integer.parseInt(giftDetail.getGrab_vip());
                switch (giftMode) {
                    case 0:
                        exchangeMode = 0;
                        exchangeGift();
                        break;
                    case 1:
                        exchangeMode = 1;
                        exchangeGift();
                        break;
                    case 4:
                        // costs k-beans: requires the user's level and bean balance
                        exchangeMode = 4;
                        int need_level = giftDetail.getNeed_level();
                        int needCoin = Integer.parseInt(giftDetail.getNeed_coin());
                        // Example: need_level 3 and need_coin "50", with a user at level 4 holding
                        // k_fans "80", meet both checks. Status 2 then asks for confirmation with
                        // 50 in the message, and other statuses claim directly. A user at level 4
                        // with "30" fails only the bean check, which leads to KExchangeDialog(2).
                        if (App.getLevelInfo().getLevel_id() >= need_level
                                && Integer.valueOf(App.getLevelInfo().getK_fans()) >= needCoin) {
                            if (giftDetail.getStatus() == 2) {
                                showExchangeTip("该礼包需要消耗" + needCoin + "k豆\n" + "是否兑换");
                            } else {
                                exchangeGift();
                            }
                        } else {
                            // Status 1 claims even when the requirements are not met, so no level
                            // or bean dialog appears.
                            if (giftDetail.getStatus() == 1) {
                                exchangeGift();
                                return;
                            }
                            // Level is checked before beans, so a user short on both sees only the
                            // level dialog, type 1.
                            if (App.getLevelInfo().getLevel_id() < need_level) {
                                new KExchangeDialog(GameGiftDetailActivity.this, 1).show();
                                return;
                            }
                            if (Integer.valueOf(App.getLevelInfo().getK_fans()) < needCoin) {
                                new KExchangeDialog(GameGiftDetailActivity.this, 2).show();

                                return;
                            }
                        }
                        break;
                    case 6:
                        exchangeMode = 6;
                        exchangeGift();
                        break;

                }
                break;
            case R.id.tv_state:
                // Opens the game detail with mode argument 1 only when launched with
                // openGameDetail true.
                if (openGameDetail) {
                    startActivity(NewGameDetailActivity.createIntent(this, giftDetail.getGameid(), 1));
                }else {
                    finish();
                }
                break;
        }
    }
}
