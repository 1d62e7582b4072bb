/*
 * Runs a plain SOCKS VPN through tun2socks. startProxy launches Tun2Socks, which runs the binary
 * against the configured server, and SoTunThread, which builds the tun interface and hands its
 * descriptor over a local socket. Both derive the same socket path from filesDir. Only SoTunThread
 * reports to the listener; stopProxy stops Ssrclient, closes the tun if set and stops the service.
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
import com.proxy.ProxyState
import com.proxy.VpnError

import java.io.File
import java.io.IOException

import ssrclient.Ssrclient

class SocksPlugin : BaseVpnPlugin() {
    //虚拟网卡
    private lateinit var mTunInterface: ParcelFileDescriptor

    override fun startProxy() {
        Tun2Socks().start()
        SoTunThread().start()
    }

    override fun stopProxy() {
        Ssrclient.stopProxy()
        // The tun is set only once established; a stop before that, or after it failed, has none.
        if (::mTunInterface.isInitialized) {
            mTunInterface.close()
        }
        mSoService.get()!!.stopSelf()
    }

    /**
     * 设置虚拟网卡
     */
    private fun setupTunBuilder(): VpnService.Builder? {
        // Null once the weakly held service is gone; SoTunThread then reports INVALID.
        val soVpn = mSoService.get()
        if (soVpn != null) {
            val builder = soVpn.newBuilder()
            builder.setMtu(mProxyConfig.tunMtu)
            builder.addAddress(mProxyConfig.tunLocalIP, 30)// netif-ipaddr
            builder.addRoute("0.0.0.0", 0)
            builder.addDnsServer(mProxyConfig.tunDnsServer1) //DNS会强制使用指定的DNS ip latn dns 需要能ping通
            // addDisallowedApplication needs API 21; excluding this app keeps its own traffic, and
            // that of the processes it starts, outside the tun.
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
            // Set before setupTunBuilder reads them; 1500 matches --tunmtu and the address matches
            // --netif-ipaddr in the command.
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
            val rootDir = path.replace("files", "")
            // E.g. a filesDir of /data/user/0/pkg/files yields /data/user/0/pkg/sock_path, the
            // same path Tun2Socks appends to its command.
            val sockPath = File(rootDir, "sock_path").absolutePath

            LogUtils.i("sockPath = $sockPath")
            var handedOver = false
            // Waits 1, 2, 4, 8 and 16 seconds before each try, 31 seconds in all, for tun2socks to
            // create the socket; failed attempts are only logged.
            for (i in 0..4) {
                try {
                    sleep(1000L shl i) //每次重试延迟加倍
                    // use closes the socket on every path, so each retry starts with a fresh one.
                    LocalSocket().use { clientSocket -> //建立连接的socket，每次用完即关
                        clientSocket.connect(LocalSocketAddress(sockPath, LocalSocketAddress.Namespace.FILESYSTEM))
                        // The descriptor is sent as ancillary data with the next write, carried
                        // here by one byte.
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
         * Builds the command, logs a masked copy, then runs it without root, blocking until the
         * process exits.
         */
        override fun run() {
            super.run()

            val cmd = StringBuilder()
            cmd.append("${Utils.getApp().applicationInfo.nativeLibraryDir}/libtun2socks.so")
                    .append(" ")
                    .append("--netif-ipaddr 26.26.26.1 --netif-netmask 255.255.255.252")
                    .append(" --socks-server-addr ")
                    .append(shellQuote("${mProxyConfig.serverAddress}:${mProxyConfig.serverPort}"))
            // Credentials are added only when a username is set; an empty password is then passed
            // as ''.
            if (mProxyConfig.username.length > 0) {
                cmd.append(" --username ").append(shellQuote(mProxyConfig.username))
                        .append(" --password ").append(shellQuote(mProxyConfig.password))
            }
            cmd.append(" --tunmtu 1500 --loglevel notice --enable-udprelay --sock-path ")
                    .append(Utils.getApp().filesDir.path.replace("files", ""))
                    .append("sock_path")
            // 日志中隐藏密码
            val logCmd = if (mProxyConfig.password.isNotEmpty()) cmd.toString().replace(mProxyConfig.password, "******") else cmd.toString()
            LogUtils.d("cmd2 = " + logCmd)
            val execCmd = ShellUtils.execCmd(cmd.toString(), false)
            LogUtils.d("execCmd")
            LogUtils.d(execCmd)
        }
    }

    /**
     * Wraps the value in single quotes and closes, escapes and reopens around each embedded quote:
     * ab'c becomes 'ab'\''c'.
     */
    private fun shellQuote(value: String): String {
        return "'" + value.replace("'", "'\\''") + "'"
    }

}
