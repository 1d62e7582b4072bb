/*
 * Describes a downloadable package: name, hash, size as a long, type, URL and version. The String
 * accessors return an empty string for null.
 */
package com.obrivex.yinli.bean;

public class PackageBean extends BaseBean {

    private String name;

    private String sha1;

    private long size;

    private String type;

    private String url;

    private String version;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSha1() {
        return sha1 == null ? "" : sha1;
    }

    public long getSize() {
        return size;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    /**
     * Unlike the other getters, a null version yields a fixed placeholder text. Because setVersion
     * stores an empty string for null, the placeholder appears only when the field was never set
     * through the setter, such as a JSON reply that has no version key.
     */
    public String getVersion() {
        return version == null ? "暂无" : version;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1 == null ? "" : sha1;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

    public void setVersion(String version) {
        this.version = version == null ? "" : version;
    }
}
