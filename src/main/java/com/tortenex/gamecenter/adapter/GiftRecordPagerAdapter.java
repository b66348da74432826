package com.tortenex.gamecenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tortenex.gamecenter.view.gift.GiftRecordFragment;

import java.util.Arrays;

/**
 * The two gift record pages: gift packs ("lb", mark 0) and bought accounts ("tao", mark 1).
 */
public class GiftRecordPagerAdapter extends CommonViewPagerAdapter {
    private static final String[] TITLES = {"礼包", "淘号"};

    public GiftRecordPagerAdapter(FragmentManager fm) {
        super(fm, Arrays.<Fragment>asList(GiftRecordFragment.newInstance(0), GiftRecordFragment.newInstance(1)));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
