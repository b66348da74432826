/*
 * Holds an int state and a qq string, both read-only.
 */
package com.tortenex.gamecenter.bean;

public class CustomerInfoBean {
    private int state;
    private String qq;

    public int getState() {
        return state;
    }

    public String getQq() {
        return qq;
    }
}
