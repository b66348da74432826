/*
 * Holds a money amount and a chong_id, both strings and read-only.
 */
package com.tortenex.gamecenter.bean;

public class RebateMoneyBean {
    private String money;
    private String chong_id;

    public String getMoney() {
        return money;
    }

    public String getChong_id() {
        return chong_id;
    }
}
