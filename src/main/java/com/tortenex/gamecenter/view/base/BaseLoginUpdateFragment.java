/*
 * Fragment base that calls loadData on the first onResume2, and again whenever a
 * UserInfoChangedEvent arrives. It is registered with EventBus from onCreate to onDestroy. A
 * LazyLoadHelper that is ready only while the fragment is resumed decides when each load happens.
 */
package com.tortenex.gamecenter.view.base;

import android.os.Bundle;

import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 监听用户信息变化的基类fragment
 */

public abstract class BaseLoginUpdateFragment extends BaseTitleFragment {

    protected boolean resumed = false;

    private LazyLoadHelper loadHelper = new LazyLoadHelper() {
        @Override
        public boolean isReady() {
            // refresh checks this; while paused, it marks the data stale instead of loading.
            return resumed;
        }

        @Override
        public void onLoad() {
            loadData();
            setLoaded(true);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume2() {
        super.onResume2();
        resumed = true;

        // Passes true rather than isReady(), since resumed was just set. It loads only if nothing
        // has loaded yet or a refresh was deferred while paused.
        loadHelper.loadIfNeeded(true);

    }

    @Override
    public void onPause2() {
        super.onPause2();
        resumed = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangedEvent event) {
        // 调用手动刷新
        loadHelper.refresh();
    }

    public abstract void loadData();
}
