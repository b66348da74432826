package com.tortenex.gamecenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortenex.gamecenter.view.base.BaseTitleFragment;

import java.util.List;

/**
 * Pages over a list of fragments. The list is kept, not copied, so fragments added to it show
 * after notifyDataSetChanged. A page's title is its BaseTitleFragment title.
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public CommonViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = fragments.get(position);
        return fragment instanceof BaseTitleFragment ? ((BaseTitleFragment) fragment).getTitle() : null;
    }
}
