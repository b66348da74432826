/*
 * Sends click events to TCAgent; each call gives an event id, a label and optional parameters.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Click events of the older screens, sent through TalkingData like AnalyticsTracker.
 */
public class StatisticsUtil {

    public static void onEvent(Context context, String eventId) {
        // The id doubles as the label, and no parameters are sent.
        TCAgent.onEvent(context, eventId, eventId, null);
    }

    public static void onRechargeClick(Context context, String from) {
        Map<String, Object> map = new HashMap<>();
        map.put("from", from);
        // The source screen is used both as the label and as the "from" parameter.
        TCAgent.onEvent(context, "APP_CLICK_EVENT_RECHARGE", from, map);
    }

    public static void onBannerClick(Context context, String title, String src) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("src", src);
        // Has the same shape as ClickStatUtil.onBannerClick but uses a different event id, so the
        // two are counted separately.
        TCAgent.onEvent(context, "APP_CLICK_EVENT_BANNER", title, map);
    }
}
