/*
 * Read-only pair of a game_url string and a horizontal int, 0 when unset.
 */
package com.tortenex.gamecenter.bean;

public class H5GameUrl {
    private String game_url;
    private int horizontal;

    public String getGame_url() {
        return game_url;
    }

    public int getHorizontal() {
        return horizontal;
    }
}
