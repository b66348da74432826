/*
 * Shows up to three privilege tag icons in a row, taking each item's drawable from
 * PrivilegeTagResources by the privilege's type.
 */
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.content.Context;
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

public class SubscribePrivilegeTagAdapter extends RecyclerView.Adapter<SubscribePrivilegeTagAdapter.ItemHolder> {

    private Context context;
    private List<GamePrivilegeBean> privileges = new ArrayList<>();

    /**
     * Holds the caller's list directly rather than a copy and has no setter, so new data needs a
     * new adapter, as SubscribeListAdapter creates on each bind.
     */
    public SubscribePrivilegeTagAdapter(List<GamePrivilegeBean> privileges) {
        this.privileges = privileges;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent,   int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privilege_tag, null);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder,   int position) {
        // setBackgroundResource puts the tag drawable in the ImageView's background rather than
        // its image content.
        holder.mPrivilegeIcon.setBackgroundResource(PrivilegeTagResources.getTagIcon(privileges.get(position).getType()));
    }

    @Override
    public int getItemCount() {
        // Caps the count at three; for example, five privileges bind only positions 0 to 2.
        return privileges.size() > 3 ? 3 : privileges.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.privilege_icon)
        ImageView mPrivilegeIcon;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
