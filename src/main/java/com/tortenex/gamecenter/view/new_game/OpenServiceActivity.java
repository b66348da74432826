/*
 * Shows two OpenServiceFragment pages, created with 0 and 1, under a pair of tabs built from two
 * TextViews and two underline views. Clicking a tab moves the ViewPager, and the pager's
 * page-change listener recolors the tabs through updateTabs, so swipes and clicks end in the same
 * place. initData binds the views before building the pager.
 */
package com.tortenex.gamecenter.view.new_game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.adapter.CommonViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OpenServiceActivity extends CommonToolbarActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, OpenServiceActivity.class);
    }

    @Bind(R.id.tv_today)
    TextView tvToday;
    @Bind(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @Bind(R.id.tomorrow_bottom)
    View tomorrowBottom;
    @Bind(R.id.today_bottom)
    View todayBottom;
    @Bind(R.id.vp_open_service)
    ViewPager vpOpenService;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    private OpenServiceFragment todayFragment;
    private OpenServiceFragment tomorrowFragment;
    private CommonViewPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_service;
    }

    @Override
    protected void initData() {
        setupBindings();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initVariables() {

    }

    private void setupBindings() {
        // Must run before setupPager, which uses the bound vpOpenService.
        ButterKnife.bind(this);

        setupPager();
    }

    private void setupPager() {
        // The null checks keep each page from being added twice; the order of the adds fixes
        // position 0 for today and 1 for tomorrow, which updateTabs and onViewClicked rely on.
        if (todayFragment == null) {
            todayFragment = OpenServiceFragment.newInstance(0);
            todayFragment.setTitle("今日开服");
            fragments.add(todayFragment);
        }

        if (tomorrowFragment == null) {
            tomorrowFragment = OpenServiceFragment.newInstance(1);
            tomorrowFragment.setTitle("明日开服");
            fragments.add(tomorrowFragment);
        }

        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpOpenService.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages in memory, so swiping doesn't recreate them.
        vpOpenService.setOffscreenPageLimit(2);
        vpOpenService.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The selected tab gets red text and a visible underline, and the other gets grey text and an
     * INVISIBLE underline, which still keeps its space in the layout. Positions other than 0 and 1
     * change nothing.
     */
    private void updateTabs(int position) {
        switch (position) {
            case 0:
                tvToday.setTextColor(Color.parseColor("#FF5757"));
                tvTomorrow.setTextColor(Color.parseColor("#999999"));
                todayBottom.setVisibility(View.VISIBLE);
                tomorrowBottom.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvToday.setTextColor(Color.parseColor("#999999"));
                tvTomorrow.setTextColor(Color.parseColor("#FF5757"));
                todayBottom.setVisibility(View.INVISIBLE);
                tomorrowBottom.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Tab clicks only move the pager, and the colors then change in onPageSelected; clicking the
     * tab already shown changes nothing.
     */
    @OnClick({R.id.tv_today, R.id.tv_tomorrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                vpOpenService.setCurrentItem(0);
                break;
            case R.id.tv_tomorrow:
                vpOpenService.setCurrentItem(1);
                break;
        }
    }
}
