/*
 * Holds a pkg string and a time string; both have setters and neither has a getter.
 */
package com.tortenex.gamecenter.bean;

public class AppTimeBean {
    private String pkg;
    private String time;

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
