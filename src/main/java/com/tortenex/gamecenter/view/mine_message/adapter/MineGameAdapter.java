/*
 * Shows the user's games in a RecyclerView; each row has an icon, name, intro, tag chips and
 * either a download button or h5Btn. onBindViewHolder sends an analytics event for the row and
 * hands the game to the holder's bind. That bind fills the views and wires the row click to the
 * game's detail page. The holder takes its context from the inflated view and casts it to
 * BaseDownloadActivity, so the list must sit inside such an activity.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.MineGamesBean;
import com.tortenex.gamecenter.custom_view.download.MineDownloadButton;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 我的游戏列表
 */

public class MineGameAdapter extends RecyclerView.Adapter<MineGameAdapter.ItemHolder> {

    /**
     * The caller's list is kept, not copied, so the caller's later changes show up after the
     * adapter is notified.
     */
    private List<MineGamesBean.GamesBean> games;

    public MineGameAdapter(List<MineGamesBean.GamesBean> games) {
        this.games = games;
    }

    @Override
    public MineGameAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_game_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(MineGameAdapter.ItemHolder holder, int position) {
        // An analytics event is sent on every bind, so a row scrolled back into view is tracked
        // again at its current position.
        MineGamesBean.GamesBean gamesBean = games.get(position);

        //数据埋点
        AnalyticsTracker.withPageInfo(gamesBean,"\u6211\u7684\u6e38\u620f", "", position);

        holder.bind(gamesBean);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_info)
        TextView tvInfo;
        @Bind(R.id.tfl_tips)
        TagFlowLayout tflTips;
        @Bind(R.id.download_button)
        MineDownloadButton downloadButton;
        @Bind(R.id.h5_btn)
        TextView h5Btn;
        @Bind(R.id.rl_content)
        RelativeLayout rlContent;
        private Context context;

        public ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            context = v.getContext();
        }

        private void bind(final MineGamesBean.GamesBean game) {

            // The icon is loaded only while the activity is active; otherwise the recycled view
            // keeps whatever image it had.
            if (((BaseDownloadActivity) context).isActive)
                GlideImageLoader.loadRoundedImage(context, ivIcon, game.getIcon());

            tvName.setText(game.getGame_name());
            tvInfo.setText(game.getGame_intro());
            // With null tips the tags of the game bound before are removed.
            if (game.getTips() != null)
                tflTips.setAdapter(new TagAdapter<GameTipBean>(game.getTips()) {
                    @Override
                    public View getView(FlowLayout parent, int position, GameTipBean s) {
                        // Each tip becomes a TextView inflated from the tips item layout, showing
                        // the tip's name.
                        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout
                                .layout_game_tips_item_bule, tflTips, false);
                        view.setText(s.getName());
                        return view;
                    }
                });
            else
                tflTips.removeAllViews();
            // A new listener is set on every bind, so the click opens the game bound last rather
            // than one from a recycled row.
            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = NewGameDetailActivity.createIntent(context, game.getGame_id());
                    context.startActivity(intent);
                }
            });

            // A webgame value of 0 gives the game to the download button and shows it. Any other
            // value hides the download button and shows h5Btn, without giving the download button
            // this game.
            if (game.getWebgame() == 0) {
                downloadButton.setGameBean(game);
                downloadButton.setVisibility(View.VISIBLE);
                h5Btn.setVisibility(View.GONE);
            } else {
                downloadButton.setVisibility(View.GONE);
                h5Btn.setVisibility(View.VISIBLE);
            }

        }
    }
}
