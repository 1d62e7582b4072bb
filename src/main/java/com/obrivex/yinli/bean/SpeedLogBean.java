/*
 * Holds one integer that Gson reads from the JSON key log_id, exposed as logs.
 */
package com.obrivex.yinli.bean;

import com.google.gson.annotations.SerializedName;

public class SpeedLogBean extends BaseBean{

    @SerializedName("log_id")
    private int logs;

    public int getLogs() {
        return logs;
    }

    public void setLogs(int logs) {
        this.logs = logs;
    }
}
