/*
 * Fills TaskActivity's six public string fields from the launching Intent, using the same extra
 * keys as initVariables; any other target makes the cast throw. It leaves isFinish alone, because
 * that field is private and only initVariables reads it.
 */
package com.tortenex.gamecenter.view.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 对象注入器，作用是使用ARouter提供的依赖注入功能，将上一个页面传过来的数据注入到页面中
 */
public class TaskActivityInjector {
    private SerializationService serializationService;

    public void injectExtras(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TaskActivity substitute = (TaskActivity)target;
        substitute.appId = (substitute.getIntent().getStringExtra("app_id"));
        substitute.gameId = (substitute.getIntent().getStringExtra("game_id"));
        substitute.gameName = (substitute.getIntent().getStringExtra("game_name"));
        substitute.pkgName = (substitute.getIntent().getStringExtra("pkg"));
        substitute.privilegeExplain = (substitute.getIntent().getStringExtra("privilege_explain"));
        substitute.privilegeTitle = (substitute.getIntent().getStringExtra("privilege_title"));
    }
}
