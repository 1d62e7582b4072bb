/*
 * Holds one notice with title, subtitle, body text, id and creation time, mapped from JSON by
 * Gson. The String accessors turn null into an empty string, and getTime renders the stored time
 * as a date.
 */
package com.obrivex.yinli.bean;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NoticeBean extends BaseBean {

    private String content;

    @SerializedName("create_time")
    private long createTime;

    private int id;

    @SerializedName("sub_title")
    private String subTitle;

    private String title;

    public String getContent() {
        return content == null ? "" : content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getSubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    /**
     * createTime is taken as seconds and multiplied by 1000 to get milliseconds. For example,
     * 86400 becomes 86,400,000 ms, which prints as 1970-01-02 when the default time zone is UTC. A
     * new formatter using the device locale is built on each call.
     */
    public String getTime() {
        return TimeUtils.millis2String(this.createTime * 1000L, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle == null ? "" : subTitle;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }
}
