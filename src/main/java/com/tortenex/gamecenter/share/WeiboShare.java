/*
 * Shares a webpage link with a thumbnail to Weibo. The constructor accepts only an activity that
 * implements IWeiboHandler.Response, because responses are delivered to that activity. register
 * creates the API and must run before shareWebpage. handleResponse and handleIntent pass incoming
 * intents to the API, and after release they do nothing because the API reference is cleared.
 * shareWebpage reports a missing or unsupported Weibo app through ShareCallback and otherwise
 * sends the request.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

/**
 * Sina Weibo share wrapper. The given activity must implement {@link IWeiboHandler.Response};
 * call {@link #release()} when it is no longer needed.
 */

public class WeiboShare {

    private Activity activity;
    private final ShareCallback callback;
    private final String appKey;
    private IWeiboShareAPI weiboApi;

    public WeiboShare(Activity activity, ShareCallback callback, String appKey) {
        // Checking here lets handleResponse and handleIntent cast the stored activity without
        // checking again.
        if (!(activity instanceof IWeiboHandler.Response)) {
            throw new UnsupportedOperationException(
                    "Activity must implement com.sina.weibo.sdk.api.share.IWeiboHandler");
        }

        this.activity = activity;
        this.callback = callback;
        this.appKey = appKey;
    }

    /**
     * Creates the Weibo share API and invokes {@link IWeiboShareAPI#registerApp()}.
     *
     * @param context the context which call this method
     */
    public void register(Context context) {
        weiboApi = WeiboShareSDK.createWeiboAPI(context.getApplicationContext(), appKey);
        weiboApi.registerApp();
    }

    /**
     * Clears both references, so the handle methods stop forwarding.
     */
    public void release() {
        weiboApi = null;
        activity = null;
    }

    /**
     * Acts only when the activity is recreated and the API is registered; it reads the intent from
     * the activity passed in but delivers the response to the stored one.
     */
    public void handleResponse(Activity activity, Bundle savedInstanceState) {
        if (savedInstanceState != null && weiboApi != null) {
            weiboApi.handleWeiboResponse(activity.getIntent(),
                    (IWeiboHandler.Response) this.activity);
        }
    }

    /**
     * For intents that reach an activity which is already running.
     */
    public void handleIntent(Intent intent) {
        if (weiboApi != null) {
            weiboApi.handleWeiboResponse(intent, (IWeiboHandler.Response) activity);
        }
    }

    /**
     * @param title 标题
     */
    public void shareWebpage(Activity activity, String title, Bitmap bitmap, String url) {
        // 检查微博客户端是否已安装
        if (!weiboApi.isWeiboAppInstalled()) {
            callback.onNotInstalled();
            return;
        }

        // 检查微博客户端是否支持微博 API
        if (!weiboApi.isWeiboAppSupportAPI()) {
            callback.onNotSupported();
            return;
        }

        // 初始化微博的分享消息
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // The current time in milliseconds tags the request as its transaction.
        request.transaction = String.valueOf(System.currentTimeMillis());

        WeiboMessage weiboMessage = new WeiboMessage();
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.actionUrl = url;
        // Each share gets a fresh GUID as its identifier.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        // The description is left empty, so the title is the only text sent.
        mediaObject.description = "";
        mediaObject.setThumbImage(bitmap);
        weiboMessage.mediaObject = mediaObject;
        request.message = weiboMessage;

        // Sends through the activity passed to this method, not the one stored by the constructor.
        weiboApi.sendRequest(activity, request);
    }

    public interface ShareCallback {

        void onNotInstalled();

        void onNotSupported();
    }
}
