package com.obrivex.yinli.manager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.proxy.ProxyState;
import com.tencent.mmkv.MMKV;
import com.obrivex.yinli.bean.AreaBean;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.network.ApiException;
import com.obrivex.yinli.network.RxTransformers;
import com.obrivex.yinli.net.api.GameApi;
import com.obrivex.yinli.net.callback.BaseObserver;
import com.obrivex.yinli.net.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Singleton over the default MMKV instance. init must run first. Lists are stored as strings from
 * GsonUtils.toJson under "all_game", "speed_game" and "game_area".
 */
public class GameManager {
    private static GameManager instance;
    private MMKV store;
    /**
     * Never cleared: every getInstalledApps call appends its matches here and returns this same
     * list.
     */
    private List<AppUtils.AppInfo> installedApps = new ArrayList<>();

    public static GameManager getInstance() {
        if (instance == null) {
            synchronized (GameManager.class) {
                if (instance == null) {
                    instance = new GameManager();
                }
            }
        }
        return instance;
    }

    /**
     * Installed apps matched by package name come first, in installed-app order. Then every
     * catalogue game with jsType 2 is appended, so one that is also installed appears twice. Needs
     * "all_game" saved first.
     */
    private void buildSpeedGameList() {
        List<GameBean> gameBeans = getAllGames();
        List<AppUtils.AppInfo> installedApps = getInstalledApps();
        List<GameBean> onLineGames = new ArrayList<>();
        for (AppUtils.AppInfo app : installedApps) {
            for (GameBean item : gameBeans) {
                if (app.getPackageName().equals(item.getPackages().getName())) {
                    onLineGames.add(item);
                    break;
                }
            }
        }
        for (GameBean temp : gameBeans) {
            if (temp.getJsType() == 2) {
                onLineGames.add(temp);
            }
        }
        saveSpeedGames(onLineGames);
    }

    public void init() {
        if (store == null) {
            store = MMKV.defaultMMKV();
        }
    }

    public List<AppUtils.AppInfo> getInstalledApps() {
        List<AppUtils.AppInfo> installedApps = AppUtils.getAppsInfo();
        for (int i = 0; i < installedApps.size(); i++) {
            AppUtils.AppInfo appInfoBean = installedApps.get(i);
            if (!appInfoBean.isSystem()) {
                this.installedApps.add(installedApps.get(i));
            }
        }
        return this.installedApps;
    }

    public void loadSpeedGamesAsync() {
        ThreadUtils.runOnUiThread(() -> buildSpeedGameList());
    }

    public void saveAllGames(List<GameBean> gamesBeanList) {
        store.encode("all_game", GsonUtils.toJson(gamesBeanList));
    }

    public void saveSpeedGames(List<GameBean> speedGames) {
        store.encode("speed_game", GsonUtils.toJson(speedGames));
    }

    public void setLogId(int logId) {
        store.encode("log_id", logId);
    }

    public int getLogId() {
        return store.decodeInt("log_id", 0);
    }

    public List<GameBean> getAllGames() {
        String jsObj = store.decodeString("all_game");
        return GsonUtils.fromJson(jsObj, new TypeToken<List<GameBean>>() {
        }.getType());
    }

    public List<GameBean> getSpeedGames() {
        String jsObj = store.decodeString("speed_game");
        return GsonUtils.fromJson(jsObj, new TypeToken<List<GameBean>>() {
        }.getType());
    }

    public void saveGameAreas(List<AreaBean> areas) {
        store.encode("game_area", GsonUtils.toJson(areas));
    }

    public List<AreaBean> getGameAreas() {
        String areas = store.decodeString("game_area");
        return GsonUtils.fromJson(areas, new TypeToken<List<AreaBean>>() {
        }.getType());
    }

    /**
     * Saves before handleResult, so getAllGames already returns the new list inside the callback.
     */
    public void fetchAllGames(ResponseCallback<List<GameBean>> callback) {
        GameApi.Factory.create().getRecommendZones("", "", "", 101)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<GameBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                    }

                    @Override
                    public void handleError(ApiException error) {
                        callback.handleError(error);
                    }

                    @Override
                    public void onData(List<GameBean> data) {
                        saveAllGames(data);
                        callback.handleResult(data);
                    }
                });
    }

    /**
     * Matches on zoneId. A known game gets the new version and swaps with index 0. A new one is
     * appended then swapped to the front, so the old first item moves to the end: [A,B,C] plus D
     * gives [D,B,C,A].
     */
    public void addSpeedGame(GameBean gameBean) {
        List<GameBean> onLineGames = getSpeedGames();
        for (int i = 0; i < onLineGames.size(); i++) {
            if (gameBean.getZoneId() == onLineGames.get(i).getZoneId()) {
                onLineGames.get(i).getPackages().setVersion(gameBean.getPackages().getVersion());
                Collections.swap(onLineGames, 0, i);
                saveSpeedGames(onLineGames);
                return;
            }
        }
        onLineGames.add(gameBean);
        Collections.swap(onLineGames, 0, onLineGames.size() - 1);
        saveSpeedGames(onLineGames);
    }

    /**
     * position must be a valid index into the stored list.
     */
    public void removeSpeedGame(int position) {
        List<GameBean> onLineGames = getSpeedGames();
        onLineGames.remove(position);
        saveSpeedGames(onLineGames);
    }

    /**
     * A swap, not a move: [A,B,C] with position 2 becomes [C,B,A], leaving the middle in place.
     */
    public void moveSpeedGameToTop(int position) {
        List<GameBean> onLineGames = getSpeedGames();
        Collections.swap(onLineGames, 0, position);
        saveSpeedGames(onLineGames);
    }

    /**
     * Replaces every entry with the same package name in place, keeping its position.
     */
    public void updateSpeedGame(GameBean bean) {
        List<GameBean> onLineGames = getSpeedGames();
        for (int i = 0; i < onLineGames.size(); i++) {
            if (bean.getPackages().getName().equals(onLineGames.get(i).getPackages().getName())) {
                onLineGames.set(i, bean);
            }
        }
        saveSpeedGames(onLineGames);

    }

    /**
     * Process-wide statics held only in memory, not saved to MMKV.
     */
    public static String currentGameId;
    public static String currentGameName;

    public static ProxyState proxyState = ProxyState.DISCONNECTED;
}
