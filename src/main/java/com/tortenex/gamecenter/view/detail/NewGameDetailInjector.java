/*
 * Copies the game id and auto-open type from the launching Intent into a NewGameDetailActivity
 * that arrives as a plain Object, so any other target makes the cast throw ClassCastException.
 */
package com.tortenex.gamecenter.view.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 对象注入器，作用是使用ARouter提供的依赖注入功能，将上一个页面传过来的数据注入到页面中
 */
public class NewGameDetailInjector {

    private SerializationService serializationService;

    public void injectExtras(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NewGameDetailActivity substitute = (NewGameDetailActivity)target;
        substitute.gameId = (substitute.getIntent().getStringExtra("game_id"));
        // When the extra is missing, autoOpenType keeps the value the activity field already held,
        // while gameId at the line above simply becomes null.
        substitute.autoOpenType = (substitute.getIntent().getIntExtra("autoOpenType", substitute.autoOpenType));
    }

}
