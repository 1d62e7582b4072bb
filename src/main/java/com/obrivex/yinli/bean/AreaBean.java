/*
 * One selectable area with a display name, a value and a selected flag; the strings read back as
 * "" when they are unset.
 */
package com.obrivex.yinli.bean;

public class AreaBean extends BaseBean {

  private String name;
  private String val;
  private boolean isSelected;

  public String getName() {
    return name == null ? "" : name;
  }

  public String getVal() {
    return val == null ? "" : val;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setName(String name) {
    this.name = name == null ? "" : name;
  }

  public void setSelected(boolean selected) {
    // Selection is plain field state and does not notify data-binding observers of the change.
    isSelected = selected;
  }

  public void setVal(String val) {
    this.val = val == null ? "" : val;
  }
}
