package com.obrivex.yinli.net.socket;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.obrivex.yinli.manager.SettingsStore;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UPushRegisterCallback;

/**
 * Push set-up: the SDK's pre-init at every start, and the full init with the device's
 * registration once the agreement is accepted. The device token is kept for the login.
 */
public class PushHelper {
    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String CHANNEL = "official";

    public static void preInit(Context context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }

    public static boolean isMainProcess(Context context) {
        return ProcessUtils.isMainProcess();
    }

    /** Runs off the main thread; a context gone meanwhile falls back to the application. */
    public static void initPush(Context context) {
        Context app = context == null ? Utils.getApp() : context.getApplicationContext();
        UMConfigure.init(app, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
        PushAgent.getInstance(app).setPushIntentServiceClass(com.obrivex.yinli.service.UmengPushService.class);
        PushAgent.getInstance(app).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                SettingsStore.getInstance().setUmengToken(deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                LogUtils.e("push registration failed", errCode, errDesc);
            }
        });
    }
}
