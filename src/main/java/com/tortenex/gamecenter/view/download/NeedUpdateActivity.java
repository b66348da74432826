/*
 * Lists the games in App.getUpdatableGames(), each with one action button. initData binds the
 * views, registers with EventBus and gives that shared list to the adapter. A button's tag holds
 * its row position, which indexes the same list. The game's update state decides whether to start
 * a fresh download, install the file or resume through the base class's startDownloadWithChecks.
 * Download events redraw the matching row, and UpdateGamesChangeEvent reloads the whole list.
 */
package com.tortenex.gamecenter.view.download;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.NeedUpdateGamesBean;
import com.tortenex.gamecenter.bean.event.UpdateGamesChangeEvent;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.download.adapter.NeedUpdateAdapter;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NeedUpdateActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.rv_need_update)
    RecyclerView rvNeedUpdate;
    private NeedUpdateAdapter adapter;
    private GameDownloadManager downloadManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, NeedUpdateActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_need_update;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
        downloadManager = GameDownloadManager.getInstance(this);
        adapter = new NeedUpdateAdapter(this, this);
        rvNeedUpdate.setLayoutManager(new LinearLayoutManager(this));
        // A zero change duration makes row redraws appear at once with no crossfade.
        rvNeedUpdate.getItemAnimator().setChangeDuration(0L);
        rvNeedUpdate.setAdapter(adapter);
        // Button positions in onClick index this same App list, so both must keep one order.
        adapter.setItems(App.getUpdatableGames());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_button) {
            // The tag holds the row position of the tapped button.
            handleUpdateAction((int) v.getTag());
        }
    }

    private void handleUpdateAction(int position) {
        NeedUpdateGamesBean.UpdateGamesBean updateGamesBean = App.getUpdatableGames().get(position);
        // Finds the manager's item for this game; the entry's state then decides what is done with
        // it.
        DownloadItem downloadItem = downloadManager.findItemByGameId(updateGamesBean.getGame_id());
        switch (updateGamesBean.getState()) {
            // These states refill the item from the update entry and reset it to 61441 before the
            // checks. A game id "123" becomes "123.apk" in gameDownloadDir. Since 61441 is neither
            // 61444 nor 61442, the download takes the startDownload path.
            case 3840:
            case 3841:
            case 3844:
            case 3850:
            case 3851:
                downloadItem.setPageName(updateGamesBean.getPageName());
                downloadItem.setPageAreaName(updateGamesBean.getPageAreaName());
                downloadItem.setPagePosition(updateGamesBean.getPagePosition());
                downloadItem.setAppid(updateGamesBean.getApp_id());
                downloadItem.setDownloadUrl(updateGamesBean.getDownload_url());
                downloadItem.setGameid(updateGamesBean.getGame_id());
                downloadItem.setFilePath(downloadManager.gameDownloadDir);
                downloadItem.setFileName(updateGamesBean.getGame_id() + ".apk");
                downloadItem.setPicurl(updateGamesBean.getIcon());
                downloadItem.setFileSize(updateGamesBean.getSize());
                downloadItem.setPkgname(updateGamesBean.getGame_pkg());
                downloadItem.setGamename(updateGamesBean.getGame_name());
                downloadItem.setCategory(updateGamesBean.getCategory());
                downloadItem.setGameintro(updateGamesBean.getGame_intro());
                downloadItem.setDownloadState(61441);
                startDownloadWithChecks(downloadItem);
                break;
            case 3842:
                // The path is simple concatenation, so it is valid only if filePath ends with a
                // separator.
                downloadManager.installApk(downloadItem.getFilePath() + downloadItem.getFileName());
                break;
            case 3845:
                // State 3845 resumes the item unchanged; every other state does nothing.
                startDownloadWithChecks(downloadItem);
                break;
        }
    }

    private void updateGameItem(DownloadItem downloadItem) {
        for (int i = 0; i < App.getUpdatableGames().size(); i++) {
            NeedUpdateGamesBean.UpdateGamesBean updateGamesBean = App.getUpdatableGames().get(i);
            // Redraws only the first match. Index i is used as the adapter position, so the
            // adapter and App.getUpdatableGames() must share order.
            if (TextUtils.equals(downloadItem.getGameid(), updateGamesBean.getGame_id())) {
                if (null != adapter) {
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadChange(DownloadItem downloadItem) {
        // States 61441, 61442, 61445, 61446 and 61449 redraw the game in the list; other states
        // leave it.
        switch (downloadItem.getDownloadState()) {
            case 61441:
            case 61442:
            case 61445:
            case 61446:
            case 61449:
                updateGameItem(downloadItem);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGameChange(UpdateGamesChangeEvent updateGamesChangeEvent) {
        // Reloads the whole list from App instead of redrawing single rows.
        adapter.setItems(App.getUpdatableGames());
    }

}
