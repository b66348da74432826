/*
 * Shows recommended games as rows with a rounded icon, a coloured tag chip and a name. Tapping a
 * row opens that game's detail screen. setLimitedData refills the held list, keeping at most a
 * given number of entries, then redraws everything.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.OtherRecommendBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OtherRecommendAdapter extends RecyclerView.Adapter<OtherRecommendAdapter.ItemHolder> {

    private Context context;
    private List<OtherRecommendBean> recommends = new ArrayList<>();

    public OtherRecommendAdapter(Context context, List<OtherRecommendBean> recommends) {
        this.context = context;
        // The list passed here is the very one setLimitedData later clears and refills, so the
        // caller's list changes too.
        this.recommends = recommends;
    }

    /**
     * Copies at most limit entries. For example, 7 values with a limit of 4 keeps the first 4,
     * while 3 values keeps all 3.
     */
    public void setLimitedData(List<OtherRecommendBean> requestValues, int limit) {
        recommends.clear();
        if (requestValues.size() <= limit) {
            recommends.addAll(requestValues);
        } else {
            recommends.addAll(requestValues.subList(0, limit));
        }

        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_other_recommand_game, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        // Each recommendation is expected to carry at least one tag, and only the first tag is
        // shown.
        holder.gameTagTv.setText(recommends.get(position).getTags().get(0).getStr());
        ((GradientDrawable) holder.gameTagTv.getBackground()).setStroke(2,
                Color.parseColor(recommends.get(position).getTags().get(0).getColor()));
        holder.gameTagTv.setTextColor(Color.parseColor(recommends.get(position).getTags().get(0).getColor()));
        holder.nameTv.setText(recommends.get(position).getGame_name());

        GlideImageLoader.loadRoundedImage(context, holder.gameImgIv, recommends.get(position).getIcon());
        // The handler reads the list at the position captured when the row was bound. It starts
        // the game detail screen for that entry's game id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(NewGameDetailActivity.createIntent(context, recommends.get(position).getGame_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommends.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_game_img)
        ImageView gameImgIv;

        @Bind(R.id.tv_game_tag)
        TextView gameTagTv;

        @Bind(R.id.tv_game_name)
        TextView nameTv;

        ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
