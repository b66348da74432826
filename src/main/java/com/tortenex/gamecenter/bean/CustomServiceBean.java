/*
 * Holds an int status, a url and three level strings. setStatus is the only mutator, so status is
 * the one field callers can change after the object exists.
 */
package com.tortenex.gamecenter.bean;

public class CustomServiceBean {
    private int status;
    private String url;
    private String app_level;
    private String app_level_icon;
    private String game_level;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public String getApp_level() {
        return app_level;
    }

    public String getApp_level_icon() {
        return app_level_icon;
    }

    public String getGame_level() {
        return game_level;
    }
}
