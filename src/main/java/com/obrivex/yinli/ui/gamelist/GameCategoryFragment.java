package com.obrivex.yinli.ui.gamelist;

import com.gyf.immersionbar.ImmersionBar;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.proxy.ProxyState;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseFragment;
import com.obrivex.yinli.binding.RecyclerBinding;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.LineBean;
import com.obrivex.yinli.common.GoCode;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.home.game.GameViewModelWrapper;
import com.obrivex.yinli.manager.ApkDownloadManager;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.net.socket.ApkInstallHelper;
import com.obrivex.yinli.ui.game.adapter.GameAdapter;
import com.obrivex.yinli.ui.login.activity.LoginActivity;
import com.obrivex.yinli.ui.speed.activity.SpeedActivity;

import java.util.ArrayList;
import java.util.List;

public class GameCategoryFragment extends BaseFragment<RecyclerBinding> {



    private View footerView;
    private int page = 1;
    private GameAdapter adapter;
    private List<GameBean> games = new ArrayList<>();
    private GameBean selectedGame;
    private String sortField;
    private String sortOrder;
    private GameViewModelWrapper viewModel = new GameViewModelWrapper();


    private int tabType = 0;
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onClick(v);


    private void observeLines() {

        viewModel.lineInfo.observe(this, lineBean -> onLineSelected(lineBean));
    }


    private void observeGames() {
        viewModel.gameList.observe(this, list -> onGamesLoaded(list));
    }

    private void createFooter() {
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.qq_channel_footer, null, false);
    }

    private void onLineSelected(LineBean lineBean) {
        selectedGame.setArea(selectedGame.getZoneName());
        selectedGame.setAreaVal(selectedGame.getRegion());
        selectedGame.setLineName(lineBean.getName());
        selectedGame.setLineId(lineBean.getId());
        selectedGame.setLineIp(lineBean.getIp());
        selectedGame.setLineport(lineBean.getPort());

        GameManager.getInstance().addSpeedGame(selectedGame);
        LiveDataBus.get().with("to_game_speed").postValue(selectedGame);
        SpeedActivity.start(ActivityUtils.getTopActivity(), selectedGame, false);
    }

    private void onGamesLoaded(List list) {
        binding.springView.B();
        if (1 == page) {
            games.clear();
        }
        games.addAll(list);
        if (list.size() < 20) {
            binding.springView.setEnableFooter(false);
            adapter.addFooterView(footerView);
        }
        page++;
        adapter.setList(games);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!DebouncingUtils.isValid(view, 1000L)) {
            return;
        }
        if (!SettingsStore.getInstance().isLoggedIn()) {
            LoginActivity.start(getActivity());
            return;
        }
        selectedGame = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_download:
                handleApkStatus(selectedGame);
            default:
                break;
        }
    }


    private void onGameUp(Integer integer) {
        if (integer == tabType) {
            binding.recyclerView.smoothScrollToPosition(0);
        }
    }


    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.sectionText:
                refresh();
                return;
        }
    }

    public static GameCategoryFragment newInstance(int type) {
        Bundle args = new Bundle();

        args.putInt("int", type);
        GameCategoryFragment fragment = new GameCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refresh() {
        page = 1;
        if (this.tabType == 0) {
            sortField = "1";
        } else if (this.tabType == 1) {
            sortOrder = "2";
        } else {
            sortOrder = "1";
        }
        viewModel.loadGameList(sortField, sortOrder, "" + page, 20);

        if (adapter.getFooterLayoutCount() > 0) {
            adapter.removeFooterView(footerView);
            binding.springView.setEnableFooter(true);
        }
    }

    private void handleApkStatus(GameBean bean) {
        switch (bean.getApkStatus()) {
            case SPEED:
                if (GameManager.proxyState == ProxyState.CONNECTED) {
                    if (!GameManager.currentGameId.equals(bean.getPackages().getName()) && !GameManager.currentGameName.equals(bean.getGameName())) {
                        GoCode.gameSpeedDialog(getActivity(), bean);
                    }
                } else {
                    viewModel.loadLine(selectedGame.getRegion());
                }
                break;
            case NORMAL:
                ApkInstallHelper.showDownloadDialog(getActivity(), bean);
                break;
            case DOWLOADING:
                ApkDownloadManager.getInstance().pauseDownload(bean.getPackages().getName());
                break;
            case PAUSE:
                ApkDownloadManager.getInstance().startDownload(bean.getPackages().getName(), bean.getPackages().getUrl());
                break;
            case NODOWN:
                ToastUtils.showShort("");
                break;
            case SPEEDIN:
                SpeedActivity.start(getActivity(), bean, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    protected void initView(Bundle savedInstanceState) {
        tabType = getArguments().getInt("int", 0);
        binding.networkView.refreshButton.setOnClickListener(clickListener);
        binding.networkView.extraView.setVisibility(View.GONE);
        adapter = new GameAdapter(games);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_download);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        binding.springView.setType(SpringView.i.FOLLOW);
        binding.springView.setListener(new SpringView.h_2() {
            @Override
            public void a() {
                refresh();
            }

            @Override
            public void b() {
                viewModel.loadGameList(sortField, sortOrder, "" + page, 20);
            }
        });
        binding.springView.setHeader(new com.liaoinstan.springview.a.e_2(getActivity()));
        binding.springView.setFooter(new com.liaoinstan.springview.a.d_2(getActivity()));
        createFooter();
        LiveDataBus.get().with("game_up", int.class).observe(this, integer -> onGameUp(integer));
        refresh();
        observeLines();
        observeGames();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_game_area;
    }
}
