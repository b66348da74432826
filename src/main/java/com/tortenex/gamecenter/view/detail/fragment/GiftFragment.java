/*
 * Lists the gifts of one game in a tab and sends a tap on any gift to that game's gift page.
 * loadGifts refills the grabs list in place and notifies the adapter rather than passing it a new
 * list. refresh moves to another game by bumping generation and clearing the loading flag. That
 * way a new request always starts, and any reply tagged with an older generation is dropped.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GiftDetailListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.gift.adapter.GiftDetailAdapter;
import com.tortenex.gamecenter.view.gift.GiftDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The "礼包福利" tab: the gifts of one game. A tap opens the game's gift page, where it is claimed.
 */
public class GiftFragment extends BaseTitleFragment implements GiftDetailAdapter.GrabClickListener {
    private String gameId;
    /**
     * Handed to the adapter in onCreateView. It is only ever cleared and refilled in place, then
     * followed by notifyDataSetChanged.
     */
    private List<GiftDetailListBean.GrabListBean> grabs = new ArrayList<>();
    private GiftDetailAdapter adapter;
    private LoadPageHelper loadingHelper;
    private boolean loading = false;
    /**
     * Raised by every refresh. A callback acts only if the generation it captured is still the
     * current one.
     */
    private int generation = 0;

    public static GiftFragment newInstance(String gameId) {
        GiftFragment fragment = new GiftFragment();
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_gift, container, false);
        if (gameId == null && getArguments() != null) {
            gameId = getArguments().getString("game_id");
        }
        RecyclerView rvGift = (RecyclerView) view.findViewById(R.id.rv_gift);
        rvGift.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GiftDetailAdapter(this);
        adapter.setGrabList(grabs);
        rvGift.setAdapter(adapter);
        loadingHelper = new LoadPageHelper(rvGift);
        loadingHelper.showLoading();
        loadGifts();
        return view;
    }

    public void refresh(String gameId) {
        this.gameId = gameId;
        // Bumping the generation and clearing loading means a request still out for the old game
        // cannot block this one; its reply fails the generation check.
        generation++;
        loading = false;
        if (loadingHelper != null) {
            loadingHelper.showLoading();
            loadGifts();
        }
    }

    private void loadGifts() {
        // Without a refresh, a second load while one is out is simply skipped, whatever gameId is
        // now.
        if (loading) return;
        loading = true;
        final int requestGen = generation;
        NetService.getInstance(context).getGiftDetailList(App.getUserInfo().getUid(), 0, gameId,
                new ResponseCallBack<GiftDetailListBean>() {
                    @Override
                    public void onSuccess(int code, GiftDetailListBean data) {
                        if (requestGen != generation) return;
                        loading = false;
                        // Example: the old list has 3 gifts and the reply has none. The list is
                        // emptied, the adapter notified and the empty text shown.
                        grabs.clear();
                        // A null grab list counts as no gifts.
                        if (data.getGrab_list() != null) {
                            grabs.addAll(data.getGrab_list());
                        }
                        adapter.notifyDataSetChanged();
                        if (grabs.isEmpty()) {
                            loadingHelper.showTextEmpty("暂无礼包");
                        } else {
                            loadingHelper.hide();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable error) {
                        if (requestGen != generation) return;
                        loading = false;
                        loadingHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingHelper.showLoading();
                                loadGifts();
                            }
                        });
                    }

                    @Override
                    public boolean isAlive() {
                        return active;
                    }
                });
    }

    @Override
    public void onGrabClick(GiftDetailListBean.GrabListBean item) {
        // The tapped item is not used; every tap opens the same page for the current gameId.
        startActivity(GiftDetailActivity.getStartIntent(context, gameId));
    }
}
