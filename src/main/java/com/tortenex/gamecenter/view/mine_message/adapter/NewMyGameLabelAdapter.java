/*
 * Shows a game's label names in a RecyclerView, with one text view per tag. The list is fixed at
 * construction, and the adapter has no setter, so new tags need a new adapter.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewMyGameBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约游戏的标签
 *
 */
public class NewMyGameLabelAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount returns zero when the constructor keeps it.
     */
    private List<NewMyGameBean.OrderBean.TagsBean> tags = new ArrayList<>();

    public NewMyGameLabelAdapter(List<NewMyGameBean.OrderBean.TagsBean> tags) {
        // An empty argument leaves the initial empty list in place, while a non-empty one is kept
        // by reference, so later edits to the caller's list show up here once the adapter is
        // notified.
        if (tags.size( ) == 0) {
            return;
        } else {
            this.tags = tags;
        }


    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        View view_inflated = LayoutInflater.from(parent.getContext( ))
                .inflate(R.layout.item_new_my_game_label, parent, false);
        return new ItemHolder(view_inflated);
    }

    public void bindHolder(ItemHolder holder, final int i) {
        holder.tvLabelName.setText(tags.get(i).getLabel_name( ));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return tags.size( );
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_label_name)
        TextView tvLabelName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
