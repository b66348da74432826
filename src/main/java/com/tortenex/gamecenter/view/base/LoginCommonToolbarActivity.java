/*
 * Toolbar activity base that calls onLogin on the main thread for every LoginEvent posted on
 * EventBus while the activity is registered.
 */
package com.tortenex.gamecenter.view.base;

import com.tortenex.gamecenter.bean.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 监听登录事件
 *
 * <ul>
 *     <li>在 initVariables 自动订阅事件</li>
 *     <li>在 onDestroy 将会自动取消订阅事件</li>
 * </ul>
 */
public abstract class LoginCommonToolbarActivity extends CommonToolbarActivity {

    /**
     * 登录事件监听, 该方法在EventBus订阅者方法调用后调用
     */
    public abstract void onLogin();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginEvent event) {
        // 调用抽象方法
        onLogin();
    }

    @Override
    protected void initVariables() {
        // CommonActivity.onCreate calls this before super.onCreate, so registration comes before
        // any other setup. A subclass that overrides initVariables must call super to stay
        // subscribed.
        EventBus.getDefault().register(this);//注册事件
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initVariables; an activity left registered after destruction
        // would keep receiving events.
        EventBus.getDefault().unregister(this);//取消注册事件
    }
}
