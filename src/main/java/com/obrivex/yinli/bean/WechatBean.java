/*
 * Wraps one code string. The constructor keeps null, while the getter and setter turn null into an
 * empty string.
 */
package com.obrivex.yinli.bean;

public class WechatBean extends BaseBean{

    private String code;

    public WechatBean(String code) {
        this.code = code;
    }

    public String getCode() {
        return code==null?"":code;
    }

    public void setCode(String code) {
        this.code = code==null?"":code;
    }
}
