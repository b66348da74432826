/*
 * Fills Main2Activity's jumpType from the launching Intent's JUMP_TYPE extra.
 */
package com.tortenex.gamecenter.view.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainIntentInjector {
    private SerializationService serializationService;

    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        Main2Activity substitute = (Main2Activity) target;
        // When the extra is absent, getIntExtra returns the field's current value, so jumpType
        // stays unchanged.
        substitute.jumpType = substitute.getIntent().getIntExtra("JUMP_TYPE", substitute.jumpType);
    }
}
