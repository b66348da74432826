/*
 * Collects device identity and version data and uploads it for each start command. onStartCommand
 * reads the subscriber and device ids from TelephonyManager and builds an info string of model, OS
 * release and app version. It passes these, with the maker and channel, to NetService.postMisc.
 * The callback stops the service for that startId on success and on failure alike.
 */
package com.tortenex.gamecenter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.PackageUtils;
import com.tortenex.userinfolibrary.net.ChannelUtil;

/**
 * Started once the phone-state permission is granted: uploads the device ids, maker, channel and
 * model/OS/app version through NetService.postMisc, then stops itself.
 */
public class PostMiscService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    @SuppressWarnings({"MissingPermission", "HardwareIds"})
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String imsi = null;
        String imei = null;
        // A SecurityException leaves both ids null, and they are then sent as empty strings.
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            imsi = tm.getSubscriberId();
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // Parts are joined with semicolons, so model X, release 9 and version 1.2.0 give
        // "X;9;1.2.0".
        String info = Build.MODEL + ";" + Build.VERSION.RELEASE + ";" + PackageUtils.getVersionName(this);
        NetService.getInstance(this).postMisc(imsi == null ? "" : imsi, imei == null ? "" : imei,
                Build.MANUFACTURER, ChannelUtil.getChannel(this), info, new ResponseCallBack() {
                    // ResponseCallBack drops a reply once isAlive is false, so returning true lets
                    // every non-cancelled reply reach onSuccess or onFailure, which is what stops
                    // the service.
                    public boolean isAlive() {
                        return true;
                    }

                    public boolean isActive() {
                        return true;
                    }

                    @Override
                    public void onSuccess(int code, Object data) {
                        // stopSelf(startId) stops the service only if no newer start request has
                        // arrived; a later command keeps it running until that command's own
                        // callback.
                        stopSelf(startId);
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable error) {
                        stopSelf(startId);
                    }
                });
        // If the process is killed before the upload ends, the system does not restart the service
        // to retry.
        return START_NOT_STICKY;
    }
}
