/*
 * Stand-in for EasySocket's socket address (host and port of the server to connect to).
 */
package com.easysocket.entity;

public class a {
    private final String ip;
    private final int port;

    public a(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
