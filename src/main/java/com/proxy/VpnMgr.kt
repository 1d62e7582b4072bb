/*
 * Controls the VPN service and forwards its state broadcasts to a single callback. init must run
 * first, with the Application: it initializes the utility libraries and registers one receiver for
 * both permission results and state changes. startProxy opens the permission activity when consent
 * is still needed, and otherwise starts the service with proxyConfig. The receiver starts the
 * service again once a permission broadcast reports RESULT_OK.
 */
package com.proxy

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Build
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
object VpnMgr {
    private val mSoVpnPermissionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) {
                return
            }

            if (intent.action == VpnCommon.ACTION_REQ_VPN_PERMISSION) {
                // A missing extra defaults to 0, which is not RESULT_OK (-1), so an absent result
                // counts as denial.
                if (intent.getIntExtra(VpnCommon.REQ_VPN_RESULT_CODE, 0) == Activity.RESULT_OK) {//vpn权限开启了
                    retryProxy()
                } else {
                    LogUtils.d("vpn功能未开启")
                }
            }

            if (intent.action == VpnCommon.ACTION_VPN_CHANGE_STATE) {
                // Both casts throw if the extra is absent or of another type.
                val connectState = intent.getSerializableExtra(VpnCommon.CONNECT_STATE) as ProxyState
                val connectError = intent.getSerializableExtra(VpnCommon.CONNECT_STATE_ERROR) as VpnError
                vpnCallback?.updateState(connectState, connectError)
            }
        }
    }

    /**
     * Holds only one listener; assigning a new one replaces the previous one.
     */
    var vpnCallback: VpnCallback? = null
    /**
     * Read each time a start intent is built, so it must be set before startProxy.
     */
    var proxyConfig = ProxyConfig()

    private fun retryProxy() {
        val activity = AppUtil.getTopActivity()

        val intent = Intent(activity, ImplVpnServer::class.java)
        intent.action = VpnCommon.ACTION_VPN_START
        intent.putExtra(VpnCommon.PROXY_CONFIG, proxyConfig)
        activity.startService(intent)
    }

    fun init(context: Context) {
        // The cast throws ClassCastException unless an Application is passed.
        Utils.init(context as Application)

        AppUtil.init(context)

        val vpnFilter = IntentFilter()
        vpnFilter.addAction(VpnCommon.ACTION_VPN_CHANGE_STATE)
        vpnFilter.addAction(VpnCommon.ACTION_REQ_VPN_PERMISSION)
        // The not-exported flag keeps other apps' broadcasts out; before Android 13 ContextCompat
        // does it with the app's own signature permission (declared in the manifest).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppUtil.getApp().registerReceiver(mSoVpnPermissionReceiver, vpnFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(AppUtil.getApp(), mSoVpnPermissionReceiver, vpnFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    //启动代理
    fun startProxy() {
        // prepare returns null once the user has granted VPN consent, so the service can then be
        // started directly.
        val intent = VpnService.prepare(AppUtil.getApp())
        if (intent != null) {
            VpnActivity.start(AppUtil.getApp())
        } else {
            retryProxy()
        }
    }

    //结束代理
    fun stopProxy() {
        val activity = AppUtil.getTopActivity()

        val intent = Intent(activity, ImplVpnServer::class.java)
        intent.action = VpnCommon.ACTION_VPN_STOP
        activity.startService(intent)
    }
}
