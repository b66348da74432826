/*
 * Shows popular search labels as tags, and tapping a tag opens TipGamesActivity for that label.
 * onCreateViewHolder keeps the parent's context, and each bind attaches a listener that uses that
 * context to start the activity with the label's tip id, type and name. A null tags list shows no
 * rows.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewestSearchBean;
import com.tortenex.gamecenter.view.search.TipGamesActivity;

import java.util.List;

public class HotTagsAdapter extends RecyclerView.Adapter {

    private List<NewestSearchBean.PopularLabelBean> tags;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the click listeners; a holder is created before it is bound, so context is
        // set before any tag can be tapped.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_tags, parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the new listener captures this position's label; each bind replaces the
        // listener a recycled holder had before.
        final NewestSearchBean.PopularLabelBean label = tags.get(position);
        ItemHolder tagsHolder = (ItemHolder)holder;
        tagsHolder.tvTags.setText(label.getName());
        tagsHolder.tvTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label type is turned into a string by concatenation, matching the String
                // parameter of createIntent.
                context.startActivity(TipGamesActivity.createIntent(context,label.getTip_id(),
                        label.getType()+"",label.getName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_tags)
        TextView tvTags;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
