/*
 * Shows clothes entries, each with a picture, a name and a selection mark. setClothes replaces the
 * whole backing list and redraws it, and onCreateViewHolder and onBindViewHolder only forward to
 * createItemHolder and bindItem. Clicks are not handled here: each item's content layout carries
 * its position as a tag and shares the one listener given to the constructor, which reads the tag
 * to know which entry was clicked.
 */
package com.tortenex.gamecenter.view.user.adapter;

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
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ChangeClothesBean;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class ChangeClothesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps its own list; setClothes refills it rather than keeping the caller's list.
     */
    private List<ChangeClothesBean.ClothesBean> clothes = new ArrayList<>();
    private Context context;
    private View.OnClickListener clickListener;

    public ChangeClothesAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setClothes(List<ChangeClothesBean.ClothesBean> clothes) {
        // A null list is ignored and the current entries stay on screen; an empty list clears
        // them.
        if (clothes == null) return;
        this.clothes.clear();
        this.clothes.addAll(clothes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return clothes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_clothes_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ItemHolder) viewHolder, position);
    }

    public void bindItem(ItemHolder holder, int position) {
        ChangeClothesBean.ClothesBean clothesBean = clothes.get(position);
        // The picture loads only when the entry has a URL and the activity is still active. The
        // context must be a BaseDownloadActivity, or this cast throws.
        if (!TextUtils.isEmpty(clothesBean.getImg())&&((BaseDownloadActivity) context).isActive ) {
            Glide.with(context).load(clothesBean.getImg()).asBitmap()
                    .transform(new RoundedCornersTransformation(context))
                    .into(holder.ivClothes);
        } else {
            // Clearing both the request and the drawable stops a recycled holder from showing the
            // previous entry's picture, and stops a late load from landing on it.
            Glide.clear(holder.ivClothes);
            holder.ivClothes.setImageDrawable(null);
        }
        holder.tvName.setText(clothesBean.getName());
        // The position tag is how the shared click listener tells entries apart.
        holder.layoutContent.setTag(position);
        holder.layoutContent.setOnClickListener(clickListener);
        if (clothesBean.isIs_selected()) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the mark's space in the layout either way.
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_clothes)
        ImageView ivClothes;
        @Bind(R.id.iv_select)
        ImageView ivSelect;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
