/*
 * Lists a game's privileges as clickable items, showing at most four. setPrivileges copies a
 * non-null list in and refreshes, and each bind sets the icon by privilege type, the new-item
 * marker and the name. Every item shares the one click listener given to the constructor, and each
 * item's layout is tagged with its adapter position, which that listener can read from the clicked
 * view.
 */
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GamePrivilegeBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.PrivilegeTagResources;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class SubscribePrivilegeAdapter extends RecyclerView.Adapter<SubscribePrivilegeAdapter.ItemHolder> {

    private Context context;
    private View.OnClickListener clickListener;
    private List<GamePrivilegeBean> privileges = new ArrayList<>();

    /**
     * The context is cast to BaseDownloadActivity during binding, so it has to be one whenever a
     * privilege with a positive type is bound.
     */
    public SubscribePrivilegeAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setPrivileges(List<GamePrivilegeBean> privileges) {
        if (privileges == null) {
            return;
        }
        this.privileges.clear();
        this.privileges.addAll(privileges);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent,   int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_game_detail_privilege_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder,   int position) {
        GamePrivilegeBean bean = privileges.get(position);
        // Only positive types are mapped to an icon resource through PrivilegeTagResources, and
        // only while the activity's isActive flag is set.
        if (bean.getType() > 0) {
            if (((BaseDownloadActivity) context).isActive) {
                GlideImageLoader.loadResourceImage(
                        context,
                        holder.ivPrivilegeIcon,
                        PrivilegeTagResources.getPrivilegeIcon(bean.getType()));
            }
        }
        // INVISIBLE rather than GONE keeps the marker's space in the layout when it is hidden.
        if (bean.isHas_new()) {
            holder.ivNewSub.setVisibility(View.VISIBLE);
        } else {
            holder.ivNewSub.setVisibility(View.INVISIBLE);
        }
        holder.tvPrivilegeName.setText(bean.getName());
        holder.layoutPrivilege.setTag(position);
        holder.layoutPrivilege.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // Caps the count at four; with six privileges, only positions 0 to 3 are bound.
        return privileges.size() > 4 ? 4 : privileges.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_new_sub)
        ImageView ivNewSub;
        @Bind(R.id.iv_privilege_icon)
        ImageView ivPrivilegeIcon;
        @Bind(R.id.tv_privilege_name)
        TextView tvPrivilegeName;
        @Bind(R.id.layout_privilege)
        LinearLayout layoutPrivilege;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
