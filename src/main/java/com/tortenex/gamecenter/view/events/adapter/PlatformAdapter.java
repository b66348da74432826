/*
 * Lists platform names from the list passed to the constructor and reports a tap to an
 * ItemActionListener with action code 0 and the row position. The RecyclerView callbacks delegate
 * to createItemHolder and bindItemHolder. The position is stored as the view tag, so the single
 * onClick can read it back. The last row gets a rounded-bottom background and the others are
 * white.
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
import com.tortenex.gamecenter.bean.RedEnvelopeInfoBean;

import java.util.List;

public class PlatformAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {

    /**
     * Set only in the constructor. getItemCount calls size() on it with no null check, so it must
     * not be null.
     */
    private List<RedEnvelopeInfoBean.PlatformListBean> platforms;
    private ItemActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public PlatformAdapter(List<RedEnvelopeInfoBean.PlatformListBean> platforms,
                           ItemActionListener listener) {
        this.platforms = platforms;
        this.listener = listener;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_red_envelope_pop_item, parent, false);
        return new ItemHolder(view);
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        // Each row shows the platform's name field.
        holder.tvContent.setText(platforms.get(position).getPlatform_name());
        // Both branches set the background, so a recycled last row doesn't keep its rounded
        // corners.
        if (position == platforms.size() - 1) {
            holder.tvContent.setBackgroundResource(R.drawable.round_bottom_bg);
        } else {
            holder.tvContent.setBackgroundResource(R.color.white);
        }
        holder.tvContent.setTag(position);
        holder.tvContent.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return platforms.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Code 0 marks a platform tap. The game adapter uses 1 and the amount adapter uses 2.
            listener.onItemAction(0, (int) v.getTag());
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
