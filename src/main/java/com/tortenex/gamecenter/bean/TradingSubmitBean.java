/*
 * Carries a single sale id, read through getSale_id and never set here.
 */
package com.tortenex.gamecenter.bean;

public class TradingSubmitBean {
    private String sale_id;

    public String getSale_id() {
        return sale_id;
    }
}
