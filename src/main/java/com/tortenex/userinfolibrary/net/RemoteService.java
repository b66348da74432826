/*
 * Wraps one Retrofit client that sends signed form requests for user account actions and passes
 * each reply to a KResponse listener. Each public request method builds a parameter map, runs it
 * through RequestSigner.sign, gets a Call from the API proxy, starts it with enqueueCall and
 * returns it wrapped in a KCall. Replies go from the Retrofit callback through dispatchResponse
 * into notifySuccess, notifyFailure or notifyError, and each of these does nothing when the
 * listener is null. The client, its disk cache and the base URL read from Prefs are fixed once,
 * when getInstance first builds the object.
 */
package com.tortenex.userinfolibrary.net;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.tortenex.config.DeviceUtils;
import com.tortenex.config.Prefs;
import com.tortenex.userinfolibrary.crypto.RequestSigner;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.CoinEntity;
import com.tortenex.userinfolibrary.entity.IResponseData;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.LoginEntity;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.userinfolibrary.entity.UserInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RemoteService {

    /**
     * Set on the first getInstance call and returned on every later call.
     */
    private static RemoteService instance;

    /**
     * The outer null test skips the lock once the instance exists, and the inner test stops a
     * thread that waited on the lock from building a second instance. The application context is
     * stored instead of the caller's, so an Activity passed in is not held by the singleton.
     */
    public static RemoteService getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteService.class) {
                if (instance == null) {
                    instance = new RemoteService(context.getApplicationContext()
                    );
                }
            }
        }
        return instance;
    }

    /**
     * Application context, used for the cache directory, the base URL lookup, the device id and
     * the channel.
     */
    private final Context context;
    private final OkHttpClient client;
    private final Retrofit retrofit;
    private final IApiService apiService;

    private RemoteService(Context context) {
        this.context = context;

        // All three timeouts are 20 seconds, and responses may be cached in a directory named net
        // under the app cache dir, capped at 10 * 1024 * 1024 = 10485760 bytes.
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(new File(this.context.getCacheDir(), "net"), 10 * 1024 * 1024))
                .build();

        // The base URL is read from Prefs only here, so a later change to the stored value does
        // not reach this Retrofit instance. Retrofit asks converter factories in the order they
        // are added, so StringConverterFactory gets the first chance to handle each type before
        // Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getString2(this.context, Prefs.mainRealmName))
                .client(client)
                 .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Proxy used by every request method below; built once and shared.
        apiService = retrofit.create(IApiService.class);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Returns a separate client built from the shared one's settings, so changes a caller makes
     * through its own builder do not alter the client Retrofit uses.
     */
    public OkHttpClient getClient() {
        return client.newBuilder().build();
    }

    //发送验证码请求
    public KCall sendVerifyCodeType0(KResponse<CodeEntity> listener, String phone) {
        // The sendVerifyCodeType methods differ only in the number sent as type; for example
        // sendVerifyCodeType8 posts type=8 with the same phone entry.
        return enqueueCodeRequest(listener, phone, 0);
    }

    public KCall sendVerifyCodeType1(KResponse<CodeEntity> listener, String phone) {
        return enqueueCodeRequest(listener, phone, 1);
    }

    public KCall sendVerifyCodeType2(KResponse<CodeEntity> listener, String phone) {
        return enqueueCodeRequest(listener, phone, 2);
    }

    public KCall sendVerifyCodeType3(KResponse<CodeEntity> listener, String phone) {
        return enqueueCodeRequest(listener, phone, 3);
    }

    public KCall sendVerifyCodeType8(KResponse<CodeEntity> listener, String phone) {
        return enqueueCodeRequest(listener, phone, 8);
    }

    public KCall sendVerifyCodeType6(KResponse<CodeEntity> listener, String phone) {
        return enqueueCodeRequest(listener, phone, 6);
    }

    public KCall sendVerifyCodeType4(KResponse<CodeEntity> listener, String phone) {
        return enqueueCodeRequest(listener, phone, 4);
    }

    public KCall sendVerifyCodeType7(KResponse<CodeEntity> listener, String phone) {
        return enqueueCodeRequest(listener, phone, 7);
    }

    /**
     * The returned KCall wraps the same Call that was enqueued, so cancelling it silences the
     * listener callbacks in enqueueCall.
     */
    private KCall enqueueCodeRequest(KResponse<CodeEntity> listener, String phone, int type) {
        final Map<String, String> postData = new ArrayMap<>();
        postData.put("", phone);
        postData.put("type", String.valueOf(type));
        // Signing happens after all fields are in place; a field put into postData after this line
        // would not be in signMap.
        final Map<String, String> signMap = RequestSigner.sign(postData);
        final Call<IResponseData<CodeEntity>> call = apiService.askForCode(signMap);
        enqueueCall(call, listener);
        return new KCall.KCallImpl(call);
    }


    //注册或登录请求
    public KCall login(KResponse<LoginEntity> listener, String phone, String password,
                       String sms, String type, String state, String token) {
        final Map<String, String> postData = new ArrayMap<>();
        postData.put("name", phone);
        postData.put("", type);
        // Device id and channel are read from the device and the app on every call instead of
        // being passed in.
        postData.put("device_id", DeviceUtils.getDeviceId(context));
        final String channel = ChannelUtil.resolveChannel(context, "");
        postData.put("tune", channel);
        // Password and sms are optional: a null value leaves its entry out of the map instead of
        // sending an empty field.
        if (password != null) {
            postData.put("", password);
        }
        if (sms != null) {
            postData.put("sms", sms);
        }
        // login_state and token are put whatever their value, so a null here still goes into the
        // map handed to the signer.
        postData.put("login_state", state);
        postData.put("token", token);
        final Map<String, String> signMap = RequestSigner.sign(postData);
        final Call<IResponseData<LoginEntity>> call = apiService.login(signMap);
        enqueueCall(call, listener);
        return new KCall.KCallImpl(call);
    }

    //修改密码（手机号）
    public KCall changePassword(KResponse<String> listener,
                                String uid, String sms, String password) {
        Map<String, String> postData = new ArrayMap<>();
        postData.put("uid", uid);
        postData.put("sms", sms);
        postData.put("", password);
        Map<String, String> signMap = RequestSigner.sign(postData);
        Call<IResponseData<String>> call = apiService.modifyPwd(signMap);
        enqueueCall(call, listener);
        return new KCall.KCallImpl(call);
    }

    //修改密码
    public KCall resetPassword(KResponse<String> listener,
                               String uid, String phone, String password) {
        Map<String, String> postData = new ArrayMap<>();
        postData.put("uid", uid);
        postData.put("", phone);
        postData.put("", password);
        Map<String, String> signMap = RequestSigner.sign(postData);
        Call<IResponseData<String>> call = apiService.modifyPwd2(signMap);
        enqueueCall(call, listener);
        return new KCall.KCallImpl(call);
    }

    //解除手机绑定
    public KCall unbindPhone(KResponse<ArrayList> listener, String uid, String phone, String sms) {
        Map<String, String> postData = new ArrayMap<>();
        postData.put("uid", uid);
        postData.put("phone", phone);
        postData.put("verify_code", sms);
        Map<String, String> signMap = RequestSigner.sign(postData);
        Call<IResponseData<ArrayList>> call = apiService.unbindPhone(signMap);
        enqueueCall(call, listener);
        return new KCall.KCallImpl(call);
    }

    //修改账号
    public KCall changeAccount(KResponse<ArrayList> listener, String uid, String name,
                               String newPassword, String againPassword) {
        Map<String, String> postData = new ArrayMap<>();
        postData.put("uid", uid);
        postData.put("new_account", name);
        postData.put("new_password", newPassword);
        postData.put("repeat_password", againPassword);
        Map<String, String> signMap = RequestSigner.sign(postData);
        Call<IResponseData<ArrayList>> call = apiService.motifyAccount(signMap);
        enqueueCall(call, listener);
        return new KCall.KCallImpl(call);
    }

    //验证码绑定
    public KCall bindPhone(KResponse<UserEntity> listener,
                           String uid, String phone, String sms, String tune) {
        Map<String, String> postData = new ArrayMap<>();
        postData.put("uid", uid);
        postData.put("", phone);
        postData.put("sms", sms);
        postData.put("tune", tune);
        Map<String, String> signMap = RequestSigner.sign(postData);
        Call<IResponseData<UserEntity>> call = apiService.bindPhone(signMap);
        enqueueCall(call, listener);
        return new KCall.KCallImpl(call);
    }

    //修改用户资料
    public KCall modifyUserInfo(KResponse<String> listener, String uid, String name, String nick, int sex) {
        Map<String, String> postData = new ArrayMap<>();
        postData.put("uid", uid);
        postData.put("username", name);
        postData.put("usernick", nick);
        // Gender is sent as its decimal string, for example sex 1 becomes "1".
        postData.put("gender", String.valueOf(sex));
        Map<String, String> signMap = RequestSigner.sign(postData);
        Call<IResponseData<String>> call = apiService.modifyUserInfo(signMap);
        enqueueCall(call, listener);
        return new KCall.KCallImpl(call);
    }

    //个人中心用户信息数据
    public KCall getUserInfo(KResponse<UserInfoBean> listener, String uid) {
        // Only the uid is signed and sent; the reply is parsed into UserInfoBean.
        Map<String, String> postData = new ArrayMap<>();
        postData.put("uid", uid);
        Map<String, String> signMap = RequestSigner.sign(postData);
        Call<IResponseData<UserInfoBean>> call = apiService.getUserInfo(signMap);
        enqueueCall(call, listener);
        return new KCall.KCallImpl(call);
    }

    //用户金币余额
    public KCall getUserCoin(KResponse<CoinEntity> listener, String uid) {
        Map<String, String> postData = new ArrayMap<>();
        postData.put("uid", uid);
        Map<String, String> signMap = RequestSigner.sign(postData);
        Call<IResponseData<CoinEntity>> call = apiService.getQxzCoin(signMap);
        enqueueCall(call, listener);
        return new KCall.KCallImpl(call);
    }

    /**
     * Starts the call asynchronously; on Android, Retrofit delivers these callbacks on the main
     * thread by default.
     */
    private <T> void enqueueCall(Call<IResponseData<T>> call, final KResponse<T> listener) {
        call.enqueue(new Callback<IResponseData<T>>() {
            @Override
            public void onResponse(Call<IResponseData<T>> call, Response<IResponseData<T>> response) {
                // A cancelled call can still reach a callback, so returning here keeps listeners
                // of cancelled requests silent on both paths.
                if (call.isCanceled()) {
                    return;
                }
                dispatchResponse(response, listener);
            }

            @Override
            public void onFailure(Call<IResponseData<T>> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                notifyError(t, listener);
            }
        });
    }

    /**
     * Splits replies three ways: an HTTP 2xx whose error field is 1 goes to onSuccess with the
     * data, a 2xx with any other error value goes to onFailure with the server message, and any
     * non-2xx status goes to onError.
     */
    private <T> void dispatchResponse(Response<IResponseData<T>> response,
                                      KResponse<T> listener) {
        if (response.isSuccessful()) {
            final IResponseData<T> object = response.body();
            if (object.getError() == 1) {
                notifySuccess(object.getData(), listener);
            } else {
                notifyFailure(object.getMsg(), listener);
            }
        } else {
            // A non-2xx status becomes an exception carrying the code; for example a 404 reply
            // reaches onError as "Unexpected code: 404".
            final Throwable ex = new RuntimeException("Unexpected code: " + response.code());
            notifyError(ex, listener);
        }
    }

    /**
     * A null listener is allowed for fire-and-forget calls; each notify method then drops the
     * result.
     */
    private <T> void notifySuccess(T result, KResponse<T> listener) {
        if (listener == null) {
            return;
        }
        listener.onSuccess(result);
    }

    private <T> void notifyFailure(String error, KResponse<T> listener) {
        if (listener == null) {
            return;
        }
        listener.onFailure(error);
    }

    private <T> void notifyError(Throwable throwable, KResponse<T> listener) {
        if (listener == null) {
            return;
        }
        listener.onError(throwable);
    }
}
