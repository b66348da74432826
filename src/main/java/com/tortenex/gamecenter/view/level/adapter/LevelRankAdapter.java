/*
 * Shows a level ranking as one list. The first row is a header holding the top three entries, and
 * each later row shows one entry from the fourth onward. setData copies the caller's list into
 * rankList. getItemViewType, onCreateViewHolder, onBindViewHolder and getItemCount all rely on the
 * same offset of two between a row position and a list index. Avatars load through Glide only
 * while the context reports isActive, and level labels come from OptionLookupTable. One click
 * listener is shared by the three header buttons and every row's content area.
 */
package com.tortenex.gamecenter.view.level.adapter;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LevelRankBean;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class LevelRankAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own copy of the ranking. It is created in the constructor and only cleared and
     * refilled afterwards, so it is never null.
     */
    private List<LevelRankBean.ListBean> rankList;
    private Context context;
    /**
     * Shared by all rows and all header buttons. Rows tag their content view with the row
     * position, and the header buttons get no tag.
     */
    private View.OnClickListener clickListener;

    public LevelRankAdapter(Context context, View.OnClickListener listener) {
        super();
        rankList = new ArrayList<>();
        this.context = context;
        this.clickListener = listener;
    }

    /**
     * A null argument keeps the current rows. An empty list clears everything, because
     * getItemCount then returns 0.
     */
    public void setData(List<LevelRankBean.ListBean> data) {
        if (data == null) return;

        rankList.clear();
        rankList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 comes from getItemViewType only for position 0, so exactly one header holder
        // is bound at a time.
        if (viewType == 0) {
            return new HeadHolder(LayoutInflater.from(context).inflate(R.layout.layout_level_rank_top_item, parent, false));
        } else {
            return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.layout_level_rank_item, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row 0 shows the top three entries; later rows start at the fourth entry.
        if (position == 0) {
            ((HeadHolder) holder).bindRanks(rankList.get(0), rankList.get(1), rankList.get(2));
        } else {
            ((ItemHolder) holder).bind(rankList.get(position + 2), position);
        }
    }

    @Override
    public int getItemCount() {
        // The count is one header plus one row per entry after the third. With 10 entries this
        // gives 1 + 7 = 8 rows, which is 10 - 2. With fewer than three entries there are no rows at
        // all, and exactly three entries show only the header.
        return rankList.size() >= 3 ? rankList.size() - 2 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the three-entry header. Every other position is a single ranked row.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.riv_rank_1)
        RoundedImageView rivRank1;
        @Bind(R.id.tv_name_1)
        TextView tvName1;
        @Bind(R.id.tv_level_1)
        TextView tvLevel1;
        @Bind(R.id.tv_button_1)
        TextView tvButton1;
        @Bind(R.id.riv_rank_2)
        RoundedImageView rivRank2;
        @Bind(R.id.tv_name_2)
        TextView tvName2;
        @Bind(R.id.tv_level_2)
        TextView tvLevel2;
        @Bind(R.id.tv_button_2)
        TextView tvButton2;
        @Bind(R.id.riv_rank_3)
        RoundedImageView rivRank3;
        @Bind(R.id.tv_name_3)
        TextView tvName3;
        @Bind(R.id.tv_level_3)
        TextView tvLevel3;
        @Bind(R.id.tv_button_3)
        TextView tvButton3;

        HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindRanks(LevelRankBean.ListBean item1, LevelRankBean.ListBean item2, LevelRankBean.ListBean item3) {
            // The avatar is requested only when the context is a BaseDownloadActivity that reports
            // isActive. Memory and disk caching are both turned off, so each bind fetches the
            // image again.
            if (context instanceof BaseDownloadActivity && ((BaseDownloadActivity) context).isActive)
                Glide.with(context).load(item1.getAvatar()).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(rivRank1);
            tvName1.setText(item1.getUsernick());
            tvLevel1.setText(OptionLookupTable.getLabel(item1.getLevel_id()));
            // The header buttons get the listener with no tag, unlike the rows, which set their
            // position as the tag.
            tvButton1.setOnClickListener(clickListener);

            if (context instanceof BaseDownloadActivity && ((BaseDownloadActivity) context).isActive)
                Glide.with(context).load(item2.getAvatar()).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(rivRank2);
            tvName2.setText(item2.getUsernick());
            tvLevel2.setText(OptionLookupTable.getLabel(item2.getLevel_id()));
            tvButton2.setOnClickListener(clickListener);

            if (context instanceof BaseDownloadActivity && ((BaseDownloadActivity) context).isActive)
                Glide.with(context).load(item3.getAvatar()).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(rivRank3);
            tvName3.setText(item3.getUsernick());
            tvLevel3.setText(OptionLookupTable.getLabel(item3.getLevel_id()));
            tvButton3.setOnClickListener(clickListener);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order)
        TextView tvOrder;
        @Bind(R.id.riv_icon)
        RoundedImageView rivIcon;
        @Bind(R.id.iv_level)
        ImageView ivLevel;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_level)
        TextView tvLevel;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(LevelRankBean.ListBean item, int position) {
            // Both the avatar and the level icon load only while the activity reports isActive.
            // The level icon's source is whatever OptionLookupTable.getValueId returns for the
            // level id.
            if (((BaseDownloadActivity) context).isActive) {
                Glide.with(context).load(item.getAvatar()).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(rivIcon);
                Glide.with(context).load(OptionLookupTable.getValueId(item.getLevel_id())).asBitmap().into(ivLevel);
            }
            tvName.setText(item.getUsernick());
            tvLevel.setText(OptionLookupTable.getLabel(item.getLevel_id()));
            // The shown rank is position + 3, because row 1 holds list index 3, the fourth place.
            // Ranks below 10 get a leading zero: position 1 shows "04", position 6 shows "09", and
            // position 7 shows "10".
            if (position < 7) {
                tvOrder.setText("0" + (position + 3));
            } else {
                tvOrder.setText((position + 3) + "");
            }
            // The tag is the adapter row position, not the list index. The matching entry in
            // rankList is at tag + 2.
            layoutContent.setTag(position);
            layoutContent.setOnClickListener(clickListener);
        }
    }
}
