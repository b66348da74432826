/*
 * Lists games recommended after a recycle in a RecyclerView. setData stores the list and refreshes
 * all rows, and onBindViewHolder loads the rounded icon and fills the name and intro. Each row's
 * content view carries its position as a tag and shares the listener given to the constructor.
 * Rows are inflated with that constructor context rather than the parent's.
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
 * Games recommended after a recycle: icon, name and intro; a tap goes to the listener with the
 * position as the row's tag.
 */
public class RecycleResultRecommendAdapter extends RecyclerView.Adapter<RecycleResultRecommendAdapter.ItemHolder> {
    private Context context;
    private View.OnClickListener listener;
    /**
     * Empty until setData is called, so getItemCount starts at 0.
     */
    private List<GameBean> data = new ArrayList<>();

    public RecycleResultRecommendAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Null becomes an empty list; any other list is kept by reference, so later changes to it show
     * only after another notify.
     */
    public void setData(List<GameBean> data) {
        this.data = data == null ? new ArrayList<GameBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_recycle_result_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        GameBean game = data.get(position);
        GlideImageLoader.loadRoundedImage(context, holder.ivIcon, game.getIcon());
        holder.tvGameName.setText(game.getGame_name());
        holder.tvDesc.setText(game.getGame_intro());
        // The listener has to cast the tag to Integer and use it as an index into the list last
        // passed to setData; the fifth row, for example, carries 4.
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
        TextView tvGameName;
        TextView tvDesc;

        ItemHolder(View view) {
            super(view);
            layoutContent = view.findViewById(R.id.layout_content);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvGameName = (TextView) view.findViewById(R.id.tv_game_name);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        }
    }
}
