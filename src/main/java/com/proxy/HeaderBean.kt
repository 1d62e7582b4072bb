/*
 * Gson-mapped, serializable pairing of a type string with a nullable request.
 */
package com.proxy

import com.google.gson.annotations.SerializedName

data class HeaderBean(
    @SerializedName("request")
    var request: RequestBean?,
    @SerializedName("type")
    var type: String
) : java.io.Serializable
