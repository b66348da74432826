/*
 * Screen that shows membership detail records in two tabs, one MemberDetailFragment of type 1 and
 * one of type 2, with the membership expiry time shown above them. createIntent stores the time
 * under the "time" extra, and initVariables reads it back into the time field. initData then binds
 * the views, builds the fragment list, puts a FragmentStatePagerAdapter over that list into the
 * pager and hands the pager to the SlidingTabLayout with two fixed titles.
 */
package com.tortenex.gamecenter.view.super_member;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class MemberDetailActivity extends CommonToolbarActivity {

    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.vp_detail)
    ViewPager vpDetail;
    @Bind(R.id.tv_time)
    TextView tvTime;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles pair with pages by index: index 0 labels the type 1 fragment and index 1 the type 2
     * fragment, so their order must follow initFragments.
     */
    private String[] tabTitles = {"购买获得时间", "奖励获得时间"};
    private MemberDetailFragment purchaseFragment;
    private MemberDetailFragment rewardFragment;
    private String time;

    public static Intent createIntent(Context context, String time) {
        Intent intent = new Intent(context, MemberDetailActivity.class);
        intent.putExtra("time", time);
        return intent;
    }

    @Override
    protected void initVariables() {
        // Null if the activity was started without the "time" extra; the label then shows the text
        // null after its prefix.
        time = getIntent().getStringExtra("time");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initData() {
        // Must run first, since the remaining steps use tvTime, vpDetail and tabLayout.
        ButterKnife.bind(this);
        initFragments();
        tvTime.setText("会员有效期至：" + time);
        // There are only two pages, so a limit of 2 keeps both alive and switching tabs does not
        // destroy a fragment's view and restart its load.
        vpDetail.setOffscreenPageLimit(2);
        vpDetail.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        tabLayout.setViewPager(vpDetail, tabTitles);
    }

    /**
     * Existing fragment instances are reused, but each call appends both to fragments again, so
     * the list holds exactly two entries only when this runs once.
     */
    private void initFragments() {
        if (purchaseFragment == null) {
            purchaseFragment = MemberDetailFragment.newInstance(1);
        }
        if (rewardFragment == null) {
            rewardFragment = MemberDetailFragment.newInstance(2);
        }
        fragments.add(purchaseFragment);
        fragments.add(rewardFragment);
    }
}
