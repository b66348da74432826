/*
 * Adds an int first_pay to BaseTaskBean; it reads 0 when unset.
 */
package com.tortenex.gamecenter.bean;

public class NoviceTaskBean extends BaseTaskBean {
    private int first_pay;

    public int getFirst_pay() {
        return first_pay;
    }
}
