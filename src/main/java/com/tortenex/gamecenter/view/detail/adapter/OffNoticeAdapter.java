/*
 * Fills a dialog list with games, each showing a rounded icon, a name and a discount or ratio
 * badge. The Context must be a BaseDownloadActivity. Its isActive flag decides whether icons load.
 * Row clicks go to one shared listener, which finds the tapped row from the position stored on the
 * content layout's tag.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class OffNoticeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GameBean> games = new ArrayList<>();
    private View.OnClickListener itemClickListener;

    public OffNoticeAdapter(Context context, List<GameBean> games, View.OnClickListener itemClickListener) {
        this.context = context;
        // Replaces the empty default list with the caller's list, which is shared rather than
        // copied.
        this.games = games;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_off_notice_dialog_game_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        GameBean game = games.get(position);
        // Icons load through Glide only while the activity reports itself active. Otherwise the
        // icon view keeps whatever image it already had.
        if (((BaseDownloadActivity) context).isActive) {
            Glide.with(context)
                    .load(game.getIcon())
                    .asBitmap()
                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(context, 4)})
                    .into(itemHolder.ivIcon);
        }
        itemHolder.tvGameName.setText(game.getGame_name());
        // A discount takes priority and gets a fixed suffix. A ratio is shown unchanged only when
        // no discount exists.
        if (!TextUtils.isEmpty(game.getDiscount())) {
            itemHolder.tvDiscount.setText(game.getDiscount() + "\u6298");
            itemHolder.tvDiscount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(game.getBt_ratio())) {
            itemHolder.tvDiscount.setText(game.getBt_ratio());
            itemHolder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the badge still reserves its space and rows stay
            // aligned.
            itemHolder.tvDiscount.setVisibility(View.INVISIBLE);
        }
        // The shared listener reads this tag as an Integer to know which game was tapped.
        itemHolder.layoutContent.setTag(position);
        itemHolder.layoutContent.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
