/*
 * Builds and sends the splash screen request. One process-wide instance is created lazily from the
 * application context and holds an IGameService made from the shared RemoteService Retrofit.
 * getSplash puts the channel and device id into a map, signs it with RequestSigner and enqueues
 * the call, so the reply arrives later in the given callback.
 */
package com.tortenex.gamecenter.net;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.tortenex.config.DeviceUtils;
import com.tortenex.gamecenter.bean.SplashBean;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tortenex.userinfolibrary.net.RemoteService;
import com.tortenex.userinfolibrary.crypto.RequestSigner;

import java.util.Map;

/**
 * The splash screen's request, on the same Retrofit (base URL) as NetService.
 */
public final class SplashNetService {

    /**
     * Set once by getInstance under the class lock and reused by every later call.
     */
    private static SplashNetService instance;

    private final Context context;
    private final IGameService gameService;

    public static SplashNetService getInstance(Context context) {
        if (instance == null) {
            synchronized (SplashNetService.class) {
                if (instance == null) {
                    // The application context is kept, so the singleton never holds the activity
                    // or service context that was passed in.
                    instance = new SplashNetService(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private SplashNetService(Context context) {
        this.context = context;
        gameService = RemoteService.getInstance(context).getRetrofit().create(IGameService.class);
    }

    //启动页
    public void getSplash(ResponseCallBack<SplashBean> callBack) {
        Map<String, String> params = new ArrayMap<>();
        params.put("tune", ChannelUtil.getChannel(context));
        params.put("device_id", DeviceUtils.getDeviceId(context));
        // The call sends the signed map, not params.
        Map<String, String> signParams = RequestSigner.sign(params);
        gameService.getSplash(signParams).enqueue(callBack);
    }
}
