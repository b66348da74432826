/*
 * Builds a two-level list of recommended games: each outer row shows a time label above a nested
 * vertical RecyclerView of the games grouped under that time. On each bind, the outer row's nested
 * list gets a fresh layout manager and a fresh RecommendGameInfoAdapter for its group. setItems
 * replaces the whole list and rebinds every row.
 */
package com.tortenex.gamecenter.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.ItemDecoration.DividerItemDecoration;
import com.tortenex.gamecenter.bean.RecommendGameBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendGameAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RecommendGameBean.GameInfoBean> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row is created as a TimeViewHolder, so this cast holds as long as
        // onCreateViewHolder creates nothing else.
        bindTimeViewHolder((TimeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTimeViewHolder(parent, viewType);

    }

    public TimeViewHolder createTimeViewHolder(ViewGroup parent, int viewType) {
        // Assigned before the holder is constructed, because the TimeViewHolder constructor reads
        // context for its divider decoration.
        context = parent.getContext();
        return new TimeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_view_time, parent, false));
    }

    public void bindTimeViewHolder(TimeViewHolder holder, int position) {
        // Builds the nested list from the group's game list, passing along its time string.
        holder.time.setText(items.get(position).getTime());
        holder.gameInfoList.setLayoutManager(new LinearLayoutManager(context));
        holder.gameInfoList.setAdapter(new RecommendGameInfoAdapter(items.get(position).getGameList(), items.get(position).getTime()));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<RecommendGameBean.GameInfoBean> items) {
        // Keeps the caller's list reference as given, then notifies so that every visible row
        // rebinds.
        this.items = items;
        notifyDataSetChanged();
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.time)
        TextView time;

        @Bind(R.id.game_info_list)
        RecyclerView gameInfoList;

        public TimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The decoration is added once, in the constructor and not on bind, so a recycled row
            // does not pile up extra dividers. It receives 10 and a transparent colour.
            gameInfoList.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, 10, R.color.transparent, false, false));
        }
    }
}
