/*
 * Copies eight string extras from a Share2Activity's launching intent into its fields: separate QQ
 * and WeChat titles and contents, plus the image URL, page URL, top image and area string.
 */
package com.tortenex.gamecenter.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public class Share2ActivityInjector {
    private SerializationService serializationService;

    public void inject(Object activity) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The argument must be a Share2Activity or the cast throws ClassCastException. A missing
        // extra leaves the matching field null.
        Share2Activity substitute = (Share2Activity)activity;
        substitute.qqTitle = substitute.getIntent().getStringExtra("qq_title");
        substitute.wechatTitle = substitute.getIntent().getStringExtra("wechat_title");
        substitute.qqContent = substitute.getIntent().getStringExtra("qq_content");
        substitute.wechatContent = substitute.getIntent().getStringExtra("wechat_content");
        substitute.imageUrl = substitute.getIntent().getStringExtra("image_url");
        substitute.webpageUrl = substitute.getIntent().getStringExtra("webpage_url");
        substitute.topImage = substitute.getIntent().getStringExtra("top_image");
        substitute.areaString = substitute.getIntent().getStringExtra("area_string");
    }
}
