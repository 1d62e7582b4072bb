/*
 * Game entry that Gson reads, with SerializedName setting the JSON keys where they differ from the
 * field names. Besides the server data it carries a selected flag and two transient states, proxy
 * and installer status, which Gson and Java serialization both skip. Most string getters return ""
 * and most string setters store "" for null. areas falls back to a new empty list, while packages
 * and the parsed tags can be null.
 */
package com.obrivex.yinli.bean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.proxy.ProxyState;
import com.obrivex.yinli.common.ApkStatus;

import java.util.ArrayList;
import java.util.List;

public class GameBean extends BaseBean {

  private String area;
  private String areaVal;
  /**
   * Filled from "region_v2"; fields without SerializedName, such as area, lineIp and lineport,
   * match keys with the same name.
   */
  @SerializedName("region_v2")
  private List<AreaBean> areas;
  private String description;
  @SerializedName("game_id")
  private String gameId;
  @SerializedName("game_name")
  private String gameName;
  private String img1;
  private String img2;
  private String img3;
  @SerializedName("js_type")
  private int jsType;

  @SerializedName("js_url")
  private String jsUrl;
  private String lineIp;
  private int lineId;
  private String lineName;
  private int lineport;
  private String name;
  /**
   * Mapped from the key "package", which cannot be a Java field name.
   */
  @SerializedName("package")
  private PackageBean packages;
  private String region;
  private String tags;
  private int type;
  @SerializedName("zone_id")
  private int zoneId;
  @SerializedName("zone_name")
  private String zoneName;

  /**
   * Never read from JSON. Gson builds the bean with its no-arg constructor, so these start at
   * their initial values, but Java deserialization skips this initializer and leaves them null.
   */
  private transient ProxyState proxyState = ProxyState.DISCONNECTED;

  //游戏安装包状态
  private transient ApkStatus apkStatus = ApkStatus.NORMAL;

  /**
   * Not transient, so unlike the two states above it is written and read with the rest of the
   * data.
   */
  private boolean isSelect;

  public ApkStatus getApkStatus() {
    return apkStatus;
  }

  public String getArea() {
    return area == null ? "" : area;
  }

  public String getAreaVal() {
    return areaVal == null ? "" : areaVal;
  }

  public List<AreaBean> getAreas() {
    // The empty list is created fresh on each call and is not stored.
    return areas == null ? new ArrayList<AreaBean>() : areas;
  }

  public String getDescription() {
    return description == null ? "" : description;
  }

  public String getGameId() {
    return gameId == null ? "" : gameId;
  }

  public String getGameName() {
    return gameName == null ? "" : gameName;
  }

  public List<GameTagBean> getGameTags() {
    // Parses the tags JSON text on every call, and null or empty text gives null rather than an
    // empty list. For example, tags of [{"color":"#FF0000","name":"Hot"}] yields one GameTagBean.
    // Because setTags stores "" for null, a cleared tags field also returns null here.
    if (ObjectUtils.isEmpty(tags)) {
      return null;
    }
    // The list is built fresh each time, so editing it does not change tags.
    return GsonUtils.fromJson(tags, new TypeToken<List<GameTagBean>>() {
    }.getType());
  }

  public String getImg1() {
    return img1 == null ? "" : img1;
  }

  public String getImg2() {
    return img2 == null ? "" : img2;
  }

  public String getImg3() {
    return img3 == null ? "" : img3;
  }

  public int getJsType() {
    return jsType;
  }

  public String getJsUrl() {
    return jsUrl == null ? "" : jsUrl;
  }

  public String getLineIp() {
    return lineIp == null ? "" : lineIp;
  }

  public int getLineId() {
    return lineId;
  }

  public String getLineName() {
    return lineName == null ? "" : lineName;
  }

  public int getLineport() {
    return lineport;
  }

  public String getName() {
    return name == null ? "" : name;
  }

  public PackageBean getPackages() {
    // Has no default and is null when the JSON has no "package" key.
    return packages;
  }

  public ProxyState getProxyState() {
    return proxyState;
  }

  public String getRegion() {
    return region == null ? "" : region;
  }

  public boolean isSelect() {
    return isSelect;
  }

  /**
   * Returns the raw JSON text; getGameTags gives the parsed list.
   */
  public String getTags() {
    return tags == null ? "" : tags;
  }

  public int getType() {
    return type;
  }

  public int getZoneId() {
    return zoneId;
  }

  public String getZoneName() {
    return zoneName == null ? "" : zoneName;
  }

  public void setApkStatus(ApkStatus apkStatus) {
    this.apkStatus = apkStatus;
  }

  public void setArea(String area) {
    this.area = area == null ? "" : area;
  }

  public void setAreaVal(String areaVal) {
    this.areaVal = areaVal == null ? "" : areaVal;
  }

  public void setAreas(List<AreaBean> areas) {
    this.areas = areas;
  }

  public void setDescription(String description) {
    this.description = description == null ? "" : description;
  }

  public void setGameId(String gameId) {
    this.gameId = gameId == null ? "" : gameId;
  }

  public void setGameName(String gameName) {
    this.gameName = gameName == null ? "" : gameName;
  }

  public void setImg1(String img1) {
    this.img1 = img1 == null ? "" : img1;
  }

  public void setImg2(String img2) {
    this.img2 = img2 == null ? "" : img2;
  }

  public void setImg3(String img3) {
    this.img3 = img3 == null ? "" : img3;
  }

  /**
   * Stores the raw number read from "js_type" without any range check.
   */
  public void setJsType(int isJS) {
    this.jsType = isJS;
  }

  public void setJsUrl(String jsUrl) {
    this.jsUrl = jsUrl == null ? "" : jsUrl;
  }

  public void setLineIp(String lineIp) {
    this.lineIp = lineIp == null ? "" : lineIp;
  }

  public void setLineId(int lineId) {
    this.lineId = lineId;
  }

  public void setLineName(String lineName) {
    this.lineName = lineName == null ? "" : lineName;
  }

  public void setLineport(int lineport) {
    this.lineport = lineport;
  }

  public void setName(String name) {
    this.name = name == null ? "" : name;
  }

  public void setPackages(PackageBean packages) {
    this.packages = packages;
  }

  public void setProxyState(ProxyState proxyState) {
    // A plain assignment that sends no change notification to data-binding observers.
    this.proxyState = proxyState;
  }

  public void setRegion(String region) {
    this.region = region == null ? "" : region;
  }

  public void setSelect(boolean select) {
    isSelect = select;
  }

  public void setTags(String tags) {
    this.tags = tags == null ? "" : tags;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setZoneId(int zoneId) {
    this.zoneId = zoneId;
  }

  public void setZoneName(String zoneName) {
    this.zoneName = zoneName == null ? "" : zoneName;
  }
}
