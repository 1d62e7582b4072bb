/*
 * Fetches game data through GameApi and publishes each result into its own MutableLiveData field,
 * which the UI observes. Every public method follows one path: it gets the API from
 * GameApi.Holder, subscribes on the io scheduler, observes on the Android main thread, applies
 * RxTransformers.applySchedulers(), and passes the success value to a BaseObserver whose onData
 * writes it into a field. No method returns a value or keeps the Disposable handed to onStart.
 * Results therefore arrive only through the LiveData fields, and calls can complete in any order.
 */
package com.obrivex.yinli.home.game;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

import com.obrivex.yinli.base.mvvm.NoOpLifecycleModel;
import com.obrivex.yinli.bean.AdBean;
import com.obrivex.yinli.bean.AreaBean;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.LineBean;
import com.obrivex.yinli.bean.SpeedLogBean;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.manager.UserStore;
import com.obrivex.yinli.network.RxTransformers;
import com.obrivex.yinli.net.api.GameApi;
import com.obrivex.yinli.net.callback.BaseObserver;

import java.util.List;

/**
 * Each LiveData field is replaced wholesale by the latest response for it. A second call's result
 * overwrites the first rather than merging with it.
 */
public class GameViewModel extends NoOpLifecycleModel {
    /**
     * Void-typed fields like this carry no payload. The only Void value is null, so setValue(null)
     * works purely as an event telling observers that the request succeeded.
     */
    public MutableLiveData<Void> submitResult = new MutableLiveData();
    public MutableLiveData<Void> refreshSignal = new MutableLiveData();
    public MutableLiveData<List<AreaBean>> areaList = new MutableLiveData();
    public MutableLiveData<List<GameBean>> gameList = new MutableLiveData();
    public MutableLiveData<List<GameBean>> searchResults = new MutableLiveData();
    public MutableLiveData<AdBean> adInfo = new MutableLiveData();
    public MutableLiveData<GameBean> gameDetail = new MutableLiveData();
    public MutableLiveData<List<String>> hotKeywords = new MutableLiveData();
    public MutableLiveData<List<GameBean>> recommendGames = new MutableLiveData();
    public MutableLiveData<List<GameBean>> favoriteGames = new MutableLiveData();
    public MutableLiveData<LineBean> lineInfo = new MutableLiveData();
    public MutableLiveData<SpeedLogBean> speedLog = new MutableLiveData();
    public MutableLiveData<Void> reportResult = new MutableLiveData();
    /**
     * Sends the feedback text and contact together with the current user's id. When SettingsStore
     * reports no login, the id is an empty string instead.
     */
    public void submitFeedback(String content, String contact) {
        // A ternary evaluates only the chosen branch, so UserStore.getUser() is not called at all
        // while logged out.
        String id = SettingsStore.getInstance().isLoggedIn()
                ? UserStore.getInstance().getUser().getId()
                : "";
        // Subscribing on io keeps the network call off the main thread. Observing on mainThread
        // delivers onData there, where LiveData.setValue must be called. The same chain is
        // repeated in every method below.
        GameApi.Holder.get()
                .submitFeedback(id, content, contact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Void>() {
                    // onStart is left empty on every request in this class. The Disposable is
                    // dropped, so nothing here can cancel a call in flight.
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onData(Void data) {
                        submitResult.setValue(data);
                    }
                });
    }

    /**
     * Loads one game by id and publishes it to gameDetail.
     */
    public void loadGameDetail(String gameId) {
        GameApi.Holder.get()
                .getGame(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<GameBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onData(GameBean gameBean) {
                        gameDetail.setValue(gameBean);
                    }
                });
    }

    /**
     * Takes no parameters, so repeated calls simply refresh the same areaList value.
     */
    public void loadAreas() {
        GameApi.Holder.get()
                .getAreas()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<AreaBean>>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onData(List<AreaBean> list) {
                        areaList.setValue(list);
                    }
                });
    }

    /**
     * position selects which banner getBanner returns, and the single AdBean goes to adInfo. If
     * two positions are requested back to back, they share this one field and the later response
     * wins.
     */
    public void loadAd(String position) {
        GameApi.Holder.get()
                .getBanner(position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<AdBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onData(AdBean adBean) {
                        adInfo.setValue(adBean);
                    }
                });
    }

    /**
     * keyword and type go straight to searchGames. Results land in searchResults, which is
     * separate from gameList, so a search does not replace the browsed list.
     */
    public void loadGamesByKeyword(String keyword, String type) {
        GameApi.Holder.get()
                .searchGames(keyword, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<GameBean>>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onData(List<GameBean> list) {
                        searchResults.setValue(list);
                    }
                });
    }

    /**
     * Publishes the LineBean that getBestLine returns for this game to lineInfo.
     */
    public void loadLine(String gameId) {
        GameApi.Holder.get()
                .getBestLine(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<LineBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onData(LineBean lineBean) {
                        lineInfo.setValue(lineBean);
                    }
                });
    }

    /**
     * Fetches games filtered by area, type and keyword via getRecommendZones. Each page replaces
     * gameList instead of appending to it. For example, calling with page 1 and then page 2 leaves
     * only one page's list there, whichever response arrives last. A caller building a longer list
     * must accumulate pages itself.
     */
    public void loadGameList(String areaId, String type, String keyword, int page) {
        GameApi.Holder.get()
                .getRecommendZones(areaId, type, keyword, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<GameBean>>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onData(List<GameBean> list) {
                        gameList.setValue(list);
                    }
                });
    }

    /**
     * The list from getHotSearchLists is published to recommendGames.
     */
    public void loadHotGames() {
        GameApi.Holder.get()
                .getHotSearchLists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<GameBean>>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onData(List<GameBean> list) {
                        recommendGames.setValue(list);
                    }
                });
    }

    /**
     * page is a String here, unlike the int page of loadGameList. It is passed through unchanged
     * along with userId.
     */
    public void loadFavoriteGames(String userId, String page) {
        GameApi.Holder.get()
                .getFavoriteGames(userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<GameBean>>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onData(List<GameBean> list) {
                        favoriteGames.setValue(list);
                    }
                });
    }

    /**
     * onData below is empty, so no LiveData field is updated and the caller gets no signal when
     * the request succeeds.
     */
    public void removeFavorite(int gameId) {
        GameApi.Holder.get()
                .sendHeartbeat(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onData(Void data) {
                    }
                });
    }

    /**
     * Sends status and message for a game and line pair. On success, reportResult fires with a
     * null payload.
     */
    public void reportSpeed(int gameId, int lineId, String status, String message) {
        GameApi.Holder.get()
                .reportSpeedUpResult(gameId, lineId, status, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onData(Void data) {
                        reportResult.setValue(data);
                    }
                });
    }

    /**
     * Sends the game id, line id and line name to startSpeedUpLog, then publishes the returned
     * SpeedLogBean to speedLog.
     */
    public void loadSpeedLog(int gameId, int lineId, String lineName) {
        GameApi.Holder.get()
                .startSpeedUpLog(gameId, lineId, lineName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<SpeedLogBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onData(SpeedLogBean speedLogBean) {
                        speedLog.setValue(speedLogBean);
                    }
                });
    }
}
