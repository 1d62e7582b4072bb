/*
 * Exposes GameViewModel to the UI layer by forwarding each call to the model and republishing its
 * LiveData. The constructor copies the model's LiveData references into same-named public fields,
 * so no new LiveData is created. Observers of the wrapper's fields therefore see exactly the
 * values the model sets. The model instance comes from createModel(), which builds a fresh
 * GameViewModel.
 */
package com.obrivex.yinli.home.game;

import androidx.lifecycle.MutableLiveData;

import com.obrivex.yinli.base.mvvm.BaseViewModel;
import com.obrivex.yinli.bean.AdBean;
import com.obrivex.yinli.bean.AreaBean;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.LineBean;
import com.obrivex.yinli.bean.SpeedLogBean;

import java.util.List;

/**
 * These fields are filled only in the constructor. Reassigning one later would detach it from the
 * model's LiveData, which keeps receiving results.
 */
public class GameViewModelWrapper extends BaseViewModel<GameViewModel> {
    public MutableLiveData<List<AreaBean>> areaList;
    public MutableLiveData<AdBean> adInfo;
    public MutableLiveData<Void> submitResult;
    public MutableLiveData<Void> reportResult;
    public MutableLiveData<SpeedLogBean> speedLog;
    public MutableLiveData<GameBean> gameDetail;
    public MutableLiveData<List<GameBean>> searchResults;
    public MutableLiveData<List<GameBean>> recommendGames;
    public MutableLiveData<List<GameBean>> gameList;
    public MutableLiveData<List<GameBean>> favoriteGames;
    public MutableLiveData<LineBean> lineInfo;

    /**
     * Reads model while this constructor body runs, so model must already be set by the time the
     * body starts. If it were null, the first field read would throw NullPointerException.
     */
    public GameViewModelWrapper() {
        GameViewModel gameViewModel = model;
        MutableLiveData<Void> refresh = gameViewModel.refreshSignal;
        submitResult = gameViewModel.submitResult;
        areaList = gameViewModel.areaList;
        gameList = gameViewModel.gameList;
        searchResults = gameViewModel.searchResults;
        adInfo = gameViewModel.adInfo;
        gameDetail = gameViewModel.gameDetail;
        MutableLiveData<List<String>> hot = gameViewModel.hotKeywords;
        recommendGames = gameViewModel.recommendGames;
        favoriteGames = gameViewModel.favoriteGames;
        lineInfo = gameViewModel.lineInfo;
        speedLog = gameViewModel.speedLog;
        reportResult = gameViewModel.reportResult;
    }

    /**
     * Builds a new GameViewModel on every call rather than sharing one instance.
     */
    @Override
    protected GameViewModel createModel() {
        return new GameViewModel();
    }

    /**
     * This and the methods below only delegate. Arguments pass through unchanged, and results come
     * back through the fields above.
     */
    public void submitFeedback(String content, String contact) {
        model.submitFeedback(content, contact);
    }

    public void loadAreas() {
        model.loadAreas();
    }

    public void loadAd(String position) {
        model.loadAd(position);
    }

    public void loadGamesByKeyword(String keyword, String type) {
        model.loadGamesByKeyword(keyword, type);
    }

    public void loadGameList(String areaId, String type, String keyword, int page) {
        model.loadGameList(areaId, type, keyword, page);
    }

    public void loadGameDetail(String gameId) {
        model.loadGameDetail(gameId);
    }

    public void loadLine(String gameId) {
        model.loadLine(gameId);
    }

    public void loadHotGames() {
        model.loadHotGames();
    }

    public void loadFavoriteGames(String userId, String page) {
        model.loadFavoriteGames(userId, page);
    }

    public void removeFavorite(int gameId) {
        model.removeFavorite(gameId);
    }

    public void reportSpeed(int gameId, int lineId, String status, String message) {
        model.reportSpeed(gameId, lineId, status, message);
    }

    public void loadSpeedLog(int gameId, int lineId, String lineName) {
        model.loadSpeedLog(gameId, lineId, lineName);
    }
}
