// Stand-in for the Alipay share SDK factory (com.alipay.share.sdk.openapi.APAPIFactory): not rebuilt; the Alipay app counts as not installed, so share is refused.
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class APAPIFactory {
    public static IAPApi createZFBApi(Context context, String appId, boolean checkSignature) {
        return new IAPApi() {
            public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
                return false;
            }

            public boolean sendReq(BaseReq req) {
                return false;
            }

            public boolean isZFBAppInstalled() {
                return false;
            }

            public boolean isZFBSupportAPI() {
                return false;
            }
        };
    }
}
