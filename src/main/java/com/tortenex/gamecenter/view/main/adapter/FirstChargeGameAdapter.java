/*
 * Shows discounted games, each row holding an icon, the game name and a label with the lowest
 * discount; tapping the row records an analytics event and opens the discount account detail
 * screen for that game's app id. onCreateViewHolder keeps the parent's context, which
 * onBindViewHolder later casts to BaseDownloadActivity to decide whether to load the icon.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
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
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class FirstChargeGameAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GameBean> gameList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set here before any bind, since the click handler and the icon load both use it.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_first_charge_game_item, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        final GameBean game = gameList.get(position);
        holder.tvGameName.setText(game.getGame_name());
        // Hidden on every bind, so a recycled row never shows this view.
        holder.ivSub.setVisibility(View.GONE);
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time and reported as the row index.
                AnalyticsTracker.trackHomeDiscountAccountClick(context, game.getGame_name(), game.getGame_id(), position);
                context.startActivity(DiscountAccountDetailActivity.getStartIntent(context, game.getApp_id()));
            }
        });

        // Builds the label from the discount, e.g. a discount of 3.5 gives "低至3.5折".
        holder.tvButton.setText("低至" + game.getDiscount() + "折");

        // The icon is loaded with rounded corners only while the host activity is active; the cast
        // fails unless the context is a BaseDownloadActivity.
        if (((BaseDownloadActivity)context).isActive) {
            GlideImageLoader.loadRoundedImage(context, holder.ivImg, game.getIcon());
        }
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.iv_sub)
        ImageView ivSub;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
