/*
 * Base activity that shares a title, a description and either an image or a web page to Alipay,
 * then reports the outcome as an AliShareResponseBean on the default EventBus. Both onCreate and
 * onNewIntent first pass the intent to the Alipay API, so any response it carries reaches onResp.
 * They then reload the four extras and call shareIfReady. shareIfReady checks the Alipay client,
 * picks an image or web page share by whether a page URL is present, and sends one request. Posted
 * codes are 0 success, -1 cancel, -2 failure, -3 not installed and -4 unsupported API, and the
 * activity finishes after posting any of them.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tortenex.gamecenter.bean.AliShareResponseBean;

import org.greenrobot.eventbus.EventBus;

public abstract class AliShareActivity extends Activity implements com.alipay.share.sdk.openapi.IAPAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent, the availability check and both share methods all
     * dereference it.
     */
    private com.alipay.share.sdk.openapi.IAPApi api;

    /**
     * Each intent overwrites these four fields, so an intent lacking a key sets that field to
     * null, and an intent with no title sends no share.
     */
    private String title;
    private String content;
    private String imageUrl;
    private String webpageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        api = com.alipay.share.sdk.openapi.APAPIFactory.createZFBApi(getApplicationContext(), "", false);
        api.handleIntent(getIntent(), this);

        readExtras(getIntent());
        shareIfReady();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        api.handleIntent(intent, this);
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

        // With no title nothing is sent and the activity is not finished here, which leaves
        // finishing to onResp.
        if (TextUtils.isEmpty(title)) return;

        if (!checkAlipayAvailable()) {
            finish();
            return;
        }

        // A null or empty webpageUrl chooses an image share of imageUrl. Otherwise imageUrl is
        // used only as the web page's thumbnail.
        if (TextUtils.isEmpty(webpageUrl)) {
            shareImage();
        } else {
            shareWebpage();
        }
    }

    private void shareImage() {

        com.alipay.share.sdk.openapi.APImageObject imageObject = new com.alipay.share.sdk.openapi.APImageObject();
        imageObject.imageUrl = imageUrl;

        com.alipay.share.sdk.openapi.APMediaMessage mediaMessage = new com.alipay.share.sdk.openapi.APMediaMessage();
        mediaMessage.title = title;
        mediaMessage.description = content;
        mediaMessage.mediaObject = imageObject;

        com.alipay.share.sdk.openapi.SendMessageToZFB.Req req = new com.alipay.share.sdk.openapi.SendMessageToZFB.Req();
        req.message = mediaMessage;
        req.transaction = buildTransaction("image");
        api.sendReq(req);
    }

    private void shareWebpage() {

        com.alipay.share.sdk.openapi.APWebPageObject webpageObject = new com.alipay.share.sdk.openapi.APWebPageObject();
        webpageObject.webpageUrl = webpageUrl;

        com.alipay.share.sdk.openapi.APMediaMessage mediaMessage = new com.alipay.share.sdk.openapi.APMediaMessage();
        mediaMessage.title = title;
        mediaMessage.description = content;
        mediaMessage.mediaObject = webpageObject;
        mediaMessage.thumbUrl = imageUrl;

        com.alipay.share.sdk.openapi.SendMessageToZFB.Req req = new com.alipay.share.sdk.openapi.SendMessageToZFB.Req();
        req.message = mediaMessage;
        req.transaction = buildTransaction("webpage");
        req.scene = 1;

        api.sendReq(req);
    }

    private String buildTransaction(String type) {
        // Appends the current time in milliseconds to the type. For example, type "image" at 12345
        // ms gives "image12345", and a null type yields just the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private boolean checkAlipayAvailable() {

        // Each failed check posts its own code and returns false, and shareIfReady then finishes
        // without sending. The install check runs first, so a missing client reports -3 rather
        // than -4.
        AliShareResponseBean responseBean = new AliShareResponseBean();
        if (!api.isZFBAppInstalled()) {
            responseBean.setResult(-3);
            EventBus.getDefault().post(responseBean);
            return false;
        }

        if (!api.isZFBSupportAPI()) {
            responseBean.setResult(-4);
            EventBus.getDefault().post(responseBean);
            return false;
        }

        return true;
    }

    @Override
    public void onReq(com.alipay.share.sdk.openapi.BaseReq baseReq) {

    }

    @Override
    public void onResp(com.alipay.share.sdk.openapi.BaseResp baseResp) {
        AliShareResponseBean responseBean = new AliShareResponseBean();
        // Maps the SDK errCode to this module's codes: 0 stays 0; -2 becomes -1, which
        // ShareActivity reads as a cancel; every other value becomes -2, a failure.
        switch (baseResp.errCode) {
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
        // The result is posted before finish, so subscribers receive it even though this activity
        // closes.
        finish();
    }
}
