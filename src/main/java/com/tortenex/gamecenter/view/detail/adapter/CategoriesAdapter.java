/*
 * Renders category names as tappable tabs and marks the selected tab with a red line and a
 * highlight color. setCategories replaces the data, and setSelectedPosition moves the highlight by
 * refreshing the old and new rows. onBindViewHolder draws each row according to selectedPosition.
 * One caller-supplied click listener serves every row, and each row's position is stored as its
 * view's tag.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CategoryListBean;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter {

    private View.OnClickListener clickListener;
    /**
     * The selection that was last replaced; it is used only to redraw that row.
     */
    private int previousPosition = 0;
    private int selectedPosition = 0;
    private List<CategoryListBean.CategoryBean> categories = new ArrayList<>();

    public CategoriesAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored and the old categories stay on screen.
     */
    public void setCategories(List<CategoryListBean.CategoryBean> categories) {
        if (categories == null) {
            return;
        }
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    /**
     * Both rows must be refreshed. For example, moving from 2 to 5 notifies row 2, which rebinds
     * without the line, and row 5, which rebinds with it. Selecting the current row again notifies
     * it twice.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(previousPosition);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_list_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryListBean.CategoryBean categoryBean = categories.get(position);
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        itemHolder.tvContent.setText(categoryBean.getCategory_name());
        itemHolder.tvContent.setOnClickListener(clickListener);
        // The tag carries the position so the shared listener can tell the rows apart.
        itemHolder.tvContent.setTag(position);
        // Both branches set visibility and color, so a recycled row never keeps the previous row's
        // highlight.
        if (position == selectedPosition) {
            itemHolder.redLine.setVisibility(View.VISIBLE);
            itemHolder.tvContent.setTextColor(Color.parseColor("#F24334"));
        } else {
            itemHolder.redLine.setVisibility(View.INVISIBLE);
            itemHolder.tvContent.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.red_line)
        View redLine;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
