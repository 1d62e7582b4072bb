/*
 * Keeps shared network timeouts, header keys, app file paths and the single-digit link codes used
 * by banner navigation.
 */
package com.obrivex.yinli.common;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;
/**
 * 公共配置
 */
public class CommConfig {
    /**
     * 15 * 1000 yields 15000, and the read and write timeouts below use the same value.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 15 * 1000;
    public static final int DEFAULT_READ_TIMEOUT = 15 * 1000;
    public static final int DEFAULT_WRITE_TIMEOUT = 15 * 1000;

    public static final String URL_DECODE_KEY = "";
    public static final String HEADERS_DECODE_KEY = "YOUR_HEADERS_DECODE_KEY";



    /**
     * 保存文件到App Picture目录下的Download目录
     */
    public static final String DEFAULT_SAVE_FILE_PATH = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Download/";
    /**
     * Both paths are built once, at class initialization, from the app's external pictures
     * directory, so Utils must already hold the application when either path is first read.
     */
    public static final String XAPK_UNZIP_PATH = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/gamesapk/";

    public static final  String GAME_XAPK = "xapk";
    public static final  String PS_ONE = "1";
    public static final  String PS_TWO = "2";
    public static final  String PS_THREE = "3";
    public static final  String PS_FOUR = "4";
    public static final  String PS_FIVE = "5";
    public static final  String PS_SIX = "6";
    public static final  String PS_SEVEN = "7";
}
