// Stand-in for the QQ open SDK user-info request (com.tencent.connect.UserInfo): not rebuilt; answers as failed (unavailable).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-6, "QQ SDK unavailable", null));
    }
}
