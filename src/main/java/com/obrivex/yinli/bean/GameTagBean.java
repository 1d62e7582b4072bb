/*
 * One game tag with a color value and a name, parsed from GameBean's tags JSON; both read back as
 * "" when missing.
 */
package com.obrivex.yinli.bean;

public class GameTagBean extends BaseBean {

  /**
   * 颜色值
   */
  private String color;

  /**
   * 标签名
   */
  private String name;

  public String getColor() {
    return color == null ? "" : color;
  }

  public String getName() {
    return name == null ? "" : name;
  }

  public void setColor(String color) {
    this.color = color == null ? "" : color;
  }

  public void setName(String name) {
    this.name = name == null ? "" : name;
  }
}
