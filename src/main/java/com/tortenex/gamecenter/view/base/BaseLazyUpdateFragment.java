/*
 * Runs lazyLoad once, at the first moment the view exists and the fragment has been resumed
 * through onResume2. The two flags are set from different callbacks, so whichever of onViewCreated
 * and onResume2 arrives second triggers the load. dataLoaded is never reset here, so later resumes
 * do not reload.
 */
package com.tortenex.gamecenter.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLazyUpdateFragment extends BaseTitleFragment {

    // 指示是否已经对数据进行过加载, false表示尚未加载数据
    protected boolean dataLoaded = false;
    // 指示fragment是否获得焦点
    protected boolean visibleToUser = false;
    // 指示fragment的视图是否已经创建
    protected boolean viewCreated = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
        // Covers the case where onResume2 ran before the view was created.
        if (!dataLoaded && visibleToUser) {// 当还未加载数据, 且用户可见时
            lazyLoad();
            dataLoaded = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume2() {
        super.onResume2();
        visibleToUser = true;
        if (!dataLoaded && viewCreated) {
            lazyLoad();
            // 将加载状态设置为true
            dataLoaded = true;
        }
    }

    @Override
    public void onPause2() {
        super.onPause2();
        // Cleared so that a later onViewCreated while paused does not load.
        visibleToUser = false;
    }

    /**
     * 加载数据
     */
    public abstract void lazyLoad();
}
