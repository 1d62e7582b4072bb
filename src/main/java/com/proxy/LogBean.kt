/*
 * Gson-mapped log settings with read-only access, error and loglevel strings.
 */
package com.proxy

import com.google.gson.annotations.SerializedName

data class LogBean(
    @SerializedName("access")
    val access: String,
    @SerializedName("error")
    val error: String,
    @SerializedName("loglevel")
    val loglevel: String
) : java.io.Serializable
