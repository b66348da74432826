/*
 * Shows the game part of a search result in an XRecyclerView, or an empty-result page with popular
 * searches and labels when there are no games. updateData stores the result lists from the host
 * activity and rebuilds the list only once onCreateView has created the adapter; before that, the
 * lists are just stored and applied when the view is built. Tapping a popular-search entry on the
 * empty page sends its keyword to NewSearchActivity.search.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewestSearchBean;
import com.tortenex.gamecenter.bean.SearchResultBean;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.gamecenter.view.search.adapter.SearchGameAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果的游戏Fragment
 */
public class SearchGameFragment extends BaseTitleFragment implements View.OnClickListener {
    @Bind(R.id.rv_appointment)
    XRecyclerView rvAppointment;
    /**
     * Non-null only between setupList and onDestroyView, so updateData uses it to tell whether the
     * view exists yet.
     */
    private SearchGameAdapter adapter;
    private LoadPageHelper stateHelper;
    private NewSearchActivity searchActivity;

    private List<NewestSearchBean.PopularSearchBean> popularSearches = new ArrayList<NewestSearchBean.PopularSearchBean>();
    private List<SearchResultBean.GameListBean> games = new ArrayList<SearchResultBean.GameListBean>();
    private List<NewestSearchBean.PopularLabelBean> popularLabels = new ArrayList<NewestSearchBean.PopularLabelBean>();

    public static SearchGameFragment newInstance() {
        return new SearchGameFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_games, container, false);
        ButterKnife.bind(this, view);
        // The host must be a NewSearchActivity; any other activity makes this cast throw
        // ClassCastException.
        searchActivity= (NewSearchActivity) getActivity();
        stateHelper = new LoadPageHelper(rvAppointment);
        setupList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        adapter = null;
    }

    /**
     * The three lists are stored as given, not copied.
     */
    public void updateData(List<SearchResultBean.GameListBean> games, List<NewestSearchBean.PopularSearchBean> popularSearchBeanList, List<NewestSearchBean.PopularLabelBean> popularLabels) {
        this.games = games;
        this.popularSearches = popularSearchBeanList;
        this.popularLabels = popularLabels;
        if (adapter != null) {
            setupList();
        }
    }

    /**
     * Builds a new adapter on every call instead of updating the old one; hide() first removes any
     * empty page left from an earlier result.
     */
    private void setupList() {
        stateHelper.hide();
        adapter = new SearchGameAdapter(context, games);
        rvAppointment.setAdapter(adapter);
        rvAppointment.setLoadingMoreEnabled(false);
        rvAppointment.setPullRefreshEnabled(false);
        rvAppointment.setLayoutManager(new LinearLayoutManager(context));
        if (games.size()==0)
            stateHelper.showSearchResultEmpty(context, popularSearches, popularLabels, this,"没有找到想要的游戏，你可以看看其他内容",false,searchActivity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_content:
                // The tapped view's tag is read as an index into popularSearches.
                int position = (int) v.getTag();
                searchActivity.search(popularSearches.get(position).getSearch_keyword());

                break;
            default:
                break;
        }
    }
}
