package com.tortenex.config;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id sent with requests: ANDROID_ID, or else a random id kept in Prefs.
 */
public final class DeviceUtils {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = Prefs.getString(context, "device_id");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            Prefs.saveString(context, "device_id", id);
        }
        return id;
    }
}
