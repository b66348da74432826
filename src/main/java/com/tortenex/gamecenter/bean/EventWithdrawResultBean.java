/*
 * Holds one money value as a string, read-only and never parsed here.
 */
package com.tortenex.gamecenter.bean;

public class EventWithdrawResultBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
