/*
 * Shows gift entries from a search as rows with a game icon, a name, a grab count, the latest grab
 * text and a new-grab label. Tapping a row opens GiftDetailActivity for that row's game. setGifts
 * copies into the adapter's own list, addGifts appends, and both refresh every row. The context is
 * taken from the parent when views are created and is cast to BaseDownloadActivity on bind, so
 * rows must sit inside such an activity.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.labelview.LabelView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GiftListBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.gift.GiftDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GiftSearchAdapter extends RecyclerView.Adapter<GiftSearchAdapter.ItemHolder> {

    private List<GiftListBean> gifts = new ArrayList<>();
    private Context context;

    /**
     * The old entries are cleared, then the caller's entries are copied into this adapter's own
     * list, so later changes to the caller's list are not seen.
     */
    public void setGifts(List<GiftListBean> gifts) {
        this.gifts.clear();
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current entries and refreshes every row.
     */
    public void addGifts(List<GiftListBean> gifts) {
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for binding and for the click intent, and overwritten on each view creation.
        context = parent.getContext();
        // With a null root, layout attributes on the item layout's root are not applied at
        // inflation, and RecyclerView attaches the view later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_list, null,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final GiftListBean gift = gifts.get(position);
        // Icons load only while the hosting activity is active, which needs the context to be a
        // BaseDownloadActivity.
        if (((BaseDownloadActivity) context).isActive) {
            GlideImageLoader.loadRoundedImage(context, holder.giftIconImg, gift.getIcon());
        }
        holder.giftAddTip.setText(gift.getLast_grab_detail());
        holder.giftAll.setText(String.valueOf(gift.getGrab_num()));
        holder.giftGameName.setText(String.valueOf(gift.getGame_name()));
        // GONE rather than INVISIBLE, so the label takes no space on rows that are not new.
        holder.labelViewLeft.setVisibility(gift.isIs_new_grab() ? View.VISIBLE : View.GONE);
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with the row's game id under the extra key game_id.
                Intent intent = new Intent(context, GiftDetailActivity.class);
                intent.putExtra("game_id", gift.getGame_id());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return gifts.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.gift_game_name)
        TextView giftGameName;
        @Bind(R.id.gift_all)
        TextView giftAll;
        @Bind(R.id.gift_all_tip)
        TextView giftAllTip;
        @Bind(R.id.gift_all_layout)
        LinearLayout giftAllLayout;
        @Bind(R.id.gift_add_tip)
        TextView giftAddTip;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;
        @Bind(R.id.gift_icon_img)
        ImageView giftIconImg;
        @Bind(R.id.label_view_left)
        LabelView labelViewLeft;
        @Bind(R.id.icon_wrapper)
        FrameLayout iconWrapper;


        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
