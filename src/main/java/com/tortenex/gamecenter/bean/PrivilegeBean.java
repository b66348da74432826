/*
 * Holds a rights name, an int status, three int money amounts and two int flags, plus a list of
 * orders. Each order carries an amount, a creation time, an int status and a rejection text. The
 * top-level money amounts are ints, but overdraft_money in each order is a String, so comparing
 * the two needs a parse first. No member writes any field, so unset ints read 0 and unset strings
 * and the list read null.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class PrivilegeBean {
    private String rights_name;
    private int status;
    private int credit_money;
    private int surplus_money;
    private int repay_money;
    private int is_bind_cellphone;
    private int is_identification;
    private List<OrderListBean> order_list;

    public String getRights_name() {
        return rights_name;
    }

    public int getStatus() {
        return status;
    }

    public int getCredit_money() {
        return credit_money;
    }

    public int getSurplus_money() {
        return surplus_money;
    }

    public int getRepay_money() {
        return repay_money;
    }

    public int getIs_bind_cellphone() {
        return is_bind_cellphone;
    }

    public int getIs_identification() {
        return is_identification;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public static class OrderListBean {
        private String overdraft_money;
        private String create_time;
        private int status;
        private String reject_explain;

        public String getOverdraft_money() {
            return overdraft_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }

        public String getReject_explain() {
            return reject_explain;
        }
    }
}
