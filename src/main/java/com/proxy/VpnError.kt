/*
 * Error code and message, read back as a serializable extra with state changes.
 */
package com.proxy

import java.io.Serializable

data class VpnError(val code: Int, val msg: String) : Serializable
