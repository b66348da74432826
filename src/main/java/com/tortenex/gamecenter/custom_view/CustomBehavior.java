/*
 * A CoordinatorLayout behavior that accepts only vertical nested scrolls. It slides an ImageView
 * child 100 px to the right on a downward pre-scroll step and back to 0 on an upward one. It never
 * writes into consumed, so the scrolling view keeps the whole distance.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class CustomBehavior extends CoordinatorLayout.Behavior<View> {
    private Context context;
    /**
     * This two-argument constructor is the form CoordinatorLayout needs to create a behavior
     * declared in XML.
     */
    public CustomBehavior(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
        this.context = context;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // 只处理ImageView类型的child
        if (child instanceof ImageView) {
            // Steps from -10 to 10 leave the child where it is. For example, dy=15 moves it to
            // 100, dy=-5 keeps it there, and dy=-12 returns it to 0.
            if (dy > 10) {
                child.setTranslationX(100);
            } else if (dy < -10) {
                child.setTranslationX(0);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Returning false for horizontal-only scrolls means onNestedPreScroll is not called for
        // them.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
