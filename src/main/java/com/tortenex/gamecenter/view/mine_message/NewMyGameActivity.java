/*
 * Shows two tabs over a view pager, played games and appointments, and fills both from a single
 * getMyGame response. initData builds the fragments, attaches a pager adapter over the fragments
 * list, links the tab strip with tabTitles and then requests the data. On success, the orders go
 * to the appointment fragment, and the played games with their recommendations go to the played
 * fragment.
 */
package com.tortenex.gamecenter.view.mine_message;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewMyGameBean;
import com.tortenex.gamecenter.custom_view.SlidingTabLayout;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.mine_message.fragment.AppointmentFragment;
import com.tortenex.gamecenter.view.mine_message.fragment.PlayedFragment;

import java.util.ArrayList;
import java.util.List;

public class NewMyGameActivity extends CommonToolbarActivity {

    @Bind(R.id.tab_my_game)
    SlidingTabLayout tabMyGame;
    @Bind(R.id.vp_my_game)
    ViewPager vpMyGame;
    /**
     * Matched to fragments by position: index 0 is the played fragment, index 1 the appointment
     * fragment, the order in which initFragments adds them.
     */
    private String[] tabTitles = new String[]{"玩过", "预约"};
    private List<BaseTitleFragment> fragments = new ArrayList<>();
    private List<NewMyGameBean.OrderBean> orders = new ArrayList<>();
    private List<NewMyGameBean.MyGameBean> myGames = new ArrayList<>();
    private PlayedFragment playedFragment;
    private AppointmentFragment appointmentFragment;
    private List<NewMyGameBean.RecommendBean> recommends = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, NewMyGameActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_game_new;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Must run before the adapter is set and before loadData, whose callback calls methods on
        // both fragments.
        initFragments();
        vpMyGame.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same fragment objects held in fragments instead of creating new
                // ones.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With only two pages, a limit of 2 keeps both fragments attached whichever tab is
        // showing.
        vpMyGame.setOffscreenPageLimit(2);
        vpMyGame.setCurrentItem(0);
        tabMyGame.setViewPager(vpMyGame, tabTitles);
        loadData();
    }

    /**
     * One response feeds both tabs. On failure both tabs stay as they were and the error message
     * is shown.
     */
    private void loadData() {
        // There is no pending-request guard here, so each call sends a new request.
        NetService.getInstance(this).getMyGame(new ResponseCallBack<NewMyGameBean>() {
            @Override
            public void onSuccess(int code, NewMyGameBean data) {
                // The fields are replaced by the response's lists, not filled in place.
                orders = data.getOrder();
                appointmentFragment.setOrders(orders);
                myGames = data.getMy_game();
                recommends = data.getRecommend();
                playedFragment.showGames(myGames, recommends);
            }

            @Override
            public boolean isAlive() {
                return NewMyGameActivity.this.isActive;
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                ToastUtils.showToast(NewMyGameActivity.this, msg);

            }
        });
    }

    private void initFragments() {
        // The null checks keep fragments from gaining duplicate entries if this runs more than
        // once.
        if (playedFragment == null) {
            playedFragment = PlayedFragment.newInstance();
            fragments.add(playedFragment);
        }
        if (appointmentFragment == null) {
            appointmentFragment = AppointmentFragment.newInstance();
            fragments.add(appointmentFragment);
        }
    }
}
