/*
 * Adds 8 dp, converted to pixels by DensityUtils, of space below every RecyclerView item whose
 * view tree lacks the id rl_notice, and adds no space below items that contain it.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.DensityUtils;

public class ActiveDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (view.findViewById(R.id.rl_notice) == null) {
            outRect.set(0, 0, 0, DensityUtils.dpToPx(view.getContext(), 8f));
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
