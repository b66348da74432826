/*
 * Wraps one integer result, which is the only field here that can also be set.
 */
package com.tortenex.gamecenter.bean;

public class AliShareResponseBean {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
