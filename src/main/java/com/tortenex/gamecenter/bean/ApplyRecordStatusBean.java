/*
 * Holds one boolean status, which is false unless the field is filled.
 */
package com.tortenex.gamecenter.bean;

public class ApplyRecordStatusBean {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
