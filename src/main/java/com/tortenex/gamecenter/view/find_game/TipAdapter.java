/*
 * Lists GameTipBean names, one text row each, and sends every row click to a single
 * View.OnClickListener supplied by the owner. setData replaces the contents and redraws.
 * bindHolder tags each row's itemView with its adapter position, which is the only row-specific
 * data the shared listener receives through the clicked view.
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
import com.tortenex.gamecenter.bean.GameTipBean;

import java.util.ArrayList;
import java.util.List;

public class TipAdapter extends RecyclerView.Adapter {

    private List<GameTipBean> tips = new ArrayList<>();
    private final View.OnClickListener clickListener;

    public TipAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * list must be non-null, because addAll throws on null. The elements are copied by reference
     * into the adapter's own list.
     */
    public void setData(List<GameTipBean> list) {
        tips.clear();
        tips.addAll(list);
        notifyDataSetChanged();
    }

    public TipAdapter.ItemHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_likes_item_tip_item,parent,false);
        return new TipAdapter.ItemHolder(view);
    }

    public void bindHolder(TipAdapter.ItemHolder holder, int position) {
        holder.tvContent.setText(tips.get(position).getName());
        // The tag is the Integer position at bind time. Because setData calls
        // notifyDataSetChanged, the tags are rebound after each data change.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemHolder) holder,position);
    }

    /**
     * Holds the tip name text view found in choose_likes_item_tip_item.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;

        public ItemHolder(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
        }
    }
}
