/*
 * Maps the headers object, holding only a Host value under the capitalized JSON key.
 */
package com.proxy

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WsHeadersBean(
    @SerializedName("Host") var host: String
) : Serializable
