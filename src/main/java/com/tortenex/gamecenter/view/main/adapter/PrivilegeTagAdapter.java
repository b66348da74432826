/*
 * Shows up to three privilege icons for one game in a small list, with each icon chosen by
 * PrivilegeTagResources from the privilege's type. NoDiscountAdapter keeps one instance per row
 * and calls updateData to swap its tags.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GamePrivilegeBean;
import com.tortenex.gamecenter.utils.PrivilegeTagResources;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeTagAdapter extends RecyclerView.Adapter<PrivilegeTagAdapter.ItemHolder> {
    /**
     * Owned copy, filled only through updateData.
     */
    private List<GamePrivilegeBean> privileges = new ArrayList<>();

    /**
     * The list is cleared first, so null leaves no tags, and notifyDataSetChanged is called either
     * way.
     */
    public void updateData(List<GamePrivilegeBean> data) {
        privileges.clear();
        if (data != null) {
            privileges.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so nothing is attached and the RecyclerView adds the view
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_privilege_tag, null);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Sets the icon as the view's background, not as its image source.
        holder.mPrivilegeIcon.setBackgroundResource(PrivilegeTagResources.getTagIcon
                (privileges.get(position).getType()));
    }

    /**
     * Caps the count: five privileges show three and two show two; extra entries stay in the list
     * but are never bound.
     */
    @Override
    public int getItemCount() {
        //最多显示3张优惠标签
        return privileges.size() <= 3 ? privileges.size() : 3;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.privilege_icon)
        ImageView mPrivilegeIcon;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
