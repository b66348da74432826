/*
 * inject reads eight extras from the target's intent and writes them straight into its fields. The
 * target must therefore be a WebActivity, and those fields must be reachable from this package.
 * Each call also looks up the router's SerializationService and stores it in a field.
 */
package com.tortenex.gamecenter.view.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills a WebActivity's fields from the extras of its launching intent.
 */
public class WebActivityInjector {
    private SerializationService serializationService;

    /**
     * String extras that are absent become null. The two boolean extras fall back to the field's
     * current value, so an absent flag keeps whatever the WebActivity held before inject ran.
     */
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WebActivity substitute = (WebActivity) target;
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.url = substitute.getIntent().getStringExtra("url");
        substitute.isShow = substitute.getIntent().getBooleanExtra("is_show", substitute.isShow);
        substitute.shareIcon = substitute.getIntent().getStringExtra("share_icon");
        substitute.shareTitle = substitute.getIntent().getStringExtra("share_title");
        substitute.shareMessage = substitute.getIntent().getStringExtra("share_message");
        substitute.refer = substitute.getIntent().getStringExtra("refer");
        substitute.isShowTitleBar = substitute.getIntent().getBooleanExtra("is_show_title_bar", substitute.isShowTitleBar);
    }
}
