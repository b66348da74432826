/*
 * Lists games with an icon, name, update time and gift count, and opens GameDetailsActivity for a
 * tapped row. setGames replaces the rows and addGames appends to them; both copy from the caller's
 * list, ignore null and refresh every row. The context given at construction is used both to load
 * icons and to start the detail screen.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameGrabBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.gift.GameDetailsActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NewGameListAdapter extends RecyclerView.Adapter<NewGameListAdapter.ItemHolder> {

    private Context context;
    private List<GameGrabBean.GameListBean> games = new ArrayList<>();

    public NewGameListAdapter(Context context) {
        this.context = context;
    }

    public void setGames(List<GameGrabBean.GameListBean> games){
        // A null list is ignored, so the current rows stay and nothing is refreshed; otherwise the
        // caller's entries are copied in.
        if (games == null){
            return;
        }
        this.games.clear();
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    public void addGames(List<GameGrabBean.GameListBean> games){
        if (games == null){
            return;
        }
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_list,parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final GameGrabBean.GameListBean game = games.get(position);
        GlideImageLoader.loadImage(context,holder.ivGameIcon,game.getGame_icon());
        holder.tvGameName.setText(game.getGame_name());
        // The update time is shown as received, with a suffix appended.
        holder.tvGameTime.setText(game.getUpdated_at() + "更新");
        holder.tvGiftCount.setText("礼包总数：" + game.getGrab_num());
        // The whole row is clickable. The listener captures this bind's game and is replaced on
        // each bind, so a recycled row opens the game it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newIntent builds the intent from the context and the row's game id.
                context.startActivity(GameDetailsActivity.newIntent(context,game.getGameid()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * ButterKnife.bind fills these fields through NewGameListAdapter$ItemHolder$$ViewBinder, whose
     * ids match these annotations.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_game_icon)
        RoundedImageView ivGameIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_game_time)
        TextView tvGameTime;
        @Bind(R.id.tv_gift_count)
        TextView tvGiftCount;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
