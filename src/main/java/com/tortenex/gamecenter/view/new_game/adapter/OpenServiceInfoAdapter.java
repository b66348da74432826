/*
 * Lists the games of one time group, showing each game's icon, name, server label and discount
 * label; tapping a row opens that game's detail screen. OpenServiceAdapter builds one of these per
 * bound row and passes in the group's game list. The context is captured when a holder is created
 * and is then used by the bind step to load the icon and start the detail activity.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.OpenServiceBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.TextFormatter;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class OpenServiceInfoAdapter extends RecyclerView.Adapter {

    /**
     * The empty list is always replaced by the constructor; passing null makes getItemCount throw.
     */
    private List<OpenServiceBean.GamesBean> games = new ArrayList<>();
    private Context context;

    public OpenServiceInfoAdapter(List<OpenServiceBean.GamesBean> games) {
        // The given list is held by reference, not copied.
        this.games = games;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindContentViewHolder((OpenServiceInfoAdapter.ContentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createContentViewHolder(parent, viewType);
    }

    public OpenServiceInfoAdapter.ContentViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Shared by every later bind; binding needs at least one holder to have been created
        // first.
        this.context = parent.getContext();
        return new OpenServiceInfoAdapter.ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_service_view, parent, false));
    }

    public void bindContentViewHolder(OpenServiceInfoAdapter.ContentViewHolder holder, int position) {
        final OpenServiceBean.GamesBean game = games.get(position);
        // The host context must be a BaseDownloadActivity or this cast throws; the icon is only
        // loaded while that activity's isActive flag is set.
        if (((BaseDownloadActivity) context).isActive) GlideImageLoader.loadRoundedImage(context, holder.ivIcon, game.getIcon());
        holder.tvName.setText(game.getGame_name());
        // %1$s inserts the service name after the fixed prefix, so a service name S shows as the
        // prefix followed by S.
        holder.tvServiceName.setText(String.format("新服：%1$s", game.getService_name()));
        // A new listener on every bind captures this position's final game, so a recycled row
        // never opens the game it showed before.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenServiceInfoAdapter.this.context.startActivity(NewGameDetailActivity.createIntent(OpenServiceInfoAdapter.this.context, game.getGame_id()));
            }
        });
        // The label text comes from TextFormatter.formatDiscountLabel applied to the game's
        // discount.
        holder.tvButton.setText(TextFormatter.formatDiscountLabel(game.getDiscount()));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.iv_icon})
        ImageView ivIcon;
        @Bind({R.id.tv_name})
        TextView tvName;
        @Bind({R.id.tv_service_name})
        TextView tvServiceName;
        @Bind({R.id.tv_button})
        TextView tvButton;
        @Bind({R.id.card_view})
        RelativeLayout cardView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
