/*
 * Shows recommended games in a RecyclerView and hands taps to one shared click listener. setData
 * stores the list and refreshes, and onBindViewHolder fills the name and icon and tags the row's
 * content view with its position so the listener can tell which game was tapped. Rows are inflated
 * with the context given to the constructor.
 */
package com.tortenex.gamecenter.view.recycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended games shown when there is nothing to recycle: icon and name; a tap goes to the
 * listener with the position as the view's tag.
 */
public class RecycleEmptyAdapter extends RecyclerView.Adapter<RecycleEmptyAdapter.ItemHolder> {
    private Context context;
    private View.OnClickListener listener;
    /**
     * Starts empty, so a fresh adapter shows no rows until setData is called.
     */
    private List<GameBean> data = new ArrayList<>();

    public RecycleEmptyAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list, not a copy, with null turned into an empty list, then asks the
     * RecyclerView to rebind every row.
     */
    public void setData(List<GameBean> data) {
        this.data = data == null ? new ArrayList<GameBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_recycle_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        GameBean game = data.get(position);
        holder.tvName.setText(game.getGame_name());
        GlideImageLoader.loadRoundedImage(context, holder.ivIcon, game.getIcon());
        // The tag is the Integer position at bind time, and setData's notify rebinds all rows, so
        // the tags stay in step with the new list. For example, the third row carries 2 and maps
        // to the third game.
        holder.layoutContent.setTag(position);
        holder.layoutContent.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        View layoutContent;
        ImageView ivIcon;
        TextView tvName;

        ItemHolder(View view) {
            super(view);
            layoutContent = view.findViewById(R.id.layout_content);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
