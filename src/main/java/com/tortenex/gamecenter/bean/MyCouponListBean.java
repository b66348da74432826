/*
 * Wraps a single list of CouponBean entries under coupon_list.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class MyCouponListBean {
    private List<CouponBean> coupon_list;

    public List<CouponBean> getCoupon_list() {
        return coupon_list;
    }
}
