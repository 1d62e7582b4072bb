/*
 * Pairs a proxy state with the package name and game name it belongs to.
 */
package com.obrivex.yinli.bean;

import com.proxy.ProxyState;

/**
 * 游戏状态保存
 */

public class GameStatusBean extends BaseBean {

  public GameStatusBean(ProxyState mStatus, String packageName, String gameName) {
    // Stored as given. The two strings read back as "" when null, but mStatus stays null.
    this.mStatus = mStatus;
    this.packageName = packageName;
    this.gameName = gameName;
  }

  private ProxyState mStatus;
  private String packageName;
  private String gameName;

  public String getGameName() {
    return gameName == null ? "" : gameName;
  }

  public String getPackageName() {
    return packageName == null ? "" : packageName;
  }

  /**
   * No default is applied, so callers must handle a null state.
   */
  public ProxyState getmStatus() {
    return mStatus;
  }

  public void setGameName(String gameName) {
    this.gameName = gameName == null ? "" : gameName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName == null ? "" : packageName;
  }

  public void setmStatus(ProxyState mStatus) {
    this.mStatus = mStatus;
  }
}
