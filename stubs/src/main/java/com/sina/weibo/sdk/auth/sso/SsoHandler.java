// Stand-in for the Weibo SDK sign-in handler (com.sina.weibo.sdk.auth.sso.SsoHandler): not rebuilt; the Weibo app counts as not installed and sign-in fails as unavailable.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public boolean isWeiboAppInstalled() {
        return false;
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onWeiboException(new WeiboException("Weibo SDK unavailable"));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
