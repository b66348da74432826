/*
 * Persists a Weibo OAuth token in the com_weibo_sdk_android SharedPreferences file and rebuilds it
 * later. saveToken and loadToken use the same four keys.
 */
package com.tortenex.gamecenter.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public final class WeiboTokenStore {

    public static void saveToken(Context context, Oauth2AccessToken accessToken) {

        if (context == null || accessToken == null) return;

        SharedPreferences preferences = context.getSharedPreferences(
                "com_weibo_sdk_android", Context.MODE_APPEND);
        // expires_in stores getExpiresTime(), and loadToken reads it back with setExpiresTime, so
        // the value round-trips unchanged. commit writes synchronously.
        preferences.edit().putString("uid", accessToken.getUid())
                .putString("access_token", accessToken.getToken())
                .putString("refresh_token", accessToken.getRefreshToken())
                .putLong("expires_in", accessToken.getExpiresTime())
                .commit();
    }
    public static Oauth2AccessToken loadToken(Context context) {

        // Apart from a null context, a token object is always returned; when nothing was saved it
        // holds empty strings and an expiry of 0.
        if (context == null) return null;

        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences preferences = context.getSharedPreferences(
                "com_weibo_sdk_android", Context.MODE_APPEND);
        token.setUid(preferences.getString("uid", ""));
        token.setToken(preferences.getString("access_token", ""));
        token.setRefreshToken(preferences.getString("refresh_token", ""));
        token.setExpiresTime(preferences.getLong("expires_in", 0));
        return token;
    }
}
