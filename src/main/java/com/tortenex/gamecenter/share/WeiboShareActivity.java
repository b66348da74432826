/*
 * Activity that shares one web page, with a title and image, to Weibo through WeiboShare and
 * returns the outcome to its caller. onCreate reads the extras, registers the handler and passes
 * it the intent. It then shares once the optional image has loaded or failed to load, falling back
 * to a bundled icon. The Weibo response arrives in onResponse, which turns the error code into a
 * share_result extra, sets RESULT_OK and finishes; ShareActivity reads that extra for request code
 * 1.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.BitmapUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class WeiboShareActivity extends Activity implements IWeiboHandler.Response {

    private String title;
    private String imageUrl;
    private String webpageUrl;

    public Bitmap bitmap;

    private WeiboShare weiboHandler;

    public static Intent newIntent(Context context, String title, String imageUrl, String webpageUrl) {
        Intent intent = new Intent(context, WeiboShareActivity.class);
        intent.putExtra("title.extra", title);
        intent.putExtra("image_url.extra", imageUrl);
        intent.putExtra("webpage_url.extra", webpageUrl);
        Log.e("WeiboShareActivity", "title: " + title + ", imageUrl: " + imageUrl + ", webpageUrl: " + webpageUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        title = intent.getStringExtra("title.extra");
        imageUrl = intent.getStringExtra("image_url.extra");
        webpageUrl = intent.getStringExtra("webpage_url.extra");

        // The handler is registered before handleIntent and before any share, and onDestroy
        // releases it.
        weiboHandler = new WeiboShare(this, shareListener, "");
        weiboHandler.register(this);

        weiboHandler.handleIntent(getIntent());

        // Sharing waits for Glide so the image can be attached. A load failure still shares, using
        // the fallback icon.
        if (imageUrl != null) {
            GlideImageLoader.loadBitmap(this, imageUrl, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    bitmap = resource;
                    // Uses the same 32 * 1024 limit that ShareActivity applies to WeChat images.
                    if (BitmapUtils.getBitmapSize(bitmap) > 32 * 1024) {
                        bitmap = BitmapUtils.compressBitmapToLimit(bitmap);
                    }
                    shareToWeibo();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    shareToWeibo();
                }
            });
        } else {
            shareToWeibo();
        }


    }

    private final WeiboShare.ShareCallback shareListener = new WeiboShare.ShareCallback() {

        @Override
        public void onNotSupported() {
        }

        @Override
        public void onNotInstalled() {

            // Without a Weibo client the activity shows a toast and finishes without setting a
            // result. The caller therefore receives RESULT_CANCELED, and ShareActivity reports
            // nothing for Weibo.
            Context context = getApplicationContext();
            ToastUtils.showToast(context, R.string.toast_install_weibo);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        weiboHandler.release();
    }

    private void shareToWeibo() {
        if (bitmap == null) {
            // Falls back to the bundled share_icon drawable when no image URL was given or loading
            // failed.
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_icon);
        }
        weiboHandler.shareWebpage(this, title, bitmap, webpageUrl);
    }



    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        weiboHandler.handleResponse(this, savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        weiboHandler.handleIntent(intent);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        Intent intent = new Intent();
        // errCode 0 maps to 0 (success), 1 maps to 2 (cancel), and 2 maps to 1, which
        // ShareActivity treats as failure.
        switch (baseResponse.errCode) {
            case 0:
                intent.putExtra("share_result.extra", 0);
                break;
            case 1:
                intent.putExtra("share_result.extra", 2);
                break;
            case 2:
                intent.putExtra("share_result.extra", 1);
        }

        setResult(RESULT_OK, intent);
        finish();
    }

}
