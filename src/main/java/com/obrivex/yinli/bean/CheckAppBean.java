/*
 * Update-check result holding a description, a download path, a flag and a force-update marker,
 * all kept as strings. Every getter returns "" for a missing field and every setter stores "" for
 * null, so callers compare strings and need no null checks.
 */
package com.obrivex.yinli.bean;

import com.google.gson.annotations.SerializedName;

public class CheckAppBean extends BaseBean {

  private String desc;

  @SerializedName("download_path")
  private String downloadPath;

  private String flag;

  /**
   * Read from "force_update" as a string, so callers test its text rather than a boolean.
   */
  @SerializedName("force_update")
  private String forceUpdate;

  public String getDesc() {
    return desc == null ? "" : desc;
  }

  public String getDownloadPath() {
    return downloadPath == null ? "" : downloadPath;
  }

  public String getFlag() {
    return flag == null ? "" : flag;
  }

  public String getForceUpdate() {
    return forceUpdate == null ? "" : forceUpdate;
  }

  public void setDesc(String desc) {
    this.desc = desc == null ? "" : desc;
  }

  public void setDownloadPath(String downloadPath) {
    this.downloadPath = downloadPath == null ? "" : downloadPath;
  }

  public void setFlag(String flag) {
    this.flag = flag == null ? "" : flag;
  }

  public void setForceUpdate(String forceUpdate) {
    this.forceUpdate = forceUpdate == null ? "" : forceUpdate;
  }
}
