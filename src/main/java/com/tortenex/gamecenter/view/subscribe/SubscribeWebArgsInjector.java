/*
 * Copies the app id and icon URL from a SubscribeWebActivity's launch intent into its fields,
 * using the same extra keys as newIntent; any other target fails the cast.
 */
package com.tortenex.gamecenter.view.subscribe;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeWebArgsInjector {

    private SerializationService serializationService;

    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SubscribeWebActivity substitute =
                (SubscribeWebActivity) target;

        
        substitute.appId = substitute.getIntent().getStringExtra("app_id");
        
        substitute.gameIcon = substitute.getIntent().getStringExtra("game_icon");
    }
}
