/*
 * Spaces RecyclerView items evenly and paints the theme's list divider into the gaps. The
 * constructor reads the android:listDivider drawable and the card_insets dimension. getItemOffsets
 * pads every side of each item by that spacing. onDrawOver then draws, for each visible child, a
 * strip under its bottom edge (drawVertical) and a strip beside its right edge (drawHorizontal).
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortenex.gamecenter.R;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only one attribute is requested, so the divider is at index 0 of the TypedArray.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;
    private int spacing;

    public GridDividerDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray is recycled once the drawable has been read out.
        a.recycle();
        spacing = context.getResources().getDimensionPixelSize(R.dimen.card_insets);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Draws after the items, so the strips sit on top of item content.
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        if (parent.getChildCount() == 0) {
            return;
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip runs spacing past both side edges so that strips of neighbouring items
            // meet across the gap. For example, a child from x 100 to 300 with no margins and a
            // spacing of 8 gets a strip from 92 to 308, starting 8px below its bottom.
            final int left = child.getLeft() - params.leftMargin - spacing;
            final int right = child.getRight() + params.rightMargin + spacing;
            final int top = child.getBottom() + params.bottomMargin + spacing;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The vertical strip starts spacing px past the right edge and is as wide as the
            // drawable's intrinsic width.
            final int left = child.getRight() + params.rightMargin + spacing;
            final int right = left + divider.getIntrinsicWidth();
            final int top = child.getTop() - params.topMargin - spacing;
            final int bottom = child.getBottom() + params.bottomMargin + spacing;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets spacing on all four sides, so two neighbours sit 2×spacing apart, and a
        // strip drawn spacing px from a child lands where the gap starts on the neighbour's side.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
