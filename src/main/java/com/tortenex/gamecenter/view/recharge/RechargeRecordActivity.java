/*
 * A three-tab screen that pages through pay, consumption and K coin record fragments in a
 * ViewPager. Tapping a tab label moves the pager to that page. The pager's page-change listener
 * then calls selectTab, which colours the labels and shows the selected underline. The order in
 * which initFragments adds the fragments sets the page indices 0, 1 and 2 that onClick and
 * selectTab rely on. selectTab runs only from onPageSelected, so the look the layout gives the
 * tabs stays in place until the first page change.
 */
package com.tortenex.gamecenter.view.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_consumption)
    TextView tvConsumption;
    @Bind(R.id.tv_kcoin)
    TextView tvKcoin;
    @Bind(R.id.vp_recharge_record)
    ViewPager vpRechargeRecord;
    @Bind(R.id.pay_bottom)
    View payBottom;
    @Bind(R.id.condumption_bottom)
    View condumptionBottom;
    @Bind(R.id.kcoin_bottom)
    View kcoinBottom;

    private PayRecordFragment payFragment;
    private ConsumptionRecordFragment consumptionFragment;
    private KCoinRecordFragment kcoinFragment;

    private CommonViewPagerAdapter pagerAdapter;
    /**
     * The adds in initFragments put the pay records at 0, consumption at 1 and K coin at 2.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, RechargeRecordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {
        // Views must be bound before initFragments, because it uses vpRechargeRecord.
        bindViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void bindViews() {
        ButterKnife.bind(this);

        initFragments();
    }

    private void initFragments() {

        // The null checks add each fragment to the list only once for each activity instance.
        if (payFragment == null) {
            payFragment = new PayRecordFragment();
            fragments.add(payFragment);
        }
        if (consumptionFragment == null) {
            consumptionFragment = new ConsumptionRecordFragment();
            fragments.add(consumptionFragment);
        }
        if (kcoinFragment == null) {
            kcoinFragment = new KCoinRecordFragment();
            fragments.add(kcoinFragment);
        }

        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpRechargeRecord.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps every page's fragment alive once it has been
        // created.
        vpRechargeRecord.setOffscreenPageLimit(3);
        vpRechargeRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each label maps to the page index used in fragments and selectTab.
     */
    @OnClick({R.id.tv_pay, R.id.tv_consumption, R.id.tv_kcoin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                vpRechargeRecord.setCurrentItem(0);
                break;
            case R.id.tv_consumption:
                vpRechargeRecord.setCurrentItem(1);
                break;
            case R.id.tv_kcoin:
                vpRechargeRecord.setCurrentItem(2);
                break;
        }
    }

    /**
     * The selected label is drawn in #FF5757 and the other two in #999999, and only the matching
     * bottom indicator is visible. A position other than 0 to 2 changes nothing.
     */
    private void selectTab(int pos) {
        switch (pos) {
            case 0: {
                tvPay.setTextColor(Color.parseColor("#FF5757"));
                tvConsumption.setTextColor(Color.parseColor("#999999"));
                tvKcoin.setTextColor(Color.parseColor("#999999"));

                payBottom.setVisibility(View.VISIBLE);
                condumptionBottom.setVisibility(View.INVISIBLE);
                kcoinBottom.setVisibility(View.INVISIBLE);
            }
            break;
            case 1: {
                tvPay.setTextColor(Color.parseColor("#999999"));
                tvConsumption.setTextColor(Color.parseColor("#FF5757"));
                tvKcoin.setTextColor(Color.parseColor("#999999"));

                payBottom.setVisibility(View.INVISIBLE);
                condumptionBottom.setVisibility(View.VISIBLE);
                kcoinBottom.setVisibility(View.INVISIBLE);
            }
            break;
            case 2: {
                tvPay.setTextColor(Color.parseColor("#999999"));
                tvConsumption.setTextColor(Color.parseColor("#999999"));
                tvKcoin.setTextColor(Color.parseColor("#FF5757"));

                payBottom.setVisibility(View.INVISIBLE);
                condumptionBottom.setVisibility(View.INVISIBLE);
                kcoinBottom.setVisibility(View.VISIBLE);
            }
            break;
        }
    }
}
