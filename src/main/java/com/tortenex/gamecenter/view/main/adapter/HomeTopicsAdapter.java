/*
 * Shows recommended topic banners in a RecyclerView, one image per entry. setItems copies a
 * non-null list in and refreshes, while onCreateViewHolder and onBindViewHolder delegate to
 * createItemHolder and bindItem, which inflate the banner row and then load and wire its image.
 * The context passed to the constructor is used for loading and for starting screens, and must be
 * a BaseDownloadActivity.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FindGameBean;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeTopicsAdapter extends RecyclerView.Adapter<HomeTopicsAdapter.ItemHolder> {

    private Context context;
    private List<FindGameBean.RecommendListBean> items = new ArrayList<>();

    public HomeTopicsAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<FindGameBean.RecommendListBean> items) {
        // Null input is ignored; otherwise the list is replaced in place and every row is
        // refreshed.
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public HomeTopicsAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HomeTopicsAdapter.ItemHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_topics_item, parent, false);
        return new ItemHolder(view);
    }

    public void bindItem(final ItemHolder holder, int position) {
        final FindGameBean.RecommendListBean recommend = items.get(position);

        // The cast needs the context to be a BaseDownloadActivity; the banner loads only while it
        // is active, as a bitmap with corners rounded by 4 and a placeholder shown until it
        // arrives.
        if (((BaseDownloadActivity) context).isActive) {
            Glide.with(context)
                    .load(recommend.getRecommend_img())
                    .asBitmap()
                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(context, 4)})
                    .placeholder(R.drawable.default_rectangle_holder)
                    .into(holder.ivImg);
        }

        // The click opens the entry's recommend URL in WebActivity, using the entry captured for
        // this bind.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(WebActivity.newUrlIntent(context, recommend.getRecommend_url()));
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
