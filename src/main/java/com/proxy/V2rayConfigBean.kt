/*
 * Holds a proxy configuration as Gson-mapped inbounds, log, outbounds and routing sections; only
 * the outbound list can be reassigned.
 */
package com.proxy

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class V2rayConfigBean(
    @SerializedName("inbounds") val inbounds: List<InboundBean>,
    @SerializedName("log") val log: LogBean,
    @SerializedName("outbounds") var outbounds: ArrayList<OutboundBean>,
    @SerializedName("routing") val routing: RoutingBean
) : Serializable
