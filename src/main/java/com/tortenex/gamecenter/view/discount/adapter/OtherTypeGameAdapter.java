/*
 * Supplies the rows of the discount and other-type game list: the activity pushes server pages in
 * with setData (replace) or addData (append), and each game gets one row through ItemHolder.
 * ItemHolder.bind fills a row from one DiscountGameListBean with a welfare-count badge, icon,
 * name, description, button text and a flow of tip tags. Tapping a tip opens TipGamesActivity for
 * that tip, and tapping the card opens the game's detail screen.
 */
package com.tortenex.gamecenter.view.discount.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DiscountGameListBean;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：折扣/变态列表适配器
 */

public class OtherTypeGameAdapter extends RecyclerView.Adapter {
    /**
     * The adapter owns this list; incoming pages are copied into it, so later changes to the
     * caller's list do not show up here.
     */
    private List<DiscountGameListBean> items = new ArrayList<>();
    private Context context;

    public OtherTypeGameAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DiscountGameListBean> data) {
        // A null page is ignored and the current rows stay; an empty list clears them.
        if (data == null) return;
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<DiscountGameListBean> data) {
        if (data == null) return;
        items.addAll(data);
        // Notifies the whole list even for an append, so every visible row binds again.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the rank list layout, and bind hides the rank number this list does not use.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rank_game_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DiscountGameListBean game = items.get(position);
        ((ItemHolder) holder).bind(game, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rank_num_img)
        TextView mRankNumImg;
        @Bind(R.id.game_icon)
        ImageView mGameIcon;
        @Bind(R.id.game_name)
        TextView mGameName;
        @Bind(R.id.game_intro)
        TextView mGameIntro;
        @Bind(R.id.discount_btn)
        TextView mDiscountBtn;
        @Bind(R.id.tfl_tips)
        TagFlowLayout tflTips;
        @Bind(R.id.card_view)
        LinearLayout mCardView;
        @Bind(R.id.tv_discount_num)
        TextView discountNumTv;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final DiscountGameListBean game, int position) {
            mRankNumImg.setVisibility(View.GONE);
            // Example: welfare_count 3 shows "3项福利"; 0 or less hides the badge.
            if (game.getWelfare_count() > 0) {
                discountNumTv.setVisibility(View.VISIBLE);
                discountNumTv.setText(game.getWelfare_count() + "项福利");
            } else {
                discountNumTv.setVisibility(View.GONE);
            }
            // The row's context must be a BaseDownloadActivity or this cast throws; the icon is
            // requested only while that activity's isActive is true, and otherwise a recycled view
            // keeps whatever image it already had.
            if (((BaseDownloadActivity) itemView.getContext()).isActive)
                GlideImageLoader.loadRoundedImage(itemView.getContext(), mGameIcon, game.getGame_icon());
            mGameName.setText(game.getGame_name());
            mGameIntro.setText(game.getGame_desc());
            mDiscountBtn.setText(game.getBtn_txt());
            new LinearLayoutManager(itemView.getContext()).setOrientation(LinearLayoutManager.HORIZONTAL);
            // A new TagAdapter on every bind rebuilds the tip tags from game.getTips(), inflating
            // one orange TextView per tip.
            tflTips.setAdapter(new TagAdapter<GameTipBean>(game.getTips()) {
                @Override
                public View getView(FlowLayout parent, int position, GameTipBean bean) {
                    TextView tipsTv = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.tips_game_orange, tflTips, false);
                    tipsTv.setText(bean.getName());
                    return tipsTv;
                }
            });
            tflTips.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // position is the tip's index in game.getTips(); the intent carries that tip's
                    // id, its type converted to a string, and its name.
                    itemView.getContext().startActivity(TipGamesActivity.createIntent(itemView.getContext(), game.getTips().get(position).getTip_id(), game.getTips().get(position).getType() + "", game.getTips().get(position).getName()));
                    return false;
                }
            });
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail screen for this row's game id.
                    view.getContext().startActivity(NewGameDetailActivity.createIntent(view.getContext(),
                            game.getGame_id()));
                }
            });
        }
    }
}
