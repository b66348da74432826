/*
 * Shows one game's privileges as a row of icons. Each PrivilegesBean's type goes through
 * PrivilegeTagResources.getTagIcon, and Glide loads the result as a bitmap into the row's
 * ImageView; createItemHolder inflates likes_item_privilege_item for each row.
 */
package com.tortenex.gamecenter.view.find_game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LikesRecommendedBean;
import com.tortenex.gamecenter.utils.PrivilegeTagResources;

import java.util.ArrayList;
import java.util.List;

public class LikesPrivilegeAdapter extends RecyclerView.Adapter<LikesPrivilegeAdapter.ItemHolder> {
    /**
     * Glide requests in bindItem are tied to this context rather than to the row view's context.
     */
    private Context context;
    /**
     * Holds the caller's list, and getItemCount sizes the row from it, so an empty list shows no
     * icons.
     */
    private List<LikesRecommendedBean.ListBean.PrivilegesBean> privileges = new ArrayList<>();

    public LikesPrivilegeAdapter(Context context, List<LikesRecommendedBean.ListBean.PrivilegesBean> privileges) {
        this.context = context;
        this.privileges = privileges;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.likes_item_privilege_item, parent, false);
        return new ItemHolder(view);
    }

    public void bindItem(ItemHolder holder, int position) {
        // A recycled holder gets a new Glide request into the same ImageView, which replaces the
        // earlier request for that view.
        Glide.with(context).load(PrivilegeTagResources.getTagIcon(privileges.get(position).getType())).asBitmap().into(holder.privilegeIcon);
    }

    @Override
    public int getItemCount() {
        return privileges.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.privilege_icon)
        ImageView privilegeIcon;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
