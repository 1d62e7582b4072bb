/*
 * Holds a single key string, which reads back as "" when unset.
 */
package com.obrivex.yinli.bean;

public class KeyBean extends BaseBean {

  private String key;

  public String getKey() {
    return key == null ? "" : key;
  }

  public void setKey(String key) {
    this.key = key == null ? "" : key;
  }
}
