/*
 * Shows the user's games in a pull-to-refresh list, fetched page by page, with each game marked
 * with its download and install state. initData binds views, registers with the download manager,
 * builds the list and starts a first refresh. onRefresh and onLoadMore both go through loadGames,
 * which allows one request at a time and stores the next page number taken from the response code.
 * Each successful load and each onResume queue updateStateTask on a single background thread. That
 * task reads states from the download manager and reorders a copy of games, then writes the result
 * back on the UI thread. The games list is shared by the network callback, the state task and the
 * adapter.
 */
package com.tortenex.gamecenter.view.mine_message;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MineGamesBean;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.mine_message.adapter.MineGameAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

public class MineGameActivity extends CommonToolbarActivity implements
        XRecyclerView.LoadingListener {

    @Bind(R.id.xrv_mine_game)
    XRecyclerView xrvMineGame;
    /**
     * The state task rebuilds this list on the UI thread, where the adapter it was handed in
     * setupList reads it. Change its contents in place and never reassign it.
     */
    private List<MineGamesBean.GamesBean> games = new Vector<>();
    /**
     * Created in setupList over games; notified only from the state task's UI step.
     */
    private MineGameAdapter adapter;
    /**
     * Next page to request, copied from the response code; -1 means there is no further page and
     * turns load-more off.
     */
    private int page = 0;
    /**
     * Refresh mode clears games before adding the response and ends with refreshComplete;
     * load-more mode appends and ends with loadMoreComplete.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    private LoadPageHelper loadingView;
    /**
     * Non-null while a request is in flight, which makes loadGames return without sending another;
     * both callbacks reset it.
     */
    private Call request;
    private GameDownloadManager downloadManager;
    /**
     * A single thread, so state passes run one after another in queue order and never overlap.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private Runnable updateStateTask = new Runnable() {
        @Override
        public void run() {
            // Copying lets the loop walk a fixed list while games may still change; the copy is
            // also what the UI step compares against.
            final List<MineGamesBean.GamesBean> snapshot = new ArrayList<>(games);
            if (snapshot.size() > 0) {
                final List<MineGamesBean.GamesBean> pinedGames = new ArrayList<>();
                final List<MineGamesBean.GamesBean> commonGames = new ArrayList<>();
                for (int i = 0; i < snapshot.size(); i++) {
                    MineGamesBean.GamesBean gamesBean = snapshot.get(i);
                    // State and progress are written onto the bean objects themselves, which games
                    // shares with snapshot, so they are drawn even when the reorder below is
                    // skipped.
                    int state = downloadManager.
                            getInstallState(gamesBean.getGame_id(), gamesBean.getGame_pkg());
                    gamesBean.setState(state);
                    gamesBean.setProgress(downloadManager.findItemByGameId(gamesBean.getGame_id()).getPercentage());
                    // games in state 3841 are moved to the top of the list
                    if (3841 == state) {
                        pinedGames.add(gamesBean);
                    } else {
                        commonGames.add(gamesBean);
                    }
                }
                // The refill and notifyDataSetChanged have to run on the UI thread, not on the executor.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Refilling the same list keeps the reference the adapter holds. A list
                        // changed since the snapshot is left to the update queued with that change.
                        if (games.equals(snapshot)) {
                            // For example, with snapshot [A, B, C] and only B pinned, games
                            // becomes [B, A, C]; order within each group is kept.
                            games.clear();
                            games.addAll(pinedGames);
                            games.addAll(commonGames);
                        }
                        // Runs even when the refill was skipped, so the per-bean state changes
                        // still reach the screen.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_game;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected void initData() {
        // Views must be bound before setupList touches xrvMineGame.
        ButterKnife.bind(this);
        downloadManager = GameDownloadManager.getInstance(this);
        // Paired with unregister in onDestroy.
        downloadManager.register(this);
        setupList();
        // loadingView exists only after setupList has run.
        loadingView.showLoading();
        loadGames(0, refreshMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes states each time the activity resumes; with games still empty the task does
        // nothing.
        executor.execute(updateStateTask);
    }

    @Override
    protected void onDestroy() {
        downloadManager.unregister(this);
        // shutdownNow interrupts a running pass and discards queued ones.
        executor.shutdownNow();
        super.onDestroy();
    }

    private void setupList() {
        xrvMineGame.setLayoutManager(new LinearLayoutManager(this));
        xrvMineGame.setPullRefreshEnabled(true);
        // Load-more stays off until a successful response reports a page other than -1.
        xrvMineGame.setLoadingMoreEnabled(false);
        xrvMineGame.setLoadingListener(this);
        adapter = new MineGameAdapter(games);
        xrvMineGame.setAdapter(adapter);

        loadingView = new LoadPageHelper(xrvMineGame);
    }

    @Override
    public void onRefresh() {
        loadGames(0, refreshMode);
    }

    @Override
    public void onLoadMore() {
        // Uses the page number from the last successful response.
        loadGames(page, loadMoreMode);
    }

    private void loadGames(int page, final int mode) {
        // A call made while a request is pending is dropped, not queued; a pull-to-refresh during
        // a load-more does not start a second request.
        if (request != null) {
            return;
        }

        request = NetService.getInstance(this).getMineGames(page, new ResponseCallBack<MineGamesBean>() {
            @Override
            public void onSuccess(int code, MineGamesBean data) {
                request = null;
                loadingView.hide();
                // The parameter page shadows the field, hence the qualified name; a response code
                // of 3 makes the next onLoadMore request page 3.
                MineGameActivity.this.page = code;
                if (MineGameActivity.this.page == -1) {
                    xrvMineGame.setLoadingMoreEnabled(false);
                } else {
                    xrvMineGame.setLoadingMoreEnabled(true);
                }
                if (mode == refreshMode) {
                    games.clear();
                }
                games.addAll(data.getGames());
                // The adapter is not notified here; new items appear once the queued state pass
                // reaches its UI step.
                executor.execute(updateStateTask);
                if (mode == refreshMode) {
                    xrvMineGame.refreshComplete();
                } else {
                    xrvMineGame.loadMoreComplete();
                }
            }

            @Override
            public boolean isAlive() {
                // Reports the activity's isActive flag to the callback.
                return MineGameActivity.this.isActive;
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                request = null;
                ToastUtils.showToast(MineGameActivity.this, msg);
                if (mode == refreshMode) {
                    xrvMineGame.refreshComplete();
                } else {
                    xrvMineGame.loadMoreComplete();
                }
                // Retry always restarts from page 0 in refresh mode, whichever mode failed.
                loadingView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading();
                        loadGames(0, refreshMode);
                    }
                });
            }
        });
    }
}
