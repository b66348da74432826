package com.tortenex.gamecenter.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's fragments. onResume2/onVisible run when the fragment becomes really visible
 * (resumed, user-visible in a pager and not hidden), onPause2/onLeave when it stops being so.
 * active is true while the fragment has a live view, so late callbacks can tell whether to run.
 */
public class BaseFragment extends SupportFragment {
    protected FragmentActivity context;
    protected FragmentActivity activity;
    protected FragmentActivity mActivity;
    protected boolean active;
    private boolean shown = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
        this.activity = this.context;
        this.mActivity = this.context;
        active = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        active = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        active = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchShown(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchShown(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchShown(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchShown(!hidden && getUserVisibleHint());
        }
    }

    private void dispatchShown(boolean show) {
        if (show == shown) {
            return;
        }
        shown = show;
        if (show) {
            onResume2();
            onVisible();
        } else {
            onPause2();
            onLeave();
        }
    }

    public void onResume2() {
    }

    public void onPause2() {
    }

    public void onVisible() {
    }

    public void onLeave() {
    }
}
