/*
 * Shows a price-protection screen for one game: it reads the app id, icon and name from the
 * launching Intent, loads the protection period and amount for the current user, and lets the user
 * claim it through a confirm dialog. initData binds the views, builds the dialog and starts
 * loadProtectInfo, whose success fills the texts and sets canSubmit. The submit button opens the
 * dialog only when canSubmit is true. The dialog's OK button calls claimProtect, which on success
 * dismisses the dialog and hides the first page, and the finish button opens the recharge screen
 * and closes this one.
 */
package com.tortenex.gamecenter.view.detail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.PriceProtectBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 价格保护
 */
public class PriceProtectActivity extends CommonToolbarActivity {

    @Bind(R.id.game_icon)
    RoundedImageView mGameIconTv;
    @Bind(R.id.game_name)
    TextView mGameNameTv;
    @Bind(R.id.protect_time)
    TextView mProtectTime;
    @Bind(R.id.protect_price)
    TextView mProtectPrice;
    @Bind(R.id.protect_rule)
    TextView mProtectRule;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;
    @Bind(R.id.first_page)
    RelativeLayout mFirstPage;
    @Bind(R.id.suc_text)
    TextView mSucText;
    @Bind(R.id.finish_btn)
    TextView mFinishBtn;
    @Bind(R.id.second_page)
    RelativeLayout mSecondPage;
    /**
     * Stays false until a successful load reports status true, so submit taps do nothing before
     * the data arrives or after a failed load.
     */
    private boolean canSubmit;

    /**
     * Built once in initDialog; contentText is its message view, whose text is filled in when the
     * protection info arrives.
     */
    private Dialog confirmDialog;
    private TextView contentText;

    private String gameName;
    private String gameIcon;
    private String appId;

    /**
     * Holds this activity for use inside the anonymous callbacks below, where this names the
     * callback rather than the activity.
     */
    private Context context;

    /**
     * The extra keys put here must match the ones read back in initVariables.
     */
    public static Intent newIntent(Context context, String gameIcon, String gameName, String appid) {
        Intent i = new Intent(context, PriceProtectActivity.class);
        i.putExtra("app_id", appid);
        i.putExtra("game_icon", gameIcon);
        i.putExtra("game_name", gameName);
        return i;
    }

    @Override
    protected void initVariables() {
        appId = getIntent().getStringExtra("app_id");
        gameIcon = getIntent().getStringExtra("game_icon");
        gameName = getIntent().getStringExtra("game_name");
        context = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_protect;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        initDialog();

        // The icon is loaded only while isActive is true.
        if (isActive)
            Glide.with(this)
                    .load(gameIcon)
                    .into(mGameIconTv);

        mGameNameTv.setText(gameName);
        // setFlags sets the paint's whole flag set to the underline flag, which marks the rule
        // text as a link.
        mProtectRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mProtectRule.setOnClickListener(v ->
                startActivity(WebActivity.newUrlIntent(context,
                        "http://www.company.example/protectMoney.html")));

        mSubmitBtn.setOnClickListener(v -> {
            // Checking isShowing keeps repeated taps from showing the dialog again while it is
            // open.
            if (!canSubmit) return;
            if (confirmDialog != null && !confirmDialog.isShowing())
                confirmDialog.show();
        });
        loadProtectInfo();
    }

    private void initDialog() {
        // The dialog is not cancelable, so only the Cancel button or a successful claim closes it.
        confirmDialog = new Dialog(this, R.style.GiftDialogStyle);
        Drawable background = ContextCompat.getDrawable(this, android.R.color.transparent);
        //noinspection ConstantConditions
        confirmDialog.getWindow().setBackgroundDrawable(background);
        confirmDialog.setCancelable(false);
        // Inflated without a parent because setContentView below attaches it to the dialog.
        @SuppressLint("InflateParams")
        View dialog_view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_confirm, null, false);
        contentText = (TextView) dialog_view.findViewById(R.id.content_text);
        TextView cancleButton = (TextView) dialog_view.findViewById(R.id.cancel_btn);
        TextView okButton = (TextView) dialog_view.findViewById(R.id.ok_btn);

        confirmDialog.setContentView(dialog_view);
        cancleButton.setOnClickListener(view -> confirmDialog.dismiss());
        // OK sends the claim but leaves the dialog open; only onSuccess in claimProtect dismisses
        // it.
        okButton.setOnClickListener(view -> claimProtect());

        // Set here rather than in initData, although the button lives on the second page, not in
        // the dialog.
        mFinishBtn.setOnClickListener(v -> {
            startActivity(RechargeActivity.newIntent(context));
            finish();
        });
    }

    /**
     * Claims the protection for the logged-in user's uid and appId. A failure shows the message
     * from the response as a toast and leaves the dialog open, so the user can tap OK again or
     * cancel.
     */
    private void claimProtect() {
        NetService
                .getInstance(this)
                .getProtectPriceKPoint(
                        App.getUserInfo().getUid(),
                        appId,
                        new ResponseCallBack() {
                            @Override
                            public boolean isAlive() {
                                return isActive;
                            }

                            @Override
                            public void onSuccess(int status, Object response) {
                                if (confirmDialog != null)
                                    confirmDialog.dismiss();
                                // Only mFirstPage's visibility changes here; no other view's
                                // visibility is set in this method.
                                mFirstPage.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailure(int status, String msg, Throwable t) {
                                ToastUtils.showToast(context, msg);
                            }
                        });
    }

    /**
     * Set while a load is pending so a second call returns early; both callbacks clear it.
     */
    private boolean isLoading;

    private void loadProtectInfo() {
        if (isLoading) return;
        isLoading = true;
        // 获取价格保护
        NetService.getInstance(this)
                .getPriceProtect(
                        App.getUserInfo().getUid(),
                        appId,
                        new ResponseCallBack<PriceProtectBean>() {

                            @Override
                            public boolean isAlive() {
                                return isActive;
                            }

                            @Override
                            public void onSuccess(int i, PriceProtectBean priceProtectBean) {
                                isLoading = false;
                                mProtectTime.setText(priceProtectBean.getTime());
                                mProtectPrice.setText(priceProtectBean.getPrice());
                                // canSubmit and the button's look follow the same flag: status
                                // true gives the pink background and enables submit, false gives
                                // grey and keeps taps ignored.
                                canSubmit = priceProtectBean.isStatus();
                                if (!priceProtectBean.isStatus()) {
                                    mSubmitBtn.setBackgroundResource(R.drawable.btn_grey_normal);
                                } else {
                                    mSubmitBtn.setBackgroundResource(R.drawable.btn_pink);
                                }

                                // Both texts are prepared from the loaded price, so the dialog and
                                // the success view can show the amount without another request.
                                contentText.setText("价格保护的金额将以K点的形式返还，是否确定领取《" + gameName + "》的" + priceProtectBean.getPrice() + "K点？");
                                mSucText.setText("《"+gameName +"》的"+priceProtectBean.getPrice()+"元价格保护已经发放您的账户中，可进入【充值】页面查看余额。");
                            }

                            @Override
                            public void onFailure(int i, String s, Throwable throwable) {
                                // Only the flag is cleared, so the texts keep their layout
                                // defaults and canSubmit stays false.
                                isLoading = false;
                            }
                        });

    }
}
