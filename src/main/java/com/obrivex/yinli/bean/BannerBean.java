package com.obrivex.yinli.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Banner entry that Gson reads from snake_case keys, or that code builds from a name and an image
 * path. Unlike most beans here, imgPath, name and url are stored and returned as given and can be
 * null. Only linkPs and linkType default to "".
 */
public class BannerBean extends BaseBean {

  public BannerBean(String name, String imgPath) {
    // The other three fields stay null when this constructor is used.
    this.name = name;
    this.imgPath = imgPath;
  }

  @SerializedName("img_path")
  private String imgPath;

  @SerializedName("link_ps")
  private String linkPs;

  @SerializedName("link_type")
  private String linkType;

  @SerializedName("name")
  private String name;

  @SerializedName("url")
  private String url;

  public String getImgPath() {
    return imgPath;
  }

  public String getLinkPs() {
    return linkPs == null ? "" : linkPs;
  }

  public String getLinkType() {
    return linkType == null ? "" : linkType;
  }

  public String getName() {
    return name;
  }

  public String getUrl() {
    return url;
  }

  public void setImgPath(String imgPath) {
    this.imgPath = imgPath;
  }

  public void setLinkPs(String linkPs) {
    this.linkPs = linkPs == null ? "" : linkPs;
  }

  public void setLinkType(String linkType) {
    this.linkType = linkType == null ? "" : linkType;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
