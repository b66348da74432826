/*
 * Renders a list of ImageItem entries as grid cells, each showing a thumbnail and a mark that is
 * visible only when the item is selected. The list comes from the caller and is neither copied nor
 * changed here, so the caller must notify this adapter after changing it. Each holder reports taps
 * by adapter position to the single listener, which decides what selection means.
 */
package com.tortenex.gamecenter.view.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public final class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ViewHolder> {
    private final Context context;
    private final List<ImageItem> images;
    /**
     * This listener belongs to this adapter instance and is replaced by each
     * setOnItemClickListener call.
     */
    private OnItemClickListener listener;

    public ImageSelectAdapter(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot set to false, so the item's layout params come
        // from the grid while the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_select_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageItem bean = images.get(position);
        // The context must be a BaseDownloadActivity, because the cast fails otherwise. The
        // thumbnail is only requested while that activity's isActive flag is set, with
        // default_icon as the placeholder.
        if (((BaseDownloadActivity) context).isActive) {
            GlideImageLoader.loadImageWithPlaceholder(context, holder.ivItem, images.get(position).getPath(), R.drawable.default_icon);
        }
        if (bean.isSelected()) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the mark's space in the layout, so cells do not
            // shift when selection changes.
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so it reflects whatever the caller has
        // added.
        return images.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    /**
     * Each row reports its click position to the adapter's listener, which must be set before any
     * tap.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_item)
        ImageView ivItem;
        @Bind(R.id.iv_select)
        ImageView ivSelect;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(getAdapterPosition());
        }
    }

    /**
     * Holds a file path plus a mutable selected flag, which the activity flips and the adapter
     * reads when binding the cell.
     */
    public static class ImageItem {
        private String path;
        private boolean selected = false;

        public ImageItem(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            // The label text in this output differs from the field names.
            return "ImageSelectBean{" +
                    "img='" + path + '\'' +
                    ", isSelect=" + selected +
                    '}';
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
