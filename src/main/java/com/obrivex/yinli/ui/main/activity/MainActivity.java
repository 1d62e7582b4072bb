package com.obrivex.yinli.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.BusUtilsPlugin;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.bean.ApkInfoBean;
import com.obrivex.yinli.bean.AreaBean;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.GameStatusBean;
import com.obrivex.yinli.binding.TabsBinding;
import com.obrivex.yinli.common.GoCode;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.home.fragment.GameListFragment;
import com.obrivex.yinli.home.fragment.GameTabsFragment;
import com.obrivex.yinli.home.fragment.MineFragment;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.net.socket.ApkInstallHelper;
import com.obrivex.yinli.ui.main.dialog.LineDialogFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The main screen: my games, the game library and mine, one tab each. It takes the posts that
 * switch the tab, open a game's area choice, and time the running speed session.
 */
public class MainActivity extends BaseActivity<TabsBinding> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sessionTick = this::postSessionTime;
    private List<TextView> tabs;
    private GameBean areaGame;
    private long sessionStart;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> pages = Arrays.asList(GameListFragment.newInstance(), GameTabsFragment.newInstance(), MineFragment.newInstance());
        binding.mainPager.setNoScroll(true);
        binding.mainPager.setOffscreenPageLimit(pages.size());
        binding.mainPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }
        });
        tabs = Arrays.asList(binding.tabHome, binding.tabGames, binding.tabMine);
        for (int i = 0; i < tabs.size(); i++) {
            final int tab = i;
            tabs.get(i).setOnClickListener(v -> selectTab(tab));
        }
        selectTab(0);
        LiveDataBus.get().with("game_area", AreaBean.class).observe(this, this::onAreaPicked);
        BusUtilsPlugin.registerBuses();
        BusUtils.register(this);
    }

    private void selectTab(int tab) {
        binding.mainPager.setCurrentItem(tab);
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == tab);
        }
    }

    /** 0 the game library, 1 my games. */
    @BusUtils.Bus(tag = "to_game_speed", threadMode = BusUtils.ThreadMode.MAIN)
    public void onToGameSpeed(int tab) {
        selectTab(1 - tab);
    }

    /** The area label of an international game: choose among its areas. */
    @BusUtils.Bus(tag = "game_area_speec", threadMode = BusUtils.ThreadMode.MAIN)
    public void onGameAreaSpeed(GameBean game) {
        new LineDialogFragment(this, game.getAreas(), game).show();
    }

    /** The area icon of an international game: pick an area on the wheel, then its line. */
    @BusUtils.Bus(tag = "game_select_area", threadMode = BusUtils.ThreadMode.MAIN)
    public void onGameSelectArea(GameBean game) {
        areaGame = game;
        GoCode.gameAreaDialog(this);
    }

    private void onAreaPicked(AreaBean area) {
        if (areaGame != null) {
            areaGame.setArea(area.getName());
            // the sheet offers the wheel's areas, so the one picked is in it
            new LineDialogFragment(this, GameManager.getInstance().getGameAreas(), areaGame).show();
            areaGame = null;
        }
    }

    /** A speed session connected: it becomes the current game and its time runs. */
    @BusUtils.Bus(tag = "game_app_speed_in", threadMode = BusUtils.ThreadMode.MAIN)
    public void onSpeedIn(GameStatusBean status) {
        GameManager.currentGameId = status.getPackageName();
        GameManager.currentGameName = status.getGameName();
        sessionStart = SystemClock.elapsedRealtime();
        handler.removeCallbacks(sessionTick);
        postSessionTime();
    }

    /** A game's package finished downloading: to the installer. */
    @BusUtils.Bus(tag = "game_app_success", threadMode = BusUtils.ThreadMode.MAIN)
    public void onAppDownloaded(ApkInfoBean download) {
        ApkInstallHelper.install(download);
    }

    @BusUtils.Bus(tag = "game_app_speed_stop", threadMode = BusUtils.ThreadMode.MAIN)
    public void onSpeedStop(String packageName) {
        handler.removeCallbacks(sessionTick);
    }

    private void postSessionTime() {
        long seconds = (SystemClock.elapsedRealtime() - sessionStart) / 1000;
        LiveDataBus.get().with("game_app_speed_time").setValue(
                String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        handler.postDelayed(sessionTick, 1000);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(sessionTick);
        BusUtils.unregister(this);
        super.onDestroy();
    }

    /** Opens the main screen in place of the calling one (the splash). */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
