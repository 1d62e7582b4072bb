/*
 * Gson-mapped response holding a single string under the JSON key type.
 */
package com.proxy

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseBean(
    @SerializedName("type")
    val type: String
) : Serializable
