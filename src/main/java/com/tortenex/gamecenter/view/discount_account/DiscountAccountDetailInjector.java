/*
 * Copies the app_id, privilege_explain and privilege_title string extras from a
 * DiscountAccountDetailActivity's launching intent into its appId, privilegeExplain and
 * privilegeTitle fields, after looking up a SerializationService through ARouter.
 */
package com.tortenex.gamecenter.view.discount_account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscountAccountDetailInjector {
    /**
     * 自动注入
     */
    private SerializationService serializationService;

    /**
     * thiz must be a DiscountAccountDetailActivity or the cast throws ClassCastException; an extra
     * that is absent leaves its field null.
     */
    public void inject(Object thiz) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ((DiscountAccountDetailActivity) thiz).appId = ((DiscountAccountDetailActivity) thiz)
                .getIntent().getStringExtra("app_id");
        ((DiscountAccountDetailActivity) thiz).privilegeExplain = ((DiscountAccountDetailActivity) thiz)
                .getIntent().getStringExtra("privilege_explain");
        ((DiscountAccountDetailActivity) thiz).privilegeTitle = ((DiscountAccountDetailActivity) thiz)
                .getIntent().getStringExtra("privilege_title");
    }
}
