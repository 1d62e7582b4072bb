/*
 * Gson-mapped rule holding a list of inbound tags, one outbound tag and a type string.
 */
package com.proxy

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RuleBean(
    @SerializedName("inboundTag")
    val inboundTag: List<String>,
    @SerializedName("outboundTag")
    val outboundTag: String,
    @SerializedName("type")
    val type: String
) : Serializable
