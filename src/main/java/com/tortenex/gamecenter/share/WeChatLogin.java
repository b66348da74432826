package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tortenex.gamecenter.bean.login.WeChatUserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login wrapper. The login result is delivered to the activity set in
 * {@link #init(Class, String, String)} and reported through {@link LoginCallback} by
 * {@link #handleResult(Intent)}.
 */

public final class WeChatLogin {

    private static String appId;
    private static String appSecret;
    private static Class<? extends Activity> loginActivityClass;

    public static void init(Class<? extends Activity> activityClass, String appId,
            String appSecret) {
        loginActivityClass = activityClass;
        WeChatLogin.appId = appId;
        WeChatLogin.appSecret = appSecret;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    static void startResultActivity(Context context, WeChatUserInfo userInfo, Exception exception) {
        Intent intent = new Intent(context, loginActivityClass);
        intent.putExtra("is_wechat.extra", true);
        if (userInfo != null) {
            intent.putExtra("user_info.extra", userInfo);
            context.startActivity(intent);
        } else if (exception != null) {
            intent.putExtra("exception.extra", exception);
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    private final LoginCallback callback;
    private IWXAPI wxApi;

    public WeChatLogin(LoginCallback callback) {
        this.callback = callback;
    }

    /**
     * Creates the WeChat API and invokes {@link IWXAPI#registerApp(String)}.
     *
     * @param context the context which call this method
     */
    public void register(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(),
                appId, true);
        wxApi.registerApp(appId);
    }

    /**
     * When a result was received just call this method, if extra indicate it's a WeChat login
     * result then it will callback related method {@link LoginCallback}.
     *
     * @param intent the incoming result
     */
    public void handleResult(Intent intent) {
        WeChatUserInfo userInfo = intent.getParcelableExtra("user_info.extra");
        Exception exception = (Exception) intent.getSerializableExtra("exception.extra");
        boolean isWeChatIntent = intent.getBooleanExtra("is_wechat.extra", false);

        if (!isWeChatIntent) {
            return;
        }

        if (userInfo != null) {//用户信息获取成功
            callback.onSuccess(userInfo);
        } else if (exception != null) {//用户信息获取失败
            callback.onFailure(exception);
        } else {//用户取消授权
            callback.onCancel();
        }
    }

    /**
     * Launches WeChat authorization, or reports through {@link LoginCallback} that WeChat is not
     * installed or not supported.
     *
     * @param context the context which call this method
     */
    public void login(Context context) {
        if (!wxApi.isWXAppInstalled()) {
            callback.onNotInstalled();
        } else if (wxApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT) {
            callback.onNotSupported();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = context.getPackageName();
            wxApi.sendReq(req);
        }
    }

    public void onEmptyResult() {

    }

    public interface LoginCallback {

        void onNotInstalled();

        void onSuccess(WeChatUserInfo userInfo);

        void onFailure(Exception exception);

        void onNotSupported();

        void onCancel();
    }
}
