/*
 * Holds one outbound entry for Gson, pairing a protocol name with its settings object and a tag.
 */
package com.proxy

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OutboundBean(
    @SerializedName("protocol")
    var protocol: String,
    @SerializedName("settings")
    val settings: SettingsBean,
    @SerializedName("tag")
    val tag: String
) : Serializable
