/*
 * Sets up process-wide libraries and the app's singletons when the process starts, and keeps a
 * static reference to itself that getInstance returns. onCreate runs its steps in a fixed order
 * and ends with initSdks. initSdks reads the agreement flag from SettingsStore, so it depends on
 * SettingsStore.init having run before it.
 */
package com.obrivex.yinli;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.proxy.VpnMgr;
import com.tencent.mmkv.MMKV;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.manager.ApkDownloadManager;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.manager.UserStore;
import com.obrivex.yinli.net.socket.PushHelper;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;

public class YLApplication extends Application {
    private static YLApplication instance;

    public static YLApplication getInstance() {
        return instance;
    }

    private void initSdks() {
        UMConfigure.setLogEnabled(false);
        PushHelper.preInit(instance);
        // Full init only after the agreement was accepted, and only in the main process
        if (SettingsStore.getInstance().isAgreementAccepted() && PushHelper.isMainProcess(this)) {
            new Thread(() -> PushHelper.initPush(instance)).start();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // getInstance returns null until this assignment. initSdks passes instance to PushHelper,
        // so the assignment must come before that call.
        instance = this;

        cn.bingoogolapple.swipebacklayout.b.f(this, new ArrayList<>());
        ApkDownloadManager.getInstance().initDownloader();

        VpnMgr.INSTANCE.init(this);

        MMKV.initialize(this);
        SettingsStore.getInstance().init();
        UserStore.getInstance().init();
        GameManager.getInstance().init();
        SettingsStore.getInstance().loadPendingItemsAsync();

        initSdks();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
