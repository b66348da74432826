/*
 * Read-only holder of one gold int, which reads 0 when unset.
 */
package com.tortenex.gamecenter.bean;

public class InviteSuccessBean {
    private int gold;

    public int getGold() {
        return gold;
    }
}
