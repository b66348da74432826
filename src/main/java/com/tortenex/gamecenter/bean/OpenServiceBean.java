/*
 * Pairs one online_time string with a list of GamesBean entries, each with game id, name, icon,
 * service_name and discount.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class OpenServiceBean {
    private String online_time;
    private List<GamesBean> games;

    public String getOnline_time() {
        return online_time;
    }

    public List<GamesBean> getGames() {
        return games;
    }

    public static class GamesBean {
        private String game_id;
        private String game_name;
        private String icon;
        private String service_name;
        /**
         * discount is a String, so it must be parsed before any arithmetic; online_time is shared
         * by every entry in games rather than kept per game.
         */
        private String discount;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getService_name() {
            return service_name;
        }

        public String getDiscount() {
            return discount;
        }
    }
}
