/*
 * Shows popular search keywords as clickable game-name rows. The adapter keeps the list the caller
 * passes in, and the row count follows its size, so the list must not be null. Each bind tags the
 * name view with its position and attaches the shared clickListener. That lets one listener find
 * the chosen keyword.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewestSearchBean;

import java.util.List;

public class SearchDefaultAdapter extends RecyclerView.Adapter {

    private List<NewestSearchBean.PopularSearchBean> keywords;
    private View.OnClickListener clickListener;

    public SearchDefaultAdapter(List<NewestSearchBean.PopularSearchBean> keywords, View.OnClickListener clickListener) {
        // Keeps the caller's list reference, so changes the caller makes show up after a notify
        // call.
        this.keywords = keywords;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_default_game_item, parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder defaultHolder = (ItemHolder)holder;
        NewestSearchBean.PopularSearchBean keyWord = keywords.get(position);
        defaultHolder.tvGameName.setText(keyWord.getSearch_keyword());
        // The position tag must be reset on each bind because recycled holders keep the tag of
        // their last item.
        defaultHolder.tvGameName.setTag(position);
        defaultHolder.tvGameName.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_game_name)
        TextView tvGameName;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
