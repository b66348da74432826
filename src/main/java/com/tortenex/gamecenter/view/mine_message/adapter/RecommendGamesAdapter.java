/*
 * Shows recommended games in a RecyclerView, where each row has a coloured tag, a name and an
 * icon, and tapping a row opens that game's detail screen. setGames copies the new items into the
 * adapter's own list and redraws everything.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewMyGameBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐游戏列表
 *
 */
public class RecommendGamesAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NewMyGameBean.RecommendBean> games = new ArrayList<>();

    public RecommendGamesAdapter(Context context) {
        this.context = context;
    }

    public void setGames(List<NewMyGameBean.RecommendBean> datas) {
        games.clear();
        games.addAll(datas);
        notifyDataSetChanged();
    }

    public ItemHolder createHolder(ViewGroup parent, int i) {
        // Inflates with the adapter's context rather than the parent's; the parent is passed only
        // for layout parameters, and attaching is left to the RecyclerView.
        return new ItemHolder(LayoutInflater.from(context).
                inflate(R.layout.item_other_recommand_game, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ItemHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindHolder(ItemHolder holder, final int i) {
        //设置标签，并着色
        holder.gameTagTv.setText(games.get(i).getTags( ).getLabel_name( ));
        ((GradientDrawable) holder.gameTagTv.getBackground()).setStroke(2, Color.parseColor(games.get(i).getTags( ).getColor( )));
        // One colour string drives both the 2-pixel border set just above and the text colour;
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and the
        // cast above needs the tag's background to be a GradientDrawable.
        holder.gameTagTv.setTextColor(Color.parseColor(games.get(i).getTags( ).getColor( )));
        //设置游戏名
        holder.nameTv.setText(games.get(i).getGame_name( ));
        // The icon is loaded on every bind, so a recycled row shows the current game's image.
        GlideImageLoader.loadRoundedImage(context, holder.gameImgIv, games.get(i).getGame_icon( ));
        holder.itemView.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                // The item is read from the list at click time, using the position captured at
                // bind time; this createIntent call takes only the game id.
                context.startActivity(NewGameDetailActivity.createIntent
                        (context, games.get(i).getGameid( )));
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size( );
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_game_tag)
        TextView gameTagTv;
        @Bind(R.id.tv_game_name)
        TextView nameTv;
        @Bind(R.id.iv_game_img)
        ImageView gameImgIv;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
