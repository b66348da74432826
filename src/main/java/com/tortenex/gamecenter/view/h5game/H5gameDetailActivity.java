/*
 * Loads one H5 game's home data by id and fills the title, icon, name, category and description,
 * with a start button that launches the game. newIntent strips the prefix before storing the id,
 * initVariables reads it back, and initData shows a loading page and sends the request. gameInfo
 * stays null until the first successful reply, and the start button does nothing before then.
 */
package com.tortenex.gamecenter.view.h5game;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameHomeBean;
import com.tortenex.gamecenter.h5game.H5GameLauncher;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;

/**
 * Detail of one H5 game with a button that starts it. The game is given by its id, bare or as an
 * "h5=" link from the home banners.
 */
public class H5gameDetailActivity extends CommonToolbarActivity implements View.OnClickListener {

    private String gameId;
    /**
     * Set only by a successful reply; onClick checks it for null.
     */
    private GameHomeBean.GameInfoBean gameInfo;
    private LoadPageHelper loadingHelper;

    public static Intent newIntent(Context context, String game) {
        Intent intent = new Intent(context, H5gameDetailActivity.class);
        // For example "h5=123" is stored as "123", "123" is stored as it is, and a null game is
        // stored as null.
        intent.putExtra("game_id", game != null && game.startsWith("h5=") ? game.substring(3) : game);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5game_detail;
    }

    @Override
    protected void initVariables() {
        gameId = getIntent().getStringExtra("game_id");
    }

    @Override
    protected void initData() {
        findViewById(R.id.tv_start).setOnClickListener(this);
        loadingHelper = new LoadPageHelper((View) findViewById(R.id.layout_content));
        loadingHelper.showLoading();
        loadGame();
    }

    private void loadGame() {
        // Sends the user's uid, the game id and the channel from ChannelUtil; the reply's
        // game_info fills every view.
        NetService.getInstance(this).postGameHome(App.getUserInfo().getUid(), gameId, ChannelUtil.getChannel(this),
                new ResponseCallBack<GameHomeBean>() {
                    @Override
                    public void onSuccess(int code, GameHomeBean data) {
                        loadingHelper.hide();
                        gameInfo = data.getGame_info();
                        // The title and the name label both show the game name.
                        titleTextView.setText(gameInfo.getGame_name());
                        GlideImageLoader.loadRoundedImage(H5gameDetailActivity.this,
                                (ImageView) findViewById(R.id.iv_icon), gameInfo.getIcon());
                        ((TextView) findViewById(R.id.tv_game_name)).setText(gameInfo.getGame_name());
                        ((TextView) findViewById(R.id.tv_category)).setText(gameInfo.getCategory());
                        ((TextView) findViewById(R.id.tv_desc)).setText(gameInfo.getDesc());
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable error) {
                        ToastUtils.showToast(H5gameDetailActivity.this, msg);
                        // The error view's retry shows loading again and repeats the same request;
                        // gameInfo keeps any earlier value.
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
                                loadGame();
                            }
                        });
                    }

                    @Override
                    public boolean isAlive() {
                        // Tells the network layer whether the activity is still active.
                        return isActive;
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (gameInfo != null) {
            // Launches with the app id from the reply but with the game id this screen was opened
            // with, not one taken from the reply.
            H5GameLauncher.start(this, gameInfo.getApp_id(), gameId, gameInfo.getGame_name());
        }
    }
}
