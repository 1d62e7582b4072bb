package com.obrivex.yinli.common;

/**
 * Each value is a button state; its comment names what a click does in that state.
 */
public enum  ApkStatus {
    NORMAL, //正常状态 点击下载，或者安装
    SPEED, // 开始加速 点击停止加速
    INSTALLIN, // 安装XAPK中，点击取消
    DOWLOADING, //点击停止
    NODOWN, // 点击正在加载中
    PAUSE, // 停止下载，点击重新下载
    FINISH, // 加速完成，
    UNZIP, // 解压缩文件中
    SPEEDIN // 正在加速中
}
