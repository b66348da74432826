/*
 * Lists BenefitsBean entries as rows of name and content text. setBenefits copies the given list
 * into the adapter and refreshes it. onCreateViewHolder inflates item_benefits through
 * createItemHolder, and onBindViewHolder casts each holder to ItemHolder and fills its two text
 * views by position.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.BenefitsBean;

import java.util.ArrayList;
import java.util.List;

public class BenefitsAdapter extends RecyclerView.Adapter {
    /**
     * Taken from the parent when a holder is created, so it stays null until the first row is
     * created.
     */
    private Context context;
    private List<BenefitsBean> benefits = new ArrayList<>();

    /**
     * Replaces the rows with a copy of list. list must be non-null, since addAll throws on null.
     */
    public void setBenefits(List<BenefitsBean> list) {
        benefits.clear();
        benefits.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemHolder instances.
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ItemHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_benefits, parent, false));
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        holder.mBenefitsName.setText(benefits.get(position).getWelfare_name());
        holder.mBenefitsContent.setText(benefits.get(position).getWelfare_content());
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.benefits_name)
        TextView mBenefitsName;
        @Bind(R.id.benefits_content)
        TextView mBenefitsContent;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
