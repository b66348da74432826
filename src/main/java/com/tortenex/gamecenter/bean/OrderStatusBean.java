/*
 * Holds two flags, apply and schedule, plus account, money, game_name, time and k_point as
 * Strings. The flags read false when unset; money and k_point need parsing before any arithmetic.
 */
package com.tortenex.gamecenter.bean;

public class OrderStatusBean {
    private boolean apply;
    private boolean schedule;
    private String account;
    private String money;
    private String game_name;
    private String time;
    private String k_point;

    public boolean isApply() {
        return apply;
    }

    public boolean isSchedule() {
        return schedule;
    }

    public String getAccount() {
        return account;
    }

    public String getMoney() {
        return money;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getTime() {
        return time;
    }

    public String getK_point() {
        return k_point;
    }
}
