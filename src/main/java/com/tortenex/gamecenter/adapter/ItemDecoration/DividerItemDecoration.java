/*
 * Draws solid bars into the gaps of a linear RecyclerView. getItemOffsets reserves size before
 * position 0 when showFirst is set, and after every item except the last, or after the last one
 * too when showLast is set. onDraw then paints paint's colour into exactly those gaps beside each
 * attached child. Both methods make the same choice from the adapter position and the item count,
 * so a change to one must be mirrored in the other.
 */
package com.tortenex.gamecenter.adapter.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortenex.gamecenter.utils.DensityUtils;

/**
 * Dividers of sizeDp in a colour resource between the items of a linear list (orientation as in
 * LinearLayoutManager), optionally also before the first and after the last item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final boolean showFirst;
    private final boolean showLast;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int sizeDp, int colorRes,
                                 boolean showFirst, boolean showLast) {
        this.orientation = orientation;
        // size holds whatever dp2px returns, and both the offsets and the drawn rects use it as
        // pixels.
        this.size = DensityUtils.dp2px(context, sizeDp);
        this.showFirst = showFirst;
        this.showLast = showLast;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view that is being removed can report RecyclerView.NO_POSITION, which is -1. That
        // value is not 0 and is below count - 1, so such a view gets only the gap after it.
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Only position 0 can get a gap before it, so two bars never meet between neighbouring
        // items.
        int before = position == 0 && showFirst ? size : 0;
        // With 5 items, positions 0 to 3 always get a gap after them, and position 4 gets one only
        // when showLast is set.
        int after = position < count - 1 || showLast ? size : 0;
        // Any orientation value other than VERTICAL is treated as horizontal, with the gaps placed
        // left and right instead of above and below.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are walked, so bars are drawn just for the items on screen. Each
        // rect lies just outside a child's bounds, inside the gap that getItemOffsets left.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            boolean vertical = orientation == LinearLayoutManager.VERTICAL;
            if (position == 0 && showFirst) {
                if (vertical) c.drawRect(child.getLeft(), child.getTop() - size, child.getRight(), child.getTop(), paint);
                else c.drawRect(child.getLeft() - size, child.getTop(), child.getLeft(), child.getBottom(), paint);
            }
            if (position < state.getItemCount() - 1 || showLast) {
                if (vertical) c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
                else c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
