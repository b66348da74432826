/*
 * A two-tab screen of K point records, with one KfenRecordFragment for the cost tab (type 1) and
 * one for the get tab (type 0) in a ViewPager. Tapping a tab label switches pages by index, and
 * page changes move an underline view between the two tabs. The pager order fixed in setupPager,
 * the indices in onClick and the cases in updateBottomBar must all agree: cost at 0 and get at 1.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.adapter.CommonViewPagerAdapter;
import com.tortenex.gamecenter.view.level.fragment.KfenRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class KfenRecordActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_get)
    TextView tvGet;
    @Bind(R.id.get_bottom)
    View getBottom;
    @Bind(R.id.tv_cost)
    TextView tvCost;
    @Bind(R.id.cost_bottom)
    View costBottom;
    @Bind(R.id.vp_kfen_record)
    ViewPager vpKfenRecord;

    /**
     * The backing list for the pager adapter; it is only appended to, in setupPager.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private KfenRecordFragment getFragment;
    private KfenRecordFragment costFragment;
    private CommonViewPagerAdapter pagerAdapter;

    public static Intent createKfenRecordIntent(Context packageContext) {
        return new Intent(packageContext, KfenRecordActivity.class);
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kfen_record;
    }

    @Override
    protected void initData() {
        // Binding must happen before setupPager, which uses vpKfenRecord.
        bindViews();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    private void bindViews() {
        ButterKnife.bind(this);
        setupPager();
    }

    private void setupPager() {
        // The null checks stop a repeated call from adding the same fragment twice. Pages follow
        // insertion order: costFragment (type 1) at index 0, getFragment (type 0) at index 1.
        if (costFragment == null) {
            costFragment = KfenRecordFragment.newInstance(1);
            fragments.add(costFragment);
        }
        if (getFragment == null) {
            getFragment = KfenRecordFragment.newInstance(0);
            fragments.add(getFragment);
        }
        // A new adapter is built on each call, but the null checks above keep the list at two
        // fragments.
        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpKfenRecord.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        vpKfenRecord.setOffscreenPageLimit(2);
        // updateBottomBar runs only from this listener, so the indicator state before the first
        // page change comes from the layout.
        vpKfenRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateBottomBar(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_cost, R.id.tv_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cost:
                // Index 0 is costFragment, matching the insertion order in setupPager.
                vpKfenRecord.setCurrentItem(0);
                break;
            case R.id.tv_get:
                vpKfenRecord.setCurrentItem(1);
                break;
        }
    }

    /**
     * Case 0 highlights the cost tab and case 1 the get tab; any other index leaves both
     * indicators as they are. INVISIBLE, unlike GONE, keeps each indicator's space, so the tab row
     * does not shift.
     */
    private void updateBottomBar(int currentTab) {
        switch (currentTab) {
            case 0:
                getBottom.setVisibility(View.INVISIBLE);
                costBottom.setVisibility(View.VISIBLE);
                break;
            case 1:
                getBottom.setVisibility(View.VISIBLE);
                costBottom.setVisibility(View.INVISIBLE);
                break;
        }
    }


}
