/*
 * Runs a ShadowsocksR VPN. initPlugin configures the Ssrclient library and registers this object
 * as its callback set, and startProxy or onStart launches two threads at once. Tun2Socks runs the
 * bundled tun2socks binary, while SoTunThread builds the tun interface and passes its descriptor
 * over a filesystem local socket whose path both threads derive from filesDir. Only SoTunThread
 * reports to the listener; stopProxy and onStop close the tun if one exists and stop the service.
 */
package com.proxy.plugin

import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ShellUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.proxy.ImplVpnServer
import com.proxy.ProxyConfig
import com.proxy.ProxyState
import com.proxy.VpnCallback
import com.proxy.VpnError

import java.io.File
import java.io.IOException

import ssrclient.SsrVpnServiceSupportSet
import ssrclient.Ssrclient

class ShadowsocksRPlugin : BaseVpnPlugin(), SsrVpnServiceSupportSet {
    //虚拟网卡
    private lateinit var mTunInterface: ParcelFileDescriptor

    override fun initPlugin(config: ProxyConfig, vpnServer: ImplVpnServer, callback: VpnCallback) {
        super.initPlugin(config, vpnServer, callback)
        // Hands this object to the library as its SsrVpnServiceSupportSet, the interface onStart,
        // onStateChange and onStop implement.
        Ssrclient.setCallBack(this)//设置新建网卡的接口
        Ssrclient.setDebug(true)
        Ssrclient.setMethod("aes-128-ctr")
        // The server, port and password are the config's; it names no method, protocol or obfs.
        Ssrclient.setHostname(config.serverAddress)
        Ssrclient.setPort(config.serverPort)
        Ssrclient.setProtocol("auth_aes128_sha1")
        Ssrclient.setPassword(config.password)
        Ssrclient.setObfs("plain")
        LogUtils.d(Ssrclient.getHostname())
    }

    /**
     * Starts the same two threads as startProxy and returns 0.
     */
    override fun onStart(): Long {
        /**
         * 添加 app 该有的 dns,mtu,route
         */
        Tun2Socks().start()
        SoTunThread().start()
        return 0
    }

    override fun onStateChange(state: Long, message: String?): Long {
        LogUtils.d(message)
        return 0
    }

    override fun onStop(): Long {
        LogUtils.d("sss")
        // The tun is set only once established; a stop before that, or after it failed, has none.
        if (::mTunInterface.isInitialized) {
            mTunInterface.close()
        }
        mSoService.get()!!.stopSelf()
        return 0
    }

    override fun startProxy() {
        Tun2Socks().start()
        SoTunThread().start()
    }

    override fun stopProxy() {
        Ssrclient.stopProxy()
        if (::mTunInterface.isInitialized) {
            mTunInterface.close()
        }
        mSoService.get()!!.stopSelf()
    }

    /**
     * 设置虚拟网卡
     */
    private fun setupTunBuilder(): VpnService.Builder? {
        // Returns null once the weakly held service is gone, which SoTunThread reports as INVALID.
        val soVpn = mSoService.get()
        if (soVpn != null) {
            val builder = soVpn.newBuilder()
            builder.setMtu(mProxyConfig.tunMtu)
            builder.addAddress(mProxyConfig.tunLocalIP, 30)// netif-ipaddr
            builder.addRoute("0.0.0.0", 0)
            builder.addDnsServer(mProxyConfig.tunDnsServer1) //DNS会强制使用指定的DNS ip latn dns 需要能ping通
            // addDisallowedApplication exists from API 21; excluding this app keeps its own
            // connections out of the tun.
            if (Build.VERSION.SDK_INT >= 21) {
                // 添加禁止走VPN 的app
                builder.addDisallowedApplication(AppUtils.getAppPackageName())
                LogUtils.d("" + AppUtils.getAppPackageName())
            }
            return builder
        }
        return null
    }

    /**
     * 生成虚拟网卡数据
     */
    inner class SoTunThread : Thread() {
        override fun run() {
            super.run()
            // These values must be set before setupTunBuilder reads them, and the MTU matches the
            // --tunmtu the binary is given.
            mProxyConfig.tunMtu = 1500
            mProxyConfig.tunLocalIP = "26.26.26.1"
            val parcelFileDescriptor = setupTunBuilder()?.establish()
            if (parcelFileDescriptor == null) {
                mVpnCallback.updateState(ProxyState.INVALID, VpnError(1, "网卡创建失败"))
                return
            }
            mTunInterface = parcelFileDescriptor
            val vpnFileDescriptor = mTunInterface.fileDescriptor // 虚拟网卡
            val path = Utils.getApp().filesDir.path
            // E.g. a filesDir of /data/user/0/pkg/files gives /data/user/0/pkg/ and a socket path
            // of /data/user/0/pkg/sock_path, the same path the Tun2Socks command builds.
            val rootDir = path.replace("files", "")
            val sockPath = File(rootDir, "sock_path").absolutePath

            LogUtils.i("sockPath = $sockPath")
            var handedOver = false
            // Five attempts wait 1, 2, 4, 8 and 16 seconds before connecting, 31 seconds in all,
            // giving tun2socks time to create the socket.
            for (i in 0..4) {
                try {
                    sleep(1000L shl i) //每次重试延迟加倍
                    // use closes the socket even when connect or write throws, so each retry
                    // starts with a fresh one.
                    LocalSocket().use { clientSocket -> //建立连接的socket，每次用完即关
                        clientSocket.connect(LocalSocketAddress(sockPath, LocalSocketAddress.Namespace.FILESYSTEM))
                        // The descriptor travels as ancillary data with the next write, so the
                        // single byte written below is what carries it.
                        clientSocket.setFileDescriptorsForSend(arrayOf(vpnFileDescriptor)) //传递io
                        clientSocket.outputStream.write(42)
                    }
                    handedOver = true
                    break  //不抛出异常则说不异常，错误则进入异常
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace() // socks 还没创建
                }
            }
            // Connected only once the tun has been handed over; otherwise no traffic can flow.
            if (handedOver) {
                mVpnCallback.updateState(ProxyState.CONNECTED)
            } else {
                mVpnCallback.updateState(ProxyState.INVALID, VpnError(1, "网卡传递失败"))
            }
        }
    }

    /**
     *
     *根据命令启动tun2socks，传入 sock 路径和 socks 服务器地址
     *主要功能从虚拟网卡走流量到 so，然后 socket 处理流量，传到服务器
     */
    inner class Tun2Socks : Thread() {
        /**
         * execCmd runs the binary without root and blocks this thread until the process exits,
         * then its result is logged.
         */
        override fun run() {
            super.run()
            val cmd = ("""
                 ${Utils.getApp().applicationInfo.nativeLibraryDir}/libtun2socks.so --netif-ipaddr 26.26.26.2 --netif-netmask 255.255.255.252 --socks-server-addr 127.0.0.1:10808 --tunmtu 1500 --loglevel debug --enable-udprelay --sock-path ${Utils.getApp().filesDir.path.replace("files", "")}sock_path                
            """).trimIndent()
            LogUtils.d("cmd = $cmd")
            val execCmd = ShellUtils.execCmd(cmd, false)
            LogUtils.d("execCmd")
            LogUtils.d(execCmd)
        }
    }
}
