/*
 * Intent action names and extra keys shared by the manager's receiver and the VPN service it
 * starts.
 */
package com.proxy

object VpnCommon {
    const val ACTION_REQ_VPN_PERMISSION = "com.proxy.request_vpn_permission"

    const val ACTION_VPN_START = "com.proxy.vpn.start"
    const val ACTION_VPN_STOP = "com.proxy.vpn.stop"
    const val ACTION_VPN_CHANGE_STATE = "com.proxy.vpn.change.state"
    const val PROXY_CONFIG = "proxy_config"
    const val CONNECT_STATE = "connect_state"
    const val CONNECT_STATE_ERROR = "connect_state_error"
    const val VPN_TYPE = "vpn_type"

    /**
     * Extra holding the permission result, compared against Activity.RESULT_OK.
     */
    const val REQ_VPN_RESULT_CODE = "result_code"
}
