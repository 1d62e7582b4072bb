/*
 * Parses the bundled v2ray_config.json asset into a config object whose first outbound callers can
 * edit or replace, and then serializes the whole object back to JSON. decodeJson extracts the
 * first outbound from any config string.
 */
package com.proxy.v2rayutils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.proxy.OutboundBean
import com.proxy.V2rayConfigBean

/**
 *V2Ray json参数
 */
class V2RayJsonUtils {


    /**
     * 配置对象
     */
    var v2rayConfigBean: V2rayConfigBean = GsonUtils.fromJson(
        ResourceUtils.readAssets2String("v2ray_config.json"),
        V2rayConfigBean::class.java
    )

    /**
     * 服务节点属性
     */
    var outboundBean: OutboundBean = v2rayConfigBean.outbounds[0]

    /**
     * 创建新的Json字符串
     */
    fun create(): String {
        // outboundBean starts as this same element, so edits to it already show. This write is
        // needed when outboundBean has been reassigned.
        v2rayConfigBean.outbounds[0] = outboundBean
        return GsonUtils.toJson(v2rayConfigBean)
    }

    /**
     * 解析Json字符串
     * @param str Json字符串
     */
    fun decodeJson(str: String): OutboundBean {
        return GsonUtils.fromJson(str, V2rayConfigBean::class.java).outbounds[0]
    }

}
