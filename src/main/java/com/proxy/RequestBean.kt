/*
 * Gson-mapped request with headers, method, version and a list of paths; only the path list can be
 * reassigned.
 */
package com.proxy

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestBean(
    @SerializedName("headers")
    val headers: HeadersBean,
    @SerializedName("method")
    val method: String,
    @SerializedName("path")
    var path: List<String>,
    @SerializedName("version")
    val version: String
) : Serializable
