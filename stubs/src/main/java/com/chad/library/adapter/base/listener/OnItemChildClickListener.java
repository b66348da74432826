// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener (com.chad.library.adapter.base), written from the app's calls.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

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
            View child = item.findViewById(id);
            if (child == null || !child.isShown() || !child.isEnabled()) continue;
            child.getLocationOnScreen(at);
            if (ev.getRawX() >= at[0] && ev.getRawX() < at[0] + child.getWidth()
                    && ev.getRawY() >= at[1] && ev.getRawY() < at[1] + child.getHeight()) {
                onSimpleItemChildClick(adapter, child, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
