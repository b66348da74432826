/*
 * Fragment base that holds an optional title and reports each onResume2/onPause2 pair to
 * AnalyticsTracker as the start and end of a fragment view.
 */
package com.tortenex.gamecenter.view.base;

import com.tortenex.gamecenter.utils.AnalyticsTracker;

public class BaseTitleFragment extends BaseFragment {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onResume2() {
        super.onResume2();
        // Subclasses that override onResume2 or onPause2 must call super, or start and end events
        // become unpaired.
        AnalyticsTracker.trackFragmentStart(context, this);
    }

    @Override
    public void onPause2() {
        super.onPause2();
        AnalyticsTracker.trackFragmentEnd(context, this);
    }
}
