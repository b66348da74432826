/*
 * Lists level rights, each row showing a name, a content line and a message whose text depends on
 * the right's type. setData sorts the incoming list, copies it into the adapter's own list, and
 * redraws. Every row's content area shares one click listener and is tagged with its row position.
 * That position indexes the sorted order.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LevelRightsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LevelRightsAdapter extends RecyclerView.Adapter {
    /**
     * Holds the rights in sorted order. It is created in the constructor and never null.
     */
    private List<LevelRightsBean.RightsBean> items;
    private View.OnClickListener clickListener;

    public LevelRightsAdapter(View.OnClickListener clickListener) {
        this.items = new ArrayList<>();
        this.clickListener = clickListener;
    }

    public void setData(List<LevelRightsBean.RightsBean> items) {
        if (items == null)
            return;

        // Sorts the caller's list in place with RightsBean's natural ordering, so the caller sees
        // the new order too. Row positions and click tags follow this sorted order.
        Collections.sort(items);

        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_level_rights_item, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        LevelRightsBean.RightsBean item = items.get(position);
        itemHolder.tvRightsName.setText(item.getName());
        itemHolder.tvRightsContent.setText(item.getContent());
        // The listener is attached before the tag is set. Both are done on every bind, so a
        // recycled row always carries its current position.
        itemHolder.layoutContent.setOnClickListener(clickListener);
        itemHolder.layoutContent.setTag(position);
        // Only types 2 and 3 show a message in tvRightsMsg. For any other type it is cleared.
        switch (item.getType()) {
            case 2:
                itemHolder.tvRightsMsg.setText(item.getToast());
                break;
            case 3:
                if (item.isEffective()) {
                    // For type 3, isEffective picks between two fixed labels.
                    itemHolder.tvRightsMsg.setText("已发放");
                } else {
                    itemHolder.tvRightsMsg.setText("未发放");
                }
                break;
            default:
                itemHolder.tvRightsMsg.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per right, with no header or footer.
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_rights_name)
        TextView tvRightsName;
        @Bind(R.id.tv_rights_content)
        TextView tvRightsContent;
        @Bind(R.id.tv_rights_msg)
        TextView tvRightsMsg;
        @Bind(R.id.iv_arrow)
        ImageView ivArrow;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
