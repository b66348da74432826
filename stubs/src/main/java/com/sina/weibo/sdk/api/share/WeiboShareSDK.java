// Stand-in for the Weibo SDK factory (com.sina.weibo.sdk.api.share.WeiboShareSDK): not rebuilt; the Weibo app counts as not installed, so share is refused.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            public boolean registerApp() {
                return false;
            }

            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
                return false;
            }

            public boolean isWeiboAppInstalled() {
                return false;
            }

            public boolean isWeiboAppSupportAPI() {
                return false;
            }

            public boolean sendRequest(Activity activity, SendMessageToWeiboRequest request) {
                return false;
            }
        };
    }
}
