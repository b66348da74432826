/*
 * Fetches personalised game recommendations and shows them in a pull-to-refresh list backed by
 * LikesAdapter. Every fetch goes through loadGames, which records the query, keeps at most one
 * request in flight and, on success, either replaces the list and footer counts or appends games.
 * The server's state value is stored and sent back on the next load-more, and a state of -1 turns
 * load-more off. The screening dialog's labels are refreshed from each response, and its confirm
 * callback starts a new query.
 */
package com.tortenex.gamecenter.view.find_game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LikesRecommendedBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;

import retrofit2.Call;

public class LikesFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener, ScreeningDialog.ScreeningListener {

    private LikesActivity activity;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.screening_btn)
    LinearLayout screeningBtn;
    @Bind(R.id.rv_games)
    XRecyclerView rvGames;

    private LoadPageHelper loader;
    private ScreeningDialog screeningDialog;

    /**
     * Non-null while a request is in flight. A refresh or screening cancels it and takes its
     * place; a load-more is dropped meanwhile.
     */
    private Call request;
    /**
     * Last game type and tip asked for, kept so refresh and load-more repeat the same query.
     */
    private int gameType = 0;
    private int tipId = 0;
    /**
     * Paging value from the last successful response; -1 means no further pages, and the value is
     * sent with each load-more.
     */
    private int loadState = 0;
    private LikesAdapter adapter;

    public LikesFragment() {
        setTitle("游戏个性推荐");
    }

    public static LikesFragment newInstance() {
        return new LikesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_likes, container, false);
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets to game type 0 and tip 0 before the first fetch.
        gameType = 0;
        tipId = 0;
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initViews() {
        // Casts the host to LikesActivity, so the fragment must be attached to one; the screening
        // button calls into it.
        activity = (LikesActivity) getActivity();
        rvGames.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LikesAdapter(context);
        // Load-more stays off until the first successful response decides whether more pages
        // exist.
        rvGames.setLoadingMoreEnabled(false);
        rvGames.setPullRefreshEnabled(true);
        rvGames.setLoadingListener(this);
        rvGames.setAdapter(adapter);
        loader = new LoadPageHelper(rvGames);
        screeningDialog = new ScreeningDialog(context);
        screeningDialog.setListener(this);

        // The loading state shows until a response arrives; success hides it and failure replaces
        // it with the error view.
        loader.showLoading();
    }


    /**
     * A loadType of 0 replaces the list and finishes a refresh; any other value appends and
     * finishes a load-more.
     */
    private void loadGames(int gameType, int tipId, int currentLoadState, final int loadType) {
        // Stored so the next refresh asks for the same query.
        this.gameType = gameType;
        this.tipId = tipId;
        // The load-more indicator is stopped before either branch, so a dropped load-more does not
        // keep spinning.
        if (request != null) {
            rvGames.loadMoreComplete();
            if (loadType != 0) {
                return;
            }
            request.cancel();
        }
        request = NetService.getInstance(context).getLikesRecommended(gameType, tipId, currentLoadState, new ResponseCallBack<LikesRecommendedBean>() {
            @Override
            public void onSuccess(int state, LikesRecommendedBean bean) {
                loader.hide();
                request = null;
                // Example: a response with state 2 stores 2 and enables load-more, and the next
                // onLoadMore sends 2; a state of -1 disables load-more.
                loadState = state;
                if (loadState == -1) {
                    rvGames.setLoadingMoreEnabled(false);
                } else {
                    rvGames.setLoadingMoreEnabled(true);
                }
                if (loadType == 0) {
                    adapter.updateData(bean.getList(), bean.getUser_count());
                    rvGames.refreshComplete();
                } else {
                    adapter.addItems(bean.getList());
                    rvGames.loadMoreComplete();
                }
                // Runs after either branch, so the dialog's label choices follow the latest
                // response.
                screeningDialog.setLabels(bean.getLabel());
            }

            @Override
            public void onFailure(int state, String msg, Throwable e) {
                // Cleared first so that the retry or a later refresh is not mistaken for a pending
                // request.
                request = null;
                ToastUtils.showToast(context, msg);
                // Retry shows the loader again and reloads with the stored game type and tip.
                loader.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loader.showLoading();
                        onRefresh();
                    }
                });
                if (loadType == 0) {
                    rvGames.refreshComplete();
                } else {
                    rvGames.loadMoreComplete();
                }
            }

            @Override
            public boolean isAlive() {
                return active;
            }

        });
    }

    @OnClick(R.id.screening_btn)
    public void onViewClicked() {
        // Forwards to the host activity's showChooseLikes.
        activity.showChooseLikes();
    }

    @Override
    public void onScreeningConfirmed(int gameType, int tipId) {
        // A confirmed screening replaces the list using the chosen game type and tip.
        loadGames(gameType, tipId, 0, 0);
    }

    @Override
    public void onRefresh() {
        // Always restarts from state 0, so paging begins again with the stored query.
        loadGames(gameType, tipId, 0, 0);
    }

    @Override
    public void onLoadMore() {
        // gameType and tipId are kept here. The stored loadState goes with the request, and the
        // results are appended.
        loadGames(gameType, tipId, loadState, 1);
    }
}
