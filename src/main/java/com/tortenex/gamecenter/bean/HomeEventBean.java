/*
 * Declares no members of its own; it only nests EventsBean.
 */
package com.tortenex.gamecenter.bean;

public class HomeEventBean {

    /**
     * Read-only event entry with title, image URL, URL and time strings, and an active_state int
     * that reads 0 when unset.
     */
    public static class EventsBean {
        private String active_title;
        private String active_img_url;
        private String active_url;
        private String active_time;
        private int active_state;

        public String getActive_title() {
            return active_title;
        }

        public String getActive_img_url() {
            return active_img_url;
        }

        public String getActive_url() {
            return active_url;
        }

        public String getActive_time() {
            return active_time;
        }

        public int getActive_state() {
            return active_state;
        }
    }
}
