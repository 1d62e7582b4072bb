/*
 * Shows the home list of games the user speeds up, taken from GameManager's speed-game list, with
 * a customer-service button and an ad banner above it. A tap on an item's action button passes a
 * one-second debounce and a login check, records the row and game, then branches on the game's
 * install or download status. Starting a speed-up takes two steps: loadLine asks the view model
 * for a line for the game's region, and the lineInfo observer copies that line into the recorded
 * game, saves it and opens SpeedActivity. Bus events for area choice, install, uninstall, delete
 * and new speed games each refresh the list by replacing games with the manager's current list.
 */
package com.obrivex.yinli.home.fragment;

import com.gyf.immersionbar.ImmersionBar;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.ProxyState;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseFragment;
import com.obrivex.yinli.bean.AdBean;
import com.obrivex.yinli.bean.BannerBean;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.LineBean;
import com.obrivex.yinli.bean.WebBean;
import com.obrivex.yinli.binding.HomeBannerBinding;
import com.obrivex.yinli.common.GoCode;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.ApkDownloadManager;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.home.game.GameViewModelWrapper;
import com.obrivex.yinli.net.socket.ApkInstallHelper;
import com.obrivex.yinli.ui.login.activity.LoginActivity;
import com.obrivex.yinli.ui.main.adapter.BannerImageAdapter;
import com.obrivex.yinli.ui.main.adapter.MyGameAdapter;
import com.obrivex.yinli.ui.speed.activity.SpeedActivity;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页游戏列表
 */
public class GameListFragment extends BaseFragment<HomeBannerBinding> {

    private MyGameAdapter gameAdapter;
    /**
     * Backs the adapter; each refresh points it at GameManager's current speed-game list and hands
     * that list to setList, so an index into games is used as the same index in the manager.
     */
    private List<GameBean> games = new ArrayList<>();
    /**
     * Filled from searchResults; in this class it is only tested for emptiness so the user can be
     * warned.
     */
    private final List<GameBean> fetchedGames = new ArrayList<>();

    // 首页数据处理
    private final GameViewModelWrapper homeViewModel = new GameViewModelWrapper();
    /**
     * Shared by reference with BannerImageAdapter and the banner click listener, so a clicked
     * position indexes straight into this list.
     */
    private final List<BannerBean> bannerList = new ArrayList<>();

    /**
     * Row of the last action-button tap; the speed_game_area handler uses it to move that game to
     * the top.
     */
    private int selectedPosition; // 选中的位置
    /**
     * Game of the last action-button tap; it is null until the first tap, and both the SPEED
     * branch and startSpeed read it rather than a parameter.
     */
    private GameBean selectedGame; // 选中的游戏
    private final View.OnClickListener clickListener = view -> onViewClick(view);

    @SuppressLint("NonConstantResourceId")
    private void onViewClick(View v) {
        switch (v.getId()) {
            // The service button opens the service URL from the stored init data, but only when
            // app info for the QQ package is found; otherwise a toast asks the user to install QQ
            // and nothing opens.
            case R.id.icon:
                // 客服
                if (ObjectUtils.isEmpty(AppUtils.getAppInfo("com.tencent.mobileqq"))) {
                    ToastUtils.showShort("请先安装QQ客户端");
                    return;
                }
                UrlWebActivity.start(getActivity(), new WebBean("客服", SettingsStore.getInstance().getInitBean().getServiceYunque()));
                break;
        }
    }

