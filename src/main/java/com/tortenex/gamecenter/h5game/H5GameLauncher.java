/*
 * Starts a game only for a logged-in user: when the login flag is false it shows a prompt and
 * opens LoginActivity; otherwise it logs the user in to H5Sdk with the uid, app id and channel
 * before opening H5GameActivity.
 */
package com.tortenex.gamecenter.h5game;

import android.content.Context;
import android.content.Intent;

import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.h5sdk.H5Sdk;
import com.tortenex.userinfolibrary.net.ChannelUtil;

public class H5GameLauncher {

    public static void start(Context context, String appId, String gameId, String gameName) {
        if (!App.getFirstFlag()) {
            ToastUtils.showToast(context, "请先登陆");
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            H5Sdk.INSTANCE.login(App.getUserInfo().getUid(), appId, ChannelUtil.getChannel(context));
            context.startActivity(H5GameActivity.createIntent(context, appId, gameId, gameName));
        }
    }
}
