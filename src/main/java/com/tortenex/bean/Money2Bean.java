/*
 * Holds an integer error, a msg string and a nested DataBean. The DataBean's only field is
 * pay_money, which is kept as a string, so a caller must parse it before computing with it.
 */
package com.tortenex.bean;

public class Money2Bean {
    private int error;
    private String msg;
    private DataBean data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pay_money;

        public String getPay_money() {
            return pay_money;
        }
    }
}
