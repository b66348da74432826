/*
 * Shares links to QQ chats or to QQ Zone through the Tencent SDK and reports the result to a
 * ShareListener, always tagged as SharePlatform.QQ. init must be called before either share
 * method. Each share sets pendingResult, and onActivityResult forwards the returned data to the
 * SDK only while that flag is set. The SDK then calls onComplete, onError or onCancel on this
 * object.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tortenex.gamecenter.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * QQ分享。
 */
public final class QqShareHelper implements IUiListener {

    private final ShareListener listener;
    private final String appId;

    private Tencent tencent;

    /**
     * 发起分享请求到得到处理结果的过程中，标记是否有分享请求等待处理。
     */
    private boolean pendingResult;

    QqShareHelper(ShareListener listener, String appId) {

        this.listener = listener;
        this.appId = appId;
    }

    public void init(Context context) {
        tencent = Tencent.createInstance(appId, context.getApplicationContext());
    }

    /**
     * 分享到QQ。
     */
    public void shareToQQ(Activity activity, String title, String summary,
                          String imageUrl, String targetUrl) {
        Bundle params = new Bundle();
        params.putString("targetUrl", targetUrl);
        params.putString("summary", summary);
        params.putString("imageUrl", imageUrl);
        params.putString("title", title);
        params.putString("appName", activity.getString(R.string.app_name));
        pendingResult = true;
        tencent.shareToQQ(activity, params, this);
    }

    /**
     * 分享到QQ空间。
     */
    public void shareToQzone(Activity activity, String title, String description,
                             String imageUrl, String targetUrl) {
        Bundle params = new Bundle();
        // Unlike shareToQQ, the Zone request sets req_type and passes the image as a one-element
        // list under the same imageUrl key.
        params.putInt("req_type", 1);
        params.putString("targetUrl", targetUrl);
        params.putString("summary", description);
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putString("title", title);
        params.putString("appName", activity.getString(R.string.app_name));
        pendingResult = true;
        tencent.shareToQzone(activity, params, this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive with no share outstanding are ignored. The flag is cleared after one
        // forward, so a second result for the same request is not handled.
        if (pendingResult) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
            pendingResult = false;
        }
    }

    @Override
    public void onComplete(Object response) {
        // Zone shares report SharePlatform.QQ as well, so listeners cannot tell the two targets
        // apart.
        listener.onShareSuccess(SharePlatform.QQ);
    }

    @Override
    public void onError(UiError uiError) {
        listener.onShareFail(SharePlatform.QQ);
    }

    @Override
    public void onCancel() {
        listener.onShareCancel(SharePlatform.QQ);
    }
}
