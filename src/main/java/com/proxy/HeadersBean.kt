package com.proxy

import com.google.gson.annotations.SerializedName

/**
 * Only host is a var and can be reassigned after parsing.
 */
data class HeadersBean(
    @SerializedName("Accept-Encoding")
    val acceptEncoding: List<String>,
    @SerializedName("Connection")
    val connection: List<String>,
    @SerializedName("Host")
    var host: List<String>,
    @SerializedName("Pragma")
    val pragma: String,
    @SerializedName("User-Agent")
    val userAgent: List<String>
) : java.io.Serializable
