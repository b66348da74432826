/*
 * Shows a list of amounts as "<amount>元" rows and reports a tapped row to an ItemActionListener
 * with action code 2 and the row's position. The RecyclerView callbacks delegate to
 * createItemHolder and bindItemHolder. Each row stores its position as the view tag, so one shared
 * onClick can recover it. The last row gets a rounded-bottom background and every other row is
 * plain white.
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

public class AmountAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {

    private List<Float> amounts;
    private ItemActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public AmountAdapter(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setAmounts(List<Float> amounts) {
        // A null list is ignored and the previous list is kept. No notify call is made here.
        if (null == amounts) return;
        this.amounts = amounts;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_red_envelope_pop_item, parent, false);
        return new ItemHolder(view);
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        // %1$s prints the Float through toString, so 10f shows as "10.0元".
        holder.tvContent.setText(String.format("%1$s元", amounts.get(position)));
        // The background is set in both branches because a recycled holder may still carry the
        // other one.
        if (position == amounts.size() - 1) {
            holder.tvContent.setBackgroundResource(R.drawable.round_bottom_bg);
        } else {
            holder.tvContent.setBackgroundResource(R.color.white);
        }
        holder.tvContent.setTag(position);
        holder.tvContent.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Zero rows until setAmounts receives a non-null list.
        return amounts == null ? 0 : amounts.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Code 2 separates amount taps from the platform (0) and game (1) adapters, which
            // share ItemActionListener.
            listener.onItemAction(2, (int) v.getTag());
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
