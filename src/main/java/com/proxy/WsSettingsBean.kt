/*
 * Pairs the headers object with a path string, both reassignable after construction.
 */
package com.proxy

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WsSettingsBean(
    @SerializedName("headers") var headers: WsHeadersBean,
    @SerializedName("path") var path: String
) : Serializable
