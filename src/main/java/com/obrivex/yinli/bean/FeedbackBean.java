/*
 * One feedback choice with an id, issue text and a selected flag.
 */
package com.obrivex.yinli.bean;

public class FeedbackBean extends BaseBean {

  public FeedbackBean(int id, String issue, boolean isSelect) {
    this.id = id;
    // Stored as given, so a null stays in the field until setIssue runs, although getIssue still
    // returns "".
    this.issue = issue;
    this.isSelect = isSelect;
  }

  private int id;
  private String issue;
  private boolean isSelect;

  public int getId() {
    return id;
  }

  public String getIssue() {
    return issue == null ? "" : issue;
  }

  public boolean isSelect() {
    return isSelect;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setIssue(String issue) {
    this.issue = issue == null ? "" : issue;
  }

  public void setSelect(boolean select) {
    isSelect = select;
  }
}
