/*
 * Shows a vertical list of time groups, where each row is a time label above a nested list of that
 * group's games. onCreateViewHolder inflates a row and records the parent's context.
 * bindTimeViewHolder later uses that context for the nested layout manager, and each bind builds a
 * new OpenServiceInfoAdapter over the group's games. The adapter owns its list: setOpenServices
 * replaces the contents, addOpenServices appends, and both redraw every row.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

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
import com.tortenex.gamecenter.bean.OpenServiceBean;

import java.util.ArrayList;
import java.util.List;

public class OpenServiceAdapter extends RecyclerView.Adapter {

    /**
     * Set in createTimeViewHolder and null until the first row is created; binding relies on
     * RecyclerView creating a holder before binding it.
     */
    private Context context;
    private List<OpenServiceBean> openServices = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a TimeViewHolder.
        this.bindTimeViewHolder((OpenServiceAdapter.TimeViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createTimeViewHolder(parent, viewType);
    }

    public OpenServiceAdapter.TimeViewHolder createTimeViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new OpenServiceAdapter.TimeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_view_time, parent, false));
    }

    public void bindTimeViewHolder(OpenServiceAdapter.TimeViewHolder holder, int position) {
        holder.time.setText(openServices.get(position).getOnline_time());
        // A recycled row gets a new layout manager and adapter on every bind, so it keeps nothing
        // of the group it showed before.
        holder.gameInfoList.setLayoutManager(new LinearLayoutManager(context));
        holder.gameInfoList.setAdapter(new OpenServiceInfoAdapter(openServices.get(position).getGames()));
    }

    @Override
    public int getItemViewType(int position) {
        // Same as the default, so every row has a single view type.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return this.openServices.size();
    }

    public void setOpenServices(List<OpenServiceBean> openServices) {
        // Elements are copied into the adapter's own list, so the caller's list object is not
        // retained.
        this.openServices.clear();
        this.openServices.addAll(openServices);
        this.notifyDataSetChanged();
    }

    public void addOpenServices(List<OpenServiceBean> openServices) {
        // Appends after the existing groups; a null argument makes ArrayList.addAll throw a
        // NullPointerException.
        this.openServices.addAll(openServices);
        this.notifyDataSetChanged();
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.time})
        TextView time;
        @Bind({R.id.game_info_list})
        RecyclerView gameInfoList;

        public TimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
