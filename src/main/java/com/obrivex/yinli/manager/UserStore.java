package com.obrivex.yinli.manager;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;
import com.obrivex.yinli.bean.UserBean;

/**
 * Singleton over the default MMKV instance. init must run before saveUser, getUser or clearUser,
 * because store is null until then.
 */
public class UserStore {

    private static UserStore instance;
    private MMKV store;

    public static UserStore getInstance() {
        if (instance == null) {
            synchronized (UserStore.class) {
                if (instance == null) {
                    instance = new UserStore();
                }
            }
        }
        return instance;
    }

    public void init() {
        if (store == null) {
            store = MMKV.defaultMMKV();
        }
    }

    public void saveUser(UserBean user) {
        String jsObj = GsonUtils.toJson(user);
        store.encode("user", jsObj);
    }

    public UserBean getUser() {
        String jsStr = store.decodeString("user");
        return GsonUtils.fromJson(jsStr, UserBean.class);
    }

    public void clearUser() {
        store.remove("user");
    }
}
