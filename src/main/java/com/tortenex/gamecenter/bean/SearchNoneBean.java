/*
 * Holds a game name, and a nested static DataBean that holds its own separate game name.
 */
package com.tortenex.gamecenter.bean;

public class SearchNoneBean {
    private String game_name;

    public String getGame_name() {
        return game_name;
    }

    public static class DataBean {
        private String game_name;

        public String getGame_name() {
            return game_name;
        }
    }
}
