/*
 * Shows two tabbed pages of proxy trading in a ViewPager: a TradingProxyFragment list and a
 * MyProxyFragment list. A tab tap moves the pager, and the pager's page-change listener calls
 * setTabSelected to restyle the tab labels and underlines, so both paths end in the same styling.
 * The opening page comes from the "index" extra set by createIntent. The view fields are filled by
 * ButterKnife.bind in bindViews, before setupViewPager uses them.
 */
package com.tortenex.gamecenter.view.trading;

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
import com.tortenex.gamecenter.view.trading.fragment.MyProxyFragment;
import com.tortenex.gamecenter.view.trading.fragment.TradingProxyFragment;

import java.util.ArrayList;
import java.util.List;

public class TradingProxyListActivity extends CommonToolbarActivity {
    @Override
    protected void initVariables() {
        elevationEnabled = false;

        // An absent extra opens the first page.
        startIndex = getIntent().getIntExtra("index", 0);
    }

    @Bind(R.id.tv_trading_proxy)
    TextView tvTradingProxy;
    @Bind(R.id.trading_proxy_bottom)
    View tradingProxyBottom;
    @Bind(R.id.tv_my_proxy)
    TextView tvMyProxy;
    @Bind(R.id.my_proxy_bottom)
    View myProxyBottom;
    @Bind(R.id.vp_trading_proxy)
    ViewPager vpTradingProxy;

    private int startIndex = 0;
    /**
     * Page positions follow insertion order, 0 for trading proxy and 1 for my proxy; onClick and
     * setTabSelected depend on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TradingProxyFragment tradingProxyFragment;
    private MyProxyFragment myProxyFragment;
    private CommonViewPagerAdapter pagerAdapter;

    /**
     * index is a page position, either 0 or 1.
     */
    public static Intent createIntent(Context context, int index) {
        Intent intent = new Intent(context, TradingProxyListActivity.class);
        intent.putExtra("index", index);
        return intent;
    }

    @Override
    protected void initData() {
        bindViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void bindViews() {
        ButterKnife.bind(this);
        setupViewPager();
    }

    private void setupViewPager() {
        // The null checks create each fragment only once per activity instance.
        if (tradingProxyFragment == null) {
            tradingProxyFragment = TradingProxyFragment.newInstance(1);
            fragments.add(tradingProxyFragment);
        }
        if (myProxyFragment == null) {
            // The argument 2 is a fragment parameter, not the page position, which is 1.
            myProxyFragment = MyProxyFragment.newInstance(2);
            fragments.add(myProxyFragment);
        }

        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpTradingProxy.setAdapter(pagerAdapter);
        // A limit of 2 is more than the single neighbouring page, so both fragments stay created
        // while the user switches between them.
        vpTradingProxy.setOffscreenPageLimit(2);
        // Added before setCurrentItem so that a start index of 1 highlights the my-proxy tab.
        vpTradingProxy.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager clamps an out-of-range index to a valid page.
        vpTradingProxy.setCurrentItem(startIndex);
    }

    @OnClick({R.id.tv_trading_proxy, R.id.tv_my_proxy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_trading_proxy:
                // Only moves the pager; the tab styling is left to onPageSelected.
                vpTradingProxy.setCurrentItem(0);
                break;
            case R.id.tv_my_proxy:
                vpTradingProxy.setCurrentItem(1);
                break;
        }
    }

    /**
     * The selected tab gets a dark label (#333333) and a visible underline, and the other a light
     * label (#999999) and an invisible underline. Any other index changes nothing.
     */
    private void setTabSelected(int index) {
        switch (index) {
            case 0:
                tvTradingProxy.setTextColor(Color.parseColor("#333333"));
                tvMyProxy.setTextColor(Color.parseColor("#999999"));
                tradingProxyBottom.setVisibility(View.VISIBLE);
                myProxyBottom.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvTradingProxy.setTextColor(Color.parseColor("#999999"));
                tvMyProxy.setTextColor(Color.parseColor("#333333"));
                tradingProxyBottom.setVisibility(View.INVISIBLE);
                myProxyBottom.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_proxy_list;
    }
}
