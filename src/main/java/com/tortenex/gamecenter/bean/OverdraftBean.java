/*
 * Holds one int status, read only through getStatus and 0 unless filled from outside.
 */
package com.tortenex.gamecenter.bean;

public class OverdraftBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
