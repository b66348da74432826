/*
 * Supplies the static header row of the recycle games list: it inflates layout_recycle_games_head
 * and binds nothing, so the header looks the same whatever item object the adapter passes.
 */
package com.tortenex.gamecenter.view.recycle.binder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.R;

import me.drakeet.multitype.ItemViewBinder;

public class RecycleHeadBinder extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        bindHeader((HeadHolder) viewHolder, item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        HeadHolder(View itemView) {
            super(itemView);
        }
    }

    protected HeadHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.layout_recycle_games_head, parent, false);
        return new HeadHolder(itemView);
    }

    /**
     * Empty: the item is ignored and the header shows only what its layout defines.
     */
    protected void bindHeader(HeadHolder holder, Object item) {
    }

}
