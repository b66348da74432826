/*
 * One game entry with game_id, game_name, icon, img, video and game_intro, all Strings with
 * getters only, so each reads null when unset.
 */
package com.tortenex.gamecenter.bean;

public class OfficeRankBean {
    private String game_id;
    private String game_name;
    private String icon;
    private String img;
    private String video;
    private String game_intro;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }

    public String getGame_intro() {
        return game_intro;
    }
}
