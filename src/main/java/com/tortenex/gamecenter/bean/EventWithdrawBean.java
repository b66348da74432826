/*
 * Holds withdrawal state: status and is_over as ints, a float money, an alipay string, int start
 * and end times, an objection string, and a list of status and time entries.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class EventWithdrawBean {
    private int status;
    private int is_over;
    private float money;
    private String alipay;
    private int start_time;
    private int end_time;
    private String objection;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public int getIs_over() {
        return is_over;
    }

    public float getMoney() {
        return money;
    }

    public String getAlipay() {
        return alipay;
    }

    /**
     * The only setter here, so alipay is the one field callers can replace after creation.
     */
    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public String getObjection() {
        return objection;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each entry pairs an int status with an int time; no ordering of the list is enforced here.
     */
    public static class ListBean {
        private int status;
        private int time;

        public int getStatus() {
            return status;
        }

        public int getTime() {
            return time;
        }
    }
}
