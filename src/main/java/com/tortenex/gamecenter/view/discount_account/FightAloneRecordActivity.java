/*
 * Shows records in two tabs: a ViewPager holding two FightAloneRecordFragment instances, created
 * with 0 and 1, and two text tabs, each with an underline view. Tapping a tab moves the pager to
 * that index, and every page selection, by tap or swipe, calls updateTabs to recolor the text and
 * switch the underlines. updateTabs runs only from onPageSelected, so the look before the first
 * page change comes from the layout.
 */
package com.tortenex.gamecenter.view.discount_account;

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
import com.tortenex.gamecenter.view.discount_account.fragment.FightAloneRecordFragment;
import com.tortenex.gamecenter.adapter.CommonViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FightAloneRecordActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.progress_bottom)
    View progressBottom;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.finish_bottom)
    View finishBottom;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.vp_fight_alone_record)
    ViewPager vpFightAloneRecord;

    private FightAloneRecordFragment progressFragment;
    private FightAloneRecordFragment finishFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private CommonViewPagerAdapter pagerAdapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, FightAloneRecordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fight_alone_record;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        initPager();
    }

    /**
     * The null checks add each fragment only once, so fragments lists progress first and finish
     * second, matching indices 0 and 1 used by onViewClicked and updateTabs.
     */
    private void initPager() {
        if (progressFragment == null) {
            progressFragment = FightAloneRecordFragment.newInstance(0);
            fragments.add(progressFragment);
        }
        if (finishFragment == null) {
            finishFragment = FightAloneRecordFragment.newInstance(1);
            fragments.add(finishFragment);
        }
        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpFightAloneRecord.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments' views alive, so switching tabs does
        // not rebuild either page.
        vpFightAloneRecord.setOffscreenPageLimit(2);
        vpFightAloneRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    @Override
    protected void initVariables() {
    }

    @OnClick({R.id.tv_progress, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_progress:
                vpFightAloneRecord.setCurrentItem(0);
                break;
            case R.id.tv_finish:
                vpFightAloneRecord.setCurrentItem(1);
                break;
        }
    }

    /**
     * The selected tab gets the highlight text color and a visible underline, and the other tab
     * gets gray text. INVISIBLE rather than GONE keeps the underline's space, so the tab layout
     * does not shift.
     */
    private void updateTabs(int position) {
        switch (position) {
            case 0:
                tvProgress.setTextColor(Color.parseColor("#FF5757"));
                tvFinish.setTextColor(Color.parseColor("#999999"));
                progressBottom.setVisibility(View.VISIBLE);
                finishBottom.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvProgress.setTextColor(Color.parseColor("#999999"));
                tvFinish.setTextColor(Color.parseColor("#FF5757"));
                progressBottom.setVisibility(View.INVISIBLE);
                finishBottom.setVisibility(View.VISIBLE);
                break;
        }
    }
}
