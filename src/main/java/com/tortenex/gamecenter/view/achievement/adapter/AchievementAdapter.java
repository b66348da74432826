/*
 * Feeds a RecyclerView from the adapter's own list of achievement entries, inflating one row per
 * entry, loading its icon through Glide with a circular transform and hiding the divider on every
 * third row. setAchievements replaces the list contents and rebinds every row. The one click
 * listener given to setOnItemClickListener is shared by all rows, and each row layout carries its
 * holder as a tag so that listener can read the holder back from the clicked view.
 */
package com.tortenex.gamecenter.view.achievement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.AchievementBean;
import com.tortenex.gamecenter.utils.GlideCircleTransform;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list and only copies entries into it, so later changes to a list
     * passed to setAchievements show up only after another call.
     */
    private List<AchievementBean.AchievementsBean> achievements = new ArrayList<>();
    private View.OnClickListener onItemClickListener;
    private final Context context;

    public AchievementAdapter(Context context) {
        this.context = context;
    }

    public void setAchievements(List<AchievementBean.AchievementsBean> achievements) {
        // Clearing before adding means a call with an empty list leaves no rows.
        this.achievements.clear();
        this.achievements.addAll(achievements);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.achievement_item, null, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder vh = (ItemHolder) holder;
        AchievementBean.AchievementsBean achievement = achievements.get(position);
        // 加载成就图标
        if (((BaseDownloadActivity) context).isActive) {
            // Reached only while the host activity's isActive flag is set, and the cast above
            // throws ClassCastException if the adapter was built with any other Context. When the
            // load is skipped, a recycled row's ImageView keeps the image it showed before.
            Glide.with(context).load(achievement.getImg()).crossFade()
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                    .placeholder(R.drawable.default_icon).into(vh.ivImg);
        }

        // Rows at positions 2, 5, 8 and so on hide the line: for position 5, (5 + 1) % 3 == 0.
        // Both branches set the visibility because holders are recycled, and INVISIBLE keeps the
        // line's space in the layout.
        if ((position + 1) % 3 == 0) {
            vh.line.setVisibility(View.INVISIBLE);
        } else {
            vh.line.setVisibility(View.VISIBLE);
        }

        // Rows bound before a later setOnItemClickListener call keep the old listener until they
        // are bound again.
        vh.achievementItemLayout.setOnClickListener(onItemClickListener);
        vh.achievementItemLayout.setTag(vh);
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.achievement_item_layout)
        RelativeLayout achievementItemLayout;
        @Bind(R.id.line)
        View line;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
