/*
 * Gson-mapped, serializable description of one inbound listener: its listen address, port,
 * protocol, tag, and nested settings and sniffing objects.
 */
package com.proxy

import com.google.gson.annotations.SerializedName

data class InboundBean(
    @SerializedName("listen")
    val listen: String,
    @SerializedName("port")
    val port: Int,
    @SerializedName("protocol")
    val protocol: String,
    @SerializedName("settings")
    val settings: SettingsBean,
    @SerializedName("sniffing")
    val sniffing: SniffingBean,
    @SerializedName("tag")
    val tag: String
) : java.io.Serializable
