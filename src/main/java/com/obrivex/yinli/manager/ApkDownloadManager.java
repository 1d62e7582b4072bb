package com.obrivex.yinli.manager;

import android.Manifest;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.obrivex.yinli.base.BaseMgr;
import com.obrivex.yinli.bean.ApkInfoBean;
import com.obrivex.yinli.common.ApkStatus;
import com.obrivex.yinli.common.CommConfig;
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

    private final FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            ApkInfoBean bean = new ApkInfoBean();
            bean.setcSize(soFarBytes);
            bean.setTotalSize(totalBytes);
            bean.setFinish(false);
            bean.setPackageName(task.getTag(11).toString());
            bean.setUrl(task.getUrl());
            bean.setSpeed(task.getSpeed());
            // Percent of bytes done, e.g. 512 of 2048 gives 25. With totalBytes 0 the float
            // division gives NaN, cast to 0, or Infinity, cast to Integer.MAX_VALUE.
            float progress = soFarBytes / (float) totalBytes * 100;
            bean.setProgress((int) progress);
            postProgress(bean);
        }

        @Override
        protected void retry(BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            if (e.getMessage().contains("The file is too large to store")) {
                ToastUtils.showShort("存储空间不够，请清理控件在下载");
            }
            LogUtils.d("" + e.getMessage());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            ApkInfoBean bean = new ApkInfoBean();
            bean.setFinish(true);
            bean.setPackageName(task.getTag(11).toString());
            bean.setProgress(100);
            bean.setApkPath(task.getTargetFilePath());
            bean.setUrl(task.getUrl());
            bean.setSpeed(task.getSpeed());
            // Completion goes out under "game_app_success" rather than through postProgress, with
            // progress fixed at 100.
            com.blankj.utilcode.util.BusUtils.post("game_app_success", bean);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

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
        PermissionUtils permissions = PermissionUtils.permission(storagePermissions);
        permissions.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                // Uses downloadDir from initDownloader; before that runs, the path is just "/"
                // plus the package name.
                String filePath = downloadDir + "/" + packageName;
                BaseDownloadTask task = FileDownloader.getImpl().create(url);
                task.setPath(filePath, true);
                task.setCallbackProgressTimes(300);
                task.setCallbackProgressMinInterval(400);
                task.setMinIntervalUpdateSpeed(400);
                task.setListener(downloadListener);
                // tag 11 carries the package name to the listener
                task.setTag(11, packageName);
                int taskId = task.start();
                // Stored and posted before any progress arrives, so observers see the task id
                // first.
                ApkDownloadEvent event = new ApkDownloadEvent(ApkStatus.DOWLOADING, packageName, filePath, taskId);
                downloadTasks.put(packageName, event);
                LiveDataBus.get().with("game_app_refresh").postValue(event);

            }

            @Override
            public void onDenied(List<String> granted, List<String> deny) {
                ToastUtils.showShort("拒绝了权限申请");

            }
        });
        permissions.request();

    }


    /**
     * Must run before startDownload. If getExternalFilesDir returns null, string concatenation
     * gives "null/gamesapk".
     */
    public void initDownloader() {
        downloadDir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/gamesapk";
        DownloadMgrInitialParams.InitCustomMaker initConfig = FileDownloader.setupOnApplicationOnCreate(Utils.getApp());
        FileDownloadUrlConnection.Configuration connectionConfig = new FileDownloadUrlConnection.Configuration();
        connectionConfig.connectTimeout(CommConfig.DEFAULT_CONNECT_TIMEOUT);
        connectionConfig.readTimeout(CommConfig.DEFAULT_READ_TIMEOUT);
        initConfig.connectionCreator(new FileDownloadUrlConnection.Creator(connectionConfig));
        initConfig.commit();
    }

    private String downloadDir = "";

    /**
     * Precondition: packageName was started through startDownload in this process, since
     * downloadTasks is held only in memory.
     */
    public void pauseDownload(String packageName) {
        ApkDownloadEvent event = downloadTasks.get(packageName);
        event.status = ApkStatus.PAUSE;
        FileDownloader.getImpl().pause(event.taskId);
        LiveDataBus.get().with("game_app_pause").postValue(event);
    }
}
