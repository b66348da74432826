/*
 * Logs in with Weibo single sign-on and then loads the user's profile. init must run before login,
 * because it creates the SSO handler. login reports a missing Weibo app, reuses a stored token
 * while its session is still valid, or else starts authorization. The authorization result reaches
 * authListener only when the host activity forwards onActivityResult here. A valid new token is
 * saved and used to fetch the profile. The profile request runs asynchronously through OkHttp, and
 * every callback from it is posted back to the activity's main thread.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tortenex.gamecenter.bean.login.SinaUserInfo;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class WeiboLogin {

    private final Gson gson = new Gson();
    private final WeiboAuthListener authListener = new WeiboAuthListener() {
        @Override
        public void onComplete(Bundle values) {
            // Token fields are read from the authorization bundle by key.
            String token = values.getString("access_token");
            String expiresIn = values.getString("expires_in");
            String uid = values.getString("uid");
            String refreshToken = values.getString("refresh_token");
            Oauth2AccessToken accessToken = new Oauth2AccessToken(token, expiresIn);
            accessToken.setUid(uid);
            accessToken.setRefreshToken(refreshToken);
            // An invalid session is reported as a failure and is not saved.
            if (accessToken.isSessionValid()) {
                WeiboTokenStore.saveToken(activity.getApplicationContext(), accessToken);
                fetchUserInfo(token, uid);
            } else {
                // Failures and cancels go to onFailure2 and onCancel2.
                callback.onFailure2(new RuntimeException("Authorization failed"));
            }
        }

        @Override
        public void onWeiboException(WeiboException exception) {
            callback.onFailure2(exception);
        }


        @Override
        public void onCancel() {
            callback.onCancel2();
        }
    };
    private final OkHttpClient httpClient;
    private final Activity activity;
    private final LoginCallback callback;
    private AuthInfo authInfo;
    private SsoHandler ssoHandler;


    public WeiboLogin(Activity activity, LoginCallback callback, OkHttpClient client) {
        this.activity = activity;
        this.callback = callback;
        this.httpClient = client;
    }

    public void init(String appKey, String redirectUrl, String scope) {
        authInfo = new AuthInfo(activity.getApplicationContext(), appKey,
                redirectUrl, scope);
        ssoHandler = new SsoHandler(activity, authInfo);
    }

    public void login() {
        if (!ssoHandler.isWeiboAppInstalled()) {
            callback.onNotInstalled();
        } else {
            // A null result means no token has been stored, and authorization then runs as it does
            // for an expired one.
            Oauth2AccessToken savedToken = WeiboTokenStore.loadToken(activity);
            if (savedToken == null || !savedToken.isSessionValid()) {
                ssoHandler.authorize(authListener);
            } else {
                fetchUserInfo(savedToken.getToken(), savedToken.getUid());
            }
        }
    }

    private void fetchUserInfo(String token, String uid) {
        final String userInfoUrl = "https://api.weibo.com/2/users/show.json"
                + "?access_token=" + token + "&uid=" + uid;
        Request request = new Request.Builder().url(userInfoUrl).get().build();
        // enqueue runs the call off the main thread, so each callback below switches back with
        // runOnUiThread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure2(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status outside 2xx is reported with its code; a 403, for example, yields
                // "Unexpected code: 403".
                if (response.isSuccessful()) {
                    // The body is read in full as a string on the OkHttp thread before parsing.
                    final SinaUserInfo userInfo = gson.fromJson(response.body().string(),
                            SinaUserInfo.class);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(userInfo);
                        }
                    });
                } else {
                    response.close();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure2(
                                    new RuntimeException("Unexpected code: " + response.code()));
                        }
                    });
                }
            }
        });
    }

    /**
     * Does nothing before init has created the handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    public interface LoginCallback {

        void onNotInstalled();

        void onSuccess(SinaUserInfo userInfo);

        void onFailure2(Exception exception);

        void onCancel2();
    }
}
