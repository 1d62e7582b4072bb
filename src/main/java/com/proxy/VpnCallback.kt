/*
 * Receives connection state changes; the error defaults to code 0 with message ok.
 */
package com.proxy

interface VpnCallback {
    fun updateState(connectState: ProxyState, error: VpnError = VpnError(code = 0, msg = "ok"))
}
