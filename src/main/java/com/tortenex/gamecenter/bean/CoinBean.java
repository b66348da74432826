/*
 * Carries one int, usercoin, exposed read-only; it stays 0 when never assigned.
 */
package com.tortenex.gamecenter.bean;

public class CoinBean {
    private int usercoin;

    public int getUsercoin() {
        return usercoin;
    }
}
