/*
 * Stand-in for EasySocket's raw reply: the bytes of one message read from the server.
 */
package com.easysocket.entity;

import java.nio.charset.StandardCharsets;

public class OriginReadData {
    private final byte[] body;

    public OriginReadData(byte[] body) {
        this.body = body;
    }

    public byte[] getBodyBytes() {
        return body;
    }

    public String getBodyString() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
