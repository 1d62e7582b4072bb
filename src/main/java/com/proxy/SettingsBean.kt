package com.proxy

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The settings of an inbound (its auth and udp) or of an outbound (its servers).
 */
data class SettingsBean(
    @SerializedName("auth") val auth: String,
    @SerializedName("udp") val udp: Boolean,
    @SerializedName("servers") val servers: List<ServerBean>?
) : Serializable
