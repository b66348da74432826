/*
 * Screen that shows what one app requires for an exclusive service application and lets the user
 * apply. initVariables reads the app id from the launching intent. initData binds the views and
 * starts loadServiceInfo, whose success callback stores the response in serviceBean and fills the
 * level rows. onViewClicked then uses serviceBean's status to choose between a toast, the apply
 * screen and the info screen. isLoading keeps requests from overlapping, a failed load offers a
 * retry, and a successful apply result turns the cached status to 3.
 */
package com.tortenex.gamecenter.view.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CustomServiceBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

public class CustomServiceActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_game_level)
    TextView tvGameLevel;
    @Bind(R.id.tv_app_level)
    TextView tvAppLevel;
    @Bind(R.id.iv_app_level)
    ImageView ivAppLevel;
    @Bind(R.id.rl_app_level)
    RelativeLayout rlAppLevel;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Null when the activity is started by an intent without the "app_id" extra, since
     * getStringExtra returns null for a missing key.
     */
    private String appId;
    /**
     * Stays null until the first successful load; onViewClicked skips the cases that need it while
     * it is null.
     */
    private CustomServiceBean serviceBean;

    /**
     * Set before each request and cleared in both the success and failure callbacks, so at most
     * one request from this screen is pending.
     */
    private boolean isLoading = false;

    /**
     * Shows the loading and error states over scrollView; it is created in initData before the
     * first request uses it.
     */
    private LoadPageHelper loadingHelper;

    /**
     * The extra key "app_id" must match the one read back in initVariables.
     */
    public static Intent newIntent(Context context, String appId) {
        Intent intent = new Intent(context, CustomServiceActivity.class);
        intent.putExtra("app_id", appId);
        return intent;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        appId = getIntent().getStringExtra("app_id");
    }

    @Override
    protected void initData() {
        // Must run before LoadPageHelper is built, because scrollView is null until the views are
        // bound.
        ButterKnife.bind(this);

        loadingHelper = new LoadPageHelper(scrollView);
        loadingHelper.showLoading();
        loadServiceInfo();
    }

    private void loadServiceInfo() {
        // A second call while a request is pending returns at once, for example after a quick
        // repeat tap on retry.
        if (isLoading) return;

        isLoading = true;
        NetService.getInstance(this).getCustomServiceInfo(appId,
                new ResponseCallBack<CustomServiceBean>() {
                    @Override
                    public void onSuccess(int code, CustomServiceBean data) {
                        isLoading = false;
                        loadingHelper.hide();

                        serviceBean = data;

                        // The level icon is only loaded with Glide while the activity still
                        // reports itself active.
                        if (isActive) {
                            Glide.with(CustomServiceActivity.this).load(serviceBean.getApp_level_icon()).asBitmap().into(ivAppLevel);
                        }

                        // The game level row shows only for a value that is non-empty and not "0".
                        // For example, "5" renders as VIP5 in the highlight colour, while "0" or
                        // "" hides the row.
                        if (!TextUtils.isEmpty(serviceBean.getGame_level()) &&
                                !TextUtils.equals("0", serviceBean.getGame_level())) {
                            tvGameLevel.setVisibility(View.VISIBLE);
                            tvGameLevel.setText(Html.fromHtml(String.format("在当前游戏内达到<font color='#FF81AD'>VIP%1$s</font>", serviceBean.getGame_level())));
                        } else {
                            tvGameLevel.setVisibility(View.GONE);
                        }

                        // The app level row has no empty check, so it is always filled with
                        // whatever value the server sent.
                        tvAppLevel.setText(Html.fromHtml(String.format("云朵平台等级达到<font color='#FF81AD'>%1$s</font>", serviceBean.getApp_level())));
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        isLoading = false;
                        ToastUtils.showToast(CustomServiceActivity.this, msg);
                        // The retry click shows loading again and calls loadServiceInfo; isLoading
                        // was already reset above, so the guard lets the new request through.
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
                                loadServiceInfo();
                            }
                        });
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_service;
    }

    @OnClick({R.id.tv_right, R.id.tv_more, R.id.tv_submit, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
            case R.id.tv_more:
                // Before a successful load there is no URL to open, so the tap is ignored.
                if (serviceBean == null) break;
                startActivity(WebActivity.newTitleIntent(this, serviceBean.getUrl(), "专属管家说明"));
                break;
            case R.id.tv_check:
                // Opening the check screen needs no loaded data, so this case has no null check.
                startActivity(CheckCustomServiceActivity.newIntent(this));
                break;
            case R.id.tv_submit:
                if (serviceBean == null) break;
                // Status 1 (not eligible) only shows a toast; 2 (can apply) opens the apply screen
                // with request code 0, which onActivityResult checks; 3 (already applied) opens
                // the info screen; any other value does nothing.
                if (serviceBean.getStatus() == 1) { // 不满足
                    ToastUtils.showToast(this, "不满足申请条件");
                } else if (serviceBean.getStatus() == 2) { // 可申请
                    startActivityForResult(ApplyCustomServiceActivity.newIntent(this, appId), 0);
                } else if (serviceBean.getStatus() == 3) { // 已申请
                    startActivity(CustomServiceInfoActivity.newIntent(this));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with RESULT_OK counts. Setting status 3 locally means the next
        // submit tap opens the info screen without reloading the data.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // 申请成功返回
            serviceBean.setStatus(3);
        }
    }
}
