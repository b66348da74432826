// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk.MiPushClient): not rebuilt; no push service is contacted.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }

    public static void pausePush(Context context, String category) {
    }

    public static void resumePush(Context context, String category) {
    }
}
