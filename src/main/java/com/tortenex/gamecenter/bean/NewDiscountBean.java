/*
 * Holds a single sharediscount string; it is null until set.
 */
package com.tortenex.gamecenter.bean;

public class NewDiscountBean {
    private String sharediscount;

    public String getSharediscount() {
        return sharediscount;
    }
}
