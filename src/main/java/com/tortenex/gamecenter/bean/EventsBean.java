/*
 * Combines one AppActDataBean with a list of EventsByKeywordBean entries. Each getter returns its
 * stored value unchanged, or null when it was never set.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class EventsBean {
    private AppActDataBean app_act_data;
    private List<EventsByKeywordBean> game_act_data;

    public AppActDataBean getApp_act_data() {
        return app_act_data;
    }

    public List<EventsByKeywordBean> getGame_act_data() {
        return game_act_data;
    }

    /**
     * Keeps start_time and end_time as strings and state as an int, so any time comparison needs
     * parsing by callers.
     */
    public static class AppActDataBean {
        private String name;
        private String img;
        private String url;
        private int state;
        private String start_time;
        private String end_time;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public int getState() {
            return state;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
