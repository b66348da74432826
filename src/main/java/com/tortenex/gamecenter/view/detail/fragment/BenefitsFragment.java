/*
 * Shows the welfare items of one game in a tab and reloads them when refresh passes a new game id.
 * onCreateView reads the id from the arguments unless refresh already set one, builds the list and
 * a LoadPageHelper, and calls loadBenefits. Stale replies are recognised by game id rather than by
 * a counter. Each callback remembers the id it asked for and acts only while that id is still
 * loadingGameId.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.BenefitsBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.detail.adapter.BenefitsAdapter;

import java.util.List;

/**
 * The "游戏福利" tab: the welfare items (name and content) of one game.
 */
public class BenefitsFragment extends BaseTitleFragment {
    private String gameId;
    private BenefitsAdapter adapter;
    private LoadPageHelper loadingHelper;
    private boolean loading = false;
    private String loadingGameId;

    public static BenefitsFragment newInstance(String gameId) {
        BenefitsFragment fragment = new BenefitsFragment();
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_benefits, container, false);
        // A gameId set by refresh before the view was created takes precedence over the argument.
        if (gameId == null && getArguments() != null) {
            gameId = getArguments().getString("game_id");
        }
        RecyclerView rvBenefits = (RecyclerView) view.findViewById(R.id.rv_benefits);
        rvBenefits.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BenefitsAdapter();
        rvBenefits.setAdapter(adapter);
        loadingHelper = new LoadPageHelper(rvBenefits);
        loadingHelper.showLoading();
        loadBenefits();
        return view;
    }

    public void refresh(String gameId) {
        this.gameId = gameId;
        // Without a helper the view does not exist yet, so only the new id is stored and
        // onCreateView loads it.
        if (loadingHelper != null) {
            loadingHelper.showLoading();
            loadBenefits();
        }
    }

    private void loadBenefits() {
        // If the same game is already loading, the call is skipped. A different game sends a new
        // request and moves loadingGameId, which silences the earlier callback.
        if (loading && TextUtils.equals(loadingGameId, gameId)) return;
        loading = true;
        loadingGameId = gameId;
        // Captured so the callback can compare the game it asked for against the latest one
        // requested.
        final String requestGameId = gameId;
        NetService.getInstance(context).getBenefits(gameId, new ResponseCallBack<List<BenefitsBean>>() {
            @Override
            public void onSuccess(int code, List<BenefitsBean> data) {
                // Example: request A, then B. A's reply compares A with B and returns, so only B's
                // reply clears loading and fills the list.
                if (!TextUtils.equals(requestGameId, loadingGameId)) return;
                loading = false;
                // A null list and an empty list both show the empty text.
                if (data == null || data.isEmpty()) {
                    loadingHelper.showTextEmpty("暂无福利");
                } else {
                    loadingHelper.hide();
                    adapter.setBenefits(data);
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                if (!TextUtils.equals(requestGameId, loadingGameId)) return;
                loading = false;
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingHelper.showLoading();
                        loadBenefits();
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
