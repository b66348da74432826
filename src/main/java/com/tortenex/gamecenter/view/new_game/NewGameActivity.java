/*
 * Hosts two tabbed pages of new games in a ViewPager driven by a SlidingTabLayout: the
 * ShelfFragment at position 0 and the NoticeFragment at position 1. A caller may choose the
 * starting page through the index extra of newIntent. initContentView reads that extra, looks up
 * the views and then builds the pager, which needs those views.
 */
package com.tortenex.gamecenter.view.new_game;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.CommonViewPagerAdapter;
import com.tortenex.gamecenter.custom_view.SlidingTabLayout;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.base.CommonActivity;

import java.util.ArrayList;
import java.util.List;

public class NewGameActivity extends CommonActivity {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private NoticeFragment noticeFragment;
    private ShelfFragment shelfFragment;

    private int initialTab;

    private List<BaseTitleFragment> fragments = new ArrayList<>();
    private CommonViewPagerAdapter pagerAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, NewGameActivity.class);
    }

    /**
     * index is the pager position to open: 0 for the shelf page and 1 for the notice page,
     * matching the order in which setupPager adds them.
     */
    public static Intent newIntent(Context context, int index) {
        Intent intent = new Intent(context, NewGameActivity.class);
        intent.putExtra("TAG_CURRENT", index);
        return intent;
    }

    @Override
    protected void initContentView() {
        // findViews must run before setupPager, because it looks up viewPager and
        // tabLayout, which setupPager uses.
        setContentView(R.layout.activity_new_game);

        // A missing extra falls back to 0, the shelf page.
        initialTab = getIntent().getIntExtra("TAG_CURRENT", 0);

        findViews();

        setupPager();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initVariables() {
    }

    private void findViews() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewGameActivity.this.finish();
            }
        });
    }

    private void setupPager() {
        // The null checks keep each page from being added twice if setupPager runs again; the
        // order of the adds fixes the page positions.
        if (shelfFragment == null) {
            shelfFragment = new ShelfFragment();
            shelfFragment.setTitle("新游上架");
            fragments.add(shelfFragment);
        }

        if (noticeFragment == null) {
            noticeFragment = new NoticeFragment();
            noticeFragment.setTitle("新游预告");
            fragments.add(noticeFragment);
        }

        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs doesn't
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        // Set after the tabs are attached so the tab strip follows the chosen page; ViewPager
        // clamps an index outside 0..1 to the nearest page.
        viewPager.setCurrentItem(initialTab);
    }

}
