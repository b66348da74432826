/*
 * Base fragment that subscribes itself to the default EventBus for its lifetime and calls
 * onLoginUpdated on the main thread whenever a LoginEvent is posted.
 */
package com.tortenex.gamecenter.view.base;

import android.os.Bundle;

import com.tortenex.gamecenter.bean.event.LoginEvent;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LoginFragment extends SupportFragment {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginEvent event) {
        onLoginUpdated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep this fragment
        // reachable after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public abstract void onLoginUpdated();
}
