/*
 * Extends CommentBean with game id, name, icon, package and an int type, all exposed through
 * read-only getters. No setter or constructor here assigns them, so unset strings stay null and
 * type stays 0.
 */
package com.tortenex.gamecenter.bean;

public class CommentDetailBean extends CommentBean {
    private String gameid;
    private String game_name;
    private String game_icon;
    private String game_pkg;
    private int type;

    public String getGameid() {
        return gameid;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getGame_pkg() {
        return game_pkg;
    }

    public int getType() {
        return type;
    }
}
