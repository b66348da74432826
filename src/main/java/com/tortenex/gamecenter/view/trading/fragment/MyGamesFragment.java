/*
 * Shows the signed-in user's played games in a pull-to-refresh list, fetching pages from
 * NetService by user id. Each successful page is merged into the shared games Vector. A single
 * background worker then stamps every game with its install state and download percentage from
 * GameDownloadManager and reorders the list. The worker posts the list on EventBus, and
 * onEventMainThread hands it to the adapter on the main thread. The loading flag lets one page
 * request run at a time, and nextPage holds the page to ask for next, with -1 meaning none.
 */
package com.tortenex.gamecenter.view.trading.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.trading.adapter.MyGamesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGamesFragment extends LazyFragment implements XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_my_games)
    XRecyclerView xrvMyGames;

    private MyGamesAdapter adapter;
    private LoadPageHelper pageState;

    /**
     * True from the moment a page request is sent until either callback returns; a loadGames call
     * made meanwhile only ends the list's spinner and returns, so a refresh asked for during a
     * load is not replayed.
     */
    private boolean loading = false;
    /**
     * Page number handed back by the last successful response; -1 means the server has no further
     * pages, which turns load-more off.
     */
    private int nextPage = 0;
    /**
     * Written by the network callbacks and rewritten by refreshTask on the worker thread; Vector's
     * methods synchronize on the list itself, which is the same lock refreshTask takes for its
     * swap.
     */
    private List<GameBean> games = new Vector<>();
    /**
     * One thread, so queued refreshTask runs never overlap one another.
     */
    private ExecutorService workerExecutor = Executors.newSingleThreadExecutor();
    private GameDownloadManager downloadManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        setTitle("我玩过的");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_games, container, false);
        ButterKnife.bind(this, view);
        initList();
        downloadManager = GameDownloadManager.getInstance(this.context);
        // Registered here and unregistered in onDestroyView, so lists posted by refreshTask reach
        // this fragment only while its view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued refreshTask runs still complete, but the executor accepts no new tasks after
        // this.
        workerExecutor.shutdown();
    }

    private void initList() {
        xrvMyGames.setLayoutManager(new LinearLayoutManager(context));
        xrvMyGames.setPullRefreshEnabled(true);
        // Load-more stays off until a response reports a next page.
        xrvMyGames.setLoadingMoreEnabled(false);
        xrvMyGames.setLoadingListener(this);
        adapter = new MyGamesAdapter(context);
        xrvMyGames.setAdapter(adapter);
        pageState = new LoadPageHelper(xrvMyGames);
    }

    @Override
    protected void onLazyLoad(View view) {
        pageState.showLoading();
        // Type 0 means a refresh: page 0, replacing the current list rather than appending to it.
        loadGames(0, 0);
    }

    /**
     * page is the server page to fetch; type 0 clears games and ends a pull-refresh, while any
     * other type appends and ends a load-more.
     */
    private void loadGames(final int page, final int type) {
        if (loading) {
            if (0 == type) {
                xrvMyGames.refreshComplete();
            } else {
                xrvMyGames.loadMoreComplete();
            }
            return;
        }
        loading = true;

        // The page number travels as a string for this call; the user id comes from App's current
        // user info.
        NetService.getInstance(getContext()).getMineGame(App.getUserInfo().getUid(), page + "", new ResponseCallBack<List<GameBean>>() {

            @Override
            public boolean isAlive() {
                // Gives NetService the fragment's inherited active flag.
                return active;
            }

            @Override
            public void onSuccess(int nextPage, List<GameBean> result) {
                pageState.hide();

                loading = false;

                // Example: a response with nextPage 2 stores 2, so the next onLoadMore fetches
                // page 2; a response with -1 disables load-more.
                MyGamesFragment.this.nextPage = nextPage;
                if (-1 == MyGamesFragment.this.nextPage) {
                    xrvMyGames.setLoadingMoreEnabled(false);
                } else {
                    xrvMyGames.setLoadingMoreEnabled(true);
                }

                if (0 == type) {
                    games.clear();
                }
                games.addAll(result);

                // The adapter is not updated here; it sees the new items only after refreshTask
                // has reordered them and posted the list.
                workerExecutor.execute(refreshTask);

                if (0 == type) {
                    xrvMyGames.refreshComplete();
                } else {
                    xrvMyGames.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int errorCode, String message, Throwable throwable) {
                ToastUtils.showToast(getContext(), message);

                if (0 == type) {
                    xrvMyGames.refreshComplete();
                } else {
                    xrvMyGames.loadMoreComplete();
                }
                loading = false;

                // Error code 1 swaps in a full error page whose tap reloads page 0; any other code
                // only hides the state overlay and keeps the items already shown.
                if (1 == errorCode) {
                    pageState.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageState.showLoading();
                            loadGames(0, 0);
                        }
                    });
                } else {
                    pageState.hide();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during a refresh and switched back on by the response if it
        // names a next page.
        xrvMyGames.setLoadingMoreEnabled(false);
        loadGames(0, 0);
    }

    @Override
    public void onLoadMore() {
        // -1 means the last response had no further page, so no request is made and a toast is
        // shown instead.
        if (nextPage != -1) {
            loadGames(nextPage, 1);
        } else {
            xrvMyGames.setLoadingMoreEnabled(false);
            ToastUtils.showToast(getContext(), "没有更多了");
        }
    }

    /**
     * Works on a copy so the per-game download-manager lookups do not hold the list's lock, then
     * swaps the reordered items back into games in one locked step.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (games != null) {
                List<GameBean> snapshot = new ArrayList<>(games);
                List<GameBean> installList = new ArrayList<>();
                List<GameBean> otherList = new ArrayList<>();
                for (int i = 0; i < snapshot.size(); i++) {
                    GameBean mineGameItem = snapshot.get(i);
                    int installState = downloadManager.getInstallState(mineGameItem.getGame_id(), mineGameItem.getGame_pkg());
                    // The snapshot holds the same GameBean objects as games, so these state and
                    // progress writes are seen through games too, even when the swap below is
                    // skipped.
                    mineGameItem.setState(installState);
                    mineGameItem.setProgress(downloadManager.findItemByGameId(mineGameItem.getGame_id()).getPercentage());

                    // games in state 3841 are moved to the top of the list
                    if (3841 == installState) {
                        // Example: for games [A, B, C] where only B has that state, the new order
                        // is B, A, C; each group keeps its original relative order.
                        installList.add(mineGameItem);
                    } else {
                        otherList.add(mineGameItem);
                    }
                }

                // A list changed since the snapshot is left to the refreshTask queued with that
                // change.
                synchronized (games) {
                    if (games.equals(snapshot)) {
                        games.clear();
                        games.addAll(installList);
                        games.addAll(otherList);
                    }
                }
            }

            // Posted even when the swap was skipped, so the adapter still receives the refreshed
            // state and progress values.
            EventBus.getDefault().post(games);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<GameBean> gameBeen) {
        // Uses the field rather than the event argument; when the post comes from refreshTask both
        // refer to the same list.
        adapter.setGames(games);
    }
}
