/*
 * Supplies subclasses with their runtime simple class name via getPreName.
 */
package com.obrivex.yinli.base;

public class BaseMgr {
    protected String getPreName() {
        return getClass().getSimpleName();
    }
}
