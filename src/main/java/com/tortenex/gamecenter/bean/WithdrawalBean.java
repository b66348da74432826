/*
 * Carries one gold_sum value as a string, read through its getter.
 */
package com.tortenex.gamecenter.bean;

public class WithdrawalBean {
    private String gold_sum;

    public String getGold_sum() {
        return gold_sum;
    }
}
