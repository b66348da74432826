package com.tortenex.gamecenter.bean.event;

/**
 * Result of a payment: 1 paid, 0 cancelled, -1 failed with msg.
 */
public class PaySucEvent {
    private int code;
    private String msg;

    public PaySucEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
