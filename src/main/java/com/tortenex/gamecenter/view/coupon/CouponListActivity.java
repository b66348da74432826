/*
 * Shows the user's coupons as three MyCouponFragment pages, created with arguments 1, 2 and 3, in
 * a ViewPager. A TabLayout drives the pager. The title is set and the pages are built once, in
 * initData.
 */
package com.tortenex.gamecenter.view.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.CommonViewPagerAdapter;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon.fragment.MyCouponFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own coupons in three tabs: usable (type 1), used (2) and expired (3).
 */
public class CouponListActivity extends CommonToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initData() {
        titleTextView.setText("我的代金券");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyCouponFragment.newInstance(1));
        fragments.add(MyCouponFragment.newInstance(2));
        fragments.add(MyCouponFragment.newInstance(3));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments));
        // With three pages, a limit of 2 keeps every page within reach of the current one. All
        // three fragments therefore stay alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        // Runs after the adapter is set, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
