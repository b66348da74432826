package com.tortenex.gamecenter.custom_view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    /**
     * Constructor
     *
     * @param spanCount   total column counts
     * @param spacing     view spacing
     * @param includeEdge whether item spacing includes the edge of the widget
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);  // item position
        // This assumes every item takes exactly one span, and spanCount must not be 0.
        int column = position % spanCount;  // item column


        if (includeEdge) {
            // Example: spanCount 3, spacing 30 gives left/right of 30/10, 20/20 and 10/30. Every
            // gap, including both outer edges, totals 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;  // item top spacing
            }

            // item bottom spacing
            outRect.bottom = spacing;
        } else {
            // Example: spanCount 3, spacing 30 gives 0/20, 10/10 and 20/0, so the outer edges get
            // no space.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // item top spacing
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }


    }
}
