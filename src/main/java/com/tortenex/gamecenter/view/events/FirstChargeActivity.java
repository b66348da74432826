/*
 * Shows a first-charge promotion image whose URL arrives in the intent, and lets the user open the
 * event or close the screen. Tapping the image asks FirstChargeChecker to check the event when
 * App.getFirstFlag() is set, or otherwise sends the user to login; a LoginEvent received over
 * EventBus then repeats that check. When the checker reports through onChargeActive that the event
 * is active, the screen opens the web page and closes.
 */
package com.tortenex.gamecenter.view.events;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.LoginEvent;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.login.LoginManager;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FirstChargeActivity extends BaseDownloadActivity implements FirstChargeChecker.ChargeCheckListener {
    private FirstChargeChecker chargeHelper;
    private String gameId;
    private String url;
    private String imgUrl;

    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.iv_close)
    ImageView ivClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_charge);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // gameId is handed to the checker and imgUrl is loaded into the image.
        gameId = getIntent().getStringExtra("game_id.extra");
        url = getIntent().getStringExtra("url.extra");
        imgUrl = getIntent().getStringExtra("img_url.extra");
        chargeHelper = new FirstChargeChecker(this, gameId, this);
        GlideImageLoader.loadImage(this, ivImage, imgUrl);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops login events from reaching a finished screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initVariables() {
        // Tells the user that only new users may take part, then closes the screen.
        ToastUtils.showToast(this, "只有新用户可参与！");
        finish();
    }

    @OnClick({R.id.iv_image, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                // A logged-in user has the server check the event first. Otherwise this screen stays
                // open so onLoginEvent can run the check after login.
                if (App.getFirstFlag()) {
                    chargeHelper.checkFirstCharge();
                } else {
                    new LoginManager().redirectToLogin(FirstChargeActivity.this);
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void onChargeActive(String url_, String imgUrl_) {
        // Opens the URL the checker passed in, not the url extra, then closes this screen.
        chargeHelper.openWebPage(url_);
        finish();
    }

    /**
     * Runs on an EventBus background thread, and re-checks only when App.getFirstFlag() is set
     * after login.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoginEvent(LoginEvent event) {
        if (App.getFirstFlag()) {
            chargeHelper.checkFirstCharge();
        }
    }
}
