/*
 * Lists the games of one recommendation group, each shown as a card with an icon, name,
 * description, action button and a horizontal row of privilege tags. The button label depends on
 * the game's state and discount. Both the button and the whole card log the click with the game
 * name, id and position, then open a detail screen, or a subscribe web screen for state 1. The
 * context captured when rows are created must be a BaseDownloadActivity, whose isActive flag
 * decides whether icons load. Each holder keeps its own PrivilegeTagAdapter and only refreshes its
 * data when rebound.
 */
package com.tortenex.gamecenter.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.RecommendGameBean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.adapter.PrivilegeTagAdapter;
import com.tortenex.gamecenter.view.subscribe.SubscribeWebActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendGameInfoAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RecommendGameBean.GameInfoBean.GameListBean> games = new ArrayList<>();
    private String time;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContentViewHolder((ContentViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContentViewHolder(parent, viewType);
    }

    /**
     * The game list is kept as given, and the group's time string is stored alongside it.
     */
    public RecommendGameInfoAdapter(List<RecommendGameBean.GameInfoBean.GameListBean> games, String time) {
        this.games = games;
        this.time = time;
    }

    public ContentViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Stored for binding and clicks. bindContentViewHolder casts it to BaseDownloadActivity,
        // so a parent hosted in any other context makes that cast throw ClassCastException.
        context = parent.getContext();
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_view, parent, false));

    }


    public void bindContentViewHolder(ContentViewHolder holder, int position) {
        // The icon loads only while the activity is active. If it is skipped, any pending load is
        // cleared and the ImageView shows the default icon.
        if(((BaseDownloadActivity)context).isActive){
            // The default icon shows as a placeholder while loading, and the loaded bitmap is
            // drawn with rounded corners.
            Glide.with(context).load(games.get(position).getIcon()).transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)}).placeholder(R.drawable.default_icon).into(holder.gameIcon);
        } else {
            Glide.clear(holder.gameIcon);
            holder.gameIcon.setImageResource(R.drawable.default_icon);
        }
        holder.gameName.setText(games.get(position).getGame_name());
        holder.gameIntro.setText(games.get(position).getGame_desc());

        // State 1 is labelled "预约". State 0 and every other value get "详情", which is replaced by
        // the discount followed by "折" when the discount string is non-empty; for example, a
        // discount of "8" shows "8折".
        switch (games.get(position).getState()) {
            case 0:
                holder.infoBtn.setText("详情");
                if (!TextUtils.isEmpty(games.get(position).getDiscount())) {
                    holder.infoBtn.setText(String.format("%1$s折", games.get(position).getDiscount()));
                }
                break;
            case 1:
                holder.infoBtn.setText("预约");
                break;
            default:
                holder.infoBtn.setText("详情");
                if (!TextUtils.isEmpty(games.get(position).getDiscount())) {
                    holder.infoBtn.setText(String.format("%1$s折", games.get(position).getDiscount()));
                }
                break;
        }
        // A new listener is set on every bind, capturing this bind's position, so a recycled
        // holder acts for the game it currently shows. State 1 opens the subscribe screen with the
        // app id and icon; any other state opens the detail screen by game id.
        holder.infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackNewGameNoticeClick(context, games.get(position).getGame_name(), games.get(position).getGame_id(), position);
                if (games.get(position).getState() != 1) {
                    context.startActivity(NewGameDetailActivity.createIntent(context, games.get(position).getGame_id()));
                } else {
                    context.startActivity(SubscribeWebActivity.newIntent(context, games.get(position).getApp_id(), games.get(position).getIcon()));
                }
            }
        });
        // The card repeats the button's handling, so a tap anywhere on the card logs and navigates
        // exactly as the button does.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackNewGameNoticeClick(context, games.get(position).getGame_name(), games.get(position).getGame_id(), position);
                if (games.get(position).getState() != 1) {
                    context.startActivity(NewGameDetailActivity.createIntent(context, games.get(position).getGame_id()));
                } else {
                    context.startActivity(SubscribeWebActivity.newIntent(context, games.get(position).getApp_id(), games.get(position).getIcon()));
                }
            }
        });
        // A new horizontal layout manager is set on each bind, replacing whatever the recycled tag
        // list had before.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.privilegeList.setLayoutManager(manager);
        // A tag adapter is created only when the list or the holder lacks one, so a recycled
        // holder keeps its adapter and just receives the new game's privileges.
        if (holder.privilegeList.getAdapter() == null || holder.privilegeAdapter == null) {
            holder.privilegeAdapter = new PrivilegeTagAdapter();
            holder.privilegeList.setAdapter(holder.privilegeAdapter);
        }
        holder.privilegeAdapter.updateData(games.get(position).getPrivileges());
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.game_icon)
        ImageView gameIcon;

        @Bind(R.id.game_name)
        TextView gameName;

        @Bind(R.id.game_intro)
        TextView gameIntro;

        @Bind(R.id.privilege_list)
        RecyclerView privilegeList;

        @Bind(R.id.info_btn)
        TextView infoBtn;

        @Bind(R.id.card_view)
        LinearLayout cardView;

        /**
         * Not bound by ButterKnife; it stays null until the first bind creates it, and is then
         * reused for this holder.
         */
        private PrivilegeTagAdapter privilegeAdapter;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
