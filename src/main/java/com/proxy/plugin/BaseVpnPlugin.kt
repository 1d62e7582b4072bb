/*
 * Shared base for proxy plugins: initPlugin stores the config, a weakly held service and the state
 * listener, which subclasses read in startProxy and stopProxy, so it must run first.
 */
package com.proxy.plugin

import com.proxy.ImplVpnServer
import com.proxy.ProxyConfig
import com.proxy.VpnCallback

import java.lang.ref.WeakReference

abstract class BaseVpnPlugin {
    //配置对象
    protected lateinit var mProxyConfig: ProxyConfig
    //VPN服务对象
    protected lateinit var mSoService: WeakReference<ImplVpnServer>
    //VPN状态监听器
    protected lateinit var mVpnCallback: VpnCallback

    /**
     * Overrides must call super; otherwise the first read of a lateinit field throws.
     */
    open fun initPlugin(config: ProxyConfig, vpnServer: ImplVpnServer, callback: VpnCallback) {
        mProxyConfig = config
        mSoService = WeakReference(vpnServer)
        mVpnCallback = callback
    }

    /**
     * 开启代理
     */
    abstract fun startProxy()

    /**
     * 停止代理
     */
    abstract fun stopProxy()
}
