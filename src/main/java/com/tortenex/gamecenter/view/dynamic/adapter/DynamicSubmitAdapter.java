/*
 * Shows a grid of attachment tiles for a post being written: a fixed upload tile first, then one
 * tile per entry of imagePaths. mediaType decides whether tiles show delete buttons or a video
 * duration. Taps on the upload tile and on delete buttons go out through the two listener
 * interfaces given to the constructor, and the adapter never edits imagePaths itself. setData
 * swaps in the caller's list and refreshes.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicSubmitAdapter extends RecyclerView.Adapter{

    /**
     * After setData this is the caller's own list, so the owner's changes to it appear at the next
     * refresh.
     */
    private List<String> imagePaths = new ArrayList<>();
    private Context context;
    private UploadClickListener uploadListener;
    private ImageDeleteListener deleteListener;
    /**
     * Formatted with TimeFormatUtils.formatMinuteSecond onto every image tile when mediaType is 1.
     */
    private int duration;
    private int mediaType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((DynamicSubmitAdapter.ItemHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    public DynamicSubmitAdapter(Context context, UploadClickListener uploadListener, ImageDeleteListener deleteListener) {
        this.context = context;
        this.uploadListener = uploadListener;
        this.deleteListener = deleteListener;
    }

    public void setData(List<String> imagePaths, int mediaType, int duration) {
        this.duration = duration;
        this.mediaType = mediaType;
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    public ItemHolder createItemHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_dynamic_img, group, false);
        return new ItemHolder(view);
    }

    // Position 0 is the upload slot; images start at position 1.
    public void bindItemHolder(final ItemHolder holder, final int position) {
        holder.ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtracts the upload slot to turn the tile position into a list index: tile 3
                // reports index 2. The refresh shows the removal only if the listener changed the
                // list this adapter holds.
                deleteListener.onImageDeleted(position - 1);
                notifyDataSetChanged();
            }
        });
        // The upload tile hides its time and delete views. The else branch only makes delete
        // visible, and the mediaType block below may hide it again, so that block must stay after
        // this one.
        if(position == 0){
            GlideImageLoader.loadResourceImage(context, holder.ivImg, R.drawable.dynamic_upload);
            holder.tvTime.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
        } else{
            holder.ivDelete.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(context, holder.ivImg, imagePaths.get(position - 1));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position == 0){
                    // The type sent is the opposite of mediaType: 0 sends 1, and any other value
                    // sends 0.
                    if(mediaType == 0){
                        uploadListener.onUploadClick(1);
                    } else{
                        uploadListener.onUploadClick(0);
                    }
                }
            }
        });

        // Mode 1 shows no delete buttons and puts the same duration on every image tile; any other
        // mode hides the time label.
        if(mediaType == 1){
            holder.ivDelete.setVisibility(View.GONE);
            if(position == 0){
                holder.tvTime.setVisibility(View.GONE);
            } else {
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(TimeFormatUtils.formatMinuteSecond(duration));
            }
        } else{
            holder.tvTime.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the upload slot plus each path, capped at 10. For example, 0 paths give 1 tile, 4
        // give 5, and 9 or more give 10, so at most nine images appear.
        if (imagePaths.size() == 0) {
            return 1;
        } else {
            if (imagePaths.size() + 1 > 9) {
                return 10;
            } else {
                return imagePaths.size() + 1;
            }
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface UploadClickListener {
        void onUploadClick(int type);
    }

    /**
     * selectedIndex is an index into imagePaths, already shifted past the upload slot.
     */
    public interface ImageDeleteListener {
        void onImageDeleted(int selectedIndex);
    }
}
