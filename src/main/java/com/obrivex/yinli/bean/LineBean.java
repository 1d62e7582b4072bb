/*
 * Holds one server line entry read from JSON by Gson: address, port, password, name, and integer
 * load, delay and peak figures, plus a selection flag. Each String getter and setter turns null
 * into an empty string, so text read from this bean is never null. The int and boolean fields stay
 * 0 and false when the JSON leaves them out.
 */
package com.obrivex.yinli.bean;

import com.google.gson.annotations.SerializedName;

public class LineBean extends BaseBean {

    private int delay;
    private int id;
    private String ip;
    private int load;

    private String name;
    private int peak;

    /**
     * Gson fills this from the JSON key peak_txt rather than from the field name.
     */
    @SerializedName("peak_txt")
    private String peakTxt;

    private int port;
    private String pwd;

    /**
     * Has no JSON key mapping of its own; it is changed through setSelected and read through
     * isSelected.
     */
    private boolean isSelected;

    public int getDelay() {
        return delay;
    }

    public int getId() {
        return id;
    }

    public String getIp() {
        return ip == null ? "" : ip;
    }

    public int getLoad() {
        return load;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getPeak() {
        return peak;
    }

    public String getPeakTxt() {
        return peakTxt == null ? "" : peakTxt;
    }

    public int getPort() {
        return port;
    }

    public String getPwd() {
        return pwd == null ? "" : pwd;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip == null ? "" : ip;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPeak(int peak) {
        this.peak = peak;
    }

    public void setPeakTxt(String peakTxt) {
        this.peakTxt = peakTxt == null ? "" : peakTxt;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd == null ? "" : pwd;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
