/*
 * RecyclerView adapter that lists the grab entries of a subscribe reward, each row showing an icon
 * loaded through GlideImageLoader and a description. onCreateViewHolder and onBindViewHolder hand
 * off to createItemHolder and bindItem. ItemHolder's constructor fills its fields through
 * ButterKnife.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.WelfareListBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SubscribeDetailsAdapter extends RecyclerView.Adapter {
    private List<WelfareListBean.WelfareBean.SubscribeRewardBean.GrabBean> items = new ArrayList<>();
    private Context context;

    public SubscribeDetailsAdapter(Context context, List<WelfareListBean.WelfareBean.SubscribeRewardBean.GrabBean> items) {
        this.context = context;
        // The caller's list is kept by reference and replaces the empty default. Changes the
        // caller makes to it show only after a notify call, and a null list makes getItemCount
        // throw.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false applies the parent's layout params
        // while leaving the attaching to RecyclerView.
        return new ItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subscribe_details, parent, false));
    }

    public void bindItem(ItemHolder holder, int position) {
        // The image is loaded with the context passed to the constructor, not the holder's own.
        GlideImageLoader.loadImage(context, holder.ivSubscribeDetailsIcon, items.get(position).getIcon());
        holder.tvSubscribeDetailsContent.setText(items.get(position).getDesc());
    }

    /**
     * The fields are package-private so that the generated ItemHolder binder in the same package
     * can assign them directly.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_subscribe_details_icon)
        ImageView ivSubscribeDetailsIcon;
        @Bind(R.id.tv_subscribe_details_content)
        TextView tvSubscribeDetailsContent;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
