/*
 * Shows a post's image URLs as grid cells inside a feed row and opens a full-screen viewer on tap.
 * DynamicHotAdapter creates one per bind and chooses the column count, while bindItem sizes each
 * cell from the same image count, loads the image and sets the click.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.dynamic.ImgEnlargeActivity;

import java.util.ArrayList;
import java.util.List;

public class DynamicImgAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> imageUrls = new ArrayList<>();

    public DynamicImgAdapter(Context context, List<String> imageUrls){
        this.context = context;
        // Keeps the caller's list reference rather than a copy, so it shares the list the post
        // bean returned.
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_img, parent, false);
        return new ItemHolder(view);
    }

    public void bindItem(ItemHolder holder, final int position) {
        // Cell size follows the image count. Two or four images become fixed 162dp squares for the
        // two-column grid, a single image is 330dp wide with its height wrapping the image and
        // aligned to the start, and other counts keep the layout's own size.
        if (imageUrls.size() == 2 || imageUrls.size() == 4) {
            ViewGroup.LayoutParams layoutParams = holder.ivImg.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(context,162);
            layoutParams.height = DensityUtils.dp2px(context,162);
            holder.ivImg.setLayoutParams(layoutParams);
        }

        if (imageUrls.size() == 1) {
            ViewGroup.LayoutParams layoutParams = holder.ivImg.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(context,330);
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            holder.ivImg.setScaleType(ImageView.ScaleType.FIT_START);
            holder.ivImg.setLayoutParams(layoutParams);
        }

        // The time label is hidden for every cell in this grid.
        holder.tvTime.setVisibility(View.GONE);
        // A URL whose last three characters are "gif" loads with DiskCacheStrategy.ALL, and every
        // other URL uses the default loader. Each URL must therefore have at least three
        // characters.
        if (TextUtils.equals(imageUrls.get(position).substring(imageUrls.get(position).length()-3),"gif")){
            GlideImageLoader.loadImageWithStrategy(context, holder.ivImg, imageUrls.get(position), DiskCacheStrategy.ALL);
        }else {
            GlideImageLoader.loadImage(context, holder.ivImg, imageUrls.get(position));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the viewer at the tapped position with the whole list. The cast requires
                // imageUrls to be an ArrayList.
                context.startActivity(ImgEnlargeActivity.createIntent(context,position,(ArrayList)imageUrls));
            }
        });


    }
    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
