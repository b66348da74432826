/*
 * Shows a two-page screen: a sliding tab strip above a pager whose pages are a gift fragment and a
 * game fragment, plus a search button in the toolbar. initData binds the views, shows and wires
 * the search button, fills the fragments list through initFragments, and hands that list to an
 * inline pager adapter. It then attaches the tab strip with the titles array, which labels the
 * pages by index.
 */
package com.tortenex.gamecenter.view.gift;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.SlidingTabLayout;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.gift.fragment.GameFragment;
import com.tortenex.gamecenter.view.gift.fragment.GiftFragment;
import com.tortenex.gamecenter.view.search.NewSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class GameGiftActivity extends CommonToolbarActivity {

    @Bind(R.id.right_picture)
    ImageView rightPicture;
    @Bind(R.id.right_icon)
    FrameLayout rightIcon;
    @Bind(R.id.tab_game_gift)
    SlidingTabLayout tabGameGift;

    @Bind(R.id.vp_game_gift)
    ViewPager vpGameGift;

    private GameFragment gameFragment;
    private GiftFragment giftFragment;
    /**
     * Tab labels in page order; entry i must match the fragment added at index i in initFragments,
     * so the gift fragment comes first and the game fragment second.
     */
    private String[] titles = {"礼包","游戏"};
    /**
     * Backs the pager adapter directly: getItem and getCount read this list, so it has to be
     * filled before the adapter is set.
     */
    private List<BaseTitleFragment> fragments = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, GameGiftActivity.class);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_gift;
    }

    @Override
    protected void initData() {
        // The @Bind fields stay null until this runs, so it has to come before any of the view
        // calls below.
        ButterKnife.bind(this);

        rightIcon.setVisibility(View.VISIBLE);
        rightPicture.setImageResource(R.drawable.welfare_search);
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen is opened with an empty string and true as its extra
                // arguments.
                startActivity(NewSearchActivity.createIntent(GameGiftActivity.this, "", true));
            }
        });

        // Must run before setAdapter, because getCount reads the list size as soon as the pager
        // asks for pages.
        initFragments();
        vpGameGift.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With only two pages, a limit of 2 keeps the page that is not shown alive instead of
        // destroying it on a swipe.
        vpGameGift.setOffscreenPageLimit(2);
        vpGameGift.setCurrentItem(0);
        // The tabs are attached after the adapter is set, so the strip builds one tab per page,
        // using the titles by index.
        tabGameGift.setViewPager(vpGameGift, titles);
    }

    /**
     * The null checks mean a repeated call adds no duplicate pages. The gift fragment is added
     * first, which keeps it at index 0 to match titles.
     */
    private void initFragments() {
        if (giftFragment == null) {
            giftFragment = giftFragment.newInstance();
            fragments.add(giftFragment);
        }
        if (gameFragment == null) {
            gameFragment = gameFragment.newInstance();
            fragments.add(gameFragment);
        }
    }
}
