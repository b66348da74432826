/*
 * RecyclerView adapter base with an optional item click callback that receives the clicked
 * position.
 */
package com.tortenex.gamecenter.view.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @Desc: 通用的适配器
 */

public abstract class CommonAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private OnItemClickListener onItemClickListener;
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position must already be stored on the clicked view as an Integer tag under key
            // 3333; a missing tag makes this unboxing throw.
            int position = (int) v.getTag(3333);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        }
    };

    /**
     * item的点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
