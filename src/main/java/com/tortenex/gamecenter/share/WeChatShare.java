/*
 * Sends webpage links with a thumbnail to WeChat through the WeChat SDK. register must run before
 * sendWebpage, because the API object is created there; ShareManager does this in its constructor.
 * sendWebpage first checks availability, reports a missing or outdated WeChat app to the listener
 * and stops, and otherwise builds and sends the request for the given scene.
 */
package com.tortenex.gamecenter.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WeChatShare {

    private final ShareListener listener;
    private final String appId;
    private IWXAPI wxApi;

    WeChatShare(ShareListener listener, String appId) {
        this.listener = listener;
        this.appId = appId;
    }

    /**
     * Creates the WeChat API and invokes {@link IWXAPI#registerApp(String)}.
     *
     * @param context the context which call this method
     */
    public void register(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        wxApi.registerApp(appId);
    }

    public void sendWebpage(int scene, String title,
            String description, Bitmap icon, String webpageAddress) {
        if (!checkWeChatAvailable()) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageAddress;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.setThumbImage(icon);
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The current time in milliseconds, as a string, tags the request as its transaction.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = message;
        request.scene = scene;
        wxApi.sendReq(request);
    }

    /**
     * The version is checked only when the app is installed, so at most one callback fires per
     * call.
     */
    private boolean checkWeChatAvailable() {
        boolean available = true;
        if (!wxApi.isWXAppInstalled()) {
            listener.onShareNotInstalled(SharePlatform.WECHAT);
            available = false;
        } else if (wxApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT) {
            listener.onShareVersionLow(SharePlatform.WECHAT);
            available = false;
        }
        return available;
    }
}
