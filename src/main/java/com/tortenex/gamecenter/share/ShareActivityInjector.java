package com.tortenex.gamecenter.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareActivityInjector {
    private SerializationService serializationService;

    public void inject(Object activity) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ShareActivity substitute = (ShareActivity)activity;
        substitute.title = substitute.getIntent().getStringExtra("title.extra");
        substitute.content = substitute.getIntent().getStringExtra("content.extra");
        substitute.imageUrl = substitute.getIntent().getStringExtra("image_url.extra");
        substitute.webpageUrl = substitute.getIntent().getStringExtra("webpage_url.extra");
    }
}
