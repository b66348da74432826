/*
 * Shows a list of image URLs as rounded thumbnails. setImages swaps in a new list and redraws it.
 * onCreateViewHolder records the parent's Context, and onBindViewHolder casts it to
 * BaseDownloadActivity so that no Glide load starts once that activity is inactive.
 */
package com.tortenex.gamecenter.view.k_store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class ImgListAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so the count is 0 before setImages is called.
     */
    private List<String> images = new ArrayList<>();
    private Context context;

    public void setImages(List<String> images) {
        // A null list is ignored and the previous images stay; any other list is kept by
        // reference, not copied.
        if (images == null) return;
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept for onBindViewHolder, whose cast requires the parent to belong to a
        // BaseDownloadActivity.
        context = parent.getContext();
        // Inflating with a null root means the item's root layout_ attributes are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_list, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String pic = images.get(position);
        ItemHolder holder1 = (ItemHolder) holder;
        // When the activity is inactive, no load starts and a recycled holder keeps the image it
        // showed before.
        if (((BaseDownloadActivity) context).isActive)
            Glide.with(context)
                    .load(pic)
                    .transform(new RoundedCornersTransformation(context, 8))
                    .placeholder(R.drawable.default_icon)
                    .into(holder1.mPreImg);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.pre_img)
        ImageView mPreImg;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
