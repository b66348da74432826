/*
 * Feeds a fragment pager with one Category2Fragment per category, built from the category's name
 * and id, and uses that same name as the tab title. getItem, getCount and getPageTitle all read
 * the one list fixed at construction.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortenex.gamecenter.bean.CategoryListBean;
import com.tortenex.gamecenter.view.detail.fragment.Category2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One Category2Fragment page per category, titled with the category name.
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {
    private final List<CategoryListBean.CategoryBean> categories;

    public CategoryPagerAdapter(FragmentManager fm, List<CategoryListBean.CategoryBean> categories) {
        super(fm);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing. A non-null
        // list is kept as given, not copied.
        this.categories = categories == null ? new ArrayList<CategoryListBean.CategoryBean>() : categories;
    }

    @Override
    public Fragment getItem(int position) {
        CategoryListBean.CategoryBean category = categories.get(position);
        return Category2Fragment.newInstance(category.getCategory_name(), category.getId());
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getCategory_name();
    }
}
