/*
 * Shows the activity list of one game inside a tab and reloads it when the host switches games.
 * The game id comes from the fragment arguments, unless refresh set it first. onCreateView builds
 * the list and a LoadPageHelper for the loading, empty and error states, then starts loadActive.
 * loadActive asks NetService for the whole game detail and shows only its activity list. A
 * sequence number makes sure a reply to an older request is dropped.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameDetailBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.detail.adapter.ActiveAdapter;
import com.tortenex.userinfolibrary.net.ChannelUtil;

/**
 * The "游戏活动" tab: every activity of one game, taken from the game detail.
 */
public class ActiveFragment extends BaseTitleFragment {
    private String gameId;
    private ActiveAdapter adapter;
    private LoadPageHelper loadingHelper;
    private boolean loading = false;
    /**
     * Game id of the request in flight. It is compared with gameId so that a repeat for the same
     * game while loading is skipped.
     */
    private String loadingGameId;
    /**
     * Counts requests. Each callback keeps its own number and acts only while it is still the
     * latest.
     */
    private int requestSeq = 0;

    public static ActiveFragment newInstance(String gameId) {
        ActiveFragment fragment = new ActiveFragment();
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_active, container, false);
        // A gameId already set by refresh before the view existed takes precedence over the
        // argument.
        if (gameId == null && getArguments() != null) {
            gameId = getArguments().getString("game_id");
        }
        RecyclerView rvActive = (RecyclerView) view.findViewById(R.id.rv_active);
        rvActive.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ActiveAdapter(context);
        rvActive.setAdapter(adapter);
        loadingHelper = new LoadPageHelper(rvActive);
        loadingHelper.showLoading();
        loadActive();
        return view;
    }

    public void refresh(String gameId) {
        this.gameId = gameId;
        // Before onCreateView there is no helper yet, so only the id is stored and the first load
        // uses it.
        if (loadingHelper != null) {
            loadingHelper.showLoading();
            loadActive();
        }
    }

    private void loadActive() {
        // Skips only a duplicate for the same game. A different game starts a new request while
        // the old one is still out. Example: load A (seq 1), then refresh to B (seq 2); A's reply
        // sees 1 != 2 and returns, and only B's reply clears loading.
        if (loading && TextUtils.equals(gameId, loadingGameId)) return;
        loading = true;
        loadingGameId = gameId;
        final int seq = ++requestSeq;
        // Sends an empty first argument, the current user's uid from App, the game id and the
        // channel read through ChannelUtil.
        NetService.getInstance(context).getGameDetail("", App.getUserInfo().getUid(), gameId,
                ChannelUtil.getChannel(context), new ResponseCallBack<GameDetailBean>() {
                    @Override
                    public void onSuccess(int code, GameDetailBean data) {
                        if (seq != requestSeq) return;
                        loading = false;
                        // A null activity list and an empty one both show the empty text.
                        if (data.getActivity() == null || data.getActivity().isEmpty()) {
                            loadingHelper.showTextEmpty("暂无活动");
                        } else {
                            loadingHelper.hide();
                            // The limit passed is the list's own size, so every activity is shown.
                            adapter.setItemsLimited(data.getActivity(), data.getActivity().size());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable error) {
                        if (seq != requestSeq) return;
                        loading = false;
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
                                loadActive();
                            }
                        });
                    }

                    @Override
                    public boolean isAlive() {
                        return active;
                    }
                });
    }
}
