package com.obrivex.yinli.net.socket;

import android.content.Intent;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.obrivex.yinli.bean.ApkInfoBean;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.PackageBean;
import com.obrivex.yinli.bean.UnZipBean;
import com.obrivex.yinli.common.CommConfig;
import com.obrivex.yinli.common.GoCode;
import com.obrivex.yinli.common.LiveDataBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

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

    /**
     * Hands a downloaded package to the installer. An xapk is unzipped first, with its progress
     * posted on "game_app_zip_in" and its apk on "game_apk_unzip_success".
     */
    public static void install(ApkInfoBean download) {
        File file = new File(download.getApkPath());
        if (!file.getName().endsWith("." + CommConfig.GAME_XAPK)) {
            ThreadUtils.runOnUiThread(() -> openInstaller(file));
            return;
        }
        new Thread(() -> {
            try {
                File apk = unzip(file, download.getPackageName());
                ApkInfoBean unzipped = new ApkInfoBean();
                unzipped.setPackageName(download.getPackageName());
                unzipped.setApkPath(apk.getPath());
                unzipped.setFinish(true);
                LiveDataBus.get().with("game_apk_unzip_success").postValue(unzipped);
                ThreadUtils.runOnUiThread(() -> openInstaller(apk));
            } catch (IOException e) {
                LogUtils.e("unzip failed", e);
            }
        }, "xapk-unzip").start();
    }

    /** Unzips the xapk next to it, and answers its apk. */
    private static File unzip(File xapk, String packageName) throws IOException {
        File dir = xapk.getParentFile();
        File apk = null;
        try (ZipFile zip = new ZipFile(xapk)) {
            long total = 0;
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                total += Math.max(0, e.nextElement().getSize());
            }
            long done = 0;
            byte[] buf = new byte[8192];
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                File out = new File(dir, new File(entry.getName()).getName());
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = in.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                        done += n;
                        LiveDataBus.get().with("game_app_zip_in").postValue(new UnZipBean((int) (done * 100 / Math.max(1, total)), packageName));
                    }
                }
                if (out.getName().endsWith(".apk")) {
                    apk = out;
                }
            }
        }
        if (apk == null) {
            throw new IOException("no apk in " + xapk);
        }
        return apk;
    }

    private static void openInstaller(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(Utils.getApp(), "com.obrivex.yinli.fileprovider", apk),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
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
