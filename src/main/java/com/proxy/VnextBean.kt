/*
 * Maps one server entry: a reassignable address and port plus its fixed list of users.
 */
package com.proxy

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VnextBean(
    @SerializedName("address") var address: String,
    @SerializedName("port") var port: Int,
    @SerializedName("users") val users: List<UserBean>
) : Serializable
