/*
 * Binds the home page's new-game rows: each NewGameBean supplies the name, online time, intro,
 * reservation amount, starter flag and image, and its state picks the action button's label,
 * colors and whether the intro or the reward tip is shown. onCreateViewHolder inflates one row
 * layout and wraps it in ItemHolder, whose views ButterKnife fills. onBindViewHolder then styles
 * the row and attaches two click listeners that log through AnalyticsTracker and open a detail or
 * coupon screen. The shared context must be a BaseDownloadActivity, because binding casts it to
 * read isActive before it loads the image.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.Home2Bean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.coupon_store.CouponListActivity;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class NewGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored as passed, not copied, so the caller's list is the source that binding and
     * getItemCount read.
     */
    private List<Home2Bean.NewGameBean> games;

    public NewGameAdapter(Context context, List<Home2Bean.NewGameBean> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so its layout params apply, but not attached (false), because
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_new_game_item, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemHolder.
        final ItemHolder itemHolder = (ItemHolder) holder;
        final Home2Bean.NewGameBean game = games.get(position);
        itemHolder.tvGameName.setText(game.getGame_name());
        itemHolder.tvOnlineTime.setText("上架时间：" + game.getOnline_time());

        // Each branch sets the text, color and background and the visibility of both the intro and
        // the tip, so a recycled holder never keeps the previous row's styling. States 2, 3 and 4
        // differ only in label. State 1 uses the yellow button and shows the intro instead of a
        // tip. Example: state 2 with reservation 20 gives the red solid button and the tip
        // "20元代金券".
        switch (game.getState()) {
            case 1:
                itemHolder.tvButton.setText("预充活动");
                itemHolder.tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                itemHolder.tvButton.setBackgroundResource(R.drawable.rectangle_button_yellow_solid);
                itemHolder.mGameIntro.setText(game.getGame_intro());
                itemHolder.mGameIntro.setVisibility(View.VISIBLE);
                itemHolder.giveTip.setVisibility(View.INVISIBLE);
                break;
            case 2:
                itemHolder.tvButton.setText("预约活动");
                itemHolder.tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                itemHolder.tvButton.setBackgroundResource(R.drawable.rectangle_button_red_solid);
                itemHolder.mGameIntro.setVisibility(View.INVISIBLE);
                itemHolder.giveTip.setText(game.getReservation() + "元代金券");
                itemHolder.giveTip.setVisibility(View.VISIBLE);
                break;
            case 3:
                itemHolder.tvButton.setText("送首充");
                itemHolder.tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                itemHolder.tvButton.setBackgroundResource(R.drawable.rectangle_button_red_solid);
                itemHolder.mGameIntro.setVisibility(View.INVISIBLE);
                itemHolder.giveTip.setText(game.getReservation() + "元代金券");
                itemHolder.giveTip.setVisibility(View.VISIBLE);
                break;
            case 4:
                itemHolder.tvButton.setText("赚首充");
                itemHolder.tvButton.setTextColor(Color.parseColor("#FFFFFF"));
                itemHolder.tvButton.setBackgroundResource(R.drawable.rectangle_button_red_solid);
                itemHolder.mGameIntro.setVisibility(View.INVISIBLE);
                itemHolder.giveTip.setText(game.getReservation() + "元代金券");
                itemHolder.giveTip.setVisibility(View.VISIBLE);
                break;
            // Any state outside 1–4, including 0, gets the outlined button with red text and the
            // intro.
            default:
                itemHolder.tvButton.setText("查看详情");
                itemHolder.tvButton.setTextColor(Color.parseColor("#F24334"));
                itemHolder.tvButton.setBackgroundResource(R.drawable.rectangle_button_red_stroke);
                itemHolder.mGameIntro.setText(game.getGame_intro());
                itemHolder.mGameIntro.setVisibility(View.VISIBLE);
                itemHolder.giveTip.setVisibility(View.INVISIBLE);
                break;

        }

        // Only the value 1 shows the starter label; GONE frees its space otherwise.
        if (game.getStarter() == 1) {
            itemHolder.tvStarter.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvStarter.setVisibility(View.GONE);
        }

        // The click reads the state again rather than the label, and passes the bound position and
        // a fixed action label to analytics. State 1 opens the coupon list. States 0 and 2–4 open
        // the detail page, and 2–4 share one analytics label.
        itemHolder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (game.getState()) {
                    case 0:
                        AnalyticsTracker.trackHomeNewGameClick(context, game.getGame_name(), game.getGame_id(), "查看详情", position);
                        context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
                        break;
                    case 1:
                        AnalyticsTracker.trackHomeNewGameClick(context, game.getGame_name(), game.getGame_id(), "预充活动", position);
                        context.startActivity(CouponListActivity.newIntent(context, game.getGame_id()));
                        break;
                    case 2:
                    case 3:
                    case 4:
                        AnalyticsTracker.trackHomeNewGameClick(context, game.getGame_name(), game.getGame_id(), "预约活动", position);
                        context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
                        break;
                }
            }
        });

        // Tapping the content area opens the detail page whatever the state.
        itemHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackHomeNewGameClick(context, game.getGame_name(), game.getGame_id(), "布局点击", position);
                context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
            }

        });

        // Throws ClassCastException if the adapter was built with any other context; when isActive
        // is false the whole load, including the default_icon placeholder, is skipped and the
        // image view is left as it was.
        if (((BaseDownloadActivity) context).isActive) {
            GlideImageLoader.loadImageWithPlaceholder(context, itemHolder.ivImg, game.getImg(), R.drawable
                    .default_icon);
        }
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_online_time)
        TextView tvOnlineTime;
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_starter)
        TextView tvStarter;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.game_intro)
        TextView mGameIntro;
        @Bind(R.id.give_tip)
        TextView giveTip;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
