/*
 * Shows the results of a keyword search: a flow of tip tags above a paged list of matching games,
 * with a retry page on failure. searchKeyword fetches the first result set, and later pages come
 * through onLoadMore and loadPage. Both paths share searchCall as the single in-flight request,
 * and each returns early while it is set. Tag taps route by tip type to TipGamesActivity, a new
 * search in NewSearchActivity or a game detail page, and game taps open game details.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.NewSearchBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseFragment;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.tortenex.gamecenter.view.search.adapter.SearchResultAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchResultFragment extends BaseFragment implements View.OnClickListener,
        XRecyclerView.LoadingListener, TagFlowLayout.OnTagClickListener {
    @Bind(R.id.xrv_search_result)
    XRecyclerView xrvSearchResult;
    @Bind(R.id.tfl_hot)
    TagFlowLayout tflHot;
    /**
     * LoadPageHelper is built on this view, so its loading and error states apply to the content
     * area.
     */
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    private LoadPageHelper stateHelper;
    private SearchResultAdapter adapter;
    /**
     * Tell loadPage's callbacks whether to finish a refresh (replace tips and games) or a
     * load-more (append games).
     */
    private final int refreshType = 0;
    private final int loadMoreType = 1;
    /**
     * Filled only by setGameList and read by onClick for layout_content views; separate from
     * searchedGames, which holds the fetched results.
     */
    private List<GameBean> gameList = new ArrayList<>();
    private List<GameBean> searchedGames = new ArrayList<>();
    private List<GameTipBean> tips = new ArrayList<>();
    private String keyword;
    /**
     * Page index from the last successful response; -1 means there is no further page and turns
     * load-more off.
     */
    private int nextPage = 0;
    /**
     * Non-null while a request is in flight; every callback resets it to null first, so the next
     * request can start.
     */
    private Call searchCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
        ButterKnife.bind(this, rootView);
        stateHelper = new LoadPageHelper(layoutContent);
        adapter = new SearchResultAdapter(context, this);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(context));
        xrvSearchResult.setPullRefreshEnabled(false);
        xrvSearchResult.setLoadingMoreEnabled(false);
        xrvSearchResult.setLoadingListener(this);
        xrvSearchResult.setAdapter(adapter);
        tflHot.setOnTagClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLeave() {
        // Records a result-shown event before the base class handles leaving.
        AnalyticsTracker.trackSearchResultShow(context);
        super.onLeave();
    }

    /**
     * A null list is ignored and keeps the old contents; otherwise the entries are copied into
     * gameList.
     */
    public void setGameList(List<GameBean> list) {
        if (list == null) {
            return;
        }
        gameList.clear();
        gameList.addAll(list);
    }

    /**
     * Starts a new search for keyword. If a request is still running, the call returns at once and
     * the new keyword is dropped, not queued. The response replaces tips and searchedGames
     * entirely.
     */
    public void searchKeyword(final String keyword) {
        if (searchCall != null)
            return;
        stateHelper.showLoading();
        this.keyword = keyword;
        searchCall = NetService.getInstance(context).getTipGames(keyword, "1", 0, new ResponseCallBack<NewSearchBean>() {
            @Override
            public void onSuccess(int i, NewSearchBean searchBean) {
                searchCall = null;
                stateHelper.hide();
                // The first callback argument is the next page index: for example, 2 enables
                // load-more and a later onLoadMore asks for page 2, while -1 disables it.
                SearchResultFragment.this.nextPage = i;
                xrvSearchResult.setLoadingMoreEnabled(i != -1);
                tips.clear();
                if (searchBean.getTips() != null) {
                    tips.addAll(searchBean.getTips());
                    tflHot.setAdapter(new TagAdapter<GameTipBean>(tips) {
                        @Override
                        public View getView(FlowLayout parent, int position, GameTipBean gameTipBean) {
                            TextView view = (TextView) LayoutInflater.from(context)
                                    .inflate(R.layout.layout_game_tips_item, tflHot, false);
                            view.setText(gameTipBean.getName());
                            return view;
                        }
                    });
                } else {
                    // With no tips, the tag views are removed rather than the adapter being
                    // replaced.
                    tflHot.removeAllViews();
                }
                searchedGames.clear();
                // A missing or empty game list leaves searchedGames empty; setGames is called either way.
                if (searchBean.getGames() != null && searchBean.getGames().size() > 0) {
                    searchedGames.addAll(searchBean.getGames());
                }
                adapter.setGames(searchedGames);
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                searchCall = null;
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry repeats the same keyword and, like any call, returns early if
                        // another request has started in the meantime.
                        searchKeyword(keyword);
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    /**
     * Fetches one page for the current keyword with searchByKeyWord. refreshType replaces tips and
     * results, and loadMoreType appends to searchedGames. When a request is already running, a
     * refresh still gets refreshComplete so its indicator ends, while a load-more returns without
     * calling loadMoreComplete.
     */
    private void loadPage(int pageIndex, final int loadType) {
        if (searchCall != null) {
            if (loadType == refreshType)
                xrvSearchResult.refreshComplete();
            return;
        }
        searchCall = NetService.getInstance(context).searchByKeyWord(keyword, pageIndex, new ResponseCallBack<NewSearchBean>() {
            @Override
            public void onSuccess(int nextPage, NewSearchBean searchBean) {
                searchCall = null;
                stateHelper.hide();
                SearchResultFragment.this.nextPage = nextPage;
                if (-1 == SearchResultFragment.this.nextPage) {
                    xrvSearchResult.setLoadingMoreEnabled(false);
                } else {
                    xrvSearchResult.setLoadingMoreEnabled(true);
                }
                // A refresh clears searchedGames before the new page is added, and tags are
                // rebuilt only when the response has tips.
                if (loadType == refreshType) {
                    xrvSearchResult.refreshComplete();
                    tips.clear();
                    if (searchBean.getTips() != null) {
                        tips.addAll(searchBean.getTips());
                        tflHot.setAdapter(new TagAdapter<GameTipBean>(tips) {
                            @Override
                            public View getView(FlowLayout parent, int position, GameTipBean gameTipBean) {
                                TextView view = (TextView) LayoutInflater.from(context)
                                        .inflate(R.layout.layout_game_tips_item, tflHot, false);
                                view.setText(gameTipBean.getName());
                                return view;
                            }
                        });
                    }
                    searchedGames.clear();
                } else {
                    xrvSearchResult.loadMoreComplete();
                }
                // setGames is called only when the page has games, so an empty page leaves the
                // adapter as it was.
                if (searchBean.getGames() != null && searchBean.getGames().size() > 0) {
                    searchedGames.addAll(searchBean.getGames());
                    adapter.setGames(searchedGames);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                searchCall = null;
                // The indicator that matches the load type is ended, so the list does not stay in
                // its loading state.
                if (loadType == refreshType) {
                    xrvSearchResult.refreshComplete();
                } else {
                    xrvSearchResult.loadMoreComplete();
                }
                ToastUtils.showToast(context, s);
                // Retry shows loading and reloads from page 0 as a refresh, whichever page failed.
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stateHelper.showLoading();
                        loadPage(0, refreshType);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_content:
                // layout_content taps index gameList by the view's tag; card_view taps index
                // searchedGames.
                int position = (int) v.getTag();
                GameBean game = gameList.get(position);
                AnalyticsTracker.trackSearchResultClick(context, game.getGame_name(), 2);
                startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
                break;
            case R.id.card_view:
                position = (int) v.getTag();
                GameBean tipGame = searchedGames.get(position);
                AnalyticsTracker.trackSearchResultClick(context, tipGame.getGame_name(), 2);
                startActivity(NewGameDetailActivity.createIntent(context, tipGame.getGame_id()));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        GameTipBean tip = tips.get(position);
        AnalyticsTracker.trackSearchResultClick(context, tip.getName(), tip.getType());
        // Type 0 opens TipGamesActivity, 1 passes the tip to the host activity, and 2 opens game
        // details; any other type is only tracked. The tap is reported as handled in every case.
        switch (tip.getType()) {
            case 0://游戏标签
                startActivity(TipGamesActivity.createIntent(context, tip.getTip_id(), "" + tip.getType(), tip.getName()));
                break;
            case 1://类型
                ((NewSearchActivity) context).searchIfResultTab(tip.getTip_id(), tip.getType());
                break;
            case 2://游戏详情
                startActivity(NewGameDetailActivity.createIntent(context, tip.getTip_id()));
                break;
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Always restarts from page 0.
        loadPage(0, refreshType);
    }

    @Override
    public void onLoadMore() {
        // Uses the page index from the last successful response; load-more is enabled only when
        // that index is not -1.
        loadPage(nextPage, loadMoreType);
    }

}
