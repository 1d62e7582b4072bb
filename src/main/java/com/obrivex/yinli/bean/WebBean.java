/*
 * Pairs a title with a content string, both set in the constructor and stored as given, nulls
 * included. The getters return an empty string for null, and the setters store an empty string in
 * place of null.
 */
package com.obrivex.yinli.bean;

public class WebBean extends BaseBean{

    private String title;

    private String content;

    public WebBean(String title,String content) {
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setContent(String content) {
        this.content = content==null?"":content;
    }

    public void setTitle(String title) {
        this.title = title==null?"":title;
    }
}
