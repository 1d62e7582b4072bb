package com.obrivex.yinli.bean;

/**
 * A row of the mine menu: its id, its icon and its name.
 */
public class MineBean extends BaseBean {
    private final int id;
    private final int res;
    private final String name;

    public MineBean(int id, int res, String name) {
        this.id = id;
        this.res = res;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
