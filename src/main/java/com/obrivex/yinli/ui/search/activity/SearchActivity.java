/*
 * Lets the user search for games in a four-column grid. Hot games show while the keyword box is
 * empty, and search results show otherwise. Both lists come from GameViewModelWrapper: initView
 * registers observers that copy each emitted list into the shared gameList and hand it to
 * GameAdapter. Tapping a tile's download button records selectedGame and acts on its APK status.
 * For a game ready to speed up, a line is requested, and when lineInfo emits, that line is copied
 * onto selectedGame before SpeedActivity opens.
 */
package com.obrivex.yinli.ui.search.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.proxy.ProxyState;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.LineBean;
import com.obrivex.yinli.binding.AbstractSearchBinding;
import com.obrivex.yinli.common.GoCode;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.home.game.GameViewModelWrapper;
import com.obrivex.yinli.manager.ApkDownloadManager;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.manager.UserStore;
import com.obrivex.yinli.net.socket.ApkInstallHelper;
import com.obrivex.yinli.net.socket.SimpleTextWatcher;
import com.obrivex.yinli.ui.game.adapter.GameAdapter;
import com.obrivex.yinli.ui.login.activity.LoginActivity;
import com.obrivex.yinli.ui.speed.activity.SpeedActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<AbstractSearchBinding> {
    /**
     * This list is shared with gameAdapter. Both show methods replace its contents, and search()
     * empties it before a new request.
     */
    private final List<GameBean> gameList = new ArrayList<>();

    private GameAdapter gameAdapter;

    private final GameViewModelWrapper viewModel = new GameViewModelWrapper();

    /**
     * Holds the tile a logged-in user last tapped. startSpeedWithLine writes line details into it,
     * so it must be set before lineInfo emits.
     */
    private GameBean selectedGame;

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutEmpty);

        binding.imageClear.setOnClickListener(clickListener);
        binding.textCancel.setOnClickListener(clickListener);

        gameAdapter = new GameAdapter(gameList);
        binding.recyclerList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        binding.recyclerList.setAdapter(gameAdapter);
        binding.recyclerList.setNestedScrollingEnabled(false);

        // Only tv_download is registered, so onItemChildClick fires for that child view alone.
        gameAdapter.addChildClickViewIds(R.id.tv_download);
        gameAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        // The empty view is installed before any data arrives. It shows whenever the adapter list
        // is empty, including a search with no matches.
        showEmptyView();

        binding.editKeyword.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        binding.editKeyword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The clear icon is visible only while there is text. For example, typing "ab"
                // shows it and deleting back to "" hides it.
                binding.imageClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);

                // Emptying the box, by typing or through imageClear, reloads hot games so the grid
                // returns to recommendations.
                if (s.toString().length() == 0) {
                    viewModel.loadHotGames();
                }
            }
        });

        // a push hands its keyword under "string"
        String keyword = getIntent().getStringExtra("string");
        // A non-empty extra starts a search at once. setText also triggers afterTextChanged, which
        // with non-empty text only shows the clear icon.
        if (ObjectUtils.isNotEmpty(keyword)) {
            binding.editKeyword.setText(keyword);
            search(keyword);
        } else {
            viewModel.loadHotGames();
        }

        observeHotGames();
        observeSearchResults();
        observeLineSelected();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    /**
     * Fills the grid with recommended games under a hot-search header drawn unselected. The header
     * stays visible even for an empty list.
     */
    private void showHotGames(List list) {
        gameList.clear();
        gameList.addAll(list);

        binding.textSearch.setVisibility(View.VISIBLE);
        binding.textSearch.setText("热门搜索");
        binding.textSearch.setSelected(false);
        gameAdapter.setList(gameList);
    }

    /**
     * A search with no matches (size 0) hides the header, leaving only the empty view. The header
     * is drawn selected to set results apart from the hot list.
     */
    private void showSearchResults(List list) {
        gameList.clear();
        gameList.addAll(list);

        binding.textSearch.setVisibility(gameList.size() == 0 ? View.GONE : View.VISIBLE);
        binding.textSearch.setText("搜索结果");
        binding.textSearch.setSelected(true);
        gameAdapter.setList(gameList);
    }

    /**
     * The empty layout is inflated without a parent. Its text_action button shares clickListener,
     * which opens the add-game dialog.
     */
    private void showEmptyView() {
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty, null, false);
        emptyView.findViewById(R.id.text_action).setOnClickListener(clickListener);
        gameAdapter.setEmptyView(emptyView);
    }

    /**
     * Copies zone and region into the area fields, and the line's name, id, ip and port onto
     * selectedGame. It then registers the game with GameManager, posts it on to_game_speed, and
     * opens SpeedActivity from the top activity with connected false, so SpeedActivity makes the
     * connection itself.
     */
    private void startSpeedWithLine(LineBean lineBean) {
        selectedGame.setArea(selectedGame.getZoneName());
        selectedGame.setAreaVal(selectedGame.getRegion());
        selectedGame.setLineName(lineBean.getName());
        selectedGame.setLineId(lineBean.getId());
        selectedGame.setLineIp(lineBean.getIp());
        selectedGame.setLineport(lineBean.getPort());

        GameManager.getInstance().addSpeedGame(selectedGame);
        LiveDataBus.get().with("to_game_speed").postValue(selectedGame);
        SpeedActivity.start(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), selectedGame, false);
    }

    /**
     * Acts only on the keyboard search action, and an empty box shows a prompt instead of
     * searching. Every path returns false, reporting the action as not handled.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (ObjectUtils.isEmpty(binding.editKeyword.getText().toString())) {
                ToastUtils.showShort("请输入搜索关键词");
                return false;
            }
            search(binding.editKeyword.getText().toString());
        }
        return false;
    }

    /**
     * The user id is passed when logged in, and an empty id otherwise. Matches arrive through
     * favoriteGames and are shown by showSearchResults.
     */
    private void search(String text) {
        gameList.clear();
        viewModel.loadFavoriteGames(SettingsStore.getInstance().isLoggedIn() ? UserStore.getInstance().getUser().getId() : "", text);
    }

    /**
     * A second tap on the same view within 1000 ms is ignored. Logged-out users are sent to login;
     * otherwise the tapped item becomes selectedGame before dispatch.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!DebouncingUtils.isValid(view, 1000L)) {
            return;
        }
        if (SettingsStore.getInstance().isLoggedIn()) {
            selectedGame = this.gameAdapter.getItem(position);
            if (view.getId() == R.id.tv_download) {
                handleGameAction(selectedGame);
            }
        } else {
            LoginActivity.start(mActivity);
        }
    }

    private void handleGameAction(GameBean gameBean) {
        switch (gameBean.getApkStatus()) {
            case SPEED:
                // While a proxy is connected, no new line is requested. The speed dialog opens
                // only when both the package name and the game name differ from the current ones,
                // and any other tap does nothing.
                if (GameManager.proxyState == ProxyState.CONNECTED) {
                    if (!GameManager.currentGameId.equals(gameBean.getPackages().getName()) && !GameManager.currentGameName.equals(gameBean.getGameName())) {
                        GoCode.gameSpeedDialog(mActivity, gameBean);
                    }
                    return;
                }

                // Requests a line for the game's region. The reply on lineInfo triggers
                // startSpeedWithLine.
                viewModel.loadLine(gameBean.getRegion());
                return;
            case NORMAL:
                ApkInstallHelper.showDownloadDialog(mActivity, gameBean);
                return;
            case DOWLOADING:
                // Downloads are keyed by package name: a downloading game is paused here, and a
                // paused one resumes from its package URL.
                ApkDownloadManager.getInstance().pauseDownload(gameBean.getPackages().getName());
                return;
            case PAUSE:
                ApkDownloadManager.getInstance().startDownload(gameBean.getPackages().getName(), gameBean.getPackages().getUrl());
                return;
            case NODOWN:
                ToastUtils.showShort("请先安装该游戏");
                return;
            case SPEEDIN:
                // An already running session is reopened with connected true, so SpeedActivity
                // makes no new connection.
                SpeedActivity.start(mActivity, gameBean, true);
                return;
        }
    }

    private void observeSearchResults() {
        viewModel.favoriteGames.observe(this, this::showSearchResults);
    }

    private void observeHotGames() {
        viewModel.recommendGames.observe(this, this::showHotGames);
    }

    private void observeLineSelected() {
        // Each emitted line starts speeding up selectedGame.
        viewModel.lineInfo.observe(this, this::startSpeedWithLine);
    }

    /**
     * One listener serves the clear icon, the cancel text and the empty view's action button, each
     * debounced for 1000 ms per view.
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick;

    private void onClick(View view) {
        if (!DebouncingUtils.isValid(view, 1000L)) {
            return;
        }

        switch (view.getId()) {
            case R.id.imageClear:
                // Clearing the text triggers afterTextChanged, which hides the icon and reloads
                // hot games.
                binding.editKeyword.setText("");
                break;
            case R.id.text_action:
                GoCode.addGameDialog(mActivity);
                break;
            case R.id.textCancel:
                finish();
                break;
        }
    }

    /**
     * No keyword extra is added, so the screen opens on hot games.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }

}
