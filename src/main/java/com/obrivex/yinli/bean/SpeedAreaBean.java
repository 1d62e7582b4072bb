/*
 * Pairs an area label with a line's address, port and name, all set at construction. The
 * constructor stores its arguments as given, nulls included. The getters turn a null String into
 * an empty one, and the setters store an empty string in place of null.
 */
package com.obrivex.yinli.bean;

public class SpeedAreaBean extends BaseBean{

    private String area;

    private String lineIp;

    private String lineName;

    /**
     * Has no setter, so the constructor fixes it.
     */
    private int lineport;

    public SpeedAreaBean(String area,String lineIp,int lineport,String lineName) {
        this.area = area;
        this.lineIp = lineIp;
        this.lineport= lineport;
        this.lineName = lineName;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getLineIp() {
        return lineIp == null ? "" : lineIp;
    }

    public String getLineName() {
        return lineName == null ? "" : lineName;
    }

    public int getLineport() {
        return lineport;
    }

    public void setArea(String area) {
        this.area = area == null ? "" : area;
    }

    public void setLineIp(String lineIp) {
        this.lineIp = lineIp == null ? "" : lineIp;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName == null ? "" : lineName;
    }
}
