/*
 * Holds one listing row: app id, game name, description, icon and two discount values, all strings
 * with read-only getters. The discounts are not parsed, so formatting or arithmetic is left to
 * callers.
 */
package com.tortenex.gamecenter.bean;

public class DiscountAccountListBean {
    private String app_id;
    private String game_name;
    private String game_desc;
    private String icon;
    private String first_discount;
    private String xu_discount;

    public String getApp_id() {
        return app_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getFirst_discount() {
        return first_discount;
    }

    public String getXu_discount() {
        return xu_discount;
    }
}
