/*
 * Read-only summary of one game's gifts: id, name, icon, an int gift count, the latest gift detail
 * text and an is_new_grab flag read via isIs_new_grab(); unset values are null, 0 or false.
 */
package com.tortenex.gamecenter.bean;

public class GiftListBean {
    private String game_id;
    private String game_name;
    private String icon;
    private int grab_num;
    private String last_grab_detail;
    private boolean is_new_grab;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public int getGrab_num() {
        return grab_num;
    }

    public String getLast_grab_detail() {
        return last_grab_detail;
    }

    public boolean isIs_new_grab() {
        return is_new_grab;
    }
}
