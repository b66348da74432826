/*
 * Shows four tabbed pages of trading listings in a ViewPager, each a TradingFragment created with
 * its own numeric argument. Tabs and swipes stay in step along two paths: a tab tap sets the
 * pager's current item, and the pager's page-change listener calls setTabSelected, which
 * highlights that tab's label and underline. The start page comes from the "index" extra written
 * by createIntent, and a toolbar action opens the trading rules in a web page.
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
import com.tortenex.gamecenter.view.trading.fragment.TradingFragment;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class TradingGamesActivity extends CommonToolbarActivity {
    @Override
    protected void initVariables() {
        elevationEnabled = false;

        // Defaults to the first page when the extra is absent.
        startIndex = this.getIntent().getIntExtra("index", 0);
    }
    @Bind(R.id.tv_trading)
    TextView tvTrading;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_sell)
    TextView tvSell;
    @Bind(R.id.trading_bottom)
    View tradingBottom;
    @Bind(R.id.status_bottom)
    View statusBottom;
    @Bind(R.id.sell_bottom)
    View sellBottom;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.buy_bottom)
    View buyBottom;
    @Bind(R.id.vp_my_games)
    ViewPager vpMyGames;


    private int startIndex = 0;

    /**
     * Insertion order fixes the page positions as 0 trading, 1 status, 2 sell and 3 buy; onClick
     * and setTabSelected both depend on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TradingFragment tradingFragment;
    private TradingFragment statusFragment;
    private TradingFragment sellFragment;
    private TradingFragment buyFragment;
    private CommonViewPagerAdapter pagerAdapter;

    /**
     * index is a page position from 0 to 3, the same numbering onClick uses.
     */
    public static Intent createIntent(Context context, int index) {
        Intent intent = new Intent(context, TradingGamesActivity.class);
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
        // Each null check creates its fragment only once per activity instance, so the list never
        // holds a page twice.
        if (tradingFragment == null) {
            tradingFragment = TradingFragment.newInstance(1);
            fragments.add(tradingFragment);
        }
        if (statusFragment == null) {
            statusFragment = TradingFragment.newInstance(2);
            fragments.add(statusFragment);
        }
        if (sellFragment == null) {
            // The sell page sits at position 2 but is built with argument 4; these arguments are
            // not page positions.
            sellFragment = TradingFragment.newInstance(4);
            fragments.add(sellFragment);
        }
        if (buyFragment == null) {
            buyFragment = TradingFragment.newInstance(5);
            fragments.add(buyFragment);;
        }

        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpMyGames.setAdapter(pagerAdapter);
        // A limit of 4 reaches every other page, so all four fragments stay created once loaded
        // and swiping does not rebuild them.
        vpMyGames.setOffscreenPageLimit(4);
        // Registered before setCurrentItem so that a non-zero start index, such as 2, fires
        // onPageSelected and highlights the sell tab.
        vpMyGames.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // ViewPager clamps an out-of-range index to the first or last page.
        vpMyGames.setCurrentItem(startIndex);
    }

    @OnClick({R.id.tv_trading, R.id.tv_status, R.id.tv_buy, R.id.tv_sell,R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Has no bound field; a tap only opens the rules page in WebActivity with a fixed
            // title.
            case R.id.tv_right:
                startActivity(WebActivity.newTitleIntent(this, "http://rules.example/jyrule.html", "交易规则"));
                break;
            case R.id.tv_trading:
                // Only moves the pager; the tab styling follows through onPageSelected.
                vpMyGames.setCurrentItem(0);
                break;
            case R.id.tv_status:
                vpMyGames.setCurrentItem(1);
                break;
            case R.id.tv_sell:
                vpMyGames.setCurrentItem(2);
                break;
            case R.id.tv_buy:
                vpMyGames.setCurrentItem(3);
                break;
        }
    }

    /**
     * The selected tab gets dark text (#333333) and a visible underline, and the others get light
     * text (#999999) with invisible underlines. Invisible rather than gone keeps their space, so
     * the tab row keeps its layout. Indices outside 0 to 3 change nothing.
     */
    private void setTabSelected(int index) {
        switch (index) {
            case 0:
                tvTrading.setTextColor(Color.parseColor("#333333"));
                tvStatus.setTextColor(Color.parseColor("#999999"));
                tvSell.setTextColor(Color.parseColor("#999999"));
                tvBuy.setTextColor(Color.parseColor("#999999"));
                tradingBottom.setVisibility(View.VISIBLE);
                statusBottom.setVisibility(View.INVISIBLE);
                sellBottom.setVisibility(View.INVISIBLE);
                buyBottom.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvTrading.setTextColor(Color.parseColor("#999999"));
                tvStatus.setTextColor(Color.parseColor("#333333"));
                tvSell.setTextColor(Color.parseColor("#999999"));
                tvBuy.setTextColor(Color.parseColor("#999999"));
                tradingBottom.setVisibility(View.INVISIBLE);
                statusBottom.setVisibility(View.VISIBLE);
                sellBottom.setVisibility(View.INVISIBLE);
                buyBottom.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvTrading.setTextColor(Color.parseColor("#999999"));
                tvStatus.setTextColor(Color.parseColor("#999999"));
                tvSell.setTextColor(Color.parseColor("#333333"));
                tvBuy.setTextColor(Color.parseColor("#999999"));
                tradingBottom.setVisibility(View.INVISIBLE);
                statusBottom.setVisibility(View.INVISIBLE);
                sellBottom.setVisibility(View.VISIBLE);
                buyBottom.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvTrading.setTextColor(Color.parseColor("#999999"));
                tvStatus.setTextColor(Color.parseColor("#999999"));
                tvSell.setTextColor(Color.parseColor("#999999"));
                tvBuy.setTextColor(Color.parseColor("#333333"));
                tradingBottom.setVisibility(View.INVISIBLE);
                statusBottom.setVisibility(View.INVISIBLE);
                sellBottom.setVisibility(View.INVISIBLE);
                buyBottom.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_games;
    }
}
