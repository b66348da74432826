/*
 * Binds recommended new-game cards: a rounded background image, a first-release badge, either a
 * voucher line or the game intro, the online time and the name. Clicking a card logs through
 * AnalyticsTracker and opens NewGameDetailActivity for that card's game id, which is read from the
 * list at click time. The list is stored as passed, not copied.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.HomePageNewGameRecommendBean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;

import java.util.List;

public class NewGameRecommandAdapter extends RecyclerView.Adapter<NewGameRecommandAdapter.NewGameRecommendHolder> {

    private Context context;
    private List<HomePageNewGameRecommendBean.NewGameRecommendBean> recommends;

    public NewGameRecommandAdapter(Context context, List<HomePageNewGameRecommendBean.NewGameRecommendBean> recommends) {
        this.context = context;
        this.recommends = recommends;
    }

    @Override
    public NewGameRecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewGameRecommendHolder(LayoutInflater.from(context).inflate(R.layout.item_new_game_recommand, parent, false));
    }

    @Override
    public void onBindViewHolder(NewGameRecommendHolder holder, final int position) {
        // Glide decodes the image as a bitmap and RoundedCornersTransformation rounds it with
        // radius 6.
        Glide.with(context).load(recommends.get(position).getImg()).asBitmap().transform(new RoundedCornersTransformation(context,6)).into(holder.bgView);
        if (recommends.get(position).getIs_first_hair() == 1) {
            holder.firstPublishView.setVisibility(View.VISIBLE);
        } else {
            holder.firstPublishView.setVisibility(View.GONE);
        }

        // The voucher line and the intro share one slot: a positive reservation shows the voucher
        // line and hides the intro. Example: reservation 15 gives "送15元代金券"; reservation 0 falls
        // through to the intro, which is shown only if it is non-empty. Every path sets both
        // views' visibility, so recycled holders do not carry over the last card's state.
        if (recommends.get(position).getReservation() > 0) {
            holder.giveView.setVisibility(View.VISIBLE);
            holder.giveView.setText("送" + recommends.get(position).getReservation() + "元代金券");
            holder.descView.setVisibility(View.GONE);
        } else {
            holder.giveView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(recommends.get(position).getGame_intro())) {
                holder.descView.setVisibility(View.GONE);
            } else {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(recommends.get(position).getGame_intro());
            }
        }
        // The prefix is fixed and the online time is appended as the bean returns it.
        holder.timeView.setText("上架时间：" + recommends.get(position).getOnline_time());
        holder.gameNameView.setText(recommends.get(position).getGame_name());
        // The listener indexes the list with the bound position when tapped, not when bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackNewGameRecommendClick(context);
                context.startActivity(NewGameDetailActivity.createIntent(context, recommends.get(position).getGame_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommends.size();
    }

    /**
     * Each view is looked up once in the constructor, so binding only sets values.
     */
    static class NewGameRecommendHolder extends RecyclerView.ViewHolder {

        ImageView bgView;
        ImageView firstPublishView;
        TextView timeView;
        TextView gameNameView;
        TextView giveView;
        TextView descView;

        public NewGameRecommendHolder(View itemView) {
            super(itemView);
            bgView = (ImageView) itemView.findViewById(R.id.bg_iv);
            firstPublishView = (ImageView) itemView.findViewById(R.id.is_first_publish_iv);
            timeView = (TextView) itemView.findViewById(R.id.time_tv);
            gameNameView = (TextView) itemView.findViewById(R.id.game_name_tv);
            giveView = (TextView) itemView.findViewById(R.id.give_tv);
            descView = (TextView) itemView.findViewById(R.id.dec_tv);
        }
    }
}
