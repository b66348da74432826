/*
 * RecyclerView adapter listing game roles, showing server name, role id and role name for each
 * entry of the list given to the constructor. The adapter holds that list itself rather than a
 * copy. Each row's content layout carries its position as a tag and shares one click listener, so
 * the listener reads the tag to learn which role was tapped.
 */
package com.tortenex.gamecenter.view.rebate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.RebateRoleBean;

import java.util.List;

public class RebateRoleAdapter extends RecyclerView.Adapter {
    private List<RebateRoleBean> roles;
    private View.OnClickListener listener;

    public RebateRoleAdapter(List<RebateRoleBean> roles, View.OnClickListener listener) {
        this.roles = roles;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rebate_dialog_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        RebateRoleBean roleBean = roles.get(position);
        itemHolder.tvServiceName.setText(roleBean.getService_name());
        itemHolder.tvRoleId.setText(roleBean.getRole_id());
        itemHolder.tvRoleName.setText(roleBean.getRole_name());

        // The tag is rewritten on every bind because a holder is reused for other positions as the
        // list scrolls.
        itemHolder.contentLayout.setTag(position);
        itemHolder.contentLayout.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_service_name)
        TextView tvServiceName;
        @Bind(R.id.tv_role_id)
        TextView tvRoleId;
        @Bind(R.id.tv_role_name)
        TextView tvRoleName;
        @Bind(R.id.content_layout)
        RelativeLayout contentLayout;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
