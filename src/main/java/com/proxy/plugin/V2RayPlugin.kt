/*
 * Runs a V2Ray core as a VPN plugin. initPlugin creates the native point with this object as its
 * V2RayVPNServiceSupportsSet callbacks, and startProxy fills that point from the proxy config and
 * starts its loop. setup starts a thread that builds the tun, passes its descriptor over a
 * filesystem local socket and reports the resulting state. The tun field is shared: the thread
 * sets it, and stopProxy or shutdown close it only if it was set. initPlugin must run before
 * startProxy or stopProxy, since the point is lateinit.
 */
package com.proxy.plugin

import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ObjectUtils
import com.proxy.ImplVpnServer
import com.proxy.ProxyConfig
import com.proxy.ProxyState
import com.proxy.VpnCallback
import com.proxy.VpnError
import java.io.File
import java.io.IOException
import libv2ray.Libv2ray
import libv2ray.V2RayPoint
import libv2ray.V2RayVPNServiceSupportsSet

class V2RayPlugin : BaseVpnPlugin(), V2RayVPNServiceSupportsSet {

    private lateinit var mTunInterface: ParcelFileDescriptor
    private lateinit var mV2RayPoint: V2RayPoint

    /**
     * Returns null when the service reference is gone. Otherwise it gives a /30 address, an IPv4
     * default route and one DNS server. On Lollipop and later a non-empty allowed entry wins, and
     * the disallowed one is used only when it is empty.
     */
    private fun setupTunBuilder(): VpnService.Builder? {
        val vpnService = mSoService.get()
        if (vpnService != null) {
            val builder = vpnService.newBuilder()
            builder.setMtu(mProxyConfig.tunMtu)
            builder.addAddress(mProxyConfig.tunLocalIP, 30)
            builder.addRoute("0.0.0.0", 0)
            builder.addDnsServer(mProxyConfig.tunDnsServer1)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (ObjectUtils.isNotEmpty(mProxyConfig.allowed)) {
                    builder.addAllowedApplication(mProxyConfig.allowed)
                } else {
                    builder.addDisallowedApplication(mProxyConfig.disAllowed)
                }
            }
            return builder
        }
        return null
    }

    override fun initPlugin(
        config: ProxyConfig,
        vpnServer: ImplVpnServer,
        callback: VpnCallback
    ) {
        super.initPlugin(config, vpnServer, callback)
        mV2RayPoint = Libv2ray.newV2RayPoint(this)
    }

    override fun protect(socket: Long): Long {
        // The Long is narrowed to Int for VpnService.protect. The result is always 0, even when
        // the service is gone and nothing is protected.
        mSoService.get()?.protect(socket.toInt())
        return 0
    }

    override fun prepare(): Long {
        return 0
    }

    override fun setup(parameters: String?): Long {
        // Returns at once without waiting for the tun, and ignores parameters.
        SoTunThread().start()
        return 0
    }

    override fun onEmitStatus(code: Long, status: String?): Long {
        return 0
    }

    override fun shutdown(): Long {
        // The tun is set only once established; a stop before that, or after it failed, has none.
        if (::mTunInterface.isInitialized) {
            mTunInterface.close()
        }
        mSoService.get()?.stopSelf()
        return 0
    }

    override fun startProxy() {
        // With an empty config the state is INVALID and the native loop is never started.
        if (mProxyConfig.v2rayConfigJson.isEmpty()) {
            mVpnCallback.updateState(ProxyState.INVALID, error = VpnError(1, "配置不正确"))
            return
        }
        Libv2ray.v2RayDebug(true)
        mV2RayPoint.domainName = "${mProxyConfig.serverAddress}:${mProxyConfig.serverPort}"
        mV2RayPoint.configureFileContent = mProxyConfig.v2rayConfigJson
        // Removing "files" from the files directory path leaves the app data directory, e.g.
        // ".../app/files" becomes ".../app/". SoTunThread derives the same directory for
        // sock_path.
        mV2RayPoint.packageName = Utils.getApp().filesDir.path.replace("files", "")
        mV2RayPoint.packageCodePath =
            Utils.getApp().applicationInfo.nativeLibraryDir.toString() + "/"
        mV2RayPoint.enableLocalDNS = false
        mV2RayPoint.forwardIpv6 = false
        mV2RayPoint.proxyOnly = false
        mV2RayPoint.runLoop()
    }

    override fun stopProxy() {
        // Only a running loop is stopped and reported DISCONNECTED. The tun close and the service
        // stop that follow run either way.
        if (mV2RayPoint.isRunning) {
            mV2RayPoint.stopLoop()
            mVpnCallback.updateState(ProxyState.DISCONNECTED)
        }
        if (::mTunInterface.isInitialized) {
            mTunInterface.close()
        }
        mSoService.get()!!.stopSelf()
    }

    inner class SoTunThread : Thread() {
        override fun run() {
            super.run()
            // These fixed values overwrite the shared config before setupTunBuilder reads it.
            mProxyConfig.tunMtu = 1500
            mProxyConfig.tunLocalIP = "26.26.26.1"
            val tun = setupTunBuilder()?.establish()
            if (tun == null) {
                mVpnCallback.updateState(ProxyState.INVALID, error = VpnError(1, "网卡创建失败"))
                return
            }
            mTunInterface = tun
            val tunFd = mTunInterface.fileDescriptor
            val sockPath = File(
                Utils.getApp().filesDir.path.replace("files", ""),
                "sock_path"
            ).absolutePath

            // Hand the tun descriptor to the native side, retrying with growing delays
            var handedOver = false
            // Up to five attempts. Each is preceded by a sleep of 1000 shl i ms (1, 2, 4, 8 and 16
            // s), about 31 s in total before failure is reported.
            for (i in 0..4) {
                try {
                    sleep(1000L shl i)
                    // Closed after each attempt, whether it fails or succeeds.
                    LocalSocket().use { socket ->
                        socket.connect(
                            LocalSocketAddress(
                                sockPath,
                                LocalSocketAddress.Namespace.FILESYSTEM
                            )
                        )
                        // The descriptor travels as ancillary data with the next write, so the
                        // single byte written after it is what carries the descriptor.
                        socket.setFileDescriptorsForSend(arrayOf(tunFd))
                        socket.outputStream.write(42)
                    }
                    handedOver = true
                    break
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Connected only once the tun has been handed over; otherwise no traffic can flow.
            if (handedOver) {
                mVpnCallback.updateState(ProxyState.CONNECTED)
            } else {
                mVpnCallback.updateState(ProxyState.INVALID, error = VpnError(1, "网卡传递失败"))
            }
        }
    }

}
