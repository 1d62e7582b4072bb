/*
 * Gson-mapped server entry with address, port, method, password, email, level and an ota flag;
 * every field except ota is a var, so it can be changed after parsing.
 */
package com.proxy

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServerBean(
    @SerializedName("address")
    var address: String,
    @SerializedName("method")
    var method: String,
    @SerializedName("ota")
    val ota: Boolean,
    @SerializedName("password")
    var password: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("port")
    var port: Int,
    @SerializedName("level")
    var level: Int
) : Serializable
