/*
 * Shows one game's labels as rows of text, one per LabelBeanX, using the list handed in by
 * LikesAdapter.ItemHolder.bindData. The RecyclerView callbacks delegate to createItemHolder, which
 * inflates likes_item_label_item, and to bindItem, which writes the label name.
 */
package com.tortenex.gamecenter.view.find_game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LikesRecommendedBean;

import java.util.ArrayList;
import java.util.List;

public class LikesLabelAdapter extends RecyclerView.Adapter<LikesLabelAdapter.ItemHolder> {
    private Context context;
    /**
     * Replaced by the constructor argument, so it is the caller's list and must not be null when
     * getItemCount runs.
     */
    private List<LikesRecommendedBean.ListBean.LabelBeanX> labels = new ArrayList<>();

    public LikesLabelAdapter(Context context, List<LikesRecommendedBean.ListBean.LabelBeanX> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.likes_item_label_item, parent, false);
        return new ItemHolder(view);
    }

    public void bindItem(ItemHolder holder, int position) {
        // The position comes from the RecyclerView and stays below labels.size(), so the get is in
        // range.
        LikesRecommendedBean.ListBean.LabelBeanX bean = labels.get(position);
        holder.tvLabel.setText(bean.getName());

    }

    @Override
    public int getItemCount() {
        // An empty list shows no labels for that game.
        return labels.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_label)
        TextView tvLabel;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
