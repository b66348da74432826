/*
 * Pages the given fragments in a tabbed pager, with the page count following the list's size.
 * Position 0 is titled 首次任务 and position 1 每日任务; any other position falls back to 首次任务.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class TaskPagerAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> fragments;

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title = "首次任务";
		switch (position) {
			case 0:
				title = "首次任务";
				break;
			case 1:
				title = "每日任务";
				break;
		}
		return title;
	}

	public TaskPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
}
