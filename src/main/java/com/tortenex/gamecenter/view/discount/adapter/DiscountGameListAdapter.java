/*
 * Feeds the discount game list into a RecyclerView as one header row holding the first three
 * games, followed by one row per remaining game. The activity hands whole pages to setGames or
 * addGames. getItemCount, getItemViewType and onBindViewHolder then map row positions onto that
 * single list: row 0 to games 0 to 2, and row n to game n + 2. The holders read the context field
 * that onCreateViewHolder stores. They use it to load icons through Glide, inflate tag chips and
 * open GameDetail2Activity for the tapped game.
 */
package com.tortenex.gamecenter.view.discount.adapter;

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
import com.tortenex.gamecenter.bean.DiscountGameListBean;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.utils.GlideCircleTransform;
import com.tortenex.gamecenter.view.detail.GameDetail2Activity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscountGameListAdapter extends RecyclerView.Adapter {

    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView calls before binding any
     * holder, so the holders below can rely on it being set.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until the first page arrives.
     */
    private List<DiscountGameListBean.DiscountGamesBean> games = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Type 0 is returned only for position 0 and inflates the header layout. Any other type
        // inflates the single-game item layout.
        context = viewGroup.getContext();
       return type == 0
               ? new HeadHolder(LayoutInflater.from(context).inflate(R.layout.activity_discount_game_list_header,viewGroup,false))
       :new ItemHolder(LayoutInflater.from(context).inflate(R.layout.activity_discount_game_list_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int pos) {
         // the first three games form the header, the rest follow as single items
         if(pos == 0) {
             ((HeadHolder)v).bindHeader(games.get(0),games.get(1),games.get(2));
         }else {
             ((ItemHolder)v).bindItem(games.get(pos + 2));
         }
    }

    @Override
    public int getItemCount() {
        // One header plus size - 3 items gives size - 2 rows, so 10 games give 8 rows. With 3 or
        // more games the header is shown; with fewer than 3 games the count is 0, so bindHeader
        // never reads indexes 0 to 2 out of range.
        return games.size() >= 3 ? games.size() - 2 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, and the +2 offset in onBindViewHolder assumes this split. For
        // example, position 1 reads games.get(3).
        return position == 0 ? 0 : 1;
    }

    /**
     * Keeps a reference to the given list, so the addGames calls that follow append to that same
     * list object.
     */
    public void setGames(List<DiscountGameListBean.DiscountGamesBean> games) {
        this.games = games;
        notifyDataSetChanged();
    }
    /**
     * Appends after the existing games. The full notifyDataSetChanged rebinds the header too,
     * though its three games stay the same.
     */
    public void addGames(List<DiscountGameListBean.DiscountGamesBean> games) {
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    /**
     * The header row has three fixed slots. Slots 1, 2 and 3 take games 0, 1 and 2, in the order
     * onBindViewHolder passes them.
     */
    class HeadHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_icon_1)
        ImageView mIvIcon1;
        @Bind(R.id.discount_1)
        TextView mDiscount1;
        @Bind(R.id.tv_name_1)
        TextView mTvName1;
        @Bind(R.id.btn_detail_1)
        TextView mBtnDetail1;
        @Bind(R.id.layout_1)
        LinearLayout mLayout1;
        @Bind(R.id.iv_icon_2)
        ImageView mIvIcon2;
        @Bind(R.id.discount_2)
        TextView mDiscount2;
        @Bind(R.id.tv_name_2)
        TextView mTvName2;
        @Bind(R.id.btn_detail_2)
        TextView mBtnDetail2;
        @Bind(R.id.layout_2)
        LinearLayout mLayout2;
        @Bind(R.id.iv_icon_3)
        ImageView mIvIcon3;
        @Bind(R.id.discount_3)
        TextView mDiscount3;
        @Bind(R.id.tv_name_3)
        TextView mTvName3;
        @Bind(R.id.btn_detail_3)
        TextView mBtnDetail3;
        @Bind(R.id.layout_3)
        LinearLayout mLayout3;

        public HeadHolder(View itemView) {
            super(itemView);
            // Fills all fifteen annotated fields from the header layout, and bindHeader relies on
            // them being non-null.
            ButterKnife.bind(this, itemView);
        }
        private void bindHeader(final DiscountGameListBean.DiscountGamesBean first, final DiscountGameListBean.DiscountGamesBean second, final DiscountGameListBean.DiscountGamesBean third) {
            // The icon loads only when context is a BaseDownloadActivity with isActive set.
            // Otherwise the ImageView is left untouched, and the same check guards the other two
            // icons.
            if (context instanceof BaseDownloadActivity && ((BaseDownloadActivity)context).isActive) {
                Glide.with(context)
                        .load(first.getIcon())
                        .crossFade()
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                        .placeholder(R.drawable.default_icon)
                        .into(mIvIcon1);
            }
            mTvName1.setText(first.getGame_name());
            List<GameBean.TagsBean> tags1 = first.getTags();
            // String concatenation turns the discount value into text with a fixed suffix, so a
            // discount of 3.5 becomes "3.5折".
            mDiscount1.setText( first.getDiscount() + "折");
            // The listener captures first, so a tap opens the detail screen for the game most
            // recently bound to this slot. Rebinding replaces the listener.
            mLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(GameDetail2Activity.createIntent(context, first.getGame_id()));
                }
            });
            
            if (context instanceof BaseDownloadActivity && ((BaseDownloadActivity)context).isActive) {
                Glide.with(context)
                        .load(second.getIcon())
                        .crossFade()
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                        .placeholder(R.drawable.default_icon)
                        .into(mIvIcon2);
            }
            mTvName2.setText(second.getGame_name());
            List<GameBean.TagsBean> tags2 = second.getTags();
            mDiscount2.setText(second.getDiscount() + "折");
            mLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(GameDetail2Activity.createIntent(context, second.getGame_id()));
                }
            });

            if (context instanceof BaseDownloadActivity && ((BaseDownloadActivity)context).isActive) {
                Glide.with(context)
                        .load(third.getIcon())
                        .crossFade()
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                        .placeholder(R.drawable.default_icon)
                        .into(mIvIcon3);
            }
            mTvName3.setText(third.getGame_name());
            List<GameBean.TagsBean> tags3 = third.getTags();
            mDiscount3.setText(third.getDiscount() + "折");
            mLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(GameDetail2Activity.createIntent(context, third.getGame_id()));
                }
            });

        }
    }

     /**
      * Row for one game beyond the first three. Its views come from the item layout through
      * ButterKnife.
      */
     class ItemHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_category)
        TextView mTvCategory;
        @Bind(R.id.ll_marks)
        LinearLayout mLlMarks;
        @Bind(R.id.tv_gamesize)
        TextView mTvGamesize;
        @Bind(R.id.tv_discount1)
        TextView mTvDiscount1;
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
         * Called from onBindViewHolder with games.get(pos + 2), so game is never one of the
         * header's three.
         */
        void bindItem(final DiscountGameListBean.DiscountGamesBean game) {
            if (context instanceof BaseDownloadActivity && ((BaseDownloadActivity)context).isActive) {
                Glide.with(context)
                        .load(game.getIcon())
                        .crossFade()
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                        .placeholder(R.drawable.default_icon)
                        .into(mIvIcon);
            }
             mTvContent.setText(game.getGame_name());
             mTvCategory.setText(game.getGame_intro());
             mTvDiscount1.setText(game.getDiscount() + "折");

            List<GameBean.TagsBean> tags = game.getTags();
            // Holders are recycled, so old tag chips are cleared first. Without this, a reused row
            // would show the previous game's tags next to the new ones.
            mLlMarks.removeAllViews();
            // Right after removeAllViews the child count is 0, so this test passes whenever tags
            // is non-null and non-empty. A game with 2 tags gets 2 chips.
            if (tags != null && tags.size() > mLlMarks.getChildCount()) {
                 for (GameBean.TagsBean tag : tags) {
                     // Each tag gets a freshly inflated chip whose colour and text come from the
                     // tag.
                     View inflate = LayoutInflater.from(context).inflate(R.layout.mark_layout, null);
                     RoundTextView mark = (RoundTextView)inflate.findViewById(R.id.tv_mark);
                     mark.setColor(tag.getColor());
                     mark.setText(tag.getStr());
                     mLlMarks.addView(inflate);

                 }
            }
            // The whole card opens the game's detail screen. The listener is replaced on every
            // bind, so a recycled row never keeps the old game.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   context.startActivity(GameDetail2Activity.createIntent(context, game.getGame_id()));
                }
            });

        }
    }



}
