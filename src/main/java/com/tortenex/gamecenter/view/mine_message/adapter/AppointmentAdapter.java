/*
 * Lists orders in a RecyclerView. Each row shows an icon, name, description, welfare count, a
 * fixed state label and a horizontal row of tag labels. Tapping a row opens the order's game
 * detail page. setOrders copies the given elements into the adapter's own list and refreshes every
 * row, so later changes to the caller's list do not reach the screen.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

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
import com.tortenex.gamecenter.bean.NewMyGameBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.ItemHolder> {

    private Context context;
    /**
     * Owned by the adapter and never replaced, only cleared and refilled.
     */
    private List<NewMyGameBean.OrderBean> orders = new ArrayList<>();

    public void setOrders(List<NewMyGameBean.OrderBean> orders) {
        this.orders.clear();
        // Copies the elements rather than keeping the caller's list.
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    public AppointmentAdapter(Context context) {
        this.context = context;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_game_icon)
        RoundedImageView ivGameIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_game_time)
        TextView tvGameTime;
        @Bind(R.id.tv_game_info)
        TextView tvGameInfo;
        @Bind(R.id.tv_welfare)
        TextView tvWelfare;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.rv_label)
        RecyclerView rvLabel;
        /**
         * Rebuilt on every bind from the order's tags, so a recycled holder never shows the labels
         * of the previous row.
         */
        private NewMyGameLabelAdapter labelAdapter;

        public ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_game_new,
                parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        final NewMyGameBean.OrderBean order = orders.get(position);
        holder.labelAdapter = new NewMyGameLabelAdapter(order.getTags());
        GlideImageLoader.loadImage(context, holder.ivGameIcon, order.getGame_icon());
        holder.tvGameName.setText(order.getGame_name());
        holder.tvGameTime.setText(order.getGame_desc());
        // The welfare count is placed in front of a fixed text suffix.
        holder.tvWelfare.setText(order.getWelfare_count() + "\u9879\u798f\u5229");
        // The state background and text are the same for every row; nothing in the order changes
        // them.
        holder.tvState.setBackgroundResource(R.drawable.bg_new_my_game_botton_gray);
        holder.tvState.setText("\u5df2\u9884\u7ea6");
        holder.rvLabel.setAdapter(holder.labelAdapter);
        // A new horizontal layout manager is set on each bind.
        holder.rvLabel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager
                .HORIZONTAL, false));
        // The info line is always hidden and the label row is always shown.
        holder.tvGameInfo.setVisibility(View.GONE);
        holder.rvLabel.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click captures this row's order, so it opens the detail page of the game
                // that was bound at that time.
                context.startActivity(NewGameDetailActivity
                        .createIntent(context, order.getGameid(), 0));
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

}
