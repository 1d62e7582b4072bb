/*
 * Multiplexing settings read by Gson: an enabled flag and a concurrency count.
 */
package com.proxy

import com.google.gson.annotations.SerializedName

data class MuxBean(
    @SerializedName("concurrency")
    val concurrency: Int,
    @SerializedName("enabled")
    val enabled: Boolean
) : java.io.Serializable
