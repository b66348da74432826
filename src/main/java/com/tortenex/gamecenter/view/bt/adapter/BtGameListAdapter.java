/*
 * Lays out a flat list of games as one header row holding the first three, followed by one row for
 * each remaining game. Row count and position mapping are offset by two: position 0 binds games 0
 * to 2, and a position p of 1 or more binds game p + 2. The Context taken from the parent in
 * onCreateViewHolder is shared by both holder types. They use it for Glide icon loads, which run
 * only when that context is an active BaseDownloadActivity, and to open GameDetail2Activity on a
 * click. setBtGames adopts the caller's list and addBtGames appends to whatever list is held; both
 * rebind every row.
 */
package com.tortenex.gamecenter.view.bt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.BtGameListBean;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.utils.GlideCircleTransform;
import com.tortenex.gamecenter.view.detail.GameDetail2Activity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class BtGameListAdapter extends RecyclerView.Adapter {

    /**
     * After setBtGames this is the caller's own list object, so addBtGames appends into that
     * object.
     */
    private List<BtGameListBean.BtGamesBean> btGames = new ArrayList<>();
    /**
     * Set in onCreateViewHolder, which runs before any bind, so the holders see it filled in by
     * the time they use it.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder is created from the same RecyclerView, so reassigning the context on each
        // creation keeps the same value.
        context = parent.getContext();
        // View type 0 is only ever returned for position 0 by getItemViewType, so the header is
        // created once per list.
        if (viewType == 0) {
            return new HeadHolder(LayoutInflater.from(context).inflate(R.layout.activity_bt_game_list_header, parent, false));
        } else {
            return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.activity_bt_game_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 reads indexes 0, 1 and 2, and getItemCount returning 0 below three games
        // keeps those reads in range. For position 4 in a 10-game list, game 6 is bound.
        if (position == 0) {
            ((HeadHolder) holder).bind(btGames.get(0), btGames.get(1), btGames.get(2));
        } else {
            ((ItemHolder) holder).bind(btGames.get(position + 2));
        }
    }

    // the first three games share the header row
    @Override
    public int getItemCount() {
        // With 3 games this gives 1 (the header alone), with 10 games 8 (the header plus games 3
        // to 9), and with 2 games 0, so nothing is shown rather than a partial header.
        return btGames.size() >= 3 ? btGames.size() - 2 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with onCreateViewHolder and onBindViewHolder, which both treat
        // position 0 as the header.
        return position == 0 ? 0 : 1;
    }

    public void setBtGames(List<BtGameListBean.BtGamesBean> btGames) {
        // The reference is stored as given, not copied.
        this.btGames = btGames;
        notifyDataSetChanged();
    }

    public void addBtGames(List<BtGameListBean.BtGamesBean> btGames) {
        this.btGames.addAll(btGames);
        // A full data change notification rebinds the header as well as the rows, since the count
        // and the offsets shift together.
        notifyDataSetChanged();
    }

    /**
     * The holder class is an inner class rather than static so the bind methods can use the
     * adapter's context field.
     */
    class HeadHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon_1)
        ImageView mIvIcon1;
        @Bind(R.id.tv_name_1)
        TextView mTvName1;
        @Bind(R.id.discount_1)
        TextView mDiscount1;
        @Bind(R.id.btn_detail_1)
        TextView mBtnDetail1;
        @Bind(R.id.layout_1)
        LinearLayout mLayout1;
        @Bind(R.id.iv_icon_2)
        ImageView mIvIcon2;
        @Bind(R.id.tv_name_2)
        TextView mTvName2;
        @Bind(R.id.discount_2)
        TextView mDiscount2;
        @Bind(R.id.btn_detail_2)
        TextView mBtnDetail2;
        @Bind(R.id.layout_2)
        LinearLayout mLayout2;
        @Bind(R.id.iv_icon_3)
        ImageView mIvIcon3;
        @Bind(R.id.tv_name_3)
        TextView mTvName3;
        @Bind(R.id.discount_3)
        TextView mDiscount3;
        @Bind(R.id.btn_detail_3)
        TextView mBtnDetail3;
        @Bind(R.id.layout_3)
        LinearLayout mLayout3;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The three slots repeat the same steps: icon, name, ratio text and a click that opens
         * that game's detail screen. When the context is not an active BaseDownloadActivity, the
         * icon is left as it was.
         */
        private void bind(final BtGameListBean.BtGamesBean game1, final BtGameListBean.BtGamesBean game2, final BtGameListBean.BtGamesBean game3) {
            // 热门游戏icon
            if (context instanceof BaseDownloadActivity) {
                if (((BaseDownloadActivity) context).isActive) {
                    Glide.with(context).load(game1.getIcon()).crossFade()
                            .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                            .placeholder(R.drawable.default_icon).into(mIvIcon1);
                }
            }
            mTvName1.setText(game1.getGame_name());
            mDiscount1.setText(game1.getBt_ratio());
            // Each rebind installs a new listener capturing the current game, so a recycled header
            // never opens a stale game.
            mLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(GameDetail2Activity.createIntent(context, game1.getGame_id()));
                }
            });

            if (context instanceof BaseDownloadActivity) {
                if (((BaseDownloadActivity) context).isActive) {
                    Glide.with(context).load(game2.getIcon()).crossFade()
                            .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                            .placeholder(R.drawable.default_icon).into(mIvIcon2);
                }
            }
            mTvName2.setText(game2.getGame_name());
            mDiscount2.setText(game2.getBt_ratio());
            mLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(GameDetail2Activity.createIntent(context, game2.getGame_id()));
                }
            });

            if (context instanceof BaseDownloadActivity) {
                if (((BaseDownloadActivity) context).isActive) {
                    Glide.with(context).load(game3.getIcon()).crossFade()
                            .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                            .placeholder(R.drawable.default_icon).into(mIvIcon3);
                }
            }
            mTvName3.setText(game3.getGame_name());
            mDiscount3.setText(game3.getBt_ratio());
            mLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(GameDetail2Activity.createIntent(context, game3.getGame_id()));
                }
            });
        }
    }


    class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_gamesize)
        TextView mTvGamesize;
        @Bind(R.id.tv_discount)
        TextView mTvDiscount;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_category)
        TextView mTvCategory;
        @Bind(R.id.ll_marks)
        LinearLayout mLlMarks;
        @Bind(R.id.btn_installOrOpen)
        TextView mBtnInstallOrOpen;
        @Bind(R.id.layout_btn)
        RelativeLayout mLayoutBtn;
        @Bind(R.id.card_view)
        RelativeLayout mCardView;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills one list row. The marks container is rebuilt from the game's tags each time
         * because the holder may have shown another game before.
         */
        void bind(final BtGameListBean.BtGamesBean game) {
            // game icon
            if (context instanceof BaseDownloadActivity) {
                if (((BaseDownloadActivity) context).isActive) {
                    Glide.with(context).load(game.getIcon()).crossFade()
                            .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                            .placeholder(R.drawable.default_icon).into(mIvIcon);
                }
            }
            // discount
            mTvDiscount.setText(game.getBt_ratio());
            // game name
            mTvContent.setText(game.getGame_name());
            // game intro
            mTvCategory.setText(game.getGame_intro());
            // marks
            List<GameBean.TagsBean> tags = game.getTags();
            // Clearing first stops marks from a previously bound game from piling up in a recycled
            // row.
            mLlMarks.removeAllViews();
            // After removeAllViews the child count is 0, so this adds marks whenever the tag list
            // is non-null and non-empty. Two tags give two mark views, in list order.
            if (tags != null && tags.size() > mLlMarks.getChildCount()) {
                for (GameBean.TagsBean tagsBean : tags) {
                    // Each mark is inflated without a parent, then added to the container, which
                    // lays it out.
                    View view = LayoutInflater.from(context).inflate(
                            R.layout.mark_layout, null);
                    RoundTextView tv = (RoundTextView) view.findViewById(R.id.tv_mark);
                    tv.setColor(tagsBean.getColor());
                    tv.setText(tagsBean.getStr());
                    mLlMarks.addView(view);
                }
            }
            // The listener captures this game, so clicking anywhere on the card opens its detail
            // screen by game id.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(GameDetail2Activity.createIntent(context, game.getGame_id()));
                }
            });
        }
    }
}
