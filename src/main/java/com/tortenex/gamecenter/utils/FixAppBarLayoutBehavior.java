/*
 * Extends AppBarLayout's scroll behavior to end a non-touch nested scroll, such as a fling, once
 * the app bar has reached its fully expanded or fully collapsed offset. Both nested-scroll
 * callbacks run the default handling first and then check the edge, so the check sees the offset
 * after the super call has moved the bar.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopNestedScrollAtEdge(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollAtEdge(dy, child, target, type);
    }

    private void stopNestedScrollAtEdge(int dy, AppBarLayout child, View target, int type) {
        // Touch-driven scrolls are left to the default behavior.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            final int topAndBottomOffset = getTopAndBottomOffset();
            // An offset of 0 means fully expanded and -totalScrollRange means fully collapsed. A
            // negative dy moves toward expanding and a positive dy toward collapsing. For example,
            // with a range of 300, an offset of -300 and a dy of 15, the scroll is stopped.
            if (dy < 0 && topAndBottomOffset == 0 || dy > 0 && topAndBottomOffset == -child.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
