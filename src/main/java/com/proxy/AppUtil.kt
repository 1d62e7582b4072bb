package com.proxy

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.ActivityUtils

/**
 * The application the VPN module runs in, and its top activity.
 */
object AppUtil {
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun getApp(): Application = app

    fun getTopActivity(): Activity = ActivityUtils.getTopActivity()
}
