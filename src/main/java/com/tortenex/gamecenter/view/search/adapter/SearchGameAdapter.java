/*
 * Shows search results as game rows with an icon, name, intro, welfare count, button text and a
 * horizontal tag list. Tapping a row opens NewGameDetailActivity for that game. onCreateViewHolder
 * and onBindViewHolder delegate to the public createItemHolder and bindItemHolder, so other code
 * can build rows with the same layout. The constructor keeps the caller's list; a null list leaves
 * an empty adapter.
 */
package com.tortenex.gamecenter.view.search.adapter;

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
import com.tortenex.gamecenter.bean.SearchResultBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchGameAdapter extends RecyclerView.Adapter {

    private List<SearchResultBean.GameListBean> games;
    private Context context;

    public SearchGameAdapter(Context context,List<SearchResultBean.GameListBean> games){
        this.games = new ArrayList<>();
        // With a null list the adapter stays empty and context is not stored. No row is ever
        // bound, so context is not read.
        if (games == null) return;
        this.context = context;
        this.games = games;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder)holder,position);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_game_new, parent,false);
        return new ItemHolder(view);
    }

    public void bindItemHolder(ItemHolder holder, int position){
        final SearchResultBean.GameListBean game = games.get(position);
        // A new label adapter per bind, so a recycled holder shows this game's tags rather than
        // its previous ones.
        holder.labelAdapter = new SearchGameLabelAdapter(game.getTags());
        GlideImageLoader.loadImage(context,holder.ivGameIcon, game.getIcon());
        holder.tvGameName.setText(game.getGame_name());
        holder.tvGameTime.setText(game.getGame_intro());
        // A count of 0 makes the text INVISIBLE, so it still takes its space and row heights stay
        // even. A count of 3 shows "3" followed by the suffix.
        if (game.getWelfare_count() == 0){
            holder.tvWelfare.setVisibility(View.INVISIBLE);
        }else {
            holder.tvWelfare.setVisibility(View.VISIBLE);
            holder.tvWelfare.setText(game.getWelfare_count()+"项福利");
        }

        holder.tvState.setText(game.getBtn_txt());
        holder.rvLabel.setAdapter(holder.labelAdapter);
        // The horizontal layout manager is replaced on every bind along with the adapter.
        holder.rvLabel.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));
        // Both visibilities are set on every bind, so a recycled row never keeps another state.
        holder.tvGameInfo.setVisibility(View.GONE);
        holder.rvLabel.setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // game is final, so each row's listener opens the detail page for the game it was
                // bound with.
                context.startActivity(NewGameDetailActivity.createIntent(context,game.getGame_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }


    static class ItemHolder extends RecyclerView.ViewHolder{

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

        private SearchGameLabelAdapter labelAdapter;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
