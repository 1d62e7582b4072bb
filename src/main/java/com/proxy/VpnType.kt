/*
 * Enumerates the three proxy kinds a connection can use.
 */
package com.proxy

enum class VpnType {
    SOCKS,
    V2RAY,
    SHADOWSOCKS_R
}
