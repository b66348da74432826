/*
 * Holds a coin balance, a cellphone and a username, all as strings read through getters.
 */
package com.tortenex.gamecenter.bean;

public class QiGuoCoinBean {
    private String qiguo_coin;
    private String cellphone;
    private String username;

    public String getQiguo_coin() {
        return qiguo_coin;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getUsername() {
        return username;
    }
}
