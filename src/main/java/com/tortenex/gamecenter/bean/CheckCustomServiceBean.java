/*
 * Holds one integer result, which is zero unless the field is filled.
 */
package com.tortenex.gamecenter.bean;

public class CheckCustomServiceBean {
    private int result;

    public int getResult() {
        return result;
    }
}
