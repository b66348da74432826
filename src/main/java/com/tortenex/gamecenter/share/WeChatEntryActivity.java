/*
 * Receives results sent back by the WeChat app and turns them into share or login outcomes;
 * concrete subclasses serve as the entry activity. Each incoming intent is handed to the WeChat
 * API, which calls onResp. Share responses are mapped to ShareManager callbacks for WECHAT. A
 * successful authorization code is exchanged for an access token, and the token is used to fetch
 * the user profile over HTTPS on a background thread. The result activity from WeChatLogin is then
 * started with the profile, with an exception on failure, or with neither on cancel. Every handled
 * path finishes this activity with a fade.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tortenex.gamecenter.bean.login.WeChatTokenInfo;
import com.tortenex.gamecenter.bean.login.WeChatUserInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public abstract class WeChatEntryActivity extends Activity implements IWXAPIEventHandler {

    private final Gson gson = new Gson();
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        wxApi = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WECHAT_APP_ID",
                true);
        // Each new launch parses its starting intent right away, so results carried by the launch
        // intent reach onResp.
        wxApi.handleIntent(this.getIntent(), this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current when the running activity is reused for a
        // later result.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * Requests started from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types are not handled, and the activity stays open for them.
        if (baseResp instanceof SendAuth.Resp) {
            onAuthResponse((SendAuth.Resp) baseResp);
        } else if (baseResp instanceof SendMessageToWX.Resp) {
            onShareResponse((SendMessageToWX.Resp) baseResp);
        }
    }

    private void onShareResponse(SendMessageToWX.Resp resp) {
        // Any code other than success or user cancel, including auth denied, is reported as a
        // failure.
        finish();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ShareManager.getInstance().onShareSuccess(SharePlatform.WECHAT);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ShareManager.getInstance().onShareCancel(SharePlatform.WECHAT);
                break;
            default:
                ShareManager.getInstance().onShareFail(SharePlatform.WECHAT);
                break;
        }
    }

    private void onAuthResponse(SendAuth.Resp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The activity stays open while the token request runs; it is finished later on
                // the main thread.
                requestAccessToken(resp.code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                // Passing neither user info nor an exception makes WeChatLogin.handleResult report
                // a cancel.
                WeChatLogin.startResultActivity(this, null, null);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            default:
                finish();
                // The exception carries no message; it only marks the result as a failure.
                WeChatLogin.startResultActivity(this, null, new RuntimeException());
                break;
        }
    }

    /**
     * Runs two GETs in sequence on a new thread: the code is exchanged for an access token and
     * openid, and those then fetch the user profile.
     */
    private void requestAccessToken(final String code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection accessConn = null;
                HttpsURLConnection userInfoConn = null;
                BufferedReader in = null;
                try {
                    String accessApi = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                            + WeChatLogin.getAppId()
                            + "&secret=" + WeChatLogin.getAppSecret()
                            + "&code=" + code
                            + "&grant_type=authorization_code";
                    accessConn = (HttpsURLConnection) new URL(accessApi).openConnection();
                    configureConnection(accessConn);
                    accessConn.setRequestProperty("Connection", "Keep-Alive");

                    in = new BufferedReader(new InputStreamReader(accessConn.getInputStream()));
                    final WeChatTokenInfo tokenInfo = gson.fromJson(in, WeChatTokenInfo.class);
                    // The first reader is closed here because the variable is reused for the
                    // second response; finally closes only the last one.
                    in.close();

                    String userInfoApi = "https://api.weixin.qq.com/sns/userinfo?access_token="
                            + tokenInfo.getAccess_token()
                            + "&openid=" + tokenInfo.getOpenid();
                    userInfoConn = (HttpsURLConnection) new URL(userInfoApi).openConnection();
                    configureConnection(userInfoConn);
                    userInfoConn.setRequestProperty("Connection", "Close");

                    in = new BufferedReader(new InputStreamReader(userInfoConn.getInputStream()));
                    final WeChatUserInfo userInfo = gson.fromJson(in, WeChatUserInfo.class);
                    // The openid from the token response is copied onto the profile object.
                    userInfo.setOpenid(tokenInfo.getOpenid());
                    // finish and the result activity launch are posted to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            WeChatLogin.startResultActivity(WeChatEntryActivity.this, userInfo,
                                    null);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException from either request is wrapped and passed on as a login
                    // failure.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            WeChatLogin.startResultActivity(WeChatEntryActivity.this, null,
                                    new RuntimeException(e));
                        }
                    });
                } finally {
                    // Runs on both paths, closing the reader and disconnecting whichever
                    // connections were opened.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (userInfoConn != null) {
                        userInfoConn.disconnect();
                    }
                    if (accessConn != null) {
                        accessConn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * A ProtocolException from setRequestMethod is only printed, and the connection is used as it
     * stands; the package name is sent as the User-Agent.
     */
    private void configureConnection(HttpsURLConnection connection) {
        try {
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", getApplicationInfo().packageName);
            connection.setRequestProperty("Accept", "text/*");
        } catch (ProtocolException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overriding finish gives every exit path the same fade animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
