/*
 * Holds string keys for stored user, session, device, notice and first-run values; it has only
 * constants and no behavior.
 */
package com.obrivex.yinli.common;

public class KvCode {
    public static final String LOG_ID = "log_id";
    public static final String USER = "user";
    public static final String INIT = "init";
    public static final String NOTICE = "notice";
    public static final String AUTORUN = "autorun";
    public static final String SESSION = "session";
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    public static final String DEVICE_ID = "device_id";
    public static final String PHONE_INFO = "phone_info";
    public static final String UMENG_TOKEN = "umeng_token";

    /**
     * SPEED_HELP and AGREEMENT share their text with the same-named GoCode constants, and
     * AGREEMENT also matches BusCode.AGREEMENT.
     */
    public static final String SPEED_HELP = "speed_help";
    public static final String AGREEMENT = "agreement";
    public static final String ALL_GAME = "all_game";
    public static final String SPEED_GAME = "speed_game";
    public static final String APP_FIRST = "app_first";
}
