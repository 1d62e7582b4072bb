/*
 * Stand-in for utilcode's bus Gradle plugin: at build time it registers each @BusUtils.Bus method of
 * the app with BusUtils, which delivers posts only to registered buses. These are those
 * registrations.
 */
package com.blankj.utilcode.util;

public final class BusUtilsPlugin {
    private static final String MAIN = "com.obrivex.yinli.ui.main.activity.MainActivity";
    private static boolean registered;

    public static synchronized void registerBuses() {
        if (registered) {
            return;
        }
        registered = true;
        BusUtils.registerBus4Test("to_game_speed", MAIN, "onToGameSpeed", "int", "tab", false, "MAIN", 0);
        BusUtils.registerBus4Test("game_area_speec", MAIN, "onGameAreaSpeed", "com.obrivex.yinli.bean.GameBean", "game", false, "MAIN", 0);
        BusUtils.registerBus4Test("game_select_area", MAIN, "onGameSelectArea", "com.obrivex.yinli.bean.GameBean", "game", false, "MAIN", 0);
        BusUtils.registerBus4Test("game_app_speed_in", MAIN, "onSpeedIn", "com.obrivex.yinli.bean.GameStatusBean", "status", false, "MAIN", 0);
        BusUtils.registerBus4Test("game_app_success", MAIN, "onAppDownloaded", "com.obrivex.yinli.bean.ApkInfoBean", "download", false, "MAIN", 0);
        BusUtils.registerBus4Test("game_app_speed_stop", MAIN, "onSpeedStop", "java.lang.String", "packageName", false, "MAIN", 0);
    }
}
