/*
 * Routes share requests to WeChat (chat or timeline) and to QQ or QZone, and relays each share
 * outcome to one weakly held listener. The first getInstance call builds the QQ helper and the
 * WeChat sender with this manager as their listener and registers both with the application
 * context. The WeChat paths first require a title, a description and a webpage, then send either
 * an image loaded by Glide from the given URL or the bundled logo. QQ results reach the helper
 * only when the host activity forwards onActivityResult here. Share results from the helpers and
 * from WeChatEntryActivity come back through the ShareListener methods and are passed on if the
 * listener still exists.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.utils.BitmapUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;

import java.lang.ref.WeakReference;

public class ShareManager implements ShareListener {
    private static ShareManager instance;

    /**
     * The outer null check skips the lock once the instance exists; the inner check under the lock
     * keeps two threads racing on the first call from each constructing a manager.
     */
    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    private QqShareHelper qqApi;
    private WeChatShare wechatShare;
    /**
     * Held weakly so this process-wide singleton does not keep a registered activity alive; once
     * the listener is collected, results are silently dropped.
     */
    private WeakReference<ShareListener> listener;

    private ShareManager() {
        qqApi = new QqShareHelper(this, "YOUR_QQ_APP_ID");
        qqApi.init(App.getContext());
        wechatShare = new WeChatShare(this, "YOUR_WECHAT_APP_ID");
        wechatShare.register(App.getContext());
    }

    public void setListener(ShareListener listener) {
        // Replaces any earlier listener; passing null wraps null, so later results are dropped.
        this.listener = new WeakReference<>(listener);
    }

    public void shareToWeChatSession(final Context context, final String title,
            final String description,
            final String url, final String webpage) {
        // Returns with no callback at all when title, description or webpage is empty; only the
        // image URL may be empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(description)
                || TextUtils.isEmpty(webpage)) {
            return;
        }
        // With a URL the send happens later, from Glide's callback, so this method returns before
        // anything is sent.
        if (!TextUtils.isEmpty(url)) {
            GlideImageLoader.loadBitmap(context, url, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                    final Bitmap bitmapToShare;
                    // 32 * 1024 is 32768; a bitmap measured at 40000 goes through
                    // compressBitmapToLimit, while one at exactly 32768 is sent as loaded.
                    if (BitmapUtils.getBitmapSize(bitmap) > 32 * 1024)//判断传过来的图片是否超过32k
                    {
                        bitmapToShare = BitmapUtils.compressBitmapToLimit(bitmap);
                    } else {
                        bitmapToShare = bitmap;
                    }
                    shareBitmapToWeChatSession(context, title, description, bitmapToShare,
                            webpage);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // Passing null makes shareBitmapToWeChatSession fall back to the logo, so a
                    // failed download still shares the link.
                    shareBitmapToWeChatSession(context, title, description, null, webpage);
                }
            });
        } else {
            // Without a URL the logo is decoded synchronously on the calling thread and sent at
            // once.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.logo);
            shareBitmapToWeChatSession(context, title, description, bitmap, webpage);
        }
    }

    public void shareBitmapToWeChatSession(Context context, String title, String description,
            Bitmap bitmap, String webpage) {
        // A null bitmap is replaced by the logo, so every WeChat message gets a thumbnail.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.logo);
        }
        // sendWebpage checks that WeChat is installed and new enough, and reports a failure back
        // through this manager's onShareNotInstalled or onShareVersionLow.
        wechatShare.sendWebpage(SendMessageToWX.Req.WXSceneSession, title, description, bitmap, webpage);
    }

    /**
     * Same flow as shareToWeChatSession, ending in the timeline scene instead of a chat.
     */
    public void shareToWeChatTimeline(final Context context, final String title,
            final String description,
            final String url, final String webpage) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(description)
                || TextUtils.isEmpty(webpage)) {
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            GlideImageLoader.loadBitmap(context, url, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                    final Bitmap bitmapToShare;
                    if (BitmapUtils.getBitmapSize(bitmap) > 32 * 1024)//判断传过来的图片是否超过32k
                    {
                        bitmapToShare = BitmapUtils.compressBitmapToLimit(bitmap);
                    } else {
                        bitmapToShare = bitmap;
                    }
                    shareBitmapToWeChatTimeline(context, title, description, bitmapToShare,
                            webpage);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    shareBitmapToWeChatTimeline(context, title, description, null, webpage);
                }
            });
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.logo);
            shareBitmapToWeChatTimeline(context, title, description, bitmap, webpage);
        }
    }

    public void shareBitmapToWeChatTimeline(Context context, String title, String description,
            Bitmap bitmap, String webpage) {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.logo);
        }
        wechatShare.sendWebpage(SendMessageToWX.Req.WXSceneTimeline, title, description, bitmap, webpage);
    }

    /**
     * The image URL is not checked and is passed to the helper even when empty.
     */
    public void shareToQQ(Activity activity, String title,
            String description,
            String imageUrl, String appUrl) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(description)
                || TextUtils.isEmpty(appUrl)) {
            return;
        }
        qqApi.shareToQQ(activity, title, description, imageUrl, appUrl);
    }

    public void shareToQZone(Activity activity, String title,
            String description,
            String imageUrl, String appUrl) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(description)
                || TextUtils.isEmpty(appUrl)) {
            return;
        }

        qqApi.shareToQzone(activity, title, description, imageUrl, appUrl);
    }

    /**
     * The host activity must call this from its own onActivityResult; every result is forwarded
     * without filtering by request code.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        qqApi.onActivityResult(requestCode, responseCode, data);
    }

    @Override
    public void onShareNotInstalled(SharePlatform platform) {
        // The listener is null until setListener is called, and get() returns null after the
        // listener has been collected; either way the result is dropped.
        if (listener != null && listener.get() != null) {
            listener.get().onShareNotInstalled(platform);
        }
    }

    @Override
    public void onShareVersionLow(SharePlatform platform) {
        if (listener != null && listener.get() != null) {
            listener.get().onShareVersionLow(platform);
        }
    }

    @Override
    public void onShareSuccess(SharePlatform platform) {
        if (listener != null && listener.get() != null) {
            listener.get().onShareSuccess(platform);
        }
    }

    @Override
    public void onShareCancel(SharePlatform platform) {
        if (listener != null && listener.get() != null) {
            listener.get().onShareCancel(platform);
        }
    }

    @Override
    public void onShareFail(SharePlatform platform) {
        if (listener != null && listener.get() != null) {
            listener.get().onShareFail(platform);
        }
    }
}
