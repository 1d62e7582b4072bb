/*
 * Gson-mapped routing block with a domain strategy string and an ordered list of rules.
 */
package com.proxy

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoutingBean(
    @SerializedName("domainStrategy")
    val domainStrategy: String,
    @SerializedName("rules")
    val rules: List<RuleBean>
) : Serializable
