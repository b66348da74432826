/*
 * Lists user count entries, one row per entry showing its name and text. The RecyclerView
 * callbacks delegate to createItemHolder and bindItem, which inflate fragment_hot_label_list_item
 * and fill it from the list given to the constructor.
 */
package com.tortenex.gamecenter.view.find_game;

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

public class LikesFooterAdapter extends RecyclerView.Adapter<LikesFooterAdapter.ItemHolder> {
    /**
     * Holds the caller's list itself, so changes to that list appear here only after the
     * RecyclerView is told to redraw.
     */
    private List<LikesRecommendedBean.UserCount> userCounts = new ArrayList<>();

    public LikesFooterAdapter(List<LikesRecommendedBean.UserCount> userCounts) {
        this.userCounts = userCounts;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hot_label_list_item, parent, false);
        return new ItemHolder(view);
    }

    public void bindItem(ItemHolder holder, int position) {
        // The position indexes the list directly, so it must stay below getItemCount, which is the
        // list size.
        LikesRecommendedBean.UserCount bean = userCounts.get(position);
        holder.labelName.setText(bean.getName());
        holder.labelHeat.setText(bean.getTxt());

    }

    @Override
    public int getItemCount() {
        // Zero when the list is empty, and the outer adapter shows no footer in that case.
        return userCounts.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.label_name)
        TextView labelName;
        @Bind(R.id.label_heat)
        TextView labelHeat;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
