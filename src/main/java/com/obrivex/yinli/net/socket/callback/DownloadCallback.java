package com.obrivex.yinli.net.socket.callback;

import com.obrivex.yinli.bean.ApkInfoBean;

public interface DownloadCallback {
    void onStart();
    void onFinish();
    void onSuccess(ApkInfoBean apkBean);
    void onError(int code, String msg);
}
