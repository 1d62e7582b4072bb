package com.obrivex.yinli.net.socket;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.PackageBean;
import com.obrivex.yinli.common.GoCode;

/**
 * What a game's action button offers, and the download confirmation.
 */
public class ApkInstallHelper {
    public static final int SPEED = 1;
    public static final int NO_DOWNLOAD = 2;
    public static final int DOWNLOAD = 3;
    public static final int UPDATE = 4;

    /**
     * 1 speed (a web game, or the app is installed and current), 4 update (installed, and the
     * catalogue has a newer version), 3 download (not installed, with a package to download), 2
     * no download (not installed, and no package).
     */
    public static int checkDownloadState(GameBean game) {
        if (game.getJsType() != 1) {
            return SPEED;
        }
        PackageBean pack = game.getPackages();
        String name = pack == null ? "" : pack.getName();
        if (ObjectUtils.isNotEmpty(name) && AppUtils.isAppInstalled(name)) {
            return isNewer(pack.getVersion(), AppUtils.getAppVersionName(name)) ? UPDATE : SPEED;
        }
        return pack == null || ObjectUtils.isEmpty(pack.getUrl()) ? NO_DOWNLOAD : DOWNLOAD;
    }

    /**
     * Asks before a download: the "can't be downloaded" notice without a package, otherwise on
     * Wi-Fi the download dialog, and on mobile data the data warning.
     */
    public static void showDownloadDialog(FragmentActivity activity, GameBean game) {
        if (game.getPackages() == null || ObjectUtils.isEmpty(game.getPackages().getUrl())) {
            GoCode.gameNoDownDialog(activity);
        } else if (NetworkUtils.isWifiConnected()) {
            GoCode.gameDownDialog(activity, game);
        } else {
            GoCode.gameDown4GDialog(activity, game);
        }
    }

    /** Compares dotted versions number by number, e.g. 1.10 is newer than 1.9. */
    private static boolean isNewer(String latest, String installed) {
        String[] a = latest == null ? new String[0] : latest.split("\\.");
        String[] b = installed == null ? new String[0] : installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
