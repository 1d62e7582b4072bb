package com.proxy

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One user of a vnext server.
 */
data class UserBean(
    @SerializedName("id") var id: String,
    @SerializedName("alterId") var alterId: Int,
    @SerializedName("email") var email: String,
    @SerializedName("level") var level: Int,
    @SerializedName("security") var security: String
) : Serializable
