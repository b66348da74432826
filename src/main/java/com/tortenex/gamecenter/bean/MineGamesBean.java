/*
 * Lists the user's games, each a GameBean extended with a status int, a message, counts and two
 * urls, plus a has_played flag that starts false. The four STATUS constants are distinct powers of
 * two, so they can be OR-ed into one int and tested one at a time with a bitwise AND.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class MineGamesBean {

    /**
     * Values 1, 2, 4 and 8 each occupy a single bit. For example, 1 | 4 gives 5, 5 &
     * STATUS_NEW_SERVICE gives 4, which is nonzero, and 5 & STATUS_EVENT gives 0.
     */
    public final static int STATUS_GIFT = 1;
    public final static int STATUS_EVENT = 2;
    public final static int STATUS_NEW_SERVICE = 4;
    public final static int STATUS_MESSAGE = 8;

    /**
     * Defaults to false, so an unset bean reads as not played.
     */
    private boolean has_played = false;

    /**
     * Null until setGames runs. The getter returns the stored list itself rather than a copy.
     */
    private List<GamesBean> games;

    public boolean isHas_played() {
        return has_played;
    }

    public void setHas_played(boolean has_played) {
        this.has_played = has_played;
    }

    public List<GamesBean> getGames() {
        return games;
    }

    public void setGames(List<GamesBean> games) {
        this.games = games;
    }

    public static class GamesBean extends GameBean {
        /**
         * Stored as given, with no check against the STATUS constants, so any int is accepted.
         */
        private int status;
        private String msg;
        /**
         * The four counts default to 0 and are not checked for negative values.
         */
        private int grab_num;
        private int events_num;
        private int service_num;
        private int message_num;
        /**
         * message_url and event_url are separate strings, each null until its own setter runs.
         */
        private String message_url;
        private String event_url;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getEvent_url() {
            return event_url;
        }

        public void setEvent_url(String event_url) {
            this.event_url = event_url;
        }

        public String getMessage_url() {
            return message_url;
        }

        public void setMessage_url(String message_url) {
            this.message_url = message_url;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getGrab_num() {
            return grab_num;
        }

        public void setGrab_num(int grab_num) {
            this.grab_num = grab_num;
        }

        public int getEvents_num() {
            return events_num;
        }

        public void setEvents_num(int events_num) {
            this.events_num = events_num;
        }

        public int getService_num() {
            return service_num;
        }

        public void setService_num(int service_num) {
            this.service_num = service_num;
        }

        public int getMessage_num() {
            return message_num;
        }

        public void setMessage_num(int message_num) {
            this.message_num = message_num;
        }
    }
}
