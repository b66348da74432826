/*
 * Game detail screen with a progress-showing download button and a list of related game rows, both
 * kept in step with GameDownloadManager. onCreate reads the game id, registers with the manager,
 * binds the views, shows a loading state over the detail layout and requests the detail from
 * NetService; on failure an error view appears that retries when tapped. Download updates arrive
 * as DownloadItem events on the main thread: events for this game update the progress fields and
 * relabel the button, and events for other games update their row. The button's tag holds the
 * state code that onClick dispatches on, and row i of gamesListLayout must match gameList entry i.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GameDetailBean;
import com.tortenex.gamecenter.custom_view.detail.CustomProgressButton;
import com.tortenex.gamecenter.custom_view.detail.ObservableScrollView;
import com.tortenex.gamecenter.custom_view.download.DownloadItemView;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.view.coupon_store.CouponListActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.download.DownloadMangerActivity;
import com.tortenex.gamecenter.view.gift.GiftDetailActivity;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;
import com.tortenex.kddownloadsdk.beans.DownloadItem;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class GameDetailActivity extends BaseDownloadActivity implements View.OnClickListener {
    private ImageButton downloadMangerButton;
    private ImageView backView;
    private View backgroundView, titleView;
    private View warningView;
    private View moreDescView;
    private TextView giftNumView;
    private ObservableScrollView scrollView;
    private LinearLayout gamesListLayout;
    private View detailLayout;
    private TextView nameView;
    private TextView categoryView;
    private TextView descView;
    private View giftView, unableView, rechargeView, couponView, gamesView;
    private CustomProgressButton downloadButton;
    private ImageView iconView;

    /**
     * Replaced in onCreate by the gameid extra, which is null if the Intent lacks that extra.
     */
    private String gameId = "mhxy";
    /**
     * Package name passed with gameId to getInstallState and to launchApp.
     */
    private String gamePkg;
    private String category;
    /**
     * This game's download percentage as reported by its DownloadItem, fed to the button's
     * progress fill.
     */
    private int progress;
    /**
     * Shown in the pause and continue labels; it is the reported percentage divided by 10, so 450
     * becomes 45.
     */
    private int percent;

    /**
     * Must stay index-aligned with gamesListLayout's children, because updateGameItem,
     * refreshGameStates and the click handlers read both by the same index.
     */
    private List<GameBean> gameList = new ArrayList<>();

    private GameDownloadManager downloadManager;

    private LoadPageHelper detailLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records an analytics event for opening this screen.
        MobclickAgent.onEvent(this, "YXXQ");
        setContentView(R.layout.activity_gamedetail);
        gameId = getIntent().getStringExtra("gameid");
        downloadManager = GameDownloadManager.getInstance(this);
        // Paired with the unregister call in onDestroy.
        downloadManager.register(this);
        // initViews must run first, because detailLoader wraps detailLayout, which initViews
        // assigns.
        initViews();
        detailLoader = new LoadPageHelper(detailLayout);
        detailLoader.showLoading();
        // The loading state stays until the request's onSuccess or onFailure callback switches the
        // helper.
        loadGameDetail();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Install states are queried again on every resume, so the button and rows reflect
        // installs or removals made while the screen was hidden.
        updateDownloadButton();
        for (GameBean gameBean : gameList) {
            gameBean.setState(downloadManager.getInstallState(gameBean.getGame_id(), gameBean.getGame_pkg()));
            gameBean.setMatch(App.isMatch(gameBean.getGame_id()));
        }
        // The loop above sets state and match; refreshGameStates then adds progress and rebinds
        // each row.
        refreshGameStates();

    }

    @Override
    protected void onDestroy() {
        downloadManager.unregister(this);
        super.onDestroy();
    }

    /**
     * Finds the row whose game id matches the event, refreshes its bean's progress, install state,
     * match flag and speed, and rebinds that row. The break limits this to one row, and an event
     * for a game with no row changes nothing.
     */
    private void updateGameItem(DownloadItem downloadItem) {
        for (int i = 0; i < gamesListLayout.getChildCount(); i++) {
            GameBean bean = gameList.get(i);
            if (bean.getGame_id().equals(downloadItem.getGameid())) {
                DownloadItemView gameItemView = (DownloadItemView) gamesListLayout.getChildAt(i);
                if (downloadItem != null)
                    bean.setProgress(downloadItem.getPercentage());
                bean.setState(downloadManager.getInstallState(bean.getGame_id(), bean.getGame_pkg()));
                bean.setMatch(App.isMatch(bean.getGame_id()));
                bean.setSpeed(downloadItem.getmSpeed());
                gameItemView.setGameBean(bean);
                gameItemView.setPosition(i);
                break;
            }
        }
    }

    /**
     * Rebinds every row and copies progress from the download manager's item for that row's game.
     */
    private void refreshGameStates() {
        for (int i = 0; i < gamesListLayout.getChildCount(); i++) {
            DownloadItemView gameItemView = (DownloadItemView) gamesListLayout.getChildAt(i);
            GameBean bean = gameList.get(i);
            DownloadItem downloadItem = downloadManager.findItemByGameId(bean.getGame_id());
            // An item whose id differs from the row's game is dropped, so another game's progress
            // is never copied onto this row.
            if (!bean.getGame_id().equals(downloadItem.getGameid())) {
                downloadItem = null;
            }
            if (downloadItem != null)
                bean.setProgress(downloadItem.getPercentage());
            gameItemView.setGameBean(bean);
            gameItemView.setPosition(i);

        }
    }

    private void loadGameDetail() {
        NetService.getInstance(this).getGameDetail("", App.getUserInfo().getUid(), gameId, ChannelUtil.getChannel(this), new ResponseCallBack<GameDetailBean>() {
            @Override
            public boolean isAlive() {
                // Hands the inherited isActive flag to the callback as its answer to isAlive.
                return isActive;
            }

            @Override
            public void onSuccess(int code, GameDetailBean gameDetailBean) {
                detailLoader.showContent();
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // Tapping the error view shows loading again and repeats the whole request, once
                // for each tap.
                detailLoader.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailLoader.showLoading();
                        loadGameDetail();
                    }
                });
                ToastUtils.show(GameDetailActivity.this, "链接服务器失败");
            }
        });
    }

    private void initViews() {
        gamesView = findViewById(R.id.rl_games);
        gamesView.setOnClickListener(this);
        giftNumView = (TextView) findViewById(R.id.tv_giftnum);
        giftView = findViewById(R.id.ll_gift);
        giftView.setOnClickListener(this);
        rechargeView = findViewById(R.id.ll_recharge);
        couponView = findViewById(R.id.ll_coupon);
        unableView = findViewById(R.id.ll_unable);
        rechargeView.setOnClickListener(this);
        couponView.setOnClickListener(this);
        warningView = findViewById(R.id.tv_game_warning);
        backgroundView = findViewById(R.id.ll_background);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        nameView = (TextView) findViewById(R.id.tv_gamename);
        categoryView = (TextView) findViewById(R.id.tv_category);
        descView = (TextView) findViewById(R.id.tv_desc);
        titleView = findViewById(R.id.view_title);
        scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);
        detailLayout = findViewById(R.id.detail_layout);
        // The listener uses backView and downloadMangerButton, which are assigned further down; it
        // only runs on a scroll, after initViews has returned.
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged2(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                String Hex = "#ffffff";
                // Offsets 0 to 99 fade the title bar in: y 50 gives 50*255/100 = 127, hex 7f,
                // color #7fffffff; y 5 gives 12, hex c, padded to #0cffffff. Any other offset
                // keeps the opaque #ffffff.
                if (y >= 0 && y < 100) {
                    String HexTemp = Integer.toHexString(y * 255 / 100);
                    if (HexTemp.length() > 1)
                        Hex = "#" + HexTemp + "ffffff";
                    else
                        Hex = "#" + "0" + HexTemp + "ffffff";
                }
                // Below 70 the back and download-manager icons are not activated and the title
                // text is white; from 70 on they take their activated look and the common text
                // color.
                if (y < 70) {
                    backView.setActivated(false);
                    downloadMangerButton.setActivated(false);
                    ((TextView) titleView.findViewById(R.id.tv_title)).setTextColor(0xffffffff);
                } else {
                    backView.setActivated(true);
                    downloadMangerButton.setActivated(true);
                    ((TextView) titleView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.common_text_color));
                }
                // A parse failure is only logged and leaves the previous background in place.
                try {
                    titleView.setBackgroundColor(Color.parseColor(Hex));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        gamesListLayout = (LinearLayout) findViewById(R.id.ll_games_list);
        downloadMangerButton = (ImageButton) findViewById(R.id.iv_dawnloadmanger);
        downloadMangerButton.setOnClickListener(this);
        backView = (ImageView) findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        downloadButton = (CustomProgressButton) findViewById(R.id.btn_download);
        downloadButton.setOnClickListener(this);
        moreDescView = findViewById(R.id.iv_mroe_desc);

        moreDescView.setOnClickListener(this);
    }

    /**
     * Maps the install state to the button's label, progress fill, background and tag; the tag
     * keeps the chosen state so onClick can act on it. Any state not listed falls to default and
     * shows a plain download button tagged 3840.
     */
    private void updateDownloadButton() {

        // state codes as returned by GameDownloadManager.getInstallState
        switch (downloadManager.getInstallState(gameId, gamePkg)) {
            default:
                downloadButton.setProgressIsShow(false);
                downloadButton.setText(R.string.download);
                downloadButton.setTag(3840);
                setButtonBackground(downloadButton, R.drawable.gamedetail_download_bg);
                break;
            case 3842:
                downloadButton.setProgressIsShow(false);
                downloadButton.setText(R.string.install);
                downloadButton.setTag(3842);
                setButtonBackground(downloadButton, R.drawable.gamedetail_download_bg);
                break;
            case 3841:
                downloadButton.setProgressIsShow(false);
                downloadButton.setText(R.string.open);
                downloadButton.setTag(3841);
                setButtonBackground(downloadButton, R.drawable.gamedetail_download_bg);
                break;
            case 3843:
                downloadButton.setProgressIsShow(true);
                // Only 3843 and 3845 show the fill; their labels carry percent, so 45 produces
                // 暂停(45%).
                downloadButton.setProgress(progress);
                downloadButton.setText("暂停(" + percent + "%)");
                downloadButton.setTag(3843);
                setButtonBackground(downloadButton, R.drawable.custom_progress_button_bg);
                break;
            case 3845:
                downloadButton.setProgressIsShow(true);
                downloadButton.setProgress(progress);
                downloadButton.setText("继续(" + percent + "%)");
                downloadButton.setTag(3845);
                setButtonBackground(downloadButton, R.drawable.custom_progress_button_bg);
                break;
        }
    }

    /**
     * Picks the background call by API level: above KITKAT_WATCH it uses Context.getDrawable,
     * above ICE_CREAM_SANDWICH_MR1 it uses View.setBackground with the resources drawable, and
     * older levels use setBackgroundDrawable, since setBackground only exists from API 16.
     */
    private void setButtonBackground(View view, int id) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            view.setBackground(getDrawable(id));
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            view.setBackground(getResources().getDrawable(id));
        } else view.setBackgroundDrawable(getResources().getDrawable(id));
    }

    @Override
    protected void startDownload(DownloadItem downloadItem) {
        downloadManager.startDownload(downloadItem);
    }

    protected void onDownloadPause(DownloadItem downloadItem, TextView buttonView) {
        downloadManager.cancelDownload(downloadItem);
    }


    @Override
    public void onClick(View v) {
        // Fixed views are matched by identity first; row buttons and cards from DownloadItemView
        // fall through to the id checks at the end.
        if (v == downloadMangerButton) {
            startActivity(new Intent(GameDetailActivity.this, DownloadMangerActivity.class));
        } else if (v == backView) {
            finish();
        } else if (v == moreDescView) {
            // The activated flag records whether the description is expanded: expanded allows 50
            // lines, collapsed allows 2.
            if (v.isActivated()) {
                descView.setMaxLines(2);
                v.setActivated(false);
            } else {
                descView.setMaxLines(50);
                v.setActivated(true);
            }
        } else if (v == giftView) {
            MobclickAgent.onEvent(GameDetailActivity.this, "YXXQ_LB");
            Intent giftIntent = new Intent(this, GiftDetailActivity.class);
            giftIntent.putExtra("game_id", gameId);
            startActivity(giftIntent);
        } else if (v == rechargeView) {
            MobclickAgent.onEvent(GameDetailActivity.this, "YXXQ_CZ");
            startActivity(new Intent(this, RechargeActivity.class));
        } else if (v == couponView) {
            MobclickAgent.onEvent(GameDetailActivity.this, "YXXQ_XSQG");
            startActivity(CouponListActivity.newIntent(this, gameId));
        } else if (v == gamesView) {
            MobclickAgent.onEvent(GameDetailActivity.this, "YXXQ_TLYX");
            Intent intent = new Intent(this, SameCategoryActivity.class);
            intent.putExtra("gameid", gameId);
            intent.putExtra("category", category);
            startActivity(intent);
        } else if (v == downloadButton) {
            MobclickAgent.onEvent(GameDetailActivity.this, "YXXQ_XZ");
            // updateDownloadButton sets this tag, and it runs in onResume before any click can
            // arrive, so the cast finds an Integer.
            int tag = (int) downloadButton.getTag();
            DownloadItem downloadItem = downloadManager.findItemByGameId(gameId);
            // 3843 pauses, 3844 does nothing, 3842 installs and 3841 launches; 3845 and every
            // other tag start the download through startDownloadWithChecks.
            switch (tag) {
                case 3842:
                    // File path and file name are joined with no separator, so the stored path
                    // must end with one.
                    downloadManager.installApk(downloadItem.getFilePath() + downloadItem.getFileName());
                    break;
                case 3841:
                    downloadManager.launchApp(gamePkg);
                    break;
                case 3843:
                    downloadManager.pauseDownload(downloadItem);
                    break;
                case 3845:
                    startDownloadWithChecks(downloadItem);
                    break;
                case 3844:
                    break;
                default:
                    startDownloadWithChecks(downloadItem);
                    break;
            }
        } else if (v.getId() == R.id.btn_installOrOpen || v.getId() == R.id.btn_pauseOrRestart) {
            handleButtonClick(v);
        } else if (v.getId() == R.id.card_view && v.getTag() instanceof DownloadItemView) {
            DownloadItemView gameItemView = (DownloadItemView) v.getTag();
            int position = gameItemView.getPosition();
            Intent intent = new Intent(GameDetailActivity.this, GameDetailActivity.class);
            intent.putExtra("gameid", gameList.get(position).getGame_id());
            startActivity(intent);
        }
    }

    /**
     * The row button's tag must be its Integer position in gameList. The action is picked by
     * comparing the visible label with string resources, so labels set elsewhere must come from
     * the same resources; a label that matches none does nothing.
     */
    private void handleButtonClick(View v) {
        Button button = (Button) v;
        String buttonString = button.getText().toString();
        int position = (int) v.getTag();
        GameBean bean = gameList.get(position);
        DownloadItem downloadItem = downloadManager.findItemByGameId(bean.getGame_id());
        if (buttonString.equals(getResources().getString(R.string.download))) {
            // Fills the manager's item from the row's bean before starting the download; the file
            // name is the game id plus .apk, so game id abc is saved as abc.apk.
            downloadItem.setDownloadUrl(bean.getDownload_url());
            downloadItem.setGameid(bean.getGame_id());
            downloadItem.setFilePath(downloadManager.gameDownloadDir);
            downloadItem.setFileName(bean.getGame_id() + ".apk");
            downloadItem.setPicurl(bean.getIcon());
            downloadItem.setFileSize(bean.getSize());
            downloadItem.setPkgname(bean.getGame_pkg());
            downloadItem.setGamename(bean.getGame_name());
            downloadItem.setCategory(bean.getCategory());
            startDownloadWithChecks(downloadItem);
        } else if (buttonString.equals(getResources().getString(R.string.pause))) {
            downloadManager.pauseDownload(downloadItem);

        } else if (buttonString.equals(getResources().getString(R.string.restart))) {
            startDownloadWithChecks(downloadItem);
        } else if (buttonString.equals(getResources().getString(R.string.install))) {
            downloadManager.installApk(downloadItem.getFilePath() + downloadItem.getFileName());
        } else if (buttonString.equals(getResources().getString(R.string.open))) {
            downloadManager.launchApp(bean.getGame_pkg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadItem downloadItem) {
        // Events for other games go to their list row. For this game only download state 61443
        // updates progress and percent, but the button is relabeled on every event, so changes in
        // install state also show.
        if (!gameId.equals(downloadItem.getGameid())) {
            updateGameItem(downloadItem);
        } else {
            switch (downloadItem.getDownloadState()) {
                case 61443:
                    progress = downloadItem.getPercentage();
                    percent = downloadItem.getPercentage() / 10;
                    break;
                default:
                    break;
            }
            updateDownloadButton();

        }
    }


}
