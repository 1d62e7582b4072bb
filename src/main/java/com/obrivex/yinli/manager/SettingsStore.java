package com.obrivex.yinli.manager;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.tencent.mmkv.MMKV;
import com.obrivex.yinli.bean.InitBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton over the default MMKV instance. init must run before any getter or setter, because
 * store stays null until then.
 */
public class SettingsStore {

    private static SettingsStore instance;
    private MMKV store;
    /**
     * Filled by loadPendingItemsAsync. Entries are only ever added here, never removed.
     */
    public List<AppUtils.AppInfo> pendingItems = new ArrayList<>();

    public static SettingsStore getInstance() {
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }

    public void init() {
        if (store == null) {
            store = MMKV.defaultMMKV();
        }
        // Runs on every init, so device_id is written again at each launch rather than kept from
        // the first one.
        saveDeviceId();
        savePhoneInfo();
    }

    private void collectPendingItems() {
        List<AppUtils.AppInfo> installedApps = AppUtils.getAppsInfo();
        for (int i = 0; i < installedApps.size(); i++) {
            AppUtils.AppInfo appInfoBean = installedApps.get(i);
            if (!appInfoBean.isSystem()) {
                pendingItems.add(installedApps.get(i));
            }
        }
    }

    private void saveDeviceId() {
        store.encode("device_id", com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId()).toLowerCase());
    }

    public String getDeviceId() {
        return store.decodeString("device_id");
    }

    public InitBean getInitBean() {
        String jsonStr = store.decodeString("init");
        return GsonUtils.fromJson(jsonStr, InitBean.class);
    }

    /**
     * Unset keys read as true for autorun, app_first and notice, so a fresh install counts as
     * first launch with notices on.
     */
    public boolean isAutoRun() {
        return store.decodeBool("autorun", true);
    }

    public void setAutoRun(boolean autoRun) {
        store.encode("autorun", autoRun);
    }

    public String getPhoneInfo() {
        return store.decodeString("phone_info");
    }

    public String getSession() {
        // Gives "" whenever ObjectUtils.isEmpty holds for the stored value, otherwise the stored value itself;
        // isLoggedIn is based on this result.
        return ObjectUtils.isEmpty(store.decodeString("session")) ? "" : store.decodeString("session");
    }

    public boolean isSpeedHelpShown() {
        // No default is passed, so MMKV returns false until the flag is set.
        return store.decodeBool("speed_help");
    }

    public boolean isAppFirstLaunch() {
        return store.decodeBool("app_first", true);
    }

    public boolean isLoggedIn() {
        return ObjectUtils.isNotEmpty(getSession());
    }

    public boolean isAgreementAccepted() {
        return store.decodeBool("agreement", false);
    }

    public boolean isNoticeEnabled() {
        return store.decodeBool("notice", true);
    }

    public String getUmengToken() {
        return store.decodeString("umeng_token");
    }

    public void loadPendingItemsAsync() {
        ThreadUtils.runOnUiThread(() -> collectPendingItems());
    }

    public void setNoticeEnabled(boolean isEnabled) {
        store.encode("notice", isEnabled);
    }

    public void clearSession() {
        store.remove("session");
    }

    public void setAppFirstLaunch(boolean isFirst) {
        store.encode("app_first", isFirst);
    }

    public void setAgreement(boolean accepted) {
        store.encode("agreement", accepted);
    }

    public void setSpeedHelpShown(boolean isFirst) {
        store.encode("speed_help", isFirst);
    }

    public void setInitBean(InitBean initBean) {
        store.encode("init", GsonUtils.toJson(initBean));
    }

    public void savePhoneInfo() {
        // Brand and model are joined by two spaces, e.g. "BRAND  MODEL"; anything splitting this
        // value must expect that.
        store.encode("phone_info", Build.BRAND + "  " + Build.MODEL);
    }

    public void setSession(String session) {
        store.encode("session", session);
    }

    public void setUmengToken(String token) {
        store.encode("umeng_token", token);
    }
}
