/*
 * Hosts the gift-record tabs: a ViewPager filled by GiftRecordPagerAdapter, with a TabLayout
 * linked to it. All setup happens in initContentView, and the other init hooks are left empty.
 */
package com.tortenex.gamecenter.view.gift;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.GiftRecordPagerAdapter;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class GiftRecordActivity extends CommonToolbarActivity {

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, GiftRecordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        mViewPager.setAdapter(new GiftRecordPagerAdapter(getSupportFragmentManager()));
        // Keeps up to two pages on each side of the current one alive, so switching between
        // neighbouring record tabs does not rebuild their fragments.
        mViewPager.setOffscreenPageLimit(2);
        // Called after the adapter is set, so the tabs are created from the adapter's pages and
        // their titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
