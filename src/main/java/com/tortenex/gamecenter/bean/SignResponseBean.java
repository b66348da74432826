/*
 * Holds one int coin amount, 0 unless set from outside.
 */
package com.tortenex.gamecenter.bean;

public class SignResponseBean {
    private int coin;

    public int getCoin() {
        return coin;
    }
}
