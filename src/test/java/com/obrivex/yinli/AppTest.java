package com.obrivex.yinli;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.GameManager;
import com.proxy.ProxyState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.BackendServer;

/**
 * Runs a job of the app under Robolectric against the backend stand-in. The sandbox outlives one
 * test, so the process-wide state the app keeps in statics starts each test as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected Host host;
    protected BackendServer server;

    @Before
    public void newProcess() throws Exception {
        GameManager.proxyState = ProxyState.DISCONNECTED;
        GameManager.currentGameId = null;
        GameManager.currentGameName = null;
        clear(LiveDataBus.get(), "bus");
        java.lang.reflect.Method bus = BusUtils.class.getDeclaredMethod("getInstance");
        bus.setAccessible(true);
        clear(bus.invoke(null), "mClassName_BusesMap");
        e.b.b.g().b();
        clear(androidx.core.content.FileProvider.class, "sCache");
        Field push = com.umeng.message.PushAgent.class.getDeclaredField("instance");
        push.setAccessible(true);
        push.set(null, null);
        // the apps listed at this start only, not those of the tests before
        com.obrivex.yinli.manager.SettingsStore.getInstance().pendingItems.clear();
        clear(GameManager.getInstance(), "installedApps");
        ShadowVpnBuilder.refusals = 0;
        ShadowVpnBuilder.established.clear();
        ShadowLocalSocket.unreachable = false;
        host = new Host();
        server = Host.server();
    }

    @After
    public void endProcess() {
        host.close();
    }

    /** Clears a map or list field of the object, or a static one of the class. */
    private static void clear(Object owner, String field) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        Object value = f.get(owner instanceof Class ? null : owner);
        if (value instanceof Map) {
            ((Map<?, ?>) value).clear();
        } else {
            ((java.util.Collection<?>) value).clear();
        }
    }

    /** Opens the app from its launcher activity, accepting the agreement, up to the main screen. */
    protected com.obrivex.yinli.ui.main.activity.MainActivity startApp() {
        host.launch(com.obrivex.yinli.ui.start.activity.StartActivity.class);
        host.waitFor("the agreement or the main screen",
                () -> dialog("agreement") != null || host.top() instanceof com.obrivex.yinli.ui.main.activity.MainActivity);
        if (dialog("agreement") != null) {
            click(dialog("agreement").getView().findViewById(R.id.tab_two));
        }
        host.waitFor("the main screen", () -> host.top() instanceof com.obrivex.yinli.ui.main.activity.MainActivity);
        return (com.obrivex.yinli.ui.main.activity.MainActivity) host.top();
    }

    /** The text of the last toast shown. */
    protected static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        android.widget.TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The library page of the tab (0 hot, 1 international, 2 domestic), once it has loaded. */
    protected RecyclerView libraryPage(int tab) {
        click(host.top().findViewById(R.id.tab_games));
        ViewPager pager = host.top().findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        host.settle(Duration.ofMillis(50));
        Fragment page = (Fragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, tab);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        host.waitFor("the games of tab " + tab, () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    @SuppressWarnings("unchecked")
    protected static List<GameBean> games(RecyclerView list) {
        return ((BaseQuickAdapter<GameBean, ?>) list.getAdapter()).getData();
    }

    protected View tile(RecyclerView list, String name) {
        List<GameBean> games = games(list);
        for (int i = 0; i < games.size(); i++) {
            if (games.get(i).getGameName().equals(name)) {
                list.scrollToPosition(i);
                host.settle(Duration.ofMillis(50));
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Long-presses the first of my games on the main screen and confirms its removal. */
    protected void removeFirstOfMyGames() {
        RecyclerView list = host.top().findViewById(R.id.myGameList);
        host.waitFor("a game", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        host.settle(Duration.ofMillis(100));
        click(dialog("game_delete").getView().findViewById(R.id.secondary_text));
    }

    protected void click(View view) {
        view.performClick();
        host.settle(java.time.Duration.ofMillis(50));
    }

    protected DialogFragment dialog(String tag) {
        return (DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag(tag);
    }
}