    private void observeLiveData() {
        // 监听游戏区域选择
        LiveDataBus.get().with("speed_game_area", GameBean.class).observe(this, gameBean -> {
            // 加速区域选择后 刷新列表
            GameManager.getInstance().updateSpeedGame(gameBean);
            // After the chosen area is written into the game, the game at the last tapped row is
            // moved to the top, then the list is reloaded from the manager.
            GameManager.getInstance().moveSpeedGameToTop(selectedPosition);
            games = GameManager.getInstance().getSpeedGames();
            gameAdapter.setList(games);
        });
        // 监听安装
        LiveDataBus.get().with("app_install_success", GameBean.class).observe(this, gameBean -> {
            //安装成功首页加入游戏列表
            games = GameManager.getInstance().getSpeedGames();
            gameAdapter.setList(games);
        });
        // 监听卸载
        LiveDataBus.get().with("app_un_install", String.class).observe(this, packageName -> {
            //卸载成功首页移除游戏列表
            for (int i = 0; i < games.size(); i++) {
                // A match is removed from the manager by its index in games, and the list is
                // reloaded; the loop then carries on over the reloaded list.
                if (packageName.equals(games.get(i).getPackages().getName())) {
                    GameManager.getInstance().removeSpeedGame(i);
                    games = GameManager.getInstance().getSpeedGames();
                    gameAdapter.setList(games);
                }
            }
        });
        // 监听游戏数据变化
        LiveDataBus.get().with("to_game_speed", GameBean.class).observe(this, gameBean -> {
            games = GameManager.getInstance().getSpeedGames();
            gameAdapter.setList(games);
        });
        // 监听游戏删除
        LiveDataBus.get().with("game_delete", String.class).observe(this, action -> {
            LogUtils.d("删除");
            // Every event is logged, but only the action string "delete" reloads the list.
            if (action.equals("delete")) {
                games = GameManager.getInstance().getSpeedGames();
                gameAdapter.setList(games);
            }
        });
    }

