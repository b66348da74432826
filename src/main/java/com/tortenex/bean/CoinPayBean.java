/*
 * Holds an error and a msg string, each with a getter; error is a string here, not an int.
 */
package com.tortenex.bean;

public class CoinPayBean {
    private String error;
    private String msg;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
