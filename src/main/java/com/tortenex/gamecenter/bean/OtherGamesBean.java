/*
 * Holds a followed flag and a list of GamesBean entries with game_id, icon and an is_h5game flag.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class OtherGamesBean {
    private boolean followed;
    private List<GamesBean> games;

    public boolean isFollowed() {
        return followed;
    }

    /**
     * followed is the only writable field, so a caller can flip it in place without replacing the
     * games list.
     */
    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public List<GamesBean> getGames() {
        return games;
    }

    public static class GamesBean {
        private String game_id;
        private String icon;
        private boolean is_h5game;

        public String getGame_id() {
            return game_id;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isIs_h5game() {
            return is_h5game;
        }
    }
}
