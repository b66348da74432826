/*
 * Drives QQ login through the Tencent SDK and delivers the logged-in user's profile to a
 * QqLoginListener. init creates the Tencent instance and binds this helper to one static
 * LoginCallback. login either opens the SDK login or, when the session is already valid, goes
 * straight to fetching user info. A successful login stores the access token and open ID on the
 * Tencent instance and then requests the profile, which UserInfoListener parses with Gson into
 * QQUserInfo. The host activity must forward onActivityResult so the SDK can complete the login,
 * init must come before login, and release unbinds the helper.
 */
package com.tortenex.gamecenter.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tortenex.gamecenter.bean.login.QQUserInfo;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ登录接口辅助类。
 */
public final class QqLoginHelper {

    /**
     * Static and shared by every helper, so only the most recently initialised helper receives
     * login results. Calling release on any helper unbinds whichever helper is attached at that
     * moment.
     */
    private static final LoginCallback loginCallback = new LoginCallback();

    private final String appId;
    private Activity activity;
    private QqLoginListener listener;
    private final Gson gson = new Gson();

    private Tencent tencent;

    public QqLoginHelper(Activity activity, QqLoginListener listener, String id) {

        this.activity = activity;
        this.listener = listener;
        appId = id;
    }

    public void init() {
        tencent = Tencent.createInstance(appId, activity.getApplicationContext());
        loginCallback.attach(this);
    }

    public void release() {
        loginCallback.detach();
        tencent = null;
        listener = null;
        activity = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the SDK with the shared callback, which forwards it to the attached
        // helper or drops it when none is attached.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginCallback);
    }

    public void login() {
        // With a valid session the login screen is skipped and the profile is fetched with the
        // existing token.
        if (!tencent.isSessionValid()) {
            tencent.login(activity, "all", loginCallback);
        } else {
            fetchUserInfo();
        }
    }

    public void onLoginSuccess(JSONObject response) {

        // A null response, or one whose JSON text is empty, is ignored, and the listener is not
        // called at all.
        if (response != null && !TextUtils.isEmpty(response.toString())) {

            saveAccessToken(response);

            // The profile is fetched only if the session is valid after the token is saved;
            // otherwise the listener hears nothing.
            if (tencent.isSessionValid()) {
                fetchUserInfo();
            }
        }
    }

    public void onLoginCancel() {
        listener.onLoginCancel();
    }

    public void onLoginError(UiError uiError) {
        listener.onLoginError(uiError);
    }

    private void saveAccessToken(JSONObject object) {

        // getString throws when any of the three keys is missing. The exception is logged and none
        // of the values is applied to the Tencent instance.
        try {
            String accessToken = object.getString("access_token");
            String expiresIn = object.getString("expires_in");
            String openId = object.getString("openid");

            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn)
                    && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(accessToken, expiresIn);
                tencent.setOpenId(openId);
            }

        } catch (Exception ex) {

            Log.e("***", ex.getMessage());
        }
    }

    public String getOpenId() {
        // Falls back to an empty string when there is no Tencent instance, which is the case
        // before init and after release.
        return tencent != null ? tencent.getOpenId() : "";
    }

    private void fetchUserInfo() {
        UserInfo info = new UserInfo(activity.getApplicationContext(), tencent.getQQToken());
        info.getUserInfo(new UserInfoListener());
    }

    private final class UserInfoListener implements IUiListener {

        @Override
        public void onComplete(Object response) {

            Log.e("***", response.toString());
            // Gson maps the raw profile JSON onto QQUserInfo field by field.
            QQUserInfo userInfo = gson.fromJson(response.toString(), QQUserInfo.class);
            // listener is null after release, so a profile that arrives late is discarded.
            if (listener != null)
                listener.onUserInfo(userInfo);
        }

        @Override
        public void onError(UiError uiError) {
            if (listener != null)
                listener.onLoginError(uiError);
        }

        @Override
        public void onCancel() {
            if (listener != null)
                listener.onLoginCancel();
        }
    }

    /**
     * 登录回调，转发给当前绑定的辅助类实例。
     */
    private static class LoginCallback implements IUiListener {

        private QqLoginHelper owner;

        public void detach() {
            owner = null;
        }

        public void attach(QqLoginHelper instance) {
            owner = instance;
        }

        @Override
        public void onComplete(Object response) {
            if (owner != null)
                owner.onLoginSuccess((JSONObject) response);
        }

        @Override
        public void onError(UiError uiError) {
            if (owner != null)
                owner.onLoginError(uiError);
        }

        @Override
        public void onCancel() {
            if (owner != null)
                owner.onLoginCancel();
        }
    }

    public interface QqLoginListener {

        void onLoginCancel();

        void onUserInfo(QQUserInfo userInfo);

        void onLoginError(UiError error);
    }

}
