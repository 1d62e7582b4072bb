package com.proxy

import android.app.Service
import android.content.Intent
import android.net.VpnService
import com.proxy.plugin.BaseVpnPlugin
import com.proxy.plugin.ShadowsocksRPlugin
import com.proxy.plugin.SocksPlugin
import com.proxy.plugin.V2RayPlugin

class ImplVpnServer : VpnService() {

    var baseVpnPlugin: BaseVpnPlugin? = null

    fun newBuilder(): Builder {
        return Builder()
    }

    /**
     * Runs when VPN permission is revoked; stops the current plugin, if any.
     */
    override fun onRevoke() {
        super.onRevoke()
        baseVpnPlugin?.stopProxy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        if (intent.action == VpnCommon.ACTION_VPN_START) {

            // A missing extra throws here, because the cast is to a non-null type.
            val config = intent.getSerializableExtra(VpnCommon.PROXY_CONFIG) as ProxyConfig

            // A plugin still running is stopped before the next takes its place, so its tunnel and
            // threads end with it; what it reports after that is dropped.
            baseVpnPlugin?.let {
                baseVpnPlugin = null
                it.stopProxy()
            }

            when (config.vpnType) {
                VpnType.SOCKS -> {
                    baseVpnPlugin = SocksPlugin()
                }

                VpnType.V2RAY -> {
                    baseVpnPlugin = V2RayPlugin()
                }

                VpnType.SHADOWSOCKS_R -> {
                    baseVpnPlugin = ShadowsocksRPlugin()
                }
            }

            // State changes are sent as ACTION_VPN_CHANGE_STATE broadcasts carrying state and
            // error extras, while the plugin is the current one.
            val plugin = baseVpnPlugin
            baseVpnPlugin?.initPlugin(config, this, object : VpnCallback {
                override fun updateState(connectState: ProxyState, error: VpnError) {
                    if (plugin !== baseVpnPlugin) {
                        return
                    }
                    val intent = Intent()
                    intent.action = VpnCommon.ACTION_VPN_CHANGE_STATE
                    intent.putExtra(VpnCommon.CONNECT_STATE, connectState)
                    intent.putExtra(VpnCommon.CONNECT_STATE_ERROR, error)
                    sendBroadcast(intent)
                }
            })

            baseVpnPlugin?.startProxy()
        }

        if (intent.action == VpnCommon.ACTION_VPN_STOP) {
            // Reports its stop, then is no longer current, so a later start does not stop it again.
            baseVpnPlugin?.stopProxy()
            baseVpnPlugin = null
        }
        // START_REDELIVER_INTENT makes Android resend the last intent after the process is killed.
        return Service.START_REDELIVER_INTENT
    }

}
