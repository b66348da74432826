package com.tortenex.userinfolibrary.entity;

/**
 * The envelope of the account server's replies: error 1 is success.
 */
public class IResponseData<T> {
    private int error;
    private String msg;
    private T data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
