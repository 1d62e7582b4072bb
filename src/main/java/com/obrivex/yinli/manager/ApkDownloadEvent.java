package com.obrivex.yinli.manager;

import com.obrivex.yinli.common.ApkStatus;

/**
 * Snapshot of one download posted on the LiveDataBus. Fields are public and mutable, so
 * pauseDownload changes the very instance kept in downloadTasks.
 */
public class ApkDownloadEvent {
    public ApkStatus status;
    public String packageName;
    public String path;
    public int taskId;
    public ApkDownloadEvent(ApkStatus status, String packageName, String path, int taskId) {
        this.status = status;
        this.packageName = packageName;
        this.taskId = taskId;
        this.path = path;
    }

    @Override
    public String toString() {
        return "ApkDownloadEvent{" +
                "status=" + status +
                ", packageName='" + packageName + '\'' +
                ", path='" + path + '\'' +
                ", taskId=" + taskId +
                '}';
    }
}
