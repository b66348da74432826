/*
 * Carries a goods_type code and a code string back to the caller.
 */
package com.tortenex.gamecenter.bean;

public class KStoreResultBean {
    private int goods_type;
    private String code;

    public int getGoods_type() {
        return goods_type;
    }

    public String getCode() {
        return code;
    }
}
