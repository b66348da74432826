/*
 * Shows the picked image URLs behind a fixed add tile at position 0. The item count is the URL
 * count plus one, so adapter position p greater than 0 maps to imageUrls index p-1. The add tile
 * takes the image click and hides its delete icon, and each image row tags its delete icon with
 * its list index for the shared listener. The adapter keeps the caller's list rather than a copy,
 * so the caller changes that list and notifies the adapter for new images to show.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class TradingImgAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This must not be null, because getItemCount reads its size directly.
     */
    private List<String> imageUrls;
    private View.OnClickListener clickListener;

    public TradingImgAdapter(Context context, List<String> imageUrls, View.OnClickListener clickListener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params on the item's root in XML are not applied, and
        // RecyclerView gives the view default params instead.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_trading_img_item, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // position 0 is the "add image" item, the rest are the chosen images
        if (position == 0) {
            if (((BaseDownloadActivity) context).isActive) {
                GlideImageLoader.loadRoundedResourceImageWithRadius(context, itemHolder.ivImg, R.drawable.trading_add_img, 4);
            }
            itemHolder.ivImg.setOnClickListener(clickListener);
            itemHolder.ivImgDel.setVisibility(View.GONE);
        } else {
            if (((BaseDownloadActivity) context).isActive) {
                GlideImageLoader.loadRoundedImageWithRadius(
                        context, itemHolder.ivImg, imageUrls.get(position - 1), 4);
            }
            // The tag is the list index, not the adapter position: position 3 is tagged 2, so the
            // listener can address imageUrls.get(2) directly.
            itemHolder.ivImgDel.setTag(position - 1);
            itemHolder.ivImgDel.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one item, the add tile.
        return imageUrls.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the add tile and type 1 an image, so RecyclerView recycles the two in
        // separate pools. onCreateViewHolder ignores the type and inflates the same layout for
        // both.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.iv_img_del)
        ImageView ivImgDel;
        @Bind(R.id.layout_img)
        FrameLayout layoutImg;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
