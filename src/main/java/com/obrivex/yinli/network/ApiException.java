package com.obrivex.yinli.network;

import java.io.IOException;

/**
 * A failed request: the code and message of the server's envelope, or of the failure that kept
 * the request from being answered.
 */
public class ApiException extends IOException {
    /** The request did not get an answer (network, parsing). */
    public static final int UNKNOWN = -1;

    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg == null ? "" : msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
