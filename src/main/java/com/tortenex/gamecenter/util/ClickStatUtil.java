/*
 * Reports home-screen clicks as TCAgent events, each carrying a label and a parameter map.
 */
package com.tortenex.gamecenter.util;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Home entry and banner clicks, sent through TalkingData.
 */
public class ClickStatUtil {

    /**
     * The entry name is both the event label and the "name" parameter.
     */
    public static void onEntryClick(Context context, String entryName) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", entryName);
        TCAgent.onEvent(context, "EVENT_HOME_ENTRY_CLICK", entryName, map);
    }

    /**
     * The banner title is the label, and title and src both go in the map, so two banners with the
     * same title differ only by src.
     */
    public static void onBannerClick(Context context, String title, String src) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("src", src);
        TCAgent.onEvent(context, "EVENT_HOME_BANNER_CLICK", title, map);
    }
}
