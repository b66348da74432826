/*
 * Confirms a purchase and lets the user share it. createIntent stores the coupon name and id as
 * extras, initVariables reads them back, and initData puts the name in the result text. Tapping
 * share requests share data for this coupon and the current user's uid from NetService, then opens
 * ShareActivity with the returned title, content, image and URL.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.FightAloneShareBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class FightAloneResultActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_share)
    TextView tvShare;
    private String couponName;
    private String couponId;
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String shareUrl;

    /**
     * These extra keys must match the ones read in initVariables.
     */
    public static Intent createIntent(Context context, String couponName, String couponId) {
        Intent intent = new Intent(context, FightAloneResultActivity.class);
        intent.putExtra("coupon_name.extra", couponName);
        intent.putExtra("coupon_id.extra", couponId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fight_alone_result;
    }

    @Override
    protected void initVariables() {
        couponName = getIntent().getStringExtra("coupon_name.extra");
        couponId = getIntent().getStringExtra("coupon_id.extra");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // If the coupon name extra is missing, Java string concatenation appends the text "null".
        tvResult.setText("您已成功购买" + couponName);
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        requestShare();
    }

    /**
     * Ignores further share taps while a request is pending, so repeated taps start at most one
     * request and one ShareActivity.
     */
    private boolean isRequesting = false;

    private void requestShare() {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        NetService.getInstance(this).getFightAloneShare(App.getUserInfo().getUid(), couponId, new ResponseCallBack<FightAloneShareBean>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, FightAloneShareBean o) {
                isRequesting = false;
                // The share fields are set only here and used only to build the ShareActivity
                // intent right below.
                shareTitle = o.getShare_title();
                shareContent = o.getShare_content();
                shareImage = o.getShare_img();
                shareUrl = o.getShare_url();
                startActivity(ShareActivity.newIntent(FightAloneResultActivity.this, shareTitle, shareContent, shareImage, shareUrl));
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                // On failure the guard is cleared and the message is toasted, so the user can tap
                // share again to retry.
                isRequesting = false;
                ToastUtils.showToast(FightAloneResultActivity.this, message);
            }
        });
    }
}
