/*
 * Extends the app bar's scroll behavior so that a fling stops as soon as the app bar reaches
 * either end of its scroll range. Both nested-scroll callbacks run the default handling first and
 * then check the app bar offset.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context p_context, AttributeSet p_attributeSet) {
        super(p_context, p_attributeSet);
    }

    //非触摸(惯性)滚动时，若AppBarLayout已完全展开或完全折叠，则停止嵌套滚动。
    @Override
    public void onNestedScroll(CoordinatorLayout p_coordinatorLayout, AppBarLayout p_child, View p_target, int p_dxConsumed, int p_dyConsumed, int p_dxUnconsumed, int p_dyUnconsumed, int type) {
        super.onNestedScroll(p_coordinatorLayout, p_child, p_target, p_dxConsumed, p_dyConsumed, p_dxUnconsumed, p_dyUnconsumed, type);
        stopNestedScrollAtEdge(p_dyUnconsumed, p_child, p_target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout p_coordinatorLayout, AppBarLayout p_child, View p_target, int p_dx, int p_dy, int[] p_consumed, int type) {
        super.onNestedPreScroll(p_coordinatorLayout, p_child, p_target, p_dx, p_dy, p_consumed, type);
        stopNestedScrollAtEdge(p_dy, p_child, p_target, type);
    }

    private void stopNestedScrollAtEdge(int dy, AppBarLayout p_child, View p_target, int type) {
        // Only non-touch (fling) scrolls are cut short; finger drags pass through unchanged.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currScroll = getTopAndBottomOffset();   //计算appBarLayout的当前滚动位移量。

            // An offset of 0 means fully expanded and -getTotalScrollRange() means fully
            // collapsed. A fling still moving toward an end that has already been reached is
            // stopped on the target.
            if ((dy < 0 && currScroll == 0) || (dy > 0 && currScroll == -p_child.getTotalScrollRange())) {//向上滚动且AppBarLayout处于完全闭合状态，或者是向下滚动且AppBarLayout处于完全展开状态。
                ViewCompat.stopNestedScroll(p_target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
