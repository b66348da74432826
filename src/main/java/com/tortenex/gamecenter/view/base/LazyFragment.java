/*
 * Calls onLazyLoad once the fragment has been reported visible and its view exists, in whichever
 * order those happen.
 */
package com.tortenex.gamecenter.view.base;

import android.os.Bundle;
import android.view.View;

public abstract class LazyFragment extends BaseTitleFragment {
    private boolean firstVisit=true;
    private boolean visibleToUser = false;
    private boolean viewCreated = false;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
        // visibleToUser is never cleared, so a view recreated after the first visit loads again.
        if (visibleToUser) {
            onLazyLoad(view);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible hint counts; later true or false hints change nothing here.
        if (isVisibleToUser && firstVisit) {
            firstVisit = false;
            visibleToUser = true;
            if (viewCreated) {
                onLazyLoad(getView());
            }
        }
    }

    /**
     * 当fragment第一次可见, 此时视图也已经被创建了, 可以被用来加载数据
     */
    protected abstract void onLazyLoad(View view);
}
