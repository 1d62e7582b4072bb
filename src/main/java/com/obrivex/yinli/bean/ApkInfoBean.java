/*
 * Tracks one APK download: its package, source URL, target path, total and current sizes,
 * progress, speed and a finished flag. Lombok generates a no-arg constructor and the remaining
 * accessors, and the hand-written ones replace Lombok's for the string fields and cSize.
 */
package com.obrivex.yinli.bean;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 下载apk的文件信息
 */
@NoArgsConstructor
@Getter
@Setter
public class ApkInfoBean {

  private String packageName;
  private String url;
  private long totalSize;
  private long cSize;
  private int progress;
  private int speed;
  private String apkPath;
  private boolean isFinish;

  public String getApkPath() {
    // String fields never read back as null: the setters store "" for null, and the getters map an
    // unset field to "".
    return apkPath == null ? "" : apkPath;
  }

  public String getPackageName() {
    return this.packageName == null ? "" : packageName;
  }

  public String getUrl() {
    return this.url == null ? "" : url;
  }

  public long getcSize() {
    return cSize;
  }

  public void setApkPath(String apkPath) {
    this.apkPath = apkPath == null ? "" : apkPath;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName == null ? "" : packageName;
  }

  public void setUrl(String url) {
    this.url = url == null ? "" : url;
  }

  public void setcSize(long cSize) {
    this.cSize = cSize;
  }
}
