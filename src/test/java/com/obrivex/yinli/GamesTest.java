package com.obrivex.yinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.common.ApkStatus;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.ui.game.activity.GameDetailActivity;
import com.obrivex.yinli.ui.game.activity.GameInstanllActivity;
import com.obrivex.yinli.ui.login.activity.LoginActivity;
import com.obrivex.yinli.ui.main.activity.MainActivity;
import com.obrivex.yinli.ui.search.activity.SearchActivity;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class GamesTest extends AppTest {

    private RecyclerView myGames() {
        return host.top().findViewById(R.id.myGameList);
    }

    private void login() {
        LoginMineTest.smsLogin(this, LoginMineTest.newPhone());
        click(host.top().findViewById(R.id.tab_home));
    }

    @Test
    public void myGamesShowTheBannerAndTheRowsBehindTheLoginGate() {
        startApp();
        Banner<?, ?> banner = host.top().findViewById(R.id.banner);
        host.waitFor("the banner", () -> banner.getRealCount() == 2);
        assertEquals(View.VISIBLE, banner.getVisibility());
        host.waitFor("my games", () -> myGames().findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, myGames().getAdapter().getItemCount() - 1);
        View button = myGames().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_speed_download);
        assertEquals(View.VISIBLE, button.findViewById(R.id.game_speed).getVisibility());
        click(button);
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void longPressRemovesAGameFromMyGames() {
        startApp();
        host.waitFor("my games", () -> myGames().findViewHolderForAdapterPosition(1) != null);
        String first = GameManager.getInstance().getSpeedGames().get(0).getGameName();
        removeFirstOfMyGames();
        assertEquals(1, GameManager.getInstance().getSpeedGames().size());
        assertFalse(first.equals(GameManager.getInstance().getSpeedGames().get(0).getGameName()));
        host.waitFor("the list without it", () -> myGames().getAdapter().getItemCount() == 2);
    }

    @Test
    public void libraryTabsListTheServersGamesAndRefresh() {
        startApp();
        RecyclerView hot = libraryPage(0);
        assertEquals(6, games(hot).size());
        for (GameBean g : games(hot)) {
            assertTrue(g.getGameName(), List.of("星海远征", "极速漂移", "幻境传说", "荒野猎手", "王者对决", "泡泡射手").contains(g.getGameName()));
        }
        // fewer than a page of 20: no more to load, the last-page footer shows
        assertEquals(1, ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getFooterLayoutCount());
        RecyclerView international = libraryPage(1);
        for (GameBean g : games(international)) {
            assertEquals(2, g.getType());
        }
        RecyclerView domestic = libraryPage(2);
        for (GameBean g : games(domestic)) {
            assertEquals(1, g.getType());
        }
        // pull to refresh: the page loads again
        View spring = (View) domestic.getParent();
        long t = android.os.SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400, 0));
        host.waitFor("the refreshed page", () -> games(domestic).size() == 6);
        // the region icon fetches the areas; the search icon opens search
        click(host.top().findViewById(R.id.iconView));
        host.waitFor("the areas", () -> GameManager.getInstance().getGameAreas() != null && GameManager.getInstance().getGameAreas().size() == 6);
        click(host.top().findViewById(R.id.iconSearch));
        assertTrue(host.top() instanceof SearchActivity);
    }

    private SearchActivity openSearch() {
        startApp();
        click(host.top().findViewById(R.id.tab_games));
        click(host.top().findViewById(R.id.iconSearch));
        SearchActivity search = (SearchActivity) host.top();
        host.waitFor("the hot list", () -> games(search.findViewById(R.id.recyclerList)).size() == 6);
        return search;
    }

    private void search(Activity search, String keyword) {
        EditText edit = search.findViewById(R.id.editKeyword);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle(Duration.ofMillis(50));
    }

    @Test
    public void searchListsHotGamesThenResultsAndRefusesAnEmptyKeyword() {
        SearchActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.recyclerList);
        TextView heading = search.findViewById(R.id.textSearch);
        host.waitFor("the hot list", () -> games(list).size() == 6);
        assertEquals("热门搜索", heading.getText().toString());
        int requests = server.records("search").size();
        search(search, "");
        assertEquals("请输入搜索关键词", toast());
        assertEquals(requests, server.records("search").size());
        search(search, "漂移");
        host.waitFor("the results", () -> "搜索结果".equals(heading.getText().toString()));
        assertEquals(1, games(list).size());
        assertEquals("极速漂移", games(list).get(0).getGameName());
        assertEquals("漂移", server.records("search").get(requests).get("keyword").getAsString());
        click(search.findViewById(R.id.imageClear));
        host.waitFor("the hot list again", () -> "热门搜索".equals(heading.getText().toString()) && games(list).size() == 6);
        host.settle(Duration.ofMillis(1100));
        click(search.findViewById(R.id.textCancel));
        assertTrue(search.isFinishing());
    }

    @Test
    public void aSearchRowNowShowingAnotherGameIsLeftToItWhenTheFirstOnesDownloadEnds() {
        startApp();
        login();
        host.network(false);
        click(host.top().findViewById(R.id.tab_games));
        click(host.top().findViewById(R.id.iconSearch));
        SearchActivity search = (SearchActivity) host.top();
        RecyclerView list = search.findViewById(R.id.recyclerList);
        search(search, "幻境");
        host.waitFor("the result", () -> "幻境传说".equals(games(list).get(0).getGameName()) && list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_download));
        click(dialog("game_down_4g_tip").getView().findViewById(R.id.subtitleText));
        // while it downloads, another search shows another game in the row
        search(search, "漂移");
        host.waitFor("the other result", () -> "极速漂移".equals(games(list).get(0).getGameName()) && list.findViewHolderForAdapterPosition(0) != null);
        installerIntent();
        View button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_download);
        assertEquals(View.VISIBLE, button.findViewById(R.id.game_down).getVisibility());
        assertEquals(View.GONE, button.findViewById(R.id.game_installing).getVisibility());
    }

    @Test
    public void requestingAGameThatIsNotListedReachesTheServer() {
        SearchActivity search = openSearch();
        search(search, "没有这个游戏");
        RecyclerView list = search.findViewById(R.id.recyclerList);
        host.waitFor("the empty view", () -> list.findViewById(R.id.text_action) != null);
        host.settle(Duration.ofMillis(300));
        click(list.findViewById(R.id.text_action));
        View form = dialog("game_add").getDialog().findViewById(R.id.tab_one).getRootView();
        ((EditText) form.findViewById(R.id.passwordInput)).setText("新游戏");
        click(form.findViewById(R.id.tab_one));
        assertEquals("请输入游戏区服", toast());
        ((EditText) form.findViewById(R.id.accountInput)).setText("日服");
        int before = server.records("game_request").size();
        click(form.findViewById(R.id.tab_one));
        host.waitFor("the request", () -> server.records("game_request").size() == before + 1);
        JsonObject request = server.records("game_request").get(before);
        assertEquals("新游戏", request.get("game_name").getAsString());
        assertEquals("日服", request.get("area").getAsString());
        host.waitFor("the thanks", () -> "反馈成功".equals(toast()));
    }

    private boolean installerAsked() {
        return host.foreignIntents().stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction()));
    }

    private Intent installerIntent() {
        host.waitFor("the installer", this::installerAsked);
        return host.foreignIntents().stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).findFirst().get();
    }

    /** Adds the row's percent to the list when it changed, and returns the last one shown. */
    private static int percent(View button, List<Integer> shown) {
        String text = ((TextView) button.findViewById(R.id.game_down_percent)).getText().toString();
        if (text.matches("-?\\d+%")) {
            int percent = Integer.parseInt(text.substring(0, text.length() - 1));
            if (shown.isEmpty() || shown.get(shown.size() - 1) != percent) {
                shown.add(percent);
            }
        }
        return shown.isEmpty() ? -1 : shown.get(shown.size() - 1);
    }

    @Test
    public void downloadPausesResumesAndGoesToTheInstaller() throws Exception {
        startApp();
        login();
        host.network(true);
        RecyclerView domestic = libraryPage(2);
        View tile = tile(domestic, "星海远征");
        View button = tile.findViewById(R.id.tv_download);
        assertEquals("下载", ((TextView) button.findViewById(R.id.game_down)).getText().toString());
        click(button);
        click(dialog("game_down_tip").getView().findViewById(R.id.textNumber));
        GameBean game = games(domestic).stream().filter(g -> g.getGameName().equals("星海远征")).findFirst().get();
        host.waitFor("the download", () -> game.getApkStatus() == ApkStatus.DOWLOADING);
        assertEquals(View.VISIBLE, button.findViewById(R.id.game_down_layout).getVisibility());
        host.settle(Duration.ofMillis(1100));
        List<Integer> shown = new java.util.ArrayList<>();
        assertTrue(percent(button, shown) > 0);
        click(button);
        host.waitFor("the pause", () -> game.getApkStatus() == ApkStatus.PAUSE);
        assertEquals("已暂停", ((TextView) button.findViewById(R.id.game_down_percent)).getText().toString());
        int paused = shown.get(shown.size() - 1);
        host.settle(Duration.ofMillis(1100));
        click(button);
        host.waitFor("the installer", () -> {
            percent(button, shown);
            return installerAsked();
        });
        for (int i = 1; i < shown.size(); i++) {
            assertTrue("percents shown " + shown, shown.get(i - 1) <= shown.get(i) && shown.get(i) <= 100);
        }
        assertTrue("percents shown " + shown, shown.get(0) >= 0 && shown.get(shown.size() - 1) > paused);
        List<JsonObject> requests = server.records("download");
        String resumed = requests.get(requests.size() - 1).get("range").getAsString();
        assertTrue(resumed, resumed.matches("bytes=[1-9]\\d*-"));
        Intent install = installerIntent();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("com.example.starfleet.apk"));
        try (java.io.InputStream apk = host.top().getContentResolver().openInputStream(install.getData())) {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-1").digest(apk.readAllBytes());
            assertEquals(game.getPackages().getSha1(), String.format("%040x", new java.math.BigInteger(1, digest)));
        }
    }

    @Test
    public void xapkIsUnzippedOnMobileDataAndItsApkGoesToTheInstaller() {
        startApp();
        login();
        host.network(false);
        RecyclerView domestic = libraryPage(2);
        click(tile(domestic, "幻境传说").findViewById(R.id.tv_download));
        click(dialog("game_down_4g_tip").getView().findViewById(R.id.subtitleText));
        Intent install = installerIntent();
        assertTrue(install.getData().getPath().endsWith("com.example.mirageland.apk"));
        // the closed screen's progress bars no longer redraw
        host.close();
        host.waitFor("the progress bars' threads to end", () -> Thread.getAllStackTraces().values().stream().noneMatch(
                stack -> java.util.Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith("com.obrivex.yinli.view.") && f.getMethodName().equals("run"))));
    }

    @Test
    public void installedGameJoinsMyGamesWithItsCardAndARemovedOneLeaves() {
        startApp();
        click(host.top().findViewById(R.id.tab_games));
        host.installApp("com.example.driftrace", "1.8.5");
        host.waitFor("the card", () -> host.top() instanceof GameInstanllActivity);
        assertTrue(LoginMineTest.shows(host.top().getWindow().getDecorView(), "极速漂移"));
        assertEquals("极速漂移", GameManager.getInstance().getSpeedGames().get(0).getGameName());
        click(host.top().findViewById(R.id.zoneText));
        host.waitFor("my games with it", () -> host.top() instanceof MainActivity && myGames().getAdapter().getItemCount() == 4);
        assertEquals(0, ((ViewPager) host.top().findViewById(R.id.main_pager)).getCurrentItem());
        host.removeApp("com.example.driftrace");
        host.waitFor("my games without it", () -> myGames().getAdapter().getItemCount() == 3);
    }

    @Test
    public void bannerOpensItsPage() {
        startApp();
        Banner<?, ?> banner = host.top().findViewById(R.id.banner);
        host.waitFor("the banner", () -> banner.getRealCount() == 2);
        host.settle(Duration.ofMillis(200));
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        click(pages.getChildAt(0));
        assertTrue(host.top() instanceof UrlWebActivity);
    }

    @Test
    public void detailPageShowsTheServersGame() {
        startApp();
        GameBean game = new GameBean();
        game.setGameId("1006");
        Intent intent = new Intent(host.top(), GameDetailActivity.class);
        intent.putExtra("bean", game);
        Activity detail = host.launch(intent, GameDetailActivity.class);
        host.waitFor("the detail", () -> "王者对决 国际版".equals(((TextView) detail.findViewById(R.id.detailTitle)).getText().toString()));
        assertTrue(LoginMineTest.shows(detail.getWindow().getDecorView(), "五对五公平竞技，团队配合决胜。"));
    }
}
