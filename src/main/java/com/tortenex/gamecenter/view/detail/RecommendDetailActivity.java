/*
 * Recommended-game detail screen that reads a game id from its Intent and binds the header views.
 * Tapping the gift area opens the gift screen for that game, and tapping the more control toggles
 * the description between collapsed and expanded.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.gift.GiftDetailActivity;

public class RecommendDetailActivity extends CommonToolbarActivity implements View.OnClickListener {
    private View giftView;
    private View moreDescView;
    private ImageView iconView;
    private TextView nameView;
    private TextView descView;
    private TextView categoryView;
    private String gameId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_detail;
    }

    @Override
    protected void initVariables() {
        // Null if the Intent has no gameid extra; the value is passed unchanged as game_id to the
        // gift screen.
        gameId = getIntent().getStringExtra("gameid");
    }

    @Override
    protected void initData() {
        // All view lookups happen here, and onClick depends on giftView and moreDescView being
        // set.
        findViews();
    }

    /**
     * Looks the views up and registers the click listeners. The ids must exist in activity_recommend_detail.
     */
    private void findViews() {
        iconView = (ImageView) findViewById(R.id.iv_icon);
        nameView = (TextView) findViewById(R.id.tv_gamename);
        categoryView = (TextView) findViewById(R.id.tv_category);
        descView = (TextView) findViewById(R.id.tv_desc);
        giftView = findViewById(R.id.ll_gift);
        moreDescView = findViewById(R.id.iv_mroe_desc);
        giftView.setOnClickListener(this);
        moreDescView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == giftView) {
            Intent giftIntent = new Intent(this, GiftDetailActivity.class);
            giftIntent.putExtra("game_id", gameId);
            startActivity(giftIntent);
        } else if (v == moreDescView) {
            // Activated marks the expanded state: a tap while activated collapses the text to 2
            // lines, otherwise it expands to 50, and the flag flips on each tap.
            if (v.isActivated()) {
                descView.setMaxLines(2);
                v.setActivated(false);
            } else {
                descView.setMaxLines(50);
                v.setActivated(true);
            }
        }
    }
}
