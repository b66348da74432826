/*
 * Feeds a RecyclerView with ranked game rows built from a list of OfficeRankBean. setData replaces
 * the list and addData appends to it, each followed by a full refresh. onBindViewHolder fills one
 * holder per position with the rank, icon, name, intro and either a video player or a picture, and
 * makes a tap open the game's detail screen.
 */
package com.tortenex.gamecenter.view.rank.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.OfficeRankBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * The official chart: rank, icon, name and intro, plus the game's video (or its picture) when it
 * has one. A tap opens the game detail.
 */
public class OfficeRankAdapter extends RecyclerView.Adapter<OfficeRankAdapter.ItemHolder> {
    /**
     * Never null: it starts empty and setData swaps a null argument for an empty list, so
     * getItemCount and addData need no null check.
     */
    private List<OfficeRankBean> data = new ArrayList<>();

    public void setData(List<OfficeRankBean> list) {
        // Keeps the caller's list itself, so later addData calls append to that same list, which
        // must therefore be modifiable.
        data = list == null ? new ArrayList<OfficeRankBean>() : list;
        notifyDataSetChanged();
    }

    public void addData(List<OfficeRankBean> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_office_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final OfficeRankBean bean = data.get(position);
        final Context context = holder.itemView.getContext();
        // The rank comes from the position, not the bean: position 0 shows "1", position 9 shows
        // "10".
        holder.tvRank.setText(String.valueOf(position + 1));
        GlideImageLoader.loadRoundedImage(context, holder.ivIcon, bean.getIcon());
        holder.tvGameName.setText(bean.getGame_name());
        holder.tvDesc.setText(bean.getGame_intro());
        // With a video URL the player shows, using the bean's image as its thumbnail; without one
        // the player is hidden. Both branches set visibility because a recycled holder keeps the
        // state of its last row.
        if (!TextUtils.isEmpty(bean.getVideo())) {
            holder.gameVideo.setVisibility(View.VISIBLE);
            holder.gameVideo.setUp(bean.getVideo(), JCVideoPlayer.SCREEN_LAYOUT_LIST, bean.getGame_name());
            GlideImageLoader.loadImage(context, holder.gameVideo.thumbImageView, bean.getImg());
        } else {
            holder.gameVideo.setVisibility(View.GONE);
        }
        // The picture shows only when there is no video and the image is non-empty. A video hides
        // it, and no video with no image hides both views.
        if (!TextUtils.isEmpty(bean.getVideo()) || TextUtils.isEmpty(bean.getImg())) {
            holder.ivImg.setVisibility(View.GONE);
        } else {
            holder.ivImg.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(context, holder.ivImg, bean.getImg());
        }
        // A new listener is set on every bind, so a recycled row opens the game of the bean bound
        // now, not of its previous one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(NewGameDetailActivity.createIntent(context, bean.getGame_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static, so it holds no reference to the adapter; the casts assume item_office_rank uses
     * these view types for these ids.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        ImageView ivIcon;
        TextView tvGameName;
        TextView tvDesc;
        ImageView ivImg;
        JCVideoPlayerStandard gameVideo;

        ItemHolder(View view) {
            super(view);
            tvRank = (TextView) view.findViewById(R.id.rank_num_tv);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvGameName = (TextView) view.findViewById(R.id.tv_game_name);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            gameVideo = (JCVideoPlayerStandard) view.findViewById(R.id.game_video);
        }
    }
}
