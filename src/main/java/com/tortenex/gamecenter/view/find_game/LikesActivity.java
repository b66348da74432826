/*
 * Hosts the liked-tags list and the tag chooser in one container and swaps between them.
 * createIntent stores the starting screen as an index extra, and initVariables reads it back.
 * initData then binds views, creates both fragments and shows the one for that index.
 * ChooseLikesFragment calls showLikesList after a successful submit to return to the list.
 */
package com.tortenex.gamecenter.view.find_game;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class LikesActivity extends CommonToolbarActivity {


    /**
     * 0 means the liked-tags list and 1 the chooser; showLikesList and showChooseLikes keep it in
     * step with the fragment shown.
     */
    private int currentIndex = 0;
    private LikesFragment likesFragment;
    private ChooseLikesFragment chooseFragment;

    @Bind(R.id.right_icon)
    FrameLayout rightIcon;

    public static Intent createIntent(Context context, int index) {
        Intent intent = new Intent(context, LikesActivity.class);
        intent.putExtra("index.extra", index);
        // Each intent built here is reported to AnalyticsTracker with its index, whether or not it
        // is then started.
        AnalyticsTracker.trackFindGameLikeClick(context, index);
        return intent;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        // A missing extra falls back to 0, the list screen.
        currentIndex = getIntent().getIntExtra("index.extra", 0);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        setupFragments();
        switch (currentIndex) {
            case 0:
                showLikesList();
                break;
            case 1:
                showChooseLikes();
                break;
            // Any other index leaves the container empty.
            default:
                break;
        }
    }

    private void setupFragments() {
        // Both fragments are created once and kept, so switching back reuses the same instances
        // and their fields.
        if (likesFragment == null) {
            likesFragment = LikesFragment.newInstance();
        }
        if (chooseFragment == null) {
            chooseFragment = ChooseLikesFragment.newInstance();
        }
    }

    public void showChooseLikes() {
        currentIndex = 1;
        showFragment(chooseFragment);
    }

    public void showLikesList() {
        currentIndex = 0;
        showFragment(likesFragment);
    }

    private void showFragment(Fragment showFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment fl_content holds before adding the new one.
        ft.replace(R.id.fl_content, showFragment);
        // commit schedules the transaction to run later instead of running it at once.
        ft.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_likes;
    }
}
