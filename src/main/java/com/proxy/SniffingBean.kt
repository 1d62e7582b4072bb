package com.proxy

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Whether an inbound sniffs the destination, and from which protocols.
 */
data class SniffingBean(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("destOverride") val destOverride: List<String>
) : Serializable
