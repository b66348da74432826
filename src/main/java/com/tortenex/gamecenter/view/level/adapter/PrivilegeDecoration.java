/*
 * Spaces list rows apart by giving every item a bottom offset of 10 dp, converted to pixels for
 * the view's screen density. The other three sides get no offset.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortenex.gamecenter.utils.DensityUtils;

public class PrivilegeDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, DensityUtils.dip2px(view.getContext(), 10.0F));
    }
}
