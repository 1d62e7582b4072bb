/*
 * Holds a single path and a list of paths, both passed to the constructor and stored as given.
 */
package com.obrivex.yinli.bean;

import java.util.ArrayList;
import java.util.List;

public class XapkBean extends BaseBean{

    private String xapkPath;

    private List<String> xapkPaths;

    public XapkBean(String xapkPath,List<String> xapkPaths) {
        this.xapkPath = xapkPath;
        this.xapkPaths = xapkPaths;
    }

    public String getXapkPath() {
        return xapkPath==null?"":xapkPath;
    }

    /**
     * A null list yields a new empty ArrayList on each call, and that list is not stored, so items
     * added to the returned list are lost. setXapkPaths stores null unchanged.
     */
    public List<String> getXapkPaths() {
        return xapkPaths==null?new ArrayList<>():xapkPaths;
    }

    public void setXapkPath(String xapkPath) {
        this.xapkPath = xapkPath==null?"":xapkPath;
    }

    public void setXapkPaths(List<String> xapkPaths) {
        this.xapkPaths = xapkPaths;
    }
}
