/*
 * Holds a String and an int, each written only through its own setter.
 */
package com.tortenex.gamecenter.bean;

public class PackageVersion {
    private String a;
    private int b;

    public void setA(String a) {
        this.a = a;
    }

    public void setB(int b) {
        this.b = b;
    }
}
