/*
 * Shows the screen that follows a coupon purchase, using the coupon name, game id and package name
 * that getStartIntent puts in the intent. initData relies on the fields and download manager set
 * in initVariables. It binds the views, fills the tip text and uses the game's install state to
 * choose the second button's label. That button's click handler later reads its own label back to
 * decide between launching the package and opening the game detail screen. The other button
 * returns to the main screen, and every button click finishes this screen.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;

public class BuySucActivity extends CommonToolbarActivity {
    @Bind(R.id.tips)
    TextView mTips;
    @Bind(R.id.back_home)
    TextView mBackHome;
    @Bind(R.id.open_game)
    TextView mOpenGame;
    private String couponName;
    private String gameId;
    private String packageName;
    private GameDownloadManager downloadManager;

    /**
     * The extra keys here must match those read in initVariables. A null or empty
     * packageName leaves the open button able only to close the screen.
     */
    public static Intent getStartIntent(Context context, String couponName, String gameId, String packageName) {
        Intent intent = new Intent(context, BuySucActivity.class);
        intent.putExtra("coupon_name", couponName);
        intent.putExtra("game_id", gameId);
        intent.putExtra("pkg", packageName);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_suc;
    }

    @Override
    protected void initVariables() {
        couponName = getIntent().getStringExtra("coupon_name");
        gameId = getIntent().getStringExtra("game_id");
        packageName = getIntent().getStringExtra("pkg");
        downloadManager = GameDownloadManager.getInstance(this);
    }

    @Override
    protected void initData() {
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this);
        mTips.setText("您已成功购买" + couponName+ "，请下载游戏使用！");
        mBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BuySucActivity.this, Main2Activity.class);
                startActivity(intent);
                finish();
            }
        });

        // The state is checked only once, when the screen is built, so an install that finishes
        // while the screen is open leaves the label unchanged.
        int installState = downloadManager.getInstallState(gameId, packageName);
        // 3841: the game can be opened directly
        if (installState == 3841) {
            mOpenGame.setText("打开游戏");
        } else {
            mOpenGame.setText("下载游戏");
        }

        mOpenGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is the only record of the install check, so this prefix test and the
                // two texts set above must change together.
                if (BuySucActivity.this.mOpenGame.getText().toString().startsWith("打开")) {
                    // With no package name there is nothing to launch, but the screen still closes
                    // below.
                    if (!TextUtils.isEmpty(packageName)) {
                        GameDownloadManager.getInstance(BuySucActivity.this).launchApp(packageName);
                    }
                } else {
                    startActivity(NewGameDetailActivity.createIntent(BuySucActivity.this, gameId));
                }
                finish();
            }
        });
    }
}
