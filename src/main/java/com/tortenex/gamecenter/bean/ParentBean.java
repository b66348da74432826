/*
 * Holds three int totals with plain getters and setters, and unset values read as 0. No method
 * derives one value from another; for example, received_sum plus not_received_sum is never checked
 * against any overall count.
 */
package com.tortenex.gamecenter.bean;

public class ParentBean {
    private int received_sum;

    private int not_received_sum;

    private int not_received_kfans;

    public int getReceived_sum() {
        return received_sum;
    }

    public void setReceived_sum(int received_sum) {
        this.received_sum = received_sum;
    }

    public int getNot_received_sum() {
        return not_received_sum;
    }

    public void setNot_received_sum(int not_received_sum) {
        this.not_received_sum = not_received_sum;
    }

    public int getNot_received_kfans() {
        return not_received_kfans;
    }

    public void setNot_received_kfans(int not_received_kfans) {
        this.not_received_kfans = not_received_kfans;
    }
}
