/*
 * Holds one coupon flag; it reads false until assigned from outside.
 */
package com.tortenex.gamecenter.bean;

public class GrabBean {
    private boolean coupon;

    public boolean isCoupon() {
        return coupon;
    }
}
