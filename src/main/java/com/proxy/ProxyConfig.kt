/*
 * Holds mutable connection and tunnel settings as a Serializable object; every property has a
 * default, so a new instance needs no constructor arguments.
 */
package com.proxy

import java.io.Serializable

class ProxyConfig : Serializable{
    var serverAddress:String="" //主机IP地址
    var serverPort:String="" //端口号
    var username:String="" //用户名(需要认证才有)
    var password:String="" //密码(需要认证才有)
    var vpnType: VpnType = VpnType.V2RAY
    var allowed:String=""
    var disAllowed:String=""
    var tunLocalIP:String=""
    var tunDnsServer1:String="8.8.8.8"
    var tunMtu:Int=1500
    var v2rayConfigJson: String = ""
}
