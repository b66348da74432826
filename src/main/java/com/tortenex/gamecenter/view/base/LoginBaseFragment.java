/*
 * Fragment base that forwards every LoginEvent posted on EventBus to onLogin on the main thread
 * while registered, which is between onCreate and onDestroy.
 */
package com.tortenex.gamecenter.view.base;

import android.os.Bundle;

import com.tortenex.gamecenter.bean.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 重写了事件的订阅和取消订阅
 */
public abstract class LoginBaseFragment extends BaseTitleFragment {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginEvent event) {
        onLogin();
    }

    /**
     * 登录状态监听
     */
    public abstract void onLogin();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//注册事件
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus keeps a reference to the destroyed fragment and keeps delivering
        // events to it.
        EventBus.getDefault().unregister(this);//取消注册事件
    }
}
