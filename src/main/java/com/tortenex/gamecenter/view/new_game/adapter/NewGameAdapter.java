/*
 * Shows a list of game groups, each drawn as a time header above a nested vertical list of that
 * group's games. Every row uses the same TimeViewHolder. Binding a row gives its nested
 * RecyclerView a new NewGameInfoAdapter over that group's game list and passes on the type given
 * at construction. setData replaces the backing list and addData appends to it; both redraw every
 * row.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.HomeNewBean;

import java.util.ArrayList;
import java.util.List;

public class NewGameAdapter extends RecyclerView.Adapter {
  private Context context;
  /**
   * Handed unchanged to each NewGameInfoAdapter, where 0 selects shelf click tracking and any
   * other value selects notice tracking.
   */
  private int type;
  private List<HomeNewBean.GameInfoBean> items = new ArrayList<>();

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // There is only one view type, so every holder is cast to TimeViewHolder.
    bindTimeViewHolder((TimeViewHolder) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createTimeViewHolder(parent, viewType);
  }

  public NewGameAdapter(Context context, int type) {
    this.context = context;
    this.type = type;
  }

  public TimeViewHolder createTimeViewHolder(ViewGroup parent, int viewType) {
    return new TimeViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_game_time, parent, false));
  }

  public void bindTimeViewHolder(TimeViewHolder holder, int position) {
    holder.time.setText(items.get(position).getTime());
    // A new layout manager and adapter are set on each bind, so a recycled holder shows the games
    // of its new position, not the ones it showed before.
    holder.gameInfoList.setLayoutManager(new LinearLayoutManager(context));
    holder.gameInfoList.setAdapter(new NewGameInfoAdapter(items.get(position).getGameList(), type));
  }

  @Override public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public class TimeViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.time) TextView time;
    @Bind(R.id.game_info_list) RecyclerView gameInfoList;

    public TimeViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      // Nested scrolling is off so the inner list moves with the outer list instead of scrolling
      // on its own.
      gameInfoList.setNestedScrollingEnabled(false);
      // The divider is added once per holder, not on each bind, so recycling does not stack extra
      // decorations.
      DividerItemDecoration dividerItemDecoration =
          new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
      dividerItemDecoration.setDrawable(
          ContextCompat.getDrawable(context, R.drawable.bg_divider_item_f2_1dp));
      gameInfoList.addItemDecoration(dividerItemDecoration);
    }
  }

  public void setData(List<HomeNewBean.GameInfoBean> items) {
    // Keeps a reference to the passed list, so later addData calls append into that same list
    // object.
    this.items = items;
    notifyDataSetChanged();
  }

  public void addData(List<HomeNewBean.GameInfoBean> items) {
    // items must not be null; the grown list is redrawn in full rather than as an inserted range.
    this.items.addAll(items);
    notifyDataSetChanged();
  }
}
