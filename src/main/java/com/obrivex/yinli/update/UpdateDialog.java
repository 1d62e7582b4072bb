/*
 * Shows an app update notice built from a CheckAppBean passed through newInstance. Skipping posts
 * "update" on the "no_update_app" LiveDataBus channel and closes. Confirming swaps the buttons for
 * a progress area and requests storage permissions. Once granted, the APK is downloaded with
 * OkHttp into CommConfig.DEFAULT_SAVE_FILE_PATH under the app name. Percent updates are posted to
 * the main thread while the file is written, and the system installer is launched after the stream
 * has been fully written. initView must run before a download, since it sets appInfo and
 * apkFileName.
 */
package com.obrivex.yinli.update;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BasesDialogFragemnt;
import com.obrivex.yinli.binding.ProgressCardBinding;
import com.obrivex.yinli.bean.CheckAppBean;
import com.obrivex.yinli.common.CommConfig;
import com.obrivex.yinli.common.LiveDataBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateDialog extends BasesDialogFragemnt<ProgressCardBinding> {

    /**
     * Both storage permissions are requested together. The download starts only from the onGranted
     * callback, and onDenied does nothing.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Built in initView as app_name plus ".apk". It is used both for saving and for installing, so
     * both steps refer to the same file.
     */
    private String apkFileName;

    /**
     * A static handler on the main looper, shared by all instances, which carries progress updates
     * from OkHttp's callback thread to the UI.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initView() {
        // The "bean" argument must have been set by newInstance.
        appInfo = (CheckAppBean) getArguments().getSerializable("bean");
        // The title view is shown only for the exact string "false", and getForceUpdate() must be
        // non-null here.
        if (appInfo.getForceUpdate().equals("false")) {
            binding.titleText.setVisibility(View.VISIBLE);
        }
        binding.statusText.setText(appInfo.getDesc());
        binding.titleText.setOnClickListener(clickListener);
        binding.textView.setOnClickListener(clickListener);
        apkFileName = getActivity().getResources().getString(R.string.app_name) + ".apk";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_update;
    }

    private CheckAppBean appInfo;

    private void downloadApk(String apkFileUrl,String filePath,String fileName) {
        // A fresh client with 10-second connect and read timeouts is built for each download.
        OkHttpClient client = new OkHttpClient();
        OkHttpClient.Builder builder = client.newBuilder();
        client = builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).build();
        Request.Builder request = new Request.Builder();
        request.url(apkFileUrl);
        request.addHeader("Connection", "close");

        Call call = client.newCall(request.build());
        // A one-element array lets the anonymous callback update the last posted percent. Posts
        // then happen only when the integer percent changes, at most about 101 times.
        final int[] lastProgress = {0};
        // enqueue runs the callbacks on an OkHttp worker thread, which is why UI work is posted to
        // the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                LogUtils.e("download failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error status has no apk in its body: nothing is saved or installed
                if (!response.isSuccessful()) {
                    // Closing the unsuccessful response releases its connection before returning.
                    response.close();
                    LogUtils.e("download failed: " + response.code());
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                long total = 0;
                FileOutputStream fos = null;
                // Creates the target directory if it does not exist yet.
                FileUtils.createOrExistsDir(filePath);
                try {
                    is = response.body().byteStream();
                    long contentLength = response.body().contentLength();
                    File file = new File(filePath, fileName);
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        total += len;
                        // Percent of bytes received. For example, 1,048,576 of 4,194,304 bytes
                        // gives 0.25 × 100 = 25.
                        int progress = (int) (total * 1.0f / contentLength * 100);
                        if (progress != lastProgress[0]) {
                            // progress is a fresh local on each iteration, so the lambda captures
                            // that iteration's value.
                            mainHandler.post(() -> updateProgress(progress));
                            lastProgress[0] = progress;
                        }

                    }
                    fos.flush();
                    // Reached only when the whole stream was written without an exception. Any
                    // exception skips installation.
                    ThreadUtils.runOnUiThread(() -> installFromCallback(filePath,fileName));
                    LogUtils.d("download success");

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.d("download failed : " + e.getMessage());
                } finally {
                    // Both streams are closed in finally, and errors while closing are ignored.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            private void updateProgress(int progress) {
                // Fills the update_count string with the percent, for example "25%".
                binding.countText.setText(getActivity().getResources().getString(R.string.update_count, progress + "%"));
                binding.progress.setProgress(progress);
            }

            private void installFromCallback(String filePath,String fileName) {
                installApk(getActivity(),filePath,fileName);
            }
        });
    }

    private void installApk(Context context,String filePath,String fileName) {
        File apkFile = new File(filePath, fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context,
                    "com.obrivex.yinli.fileprovider",
                    apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);

    }

    private final @SuppressLint("NonConstantResourceId") View.OnClickListener clickListener = this::onButtonClick;

    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.tab_one:
                LiveDataBus.get().with("no_update_app").postValue("update");
                dismiss();
                break;
            case R.id.action_text:
                // Hides the buttons and shows the progress area before permission is asked.
                binding.container.setVisibility(View.VISIBLE);
                binding.buttonBar.setVisibility(View.GONE);
                requestPermissionAndDownload();
                break;
        }
    }

    public static UpdateDialog newInstance(CheckAppBean checkAppBean) {
        Bundle args = new Bundle();
        // putSerializable stores the bean under "bean", which initView reads back.
        args.putSerializable("bean", checkAppBean);
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestPermissionAndDownload() {
        PermissionUtils s = PermissionUtils.permission(permissions);
        s.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                // The URL comes from the bean, and the file goes to the fixed save path under
                // apkFileName.
                downloadApk(appInfo.getDownloadPath(), CommConfig.DEFAULT_SAVE_FILE_PATH,apkFileName);
            }

            @Override
            public void onDenied(List<String> denied, List<String> deniedForever) {
            }
        });
        s.request();
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
