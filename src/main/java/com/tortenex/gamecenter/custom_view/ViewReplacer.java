/*
 * Swaps which view occupies the original view's slot in its parent, implementing LoadStateView.
 * The parent, slot index and original layout params are captured on the first showLayout, so later
 * replacements reuse them and restoreView puts the original back.
 */
package com.tortenex.gamecenter.custom_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewReplacer implements LoadStateView {
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;

    private View originalView;
    private View currentView;

    private int index;

    public ViewReplacer(View originalView) {
        this.originalView = originalView;
    }

    private void saveOriginalState() {
        layoutParams = originalView.getLayoutParams();
        if (originalView.getParent() != null) {
            parent = (ViewGroup) originalView.getParent();
        } else {
            // A view with no parent falls back to the root view's content frame.
            parent = (ViewGroup) originalView.getRootView()
                    .findViewById(android.R.id.content);
        }

        int count = parent.getChildCount();
        for (int index = 0; index < count; index++) {
            if (originalView == parent.getChildAt(index)) {
                this.index = index;
                break;
            }
        }
        currentView = originalView;
    }

    @Override
    public void restoreView() {
        showLayout(originalView);
    }

    @Override
    public void showLayout(View view) {
        if (parent == null) {
            saveOriginalState();
        }
        currentView = view;
        // Nothing changes when the slot already holds the view; otherwise it is detached from any
        // old parent first, since a view can have only one parent.
        if (parent.getChildAt(index) != view) {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
            parent.removeViewAt(index);
            parent.addView(view, index, layoutParams);
        }
    }

    @Override
    public View inflate(int layoutId) {
        // Inflated without a parent; showLayout applies the original view's params when inserting
        // it.
        return LayoutInflater.from(originalView.getContext()).inflate(layoutId,
                null);
    }
}
