// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener (com.chad.library.adapter.base), written from the app's calls.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/** Added with RecyclerView.addOnItemTouchListener; reports taps on the child views a holder registered with addOnClickListener. */
public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    return tap(rv, ev);
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    private boolean tap(RecyclerView rv, MotionEvent ev) {
        View item = rv.findChildViewUnder(ev.getX(), ev.getY());
        if (item == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) return false;
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(item);
        if (!(holder instanceof BaseViewHolder)) return false;
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int[] at = new int[2];
        for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            List<View> children = new ArrayList<>();
            // The library looks up only the first child per id with findViewById, so this search
            // of all matching descendants differs from it.
            collect(item, id, children);
            for (View child : children) {
                if (!child.isShown() || !child.isEnabled()) continue;
                child.getLocationOnScreen(at);
                if (ev.getRawX() >= at[0] && ev.getRawX() < at[0] + child.getWidth()
                        && ev.getRawY() >= at[1] && ev.getRawY() < at[1] + child.getHeight()) {
                    onSimpleItemChildClick(adapter, child, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
                    return true;
                }
            }
        }
        return false;
    }

    /** Every view with this id, so a row of repeated cells reports the cell that was tapped. */
    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
