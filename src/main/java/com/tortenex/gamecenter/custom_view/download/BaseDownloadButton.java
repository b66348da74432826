/*
 * Binds a GameBean to the shared GameDownloadManager as a clickable text view that subclasses draw
 * through updateButtonView. setGameBean caches the bean's DownloadItem and install state. A click
 * then acts on that state: it launches the app, starts or resumes a download through
 * BaseDownloadActivity, cancels, or installs. The @Subscribe methods refresh state, progress and
 * speed from events and post messages to a handler, which notifies the optional DownloadListener2
 * and redraws. setGameBean must run before clicks or events do anything, because each path returns
 * early while gameBean is null.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.event.UpdateGamesChangeEvent;
import com.tortenex.gamecenter.download.DownloadListener2;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDownloadButton extends AppCompatTextView implements View.OnClickListener {

    /**
     * Written by subclasses in updateButtonView and only exposed here through getButtonStatus; it
     * stays 0 until a subclass sets it.
     */
    protected int buttonStatus = 0;
    protected GameBean gameBean;
    /**
     * Used for toasts and as the host for download and login flows; those flows only run when the
     * context is a BaseDownloadActivity.
     */
    private Context context;

    private DownloadListener2 downloadListener;

    private DownloadItem downloadItem;
    private GameDownloadManager downloadManager;

    public BaseDownloadButton(final Context context) {
        super(context);
        init(context);
    }

    public BaseDownloadButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseDownloadButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor funnels here, and the button registers itself as its own click listener.
     */
    private void init(final Context context) {
        this.context = context;
        downloadManager = GameDownloadManager.getInstance(this.context);

        setClickable(true);
        setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with window attach and detach, so it lasts only while the view
        // sits in a window.
        downloadManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        downloadManager.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setGameBean(GameBean bean) {
        this.gameBean = bean;
        // This cached item is the object that onClick fills in and hands to the manager later.
        downloadItem = downloadManager.findItemByGameId(gameBean.getGame_id());
        gameBean.setState(downloadManager.getInstallState(gameBean.getGame_id(), gameBean.getGame_pkg(), gameBean
                .getVersioncode()));
        // Progress is taken from the item the manager holds for this game id, before the first
        // redraw.
        gameBean.setProgress(downloadManager.findItemByGameId(gameBean.getGame_id()).getPercentage());
        updateButtonView();

        // TextUtils.isEmpty treats null and "" alike, so a bean with either URL hides the button.
        if (TextUtils.isEmpty(bean.getDownload_url())) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void setDownloadListener(DownloadListener2 listener) {
        this.downloadListener = listener;
    }

    public int getButtonStatus() {
        return buttonStatus;
    }

    @Override
    public void onClick(final View v) {
        // Clicks before setGameBean are ignored.
        if (gameBean == null) return;

        switch (gameBean.getState()) {
            case 3841:
                downloadManager.launchApp(gameBean.getGame_pkg());
                break;
            // Although it is written in the middle, default only handles states not listed as
            // cases, for example 3850 or 3851.
            default:
                if (TextUtils.isEmpty(gameBean.getDownload_url())) {
                    ToastUtils.showToast(context, R.string.download_disable);
                    return;
                }
                // A bean with login_sta 1 needs App.getFirstFlag() to be true; otherwise the user
                // gets a toast and, from a BaseDownloadActivity, the login redirect, and no
                // download starts.
                if (gameBean.getLogin_sta() == 1 && !App.getFirstFlag()) {
                    ToastUtils.showToast(context, "请先登登陆");
                    if (context instanceof BaseDownloadActivity) {
                        new LoginManager().redirectToLogin((BaseDownloadActivity) context);
                    }
                    return;
                }

                // All bean data is copied onto the cached item before the start. The file is named
                // after the game id, so game id "123" gives "123.apk" in gameDownloadDir.
                downloadItem.setPageName(gameBean.getPageName());
                downloadItem.setPageAreaName(gameBean.getPageAreaName());
                downloadItem.setPagePosition(gameBean.getPagePosition());
                downloadItem.setAppid(gameBean.getApp_id());
                downloadItem.setDownloadUrl(gameBean.getDownload_url());
                downloadItem.setGameid(gameBean.getGame_id());
                downloadItem.setFilePath(downloadManager.gameDownloadDir);
                downloadItem.setFileName(gameBean.getGame_id() + ".apk");
                downloadItem.setPicurl(gameBean.getIcon());
                downloadItem.setFileSize(gameBean.getSize());
                downloadItem.setPkgname(gameBean.getGame_pkg());
                downloadItem.setGamename(gameBean.getGame_name());
                downloadItem.setCategory(gameBean.getCategory());
                downloadItem.setGameintro(gameBean.getGame_intro());

                if (context instanceof BaseDownloadActivity) {
                    ((BaseDownloadActivity)context).startDownloadWithChecks(downloadItem);
                }
                break;

            case 3843:
            case 3847:
            case 3848:
                downloadManager.cancelDownload(downloadItem);
                break;
            case 3845:
                // The item is resumed as it already is, without copying the bean fields again.
                if (context instanceof BaseDownloadActivity) {
                    ((BaseDownloadActivity) context).startDownloadWithChecks(downloadItem);
                }
                break;
            case 3849:
                //毫无反应
                break;
            case 3842:
                // The path is a plain concatenation, so the separator between folder and file has
                // to come from the stored file path.
                downloadManager.installApk(downloadItem.getFilePath() + downloadItem.getFileName());
                break;
        }
    }

    /**
     * This recomputes only the install state; progress is left as it was.
     */
    public void refreshState() {
        if (gameBean == null) return;

        gameBean.setState(downloadManager.getInstallState(gameBean.getGame_id(), gameBean.getGame_pkg(), gameBean.getVersioncode()));
        updateButtonView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGameChange(UpdateGamesChangeEvent event) {
        // TextUtils.equals tolerates null ids on either side.
        if (gameBean != null && TextUtils.equals(event.getGame_id(), gameBean.getGame_id())) {
            gameBean.setState(downloadManager.getInstallState(gameBean.getGame_id(), gameBean.getGame_pkg(), gameBean.getVersioncode()));
            // The subscriber already runs on the main thread; the message is queued so that the
            // listener and redraw follow the same handler path as download events.
            handler.sendEmptyMessage(1792);
        }
    }

    /**
     * This has no thread mode, so it runs on the posting thread. Posting to the handler moves the
     * listener call and the redraw onto the handler's thread.
     */
    @Subscribe
    public void onEvent(DownloadItem item) {
        // Events for other games are dropped, so a button only shows its own game's download.
        if (gameBean == null || !gameBean.getGame_id().equals(item.getGameid())) return;//防止item的刷新错乱

        gameBean.setProgress(item.getPercentage());
        // The manager's state is applied first; some download states below override it.
        gameBean.setState(downloadManager.getInstallState(gameBean.getGame_id(), gameBean.getGame_pkg(), gameBean
                .getVersioncode()));
        gameBean.setSpeed(item.getmSpeed());
        switch (item.getDownloadState()) {
            // This case only posts a progress message.
            case 61443:
                handler.sendEmptyMessage(1793);
                break;
            case 61446:
                // This case changes the state but posts nothing, so neither the listener nor the
                // view is updated by this event.
                gameBean.setState(3848);
                break;
            case 61450:
                gameBean.setState(3849);
                handler.sendEmptyMessage(1792);
                break;
            case 61451:
                gameBean.setState(3850);
                handler.sendEmptyMessage(1792);
                break;

            default:
                handler.sendEmptyMessage(1792);
                break;
        }
    }

    // 1792: state changed, 1793: progress and speed changed
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(final Message msg) {
            switch (msg.what) {
                case 1793:
                    if (downloadListener != null) {
                        downloadListener.onProgressChanged(gameBean.getProgress());
                    }
                    break;

                case 1792:
                    if (downloadListener != null) {
                        downloadListener.onStateChanged(gameBean);
                    }
                    break;
            }
            // The redraw happens for every message, including ones with an unknown what, after any
            // listener call.
            updateButtonView();
            return true;
        }
    });


    /**
     * Every call here happens after gameBean has been set or checked as non-null, so
     * implementations read it directly.
     */
    protected abstract void updateButtonView();
}
