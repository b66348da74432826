/*
 * Shows a list of ActiveBean entries in a RecyclerView using four row layouts, picked per item
 * from its type and from whether it has an image URL. setItemsLimited fills the adapter's own
 * list, and getItemViewType maps each entry to a code from 1 to 4. onCreateViewHolder inflates the
 * matching layout into one of the nested holders, and onBindViewHolder fills that holder and makes
 * the row open the entry's URL in WebActivity. The context must be a BaseDownloadActivity, because
 * image rows read its isActive flag before loading with Glide.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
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
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ActiveBean;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class ActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ActiveBean> items = new ArrayList<>();

    public ActiveAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps only the first limit entries of the given list. For example, 7 entries with limit 5
     * give positions 0 to 4, while 3 entries with limit 5 are kept in full. Entries are copied
     * into this adapter's list, so later changes to the caller's list don't show until the next
     * call. limit must not be negative, because subList(0, limit) throws for a negative end.
     */
    public void setItemsLimited(List<ActiveBean> items, int limit) {
        this.items.clear();
        if (items.size() <= limit) {
            this.items.addAll(items);
        } else {
            this.items.addAll(items.subList(0, limit));
        }
        notifyDataSetChanged();
    }

    /**
     * Each viewType code from getItemViewType gets its own layout and holder class; a code outside
     * 1 to 4 leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            holder = new ItemHolder(LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_activity, parent, false));
        }
        if (viewType == 3) {
            holder = new ItemHolderNoImg(LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_activity_has_no_img, parent, false));
        }
        if (viewType == 2) {
            holder = new StrategyItemHolder(LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_game_detail_strategy, parent, false));
        }
        if (viewType == 4) {
            holder = new StrategyItemHolderHasImg(LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_game_detail_strategy_has_img, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The four holder classes each extend RecyclerView.ViewHolder directly, so exactly one of
        // the instanceof branches below matches a given holder.
        final ActiveBean activeBean = items.get(position);
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Glide is called only while the hosting BaseDownloadActivity reports isActive;
            // otherwise this bind does not touch the ImageView.
            if (((BaseDownloadActivity) context).isActive) {
                Glide.with(context).load(activeBean.getActive_img_url()).into(itemHolder.mIvImg);
            }
            itemHolder.mActivityName.setText(activeBean.getActive_title());
            // In image rows the note, not active_time, goes into the time field.
            itemHolder.mActivityTime.setText(activeBean.getNote());
            // Each bind installs a new listener over the old one, so a recycled row opens the URL
            // of the bean it currently shows.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(WebActivity.newUrlIntent(context, activeBean.getActive_url()));
                }
            });
        }
        if (holder instanceof StrategyItemHolderHasImg){
            final StrategyItemHolderHasImg itemHolder = (StrategyItemHolderHasImg) holder;
            if (((BaseDownloadActivity) context).isActive) {
                Glide.with(context).load(activeBean.getActive_img_url()).into(itemHolder.mIvImg);
            }
            itemHolder.mActivityName.setText(activeBean.getActive_title());
            itemHolder.mActivityTime.setText(activeBean.getNote());
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(WebActivity.newUrlIntent(context, activeBean.getActive_url()));
                }
            });
        }
        if (holder instanceof StrategyItemHolder) {
            StrategyItemHolder itemHolder = (StrategyItemHolder) holder;
            itemHolder.mActivityName.setText(activeBean.getActive_title());
            // Text-only rows show active_time as the time and the note as the content, and put a
            // fixed label in front of the author through String.format.
            itemHolder.mActivityTime.setText(activeBean.getActive_time());
            itemHolder.mActivityContent.setText(activeBean.getNote());
            itemHolder.mActivityAuthor.setText(String.format("作者:%s", activeBean.getAuthor()));
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(WebActivity.newUrlIntent(context, activeBean.getActive_url()));
                }
            });
        }
        if (holder instanceof ItemHolderNoImg) {
            ItemHolderNoImg itemHolder = (ItemHolderNoImg) holder;
            itemHolder.mActivityName.setText(activeBean.getActive_title());
            itemHolder.mActivityTime.setText(activeBean.getActive_time());
            itemHolder.mActivityContent.setText(activeBean.getNote());
            itemHolder.mActivityAuthor.setText(String.format("作者:%s", activeBean.getAuthor()));
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(WebActivity.newUrlIntent(context, activeBean.getActive_url()));
                }
            });
        }
    }

    /**
     * Type 1 selects the activity layouts and any other type selects the strategy layouts; an
     * empty or null image URL then picks the text-only variant. For example, type 1 with an image
     * gives 1 (ItemHolder), type 1 without one gives 3, type 2 with an image gives 4, and type 2
     * without one gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        int type = Integer.valueOf(items.get(position).getType());
        String imgUrl = items.get(position).getActive_img_url();
        return (type == 1) ? ((TextUtils.isEmpty(imgUrl)) ? 3 : 1) : ((TextUtils.isEmpty(imgUrl)) ? 2 : 4);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holder for code 1. Its fields are filled by ButterKnife.bind in the constructor, which must
     * run before onBindViewHolder touches them.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView mIvImg;
        @Bind(R.id.activity_name)
        TextView mActivityName;
        @Bind(R.id.activity_time)
        TextView mActivityTime;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.layout_event)
        LinearLayout mLayoutEvent;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for code 4, bound the same way; onBindViewHolder sets only its image, name and time.
     */
    static class StrategyItemHolderHasImg extends RecyclerView.ViewHolder {
        @Bind(R.id.activity_time)
        TextView mActivityTime;
        @Bind(R.id.activity_name)
        TextView mActivityName;
        @Bind(R.id.iv_img)
        ImageView mIvImg;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.layout_event)
        LinearLayout mLayoutEvent;
        StrategyItemHolderHasImg(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for code 3: a text-only layout with name, time, content and author.
     */
    static class ItemHolderNoImg extends RecyclerView.ViewHolder {
        @Bind(R.id.activity_name)
        TextView mActivityName;
        @Bind(R.id.activity_content)
        TextView mActivityContent;
        @Bind(R.id.activity_time)
        TextView mActivityTime;
        @Bind(R.id.activity_author)
        TextView mActivityAuthor;
        public ItemHolderNoImg(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for code 2, with the same four text fields as ItemHolderNoImg but a different layout.
     */
    static class StrategyItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.activity_name)
        TextView mActivityName;
        @Bind(R.id.activity_content)
        TextView mActivityContent;
        @Bind(R.id.activity_time)
        TextView mActivityTime;
        @Bind(R.id.activity_author)
        TextView mActivityAuthor;

        public StrategyItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
