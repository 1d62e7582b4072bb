/*
 * Holds KCP transport tuning that Gson reads from JSON keys of the same names: the capacities,
 * MTU, tti, buffer sizes, congestion flag, a nested header and a seed.
 */
package com.proxy

import com.google.gson.annotations.SerializedName

/**
 * Only header and seed are vars, so they can be replaced after parsing while the numbers stay
 * fixed.
 */
data class KcpSettingsBean(
    @SerializedName("congestion")
    val congestion: Boolean,
    @SerializedName("downlinkCapacity")
    val downlinkCapacity: Int,
    @SerializedName("header")
    var header: HeaderBean,
    @SerializedName("mtu")
    val mtu: Int,
    @SerializedName("readBufferSize")
    val readBufferSize: Int,
    @SerializedName("tti")
    val tti: Int,
    @SerializedName("uplinkCapacity")
    val uplinkCapacity: Int,
    @SerializedName("writeBufferSize")
    val writeBufferSize: Int,
    @SerializedName("seed")
    var seed: String
) : java.io.Serializable
