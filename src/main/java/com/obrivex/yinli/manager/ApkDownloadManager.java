package com.obrivex.yinli.manager;

import android.Manifest;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.j0;
import com.blankj.utilcode.util.s;
import com.blankj.utilcode.util.v;
import com.liulishuo.filedownloader.a;
import com.liulishuo.filedownloader.q;
import com.obrivex.yinli.base.BaseMgr;
import com.obrivex.yinli.bean.ApkInfoBean;
import com.obrivex.yinli.common.ApkStatus;
import com.obrivex.yinli.common.LiveDataBus;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Singleton around the file downloader. Start, progress and pause are posted on
 * "game_app_refresh", "game_app_down_in" and "game_app_pause".
 */
public class ApkDownloadManager extends BaseMgr {
    private static ApkDownloadManager instance;
    private String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private final com.liulishuo.filedownloader.i downloadListener = new com.liulishuo.filedownloader.i() {
        @Override
        protected void a(a task) {

        }

        @Override
        protected void h(a task, int soFarBytes, int totalBytes) {
            ApkInfoBean bean = new ApkInfoBean();
            bean.setcSize(soFarBytes);
            bean.setTotalSize(totalBytes);
            bean.setFinish(false);
            bean.setPackageName(task.l(11).toString());
            bean.setUrl(task.D());
            bean.setSpeed(task.e());
            // Percent of bytes done, e.g. 512 of 2048 gives 25. With totalBytes 0 the float
            // division gives NaN, cast to 0, or Infinity, cast to Integer.MAX_VALUE.
            float progress = soFarBytes / (float) totalBytes * 100;
            bean.setProgress((int) progress);
            postProgress(bean);
        }

        @Override
        protected void i(a task, Throwable e, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void d(a task, Throwable e) {
            if (e.getMessage().contains("The file is too large to store")) {
                ToastUtils.r("存储空间不够，请清理控件在下载");
            }
            s.k("" + e.getMessage());
        }

        @Override
        protected void b(a task) {
            ApkInfoBean bean = new ApkInfoBean();
            bean.setFinish(true);
            bean.setPackageName(task.l(11).toString());
            bean.setProgress(100);
            bean.setApkPath(task.w());
            bean.setUrl(task.D());
            bean.setSpeed(task.e());
            // Completion goes out under "game_app_success" rather than through postProgress, with
            // progress fixed at 100.
            com.blankj.utilcode.util.f_2.l("game_app_success", bean);
        }

        @Override
        protected void f(a task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void k(a task) {

        }

        @Override
        protected void c(a task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void g(a task, int soFarBytes, int totalBytes) {

        }
    };
    /**
     * Keyed by package name. Starting the same package again replaces its entry, and entries are
     * never removed here.
     */
    private Map<String, ApkDownloadEvent> downloadTasks = new Hashtable<>();

    public static ApkDownloadManager getInstance() {
        if (instance == null) {
            synchronized (ApkDownloadManager.class) {
                if (instance == null) {
                    instance = new ApkDownloadManager();
                }
            }
        }
        return instance;
    }

    private void postProgress(ApkInfoBean bean) {
        LiveDataBus.get().with("game_app_down_in").postValue(bean);
    }

    public void startDownload(String packageName, String url) {
        v permissions = v.x(storagePermissions);
        permissions.n(new v.b() {
            @Override
            public void a(List<String> granted) {
                // Uses downloadDir from initDownloader; before that runs, the path is just "/"
                // plus the package name.
                String filePath = downloadDir + "/" + packageName;
                a task = q.d().c(url);
                task.s(filePath, true);
                task.M(300);
                task.i(400);
                task.S(400);
                task.V(downloadListener);
                // tag 11 carries the package name to the listener
                task.o(11, packageName);
                int taskId = task.start();
                // Stored and posted before any progress arrives, so observers see the task id
                // first.
                ApkDownloadEvent done = new ApkDownloadEvent(ApkStatus.DOWLOADING, packageName, filePath, taskId);
                downloadTasks.put(packageName, done);
                LiveDataBus.get().with("game_app_refresh").postValue(done);

            }

            @Override
            public void b(List<String> granted, List<String> deny) {
                ToastUtils.r("拒绝了权限申请");

            }
        });
        permissions.z();

    }


    /**
     * Must run before startDownload. If getExternalFilesDir returns null, string concatenation
     * gives "null/gamesapk".
     */
    public void initDownloader() {
        downloadDir = j0.a().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/gamesapk";
        com.liulishuo.filedownloader.services.c_2.a initConfig = q.i(j0.a());
        com.liulishuo.filedownloader.d0.c_2.a okHttpClient = new com.liulishuo.filedownloader.d0.c_2.a();
        okHttpClient.d(15 * 1000);
        okHttpClient.e(15 * 1000);
        initConfig.b(new com.liulishuo.filedownloader.d0.c_2.b(okHttpClient));
        initConfig.a();
    }

    private String downloadDir = "";

    /**
     * Precondition: packageName was started through startDownload in this process, since
     * downloadTasks is held only in memory.
     */
    public void pauseDownload(String packageName) {
        ApkDownloadEvent event = downloadTasks.get(packageName);
        event.status = ApkStatus.PAUSE;
        q.d().h(event.taskId);
        LiveDataBus.get().with("game_app_pause").postValue(event);
    }
}
