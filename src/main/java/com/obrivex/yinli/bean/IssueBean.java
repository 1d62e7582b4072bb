/*
 * Issue entry with an id, an image URL, a title, a subtitle and an update time, plus a formatted
 * date string for display.
 */
package com.obrivex.yinli.bean;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class IssueBean extends BaseBean {

  private int id;
  @SerializedName("img_url")
  private String imgUrl;
  @SerializedName("sub_title")
  private String subTitle;
  private String title;

  @SerializedName("update_time")
  private long updateTime;

  public int getId() {
    return id;
  }

  public String getImgUrl() {
    return imgUrl == null ? "" : imgUrl;
  }

  public String getSubTitle() {
    return subTitle == null ? "" : subTitle;
  }

  /**
   * updateTime is taken as seconds and multiplied by 1000 into milliseconds, so 1000 becomes
   * 1000000. The result is formatted as yyyy.MM.dd in the default locale and time zone. A missing
   * update_time reads as 0 and formats as the epoch start, and a new formatter is made on each
   * call.
   */
  public String getTime() {
    return TimeUtils
        .millis2String(updateTime * 1000, new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()));
  }

  public String getTitle() {
    return title == null ? "" : title;
  }

  public long getUpdateTime() {
    return updateTime;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl == null ? "" : imgUrl;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle == null ? "" : subTitle;
  }

  public void setTitle(String title) {
    this.title = title == null ? "" : title;
  }

  public void setUpdateTime(long upadteTime) {
    this.updateTime = upadteTime;
  }
}
