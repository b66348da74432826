/*
 * RecyclerView adapter for the drop-down list of saved logins. Each row shows either the record's
 * phone or its account name, chosen by loginType, and passes the record and its index to the
 * registered click or delete listener. setAccounts and setLoginType both redraw every row through
 * notifyDataSetChanged.
 */
package com.tortenex.gamecenter.view.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LoginInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉列表
 */
public class DropDownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LoginInfo> accounts = new ArrayList<>();

    /**
     * RecyclerView only passes holders made by onCreateViewHolder, so the cast to this adapter's
     * ViewHolder holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDropDownViewHolder(parent, viewType);

    }

    /**
     * 1 显示手机号，否则显示账号
     */
    private int loginType;
    private OnItemClickListener itemClickListener;
    private OnDeleteListener deleteListener;

    /**
     * Any value other than 1 makes the rows show getAccount(). Changing the value rebinds all
     * rows.
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    /**
     * 添加或者刷新列表项
     */
    public void setAccounts(List<LoginInfo> accounts) {
        // Keeps a reference to the caller's list, not a copy. Later edits to that list show only
        // after another notify call, and passing null would make getItemCount throw.
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_account)
        TextView userAccount;
        @Bind(R.id.delete_user) ImageButton deleteUser;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolder createDropDownViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row view itself. parent is still
        // passed so the layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drpp_down_view, parent, false));
    }

    /**
     * Both click handlers capture the position given at bind time. Both listeners must be set
     * before a row is tapped, since neither is null-checked.
     */
    public void bindViewHolder(final ViewHolder holder, final int position) {
        if (loginType == 1) {
            holder.userAccount.setText(accounts.get(position).getPhone());
        } else {
            holder.userAccount.setText(accounts.get(position).getAccount());
        }
        holder.deleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDelete(accounts.get(position), position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(accounts.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public interface OnItemClickListener {
        void onItemClick(LoginInfo info, int index);
    }

    public interface OnDeleteListener {
        void onDelete(LoginInfo info, int index);
    }

}
