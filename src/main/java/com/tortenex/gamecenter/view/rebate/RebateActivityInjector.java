/*
 * Fills a RebateActivity's appId, gameId, gameName, privilegeExplain and privilegeTitle fields
 * from the matching snake_case string extras of its launching Intent. An extra that was never put
 * leaves its field null, since getStringExtra returns null for a missing key.
 */
package com.tortenex.gamecenter.view.rebate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Activity 参数注入辅助类
 *
 */
public class RebateActivityInjector {
    private SerializationService serializationService;

    public void inject(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RebateActivity target = (RebateActivity) object;
        target.appId = target.getIntent().getStringExtra("app_id");
        target.gameId = target.getIntent().getStringExtra("game_id");
        target.gameName = target.getIntent().getStringExtra("game_name");
        target.privilegeExplain = target.getIntent().getStringExtra("privilege_explain");
        target.privilegeTitle = target.getIntent().getStringExtra("privilege_title");
    }
}
