/*
 * Shows three rank lists as swipeable pages under a sliding tab strip. initData binds the views,
 * builds one HomeRankFragment per list and hands them in order to a pager adapter. The tab strip
 * then labels each page from tabTitles at the same position. onDestroy unbinds the views.
 */
package com.tortenex.gamecenter.view.rank;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.CommonViewPagerAdapter;
import com.tortenex.gamecenter.custom_view.SlidingTabLayout;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.fragment.HomeRankFragment;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends CommonToolbarActivity {
    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private List<BaseTitleFragment> fragments = new ArrayList<>();
    private HomeRankFragment downloadFragment;
    private HomeRankFragment topSellFragment;
    private HomeRankFragment hotFragment;
    /**
     * Titles in pager order: indices 0, 1 and 2 label the fragments created with arguments 0, 1
     * and 2.
     */
    private String[] tabTitles = {"下载榜", "畅销榜", "热门榜"};

    public static void start(Context context) {
        Intent intent = new Intent(context, RankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Each null check stops a fragment from being created and added to the list a second time
        // if initData runs again.
        if (downloadFragment == null) {
            downloadFragment = HomeRankFragment.newInstance(0);
            fragments.add(downloadFragment);
        }

        if (topSellFragment == null) {
            topSellFragment = HomeRankFragment.newInstance(1);
            fragments.add(topSellFragment);
        }

        if (hotFragment == null) {
            hotFragment = HomeRankFragment.newInstance(2);
            fragments.add(hotFragment);
        }

        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        // A limit of 3 is more than the two neighbours any page can have, so all three fragments
        // stay alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager, tabTitles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
