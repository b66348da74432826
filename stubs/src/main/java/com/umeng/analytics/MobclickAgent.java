// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): not rebuilt; nothing is reported.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }
}
