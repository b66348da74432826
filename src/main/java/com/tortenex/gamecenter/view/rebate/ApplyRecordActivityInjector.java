/*
 * Copies the app_id and game_name string extras from an ApplyRecordActivity's launching Intent
 * into its appId and gameName fields; inject casts its argument to that activity, so any other
 * object fails with ClassCastException.
 */
package com.tortenex.gamecenter.view.rebate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Activity 参数注入辅助类
 *
 */
public class ApplyRecordActivityInjector {
    private SerializationService serializationService;

    public void inject(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ApplyRecordActivity target = (ApplyRecordActivity) object;
        target.appId = target.getIntent().getStringExtra("app_id");
        target.gameName = target.getIntent().getStringExtra("game_name");
    }
}
