package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tortenex.gamecenter.bean.AliShareResponseBean;

import org.greenrobot.eventbus.EventBus;

public abstract class AliShareActivity extends Activity implements com.alipay.share.sdk.openapi.h_2 {

    private com.alipay.share.sdk.openapi.i api;

    private String title;
    private String content;
    private String imageUrl;
    private String webpageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        api = com.alipay.share.sdk.openapi.a_2.a(getApplicationContext(), "", false);
        api.a(getIntent(), this);

        readExtras(getIntent());
        shareIfReady();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        api.a(intent, this);
        readExtras(intent);
        shareIfReady();
    }

    private void readExtras(Intent intent) {

        title = intent.getStringExtra("title.extra");
        content = intent.getStringExtra("content.extra");
        imageUrl = intent.getStringExtra("image_url.extra");
        webpageUrl = intent.getStringExtra("webpage_url.extra");
    }

    private void shareIfReady() {

        if (TextUtils.isEmpty(title)) return;

        if (!checkAlipayAvailable()) {
            finish();
            return;
        }

        if (TextUtils.isEmpty(webpageUrl)) {
            shareImage();
        } else {
            shareWebpage();
        }
    }

    private void shareImage() {

        com.alipay.share.sdk.openapi.c_2 imageObject = new com.alipay.share.sdk.openapi.c_2();
        imageObject.c = imageUrl;

        com.alipay.share.sdk.openapi.d_2 mediaMessage = new com.alipay.share.sdk.openapi.d_2();
        mediaMessage.b = title;
        mediaMessage.c = content;
        mediaMessage.f = imageObject;

        com.alipay.share.sdk.openapi.j.a_2 req = new com.alipay.share.sdk.openapi.j.a_2();
        req.b = mediaMessage;
        req.a = buildTransaction("image");
        api.a(req);
    }

    private void shareWebpage() {

        com.alipay.share.sdk.openapi.e_2 webpageObject = new com.alipay.share.sdk.openapi.e_2();
        webpageObject.a = webpageUrl;

        com.alipay.share.sdk.openapi.d_2 mediaMessage = new com.alipay.share.sdk.openapi.d_2();
        mediaMessage.b = title;
        mediaMessage.c = content;
        mediaMessage.f = webpageObject;
        mediaMessage.e = imageUrl;

        com.alipay.share.sdk.openapi.j.a_2 req = new com.alipay.share.sdk.openapi.j.a_2();
        req.b = mediaMessage;
        req.a = buildTransaction("webpage");
        req.c = 1;

        api.a(req);
    }

    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private boolean checkAlipayAvailable() {

        AliShareResponseBean responseBean = new AliShareResponseBean();
        if (!api.a()) {
            responseBean.setResult(-3);
            EventBus.getDefault().post(responseBean);
            return false;
        }

        if (!api.b()) {
            responseBean.setResult(-4);
            EventBus.getDefault().post(responseBean);
            return false;
        }

        return true;
    }

    @Override
    public void a(com.alipay.share.sdk.openapi.f_2 baseReq) {

    }

    @Override
    public void a(com.alipay.share.sdk.openapi.g_2 baseResp) {
        AliShareResponseBean responseBean = new AliShareResponseBean();
        switch (baseResp.a) {
            case 0:
                responseBean.setResult(0);
                break;
            case -2:
                responseBean.setResult(-1);
                break;
            default:
                responseBean.setResult(-2);
                break;
        }

        EventBus.getDefault().post(responseBean);
        finish();
    }
}
