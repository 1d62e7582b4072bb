package com.obrivex.yinli.network;

/**
 * The server's envelope: a code (200 for success), a message and the data, which is null for the
 * requests that answer none.
 */
public class ApiResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public T getData() {
        return data;
    }
}
