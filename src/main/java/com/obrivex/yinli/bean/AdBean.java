package com.obrivex.yinli.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two banner lists that Gson reads, one from the "game_center" key and one from "ucenter";
 * neither getter ever returns null.
 */
public class AdBean extends BaseBean {

  @SerializedName("game_center")
  private List<BannerBean> gameCenter;
  private List<BannerBean> ucenter;

  public List<BannerBean> getGameCenter() {
    // On null a new empty list is returned but not stored, so items added to it are lost.
    return gameCenter == null ? new ArrayList<BannerBean>() : gameCenter;
  }

  public List<BannerBean> getUcenter() {
    return ucenter == null ? new ArrayList<BannerBean>() : ucenter;
  }

  public void setGameCenter(List<BannerBean> gameCenter) {
    this.gameCenter = gameCenter;
  }

  public void setUcenter(List<BannerBean> ucenter) {
    this.ucenter = ucenter;
  }
}
