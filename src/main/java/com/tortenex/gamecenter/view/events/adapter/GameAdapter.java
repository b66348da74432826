/*
 * Shows a list of strings as tappable rows and reports a tap to an ItemActionListener with action
 * code 1 and the row position. The RecyclerView callbacks delegate to createItemHolder and
 * bindItemHolder. The row position is kept in the view tag for the shared onClick. The last row
 * gets a rounded-bottom background and the others are white.
 */
package com.tortenex.gamecenter.view.events.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

import java.util.List;

public class GameAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {

    private List<String> items;
    private ItemActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public GameAdapter(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        // A null list is ignored and the previous one is kept. This method does not notify the
        // adapter.
        if (null == items) return;
        this.items = items;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_red_envelope_pop_item, parent, false);
        return new ItemHolder(view);
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        // The string is shown as given, with no formatting.
        holder.tvContent.setText(items.get(position));
        // The background is set in both branches so a recycled holder does not keep the rounded
        // corners.
        if (position == items.size() - 1) {
            holder.tvContent.setBackgroundResource(R.drawable.round_bottom_bg);
        } else {
            holder.tvContent.setBackgroundResource(R.color.white);
        }
        holder.tvContent.setTag(position);
        holder.tvContent.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Zero rows until setItems receives a non-null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Code 1 marks a game tap. The amount adapter uses 2 and the platform adapter uses 0.
            listener.onItemAction(1, (int) v.getTag());
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content) TextView tvContent;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