    public static GameListFragment newInstance() {
        Bundle args = new Bundle();
        GameListFragment fragment = new GameListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 添加空界面
     */
    private void addEmptyView() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_game_empty, null, false);
        // The empty view's button posts to_game_speed with 0 through BusUtils rather than through
        // LiveDataBus.
        emptyView.findViewById(R.id.to_game_speed).setOnClickListener(view -> BusUtils.post("to_game_speed", 0));
        gameAdapter.setEmptyView(emptyView);
    }

    /**
     * 处理游戏加速和下载的状态
     */
    private void handleGameAction(GameBean gameBean) {
        switch (gameBean.getApkStatus()) {
            case SPEED://加速
                // While the proxy is connected, a SPEED tap opens the switch dialog only when both
                // the package name and the game name differ from the running game; when not
                // connected it requests a line for selectedGame's region, and the lineInfo
                // observer carries on in startSpeed.
                if (GameManager.proxyState == ProxyState.CONNECTED) {
                    // 加速中 点击切换游戏
                    if (!GameManager.currentGameId.equals(gameBean.getPackages().getName())
                            && !GameManager.currentGameName.equals(gameBean.getGameName())) {
                        GoCode.gameSpeedDialog(getActivity(), gameBean);
                    }
                } else {
                    // 未加速，加载区域线路
                    homeViewModel.loadLine(selectedGame.getRegion());
                }
                break;
            case NORMAL://下载
                ApkInstallHelper.showDownloadDialog(getActivity(), gameBean);
                break;
            case DOWLOADING://下载中
                ApkDownloadManager.getInstance().pauseDownload(gameBean.getPackages().getName());
                break;
            case PAUSE://暂停
                // Pausing needs only the package name, while resuming also passes the package's
                // download URL.
                ApkDownloadManager.getInstance().startDownload(gameBean.getPackages().getName(), gameBean.getPackages().getUrl());
                break;
            case NODOWN://未安装
                ToastUtils.showShort("请先安装该游戏");
                break;
            case SPEEDIN://加速中
                // The flag is true for a game already speeding; startSpeed passes false for a
                // fresh start.
                SpeedActivity.start(getActivity(), gameBean, true);
                break;
        }
    }

    private void observeBanners() {
        // 监听广告
        homeViewModel.adInfo.observe(this, this::onAdLoaded);
    }

    private void observeGames() {
        // 监听搜索到的游戏
        homeViewModel.searchResults.observe(this, this::onGamesLoaded);
    }

    /**
     * 添加尾布局
     */
    private void addFooterView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.game_footer, null, false);
        gameAdapter.setFooterView(view);
    }

    private void observeLines() {
        // 监听选中线路
        homeViewModel.lineInfo.observe(this, this::startSpeed);
    }

    // 广告变化
    private void onAdLoaded(AdBean adBean) {
        // The banner is hidden when the ucenter ad list is empty or there are no games to list;
        // nothing in this class makes it visible again.
        if (ObjectUtils.isEmpty(adBean.getUcenter()) || adBean.getUcenter().size() == 0 || ObjectUtils.isEmpty(games)) {
            binding.banner.setVisibility(View.GONE);
            return;
        }
        // Ads are appended, not replaced, so each emission adds to what is shown; two emissions of
        // 3 ads give 6 banner pages.
        bannerList.addAll(adBean.getUcenter());
        binding.banner.setDatas(bannerList);
    }

    private void onGamesLoaded(List<GameBean> gameBeans) {
        // Cleared first so the list holds only the latest search result.
        fetchedGames.clear();
        fetchedGames.addAll(gameBeans);
        // An empty result only shows a toast; the displayed games list is left as it is.
        if (ObjectUtils.isEmpty(fetchedGames)) {
            ToastUtils.showShort("为获取到数据,请联系客服");
        }
    }

    private void startSpeed(LineBean lineBean) {
        // Reached only after a SPEED tap requested a line, so selectedGame is the tapped game; the
        // area fields take its zone name and region, and the line fields take the returned line.
        selectedGame.setArea(selectedGame.getZoneName());
        selectedGame.setAreaVal(selectedGame.getRegion());
        selectedGame.setLineName(lineBean.getName());
        selectedGame.setLineId(lineBean.getId());
        selectedGame.setLineIp(lineBean.getIp());
        selectedGame.setLineport(lineBean.getPort());
        // The game is saved to the manager before to_game_speed is posted because this fragment's
        // own to_game_speed observer reloads the list from the manager.
        GameManager.getInstance().addSpeedGame(selectedGame);
        LiveDataBus.get().with("to_game_speed").postValue(selectedGame);
        // 启动界面
        SpeedActivity.start(ActivityUtils.getTopActivity(), selectedGame, false);
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(getActivity());
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pushes the container down by the status-bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.container);
        // 设置点击监听
        binding.icon.setOnClickListener(clickListener);

        // 游戏列表
        games.addAll(GameManager.getInstance().getSpeedGames());
        // The adapter starts on the same games list object until the first refresh replaces it
        // through setList.
        gameAdapter = new MyGameAdapter(games);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(gameAdapter);
        // 设置子View点击事件
        gameAdapter.addChildClickViewIds(R.id.btn_speed_download);

        // 客服地址为空则隐藏按钮
        if (ObjectUtils.isEmpty(SettingsStore.getInstance().getInitBean().getServiceYunque())) {
            binding.icon.setVisibility(View.GONE);
        }

        // 列表点击事件
        gameAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Repeat taps on the same view within 1000 ms are dropped, and a logged-out user is
            // sent to login before any selection is recorded.
            if (!DebouncingUtils.isValid(view, 1000)) return;
            if (!SettingsStore.getInstance().isLoggedIn()) {
                LoginActivity.start(getActivity());
                return;
            }
            // Row and game are stored before handling so that the later lineInfo and
            // speed_game_area callbacks act on this tap.
            selectedPosition = i;
            selectedGame = gameAdapter.getItem(i);
            if (view.getId() == R.id.btn_speed_download) {
                handleGameAction(selectedGame);
            }
        });
        // 长按
        gameAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // The long-pressed row position goes to the delete dialog; the list is reloaded when a
            // game_delete event carrying "delete" arrives.
            GoCode.gameDeleteDialog(getActivity(), position);
            return false;
        });

        //初始化Banner
        binding.banner.setAdapter(new BannerImageAdapter(bannerList))
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new RectangleIndicator(getActivity())) // 设置指示器
                .setIndicatorWidth((int) BannerUtils.dp2px(5), (int) BannerUtils.dp2px(16))//设置指示器宽度
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT).setIndicatorSpace((int) BannerUtils.dp2px(7)) // 指示器之间距离
                .setIndicatorRadius((int) BannerUtils.dp2px(3)) // 指示器圆角
                .setIndicatorHeight((int) BannerUtils.dp2px(5))
                .setOnBannerListener((data, position) -> GoCode.toBanner(getActivity(), bannerList.get(position)));

        // 加载广告
        homeViewModel.loadAd("ucenter");

        // 添加空布局
        addEmptyView();
        // 添加尾布局
        addFooterView();
        // 监听搜索到的游戏
        observeGames();
        // 监听
        observeLiveData();
        // 监听线路
        observeLines();
        // 监听广告
        observeBanners();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_speed;
    }
}
