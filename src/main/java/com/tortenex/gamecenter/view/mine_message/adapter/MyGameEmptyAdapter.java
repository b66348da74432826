/*
 * Shows the first games of a list as small cards with an icon and a name, and opens the game's
 * detail screen when a card is tapped. setGames copies the list in and refreshes, getItemCount
 * caps how many rows appear, and bindGame fills one card and sets its tap listener. Only one
 * layout is used, and viewType is ignored.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.MineGamesBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyGameEmptyAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list. setGames replaces its contents, and a null argument leaves it as
     * is.
     */
    private List<MineGamesBean.GamesBean> games = new ArrayList<>();
    private Context context;

    public MyGameEmptyAdapter(Context context) {
        this.context = context;
    }

    public void setGames(List<MineGamesBean.GamesBean> games) {
        if (games == null) return;
        this.games.clear();
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    // Shows at most three games
    @Override
    public int getItemCount() {
        // With 5 games stored this returns 3, and with 2 it returns 2. Games beyond the third stay
        // in the list but are never bound.
        return games.size() <= 3 ? games.size() : 3;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGame((ItemHolder) holder, position);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View inflate = LayoutInflater.from(context).inflate(R.layout.my_game_empty_item, parent, false);
        return new ItemHolder(inflate);
    }

    public void bindGame(final ItemHolder holder, int position) {

        // This assignment compiles only because MineGamesBean.GamesBean is a GameBean, so only
        // GameBean getters are used below.
        final GameBean game = games.get(position);

        GlideImageLoader.loadImage(this.context, holder.ivIcon, game.getIcon());
        holder.tvName.setText(game.getGame_name());
        // Only the card view takes taps, and the intent carries just the game id.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
            }
        });

    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.card_view)
        CardView cardView;
        @Bind(R.id.tv_name)
        TextView tvName;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
