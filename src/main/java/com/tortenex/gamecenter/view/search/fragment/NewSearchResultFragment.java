/*
 * Shows the results for one keyword in a two-page pager, with games on page 0 and gift packs on
 * page 1. onCreateView binds the views, wraps llParent in a LoadPageHelper and builds the pager
 * and its tab badges. showSearchResult must come after that: it filters repeated keywords and may
 * switch to the gift page, then loadSearchResult fetches results. A non-empty response fills both
 * child fragments and the badge counts. An empty response shows popular suggestions whose taps
 * reach onClick, and a failure shows a retry button that repeats the request.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewestSearchBean;
import com.tortenex.gamecenter.bean.SearchResultBean;
import com.tortenex.gamecenter.custom_view.SlidingTabLayout;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseFragment;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.search.NewSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener only so the empty-result page can hand taps on suggestion rows back
 * to this fragment.
 */
public class NewSearchResultFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab_search_result)
    SlidingTabLayout tabSearchResult;
    @Bind(R.id.vp_search_result)
    ViewPager vpSearchResult;
    private TextView gameCountView;
    private TextView grabCountView;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Titles pair with the fragments list by position, so index 0 must stay the game page and
     * index 1 the gift page.
     */
    private String[] tabTitles = new String[]{"游戏", "礼包"};

    private LoadPageHelper loadingHelper;
    private String keyword;
    /**
     * Filled by initFragments and read by the pager adapter by position, so its size is the page
     * count.
     */
    private List<BaseTitleFragment> fragments = new ArrayList<>();
    private SearchGameFragment gameFragment;
    private SearchGiftFragment giftFragment;
    private NewSearchActivity searchActivity;
    /**
     * Replaced on each accepted showSearchResult; onClick uses a row's tag as an index into this
     * list.
     */
    private List<NewestSearchBean.PopularSearchBean> popularSearches = new ArrayList<>();

    public static NewSearchResultFragment newInstance() {
        return new NewSearchResultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result_new, container, false);
        ButterKnife.bind(this, view);
        // The host activity must be a NewSearchActivity, or this cast throws when the view is
        // created.
        searchActivity = (NewSearchActivity) getActivity();
        loadingHelper = new LoadPageHelper(llParent);
        initViewPager();
        return view;
    }

    private void initViewPager() {
        // The fragments must exist before the adapter is set, because getCount reads the list
        // size.
        initFragments();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        vpSearchResult.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both child fragments attached, so both can be
        // updated whichever tab is showing.
        vpSearchResult.setOffscreenPageLimit(2);
        vpSearchResult.setCurrentItem(0);
        tabSearchResult.setViewPager(vpSearchResult, tabTitles);
        // The badge views are read after setViewPager, in tabTitles order: tab 0 holds the game
        // count and tab 1 the grab count.
        gameCountView = (TextView) tabSearchResult.getTabView(0).findViewById(R.id.iv_tab_red);
        grabCountView = (TextView) tabSearchResult.getTabView(1).findViewById(R.id.iv_tab_red);
    }

    private void initFragments() {
        // The null checks mean a recreated view reuses the existing child fragments instead of
        // adding duplicates, so the list stays at two entries.
        if (gameFragment == null) {
            gameFragment = SearchGameFragment.newInstance();
            fragments.add(gameFragment);
        }
        if (giftFragment == null) {
            giftFragment = SearchGiftFragment.newInstance();
            fragments.add(giftFragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void showSearchResult(String keyword,
                                 List<NewestSearchBean.PopularSearchBean> popularSearches,
                                 List<NewestSearchBean.PopularLabelBean> popularLabels,
                                 boolean giftMode) {
        // Ignores empty text and the keyword already shown. For example, a second call with "abc"
        // does nothing, even if the first request failed; the retry button on the error page is
        // the way to repeat it.
        if (TextUtils.isEmpty(keyword) || TextUtils.equals(keyword, this.keyword)) {
            return;
        }
        // The keyword is stored before the request starts, and loadSearchResult reads this field
        // rather than taking it as a parameter.
        this.keyword = keyword;
        this.popularSearches = popularSearches;
        // Without giftMode the pager stays on whichever page is current; it is not reset to the
        // game page.
        if (giftMode) {
            vpSearchResult.setCurrentItem(1);
        }
        loadSearchResult(popularSearches, popularLabels);
    }

    private void loadSearchResult(final List<NewestSearchBean.PopularSearchBean> popularSearches,
                                  final List<NewestSearchBean.PopularLabelBean> popularLabels) {
        loadingHelper.showLoading();
        NetService.getInstance(context).getSearchResult(keyword, new ResponseCallBack<SearchResultBean>() {
            @Override
            public boolean isAlive() {
                // Passes BaseFragment's active flag to the callback, which uses it as its liveness
                // check.
                return active;
            }

            @Override
            public void onSuccess(int code, SearchResultBean bean) {
                loadingHelper.hide();
                // A result counts as empty only when both the game and grab lists are empty; then
                // the tabs are hidden and the helper shows popular searches and labels, with this
                // fragment passed in for clicks.
                if (bean.getGame_list().size() == 0 && bean.getGrab_list().size() == 0) {
                    tabSearchResult.setVisibility(View.GONE);
                    loadingHelper.showSearchResultEmpty(context, popularSearches, popularLabels, NewSearchResultFragment.this,
                            "没有找到想要的游戏，立刻找客服申请接入吧", true, searchActivity);
                } else {
                    loadingHelper.hide();
                    tabSearchResult.setVisibility(View.VISIBLE);
                    // A badge is visible only for a positive count, but its text is set either
                    // way.
                    if (bean.getGame_count() > 0) {
                        gameCountView.setVisibility(View.VISIBLE);
                    } else {
                        gameCountView.setVisibility(View.GONE);
                    }
                    // Counts above 99 are capped: 150 shows "99+", 42 shows "42".
                    gameCountView.setText(bean.getGame_count() > 99 ? "99+" : bean.getGame_count() + "");
                    if (bean.getGrab_count() > 0) {
                        grabCountView.setVisibility(View.VISIBLE);
                    } else {
                        grabCountView.setVisibility(View.GONE);
                    }
                    grabCountView.setText(bean.getGrab_count() > 99 ? "99+" : bean.getGrab_count() + "");
                    // Each child page receives its own list together with the same popular data,
                    // so it can show its own suggestions.
                    giftFragment.updateData(bean.getGrab_list(), popularSearches, popularLabels);
                    gameFragment.updateData(bean.getGame_list(), popularSearches, popularLabels);
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                // Shows the server message, then an error page whose retry repeats the request
                // with the same popular lists and the current keyword field.
                ToastUtils.showToast(context, msg);
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingHelper.showLoading();
                        loadSearchResult(popularSearches, popularLabels);
                    }
                });
            }

        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_content) {
            // The tag holds the row's position as an Integer, which is unboxed here and used to
            // index popularSearches.
            int position = (int) v.getTag();
            searchActivity.search(popularSearches.get(position).getSearch_keyword());
        }
    }

}
