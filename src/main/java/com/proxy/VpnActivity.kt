package com.proxy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle

/**
 * Asks the user for the VPN permission and broadcasts the answer, which VpnMgr waits for.
 */
class VpnActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = VpnService.prepare(this)
        if (intent == null) {
            sendResult(RESULT_OK)
        } else {
            startActivityForResult(intent, REQUEST_VPN)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VPN) {
            sendResult(resultCode)
        }
    }

    private fun sendResult(resultCode: Int) {
        val result = Intent(VpnCommon.ACTION_REQ_VPN_PERMISSION)
        result.setPackage(packageName)
        result.putExtra(VpnCommon.REQ_VPN_RESULT_CODE, resultCode)
        sendBroadcast(result)
        finish()
    }

    companion object {
        private const val REQUEST_VPN = 1

        fun start(context: Context) {
            val intent = Intent(context, VpnActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
