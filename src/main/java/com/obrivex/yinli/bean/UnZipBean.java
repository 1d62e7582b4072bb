/*
 * Pairs an integer progress value with a package name, both set in the constructor. The
 * constructor keeps a null name as null, but getPackageName returns an empty string for it and
 * setPackageName stores one.
 */
package com.obrivex.yinli.bean;

public class UnZipBean extends BaseBean {

    private int progress;

    private String packageName;

    public UnZipBean(int progress,String packageName) {
        this.progress = progress;
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName==null?"":packageName;
    }

    public int getProgress() {
        return progress;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName==null?"":packageName;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
