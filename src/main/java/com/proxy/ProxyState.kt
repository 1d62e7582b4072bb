/*
 * Five proxy states, including the transitional CONNECTING and DISCONNECTING steps.
 */
package com.proxy

enum class ProxyState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    INVALID
}
