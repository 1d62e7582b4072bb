/*
 * Gson-mapped QUIC settings holding a header object and reassignable key and security strings.
 */
package com.proxy

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuicSettingsBean(
    @SerializedName("header")
    val header: HeaderBean,
    @SerializedName("key")
    var key: String,
    @SerializedName("security")
    var security: String
) : Serializable
