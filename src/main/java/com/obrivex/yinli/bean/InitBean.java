/*
 * Startup settings that Gson reads from snake_case keys. They cover dns_abroad, dns_china,
 * privacy_protocol, register_agreement, four service_ entries, up_switch and versionCode. Every
 * string getter returns "" for a missing key and every string setter stores "" for null.
 */
package com.obrivex.yinli.bean;

import com.google.gson.annotations.SerializedName;

public class InitBean extends BaseBean {

  /**
   * Each annotation maps a snake_case JSON key to a camelCase field; a missing key leaves the
   * field null, which its getter turns into "".
   */
  @SerializedName("dns_abroad")
  private String dnsAbroad;
  @SerializedName("dns_china")
  private String dnsChina;
  @SerializedName("privacy_protocol")
  private String privacyProtocol;
  @SerializedName("register_agreement")
  private String registerAgreement;
  @SerializedName("service_email")
  private String serviceEmail;
  @SerializedName("service_group")
  private String serviceGroup;
  @SerializedName("service_qq")
  private String serviceQq;
  @SerializedName("service_yunque")
  private String serviceYunque;
  /**
   * An int, so a missing key reads as 0 and cannot be told apart from an explicit 0.
   */
  @SerializedName("up_switch")
  private int upSwitch;

  /**
   * Has no annotation, so Gson matches the key "versionCode" exactly. It is kept as a string, so
   * comparing it with a number needs parsing first.
   */
  private String versionCode;

  public String getDnsAbroad() {
    return dnsAbroad == null ? "" : dnsAbroad;
  }

  public String getDnsChina() {
    return dnsChina == null ? "" : dnsChina;
  }

  public String getPrivacyProtocol() {
    return privacyProtocol == null ? "" : privacyProtocol;
  }

  public String getRegisterAgreement() {
    return registerAgreement == null ? "" : registerAgreement;
  }

  public String getServiceEmail() {
    return serviceEmail == null ? "" : serviceEmail;
  }

  public String getServiceGroup() {
    return serviceGroup == null ? "" : serviceGroup;
  }

  public String getServiceQq() {
    return serviceQq == null ? "" : serviceQq;
  }

  public String getServiceYunque() {
    return serviceYunque == null ? "" : serviceYunque;
  }

  public int getUpSwitch() {
    return upSwitch;
  }

  public String getVersionCode() {
    return versionCode == null ? "" : versionCode;
  }

  public void setDnsAbroad(String dnsAbroad) {
    this.dnsAbroad = dnsAbroad == null ? "" : dnsAbroad;
  }

  public void setDnsChina(String dnsChina) {
    this.dnsChina = dnsChina == null ? "" : dnsChina;
  }

  public void setPrivacyProtocol(String privacyProtocol) {
    this.privacyProtocol = privacyProtocol == null ? "" : privacyProtocol;
  }

  public void setRegisterAgreement(String registerAgreement) {
    this.registerAgreement = registerAgreement == null ? "" : registerAgreement;
  }

  public void setServiceEmail(String serviceEmail) {
    this.serviceEmail = serviceEmail == null ? "" : serviceEmail;
  }

  public void setServiceGroup(String serviceGroup) {
    this.serviceGroup = serviceGroup == null ? "" : serviceGroup;
  }

  public void setServiceQq(String serviceQq) {
    this.serviceQq = serviceQq == null ? "" : serviceQq;
  }

  public void setServiceYunque(String serviceYunque) {
    this.serviceYunque = serviceYunque == null ? "" : serviceYunque;
  }

  public void setUpSwitch(int upSwitch) {
    this.upSwitch = upSwitch;
  }

  public void setVersionCode(String versionCode) {
    this.versionCode = versionCode == null ? "" : versionCode;
  }
}
