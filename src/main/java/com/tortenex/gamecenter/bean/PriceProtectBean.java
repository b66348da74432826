/*
 * Holds a time, a price and a boolean status, all read through getters only.
 */
package com.tortenex.gamecenter.bean;

public class PriceProtectBean {
    private String time;
    private String price;
    private boolean status;

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public boolean isStatus() {
        return status;
    }
}
