package com.tortenex.gamecenter.bean;

/**
 * The envelope of every game-centre reply: error 1 is success, msg the server's message, data the
 * payload and cpi the next page (-1 after the last page).
 */
public class ResponseData<T> {
    private int error;
    private String msg;
    private int cpi;
    private T data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public int getCpi() {
        return cpi;
    }

    public T getData() {
        return data;
    }
}
