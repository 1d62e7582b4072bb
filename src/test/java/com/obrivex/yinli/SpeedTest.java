package com.obrivex.yinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.obrivex.yinli.bean.AreaBean;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.manager.UserStore;
import com.obrivex.yinli.ui.main.activity.MainActivity;
import com.obrivex.yinli.ui.mine.activity.IssueActivity;
import com.obrivex.yinli.ui.speed.activity.SpeedActivity;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;
import com.proxy.ProxyConfig;
import com.proxy.ProxyState;
import com.proxy.VpnActivity;
import com.proxy.VpnMgr;
import com.proxy.VpnType;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SpeedTest extends AppTest {

    /** Logs in and opens the library tab (0 hot, 1 international, 2 domestic). */
    private RecyclerView library(int tab) {
        LoginMineTest.smsLogin(this, LoginMineTest.newPhone());
        return libraryPage(tab);
    }

    /** Taps the game's button, allows the VPN when asked and waits for the connected session. */
    private SpeedActivity speed(RecyclerView list, String name) {
        click(tile(list, name).findViewById(R.id.tv_download));
        return connected();
    }

    private SpeedActivity connected() {
        host.waitFor("the VPN consent or the session", () -> host.top() instanceof VpnActivity && !host.top().isFinishing()
                || GameManager.proxyState == ProxyState.CONNECTED);
        if (host.top() instanceof VpnActivity) {
            host.answerVpnConsent(true);
        }
        host.waitFor("the connected session", () -> GameManager.proxyState == ProxyState.CONNECTED
                && host.top() instanceof SpeedActivity && !host.top().isFinishing());
        return (SpeedActivity) host.top();
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /** Closes the screen opened over the session; the session shows again. */
    private void backTo(SpeedActivity speed) {
        host.top().finish();
        host.waitFor("the session", () -> host.top() == speed);
    }

    /** Stops the session from its screen; the main screen shows again. */
    private void stop(SpeedActivity speed) {
        click(speed.findViewById(R.id.levelText));
        host.waitFor("the end of the session", () -> GameManager.proxyState == ProxyState.DISCONNECTED
                && host.top() instanceof MainActivity);
    }

    /** Closes the first-connection hint. */
    private void closeHint() {
        host.waitFor("the hint", () -> dialog("speed_help") != null);
        click(dialog("speed_help").getView().findViewById(R.id.imageView));
    }

    @Test
    public void libraryGameReachesAConnectedSessionWithTheKeyOfTheLine() {
        startApp();
        SpeedActivity speed = speed(library(0), "泡泡射手");
        JsonObject login = last(server.lineServer().logins());
        assertEquals(UserStore.getInstance().getUser().getUsername(), login.get("username").getAsString());
        assertTrue(login.get("accepted").getAsBoolean());
        assertTrue(VpnMgr.INSTANCE.getProxyConfig().getV2rayConfigJson().contains(login.get("key").getAsString()));
        assertTrue(ShadowVpnBuilder.tun.contains("address 26.26.26.1/30"));
        assertTrue(ShadowVpnBuilder.tun.contains("route 0.0.0.0/0"));
        assertEquals(View.VISIBLE, speed.findViewById(R.id.svgaFrame).getVisibility());
        host.waitFor("the speed-up log", () -> GameManager.getInstance().getLogId() > 0);
        JsonObject log = last(server.records("speed_log"));
        assertEquals("1011", log.get("game_id").getAsString());
        assertEquals("香港01", log.get("line_name").getAsString());
        assertEquals("2", log.get("line_id").getAsString());
    }

    @Test
    public void theFirstConnectionShowsTheHintWhichLeadsToTheFaq() {
        startApp();
        speed(library(0), "泡泡射手");
        host.waitFor("the hint", () -> dialog("speed_help") != null);
        click(dialog("speed_help").getView().findViewById(R.id.text2));
        assertTrue(host.top() instanceof IssueActivity);
        assertFalse(SettingsStore.getInstance().isSpeedHelpShown());
    }

    @Test
    public void sessionShowsItsTimeOpensServiceGoesBackAndStops() {
        startApp();
        SpeedActivity speed = speed(library(0), "泡泡射手");
        closeHint();
        TextView time = speed.findViewById(R.id.timeText);
        host.waitFor("the time", () -> time.getText().toString().startsWith("00:00:0") && !time.getText().toString().equals("00:00:00"));
        click(speed.findViewById(R.id.levelBadge));
        assertTrue(host.top() instanceof UrlWebActivity);
        backTo(speed);
        click(speed.findViewById(R.id.vipBadge));
        host.waitFor("the main screen", () -> host.top() instanceof MainActivity);
        // the library row shows the running session; a tap opens it again
        RecyclerView hot = libraryPage(0);
        View button = tile(hot, "泡泡射手").findViewById(R.id.tv_download);
        host.waitFor("the row's time", () -> button.findViewById(R.id.game_time).getVisibility() == View.VISIBLE);
        click(button);
        host.waitFor("the session", () -> host.top() instanceof SpeedActivity);
        // opened on a running session, it stays past the 30 s given to a new one to connect
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(host.top().isFinishing());
        stop((SpeedActivity) host.top());
        assertEquals("", GameManager.currentGameId);
        host.waitFor("the row's speed button", () -> tile(hot, "泡泡射手").findViewById(R.id.game_speed).getVisibility() == View.VISIBLE);
    }

    @Test
    public void connectedGameOpensAsWebInstalledOrThroughTheDualAppPicker() {
        host.installApp("com.example.wildhunter", "1.4.2");
        host.installApp("com.example.starfleet", "2.0.1", "星海远征");
        host.installApp("com.example.starfleet.dual", "2.0.1", "星海远征");
        // the app lists the installed apps when it starts, with these installed
        SettingsStore.getInstance().loadPendingItemsAsync();
        startApp();
        // the hint was turned off in an earlier session: the game opens by itself
        SettingsStore.getInstance().setSpeedHelpShown(true);
        RecyclerView hot = library(0);
        SpeedActivity speed = speed(hot, "泡泡射手");
        host.waitFor("the game", () -> host.top() instanceof UrlWebActivity);
        backTo(speed);
        click(speed.findViewById(R.id.vipText));
        assertTrue(host.top() instanceof UrlWebActivity);
        backTo(speed);
        stop(speed);

        speed = speed(hot, "荒野猎手");
        click(speed.findViewById(R.id.vipText));
        Intent launch = host.foreignIntents().get(host.foreignIntents().size() - 1);
        assertEquals("com.example.wildhunter", launch.getComponent() != null ? launch.getComponent().getPackageName() : launch.getPackage());
        stop(speed);

        speed = speed(hot, "星海远征");
        click(speed.findViewById(R.id.vipText));
        assertNotNull(dialog("speed_app_zn"));
        RecyclerView apps = dialog("speed_app_zn").getView().findViewById(R.id.recyclerView);
        host.settle(Duration.ofMillis(100));
        assertEquals(2, apps.getAdapter().getItemCount());
    }

    @Test
    public void switchingToAnotherGameStartsItsSession() {
        startApp();
        RecyclerView hot = library(0);
        SpeedActivity speed = speed(hot, "泡泡射手");
        closeHint();
        click(speed.findViewById(R.id.vipBadge));
        host.waitFor("the main screen", () -> host.top() instanceof MainActivity);
        host.installApp("com.example.wildhunter", "1.4.2");
        host.waitFor("the install card", () -> !(host.top() instanceof MainActivity));
        host.top().finish();
        host.waitFor("the main screen", () -> host.top() instanceof MainActivity);
        click(tile(hot, "荒野猎手").findViewById(R.id.tv_download));
        host.waitFor("the switch dialog", () -> dialog("game_speed_in") != null);
        click(dialog("game_speed_in").getView().findViewById(R.id.statusText));
        host.waitFor("the new session", () -> host.top() instanceof SpeedActivity && ((SpeedActivity) host.top()) != speed);
        connected();
        assertEquals("com.example.wildhunter", GameManager.currentGameId);
        assertEquals("荒野猎手", GameManager.currentGameName);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void internationalGameSpeedsUpInTheAreaChosen() {
        host.installApp("com.example.wildhunter", "1.4.2");
        startApp();
        RecyclerView hot = library(0);
        View button = tile(hot, "荒野猎手").findViewById(R.id.tv_download);
        assertEquals(View.VISIBLE, button.findViewById(R.id.game_area_layout).getVisibility());
        // the area label: the game's own areas in a sheet
        click(button.findViewById(R.id.game_area));
        host.waitFor("the game's areas", () -> host.top().findViewById(R.id.recyclerview) != null);
        RecyclerView areas = host.top().findViewById(R.id.recyclerview);
        host.settle(Duration.ofMillis(100));
        assertEquals(4, areas.getAdapter().getItemCount());
        View sheet = areas;
        while (!(sheet instanceof com.lxj.xpopup.core.BottomPopupView)) {
            sheet = (View) sheet.getParent();
        }
        click(sheet);
        // the area icon: every area on a wheel; the one picked, here one the game does not list,
        // is the only one chosen in the sheet
        click(host.top().findViewById(R.id.iconView));
        host.waitFor("the areas", () -> GameManager.getInstance().getGameAreas() != null);
        click(button.findViewById(R.id.game_select_area));
        View wheel = dialog("game_area").getView().findViewById(R.id.wheelPicker);
        long t = android.os.SystemClock.uptimeMillis();
        float row = wheel.getHeight() / 5f;
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 4.5f * row, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, row / 2, 0));
        click(dialog("game_area").getView().findViewById(R.id.confirm_text));
        host.waitFor("the sheet", () -> host.top().findViewById(R.id.confirm_button) != null);
        RecyclerView offered = host.top().findViewById(R.id.recyclerview);
        assertEquals(List.of("美服"), ((BaseQuickAdapter<AreaBean, ?>) offered.getAdapter()).getData().stream()
                .filter(AreaBean::isSelected).map(AreaBean::getName).collect(Collectors.toList()));
        click(host.top().findViewById(R.id.confirm_button));
        connected();
        host.waitFor("the speed-up log", () -> GameManager.getInstance().getLogId() > 0);
        assertEquals("美国01", last(server.records("speed_log")).get("line_name").getAsString());
        assertTrue(ShadowVpnBuilder.tun.contains("allowed com.example.wildhunter"));
    }

    @Test
    public void aReportOfAProblemReachesTheServerAndEndsTheSession() {
        startApp();
        SpeedActivity speed = speed(library(0), "泡泡射手");
        closeHint();
        host.waitFor("the speed-up log", () -> GameManager.getInstance().getLogId() > 0);
        click(speed.findViewById(R.id.reportText));
        View report = dialog("game_feedback").getView();
        click(report.findViewById(R.id.submit_text));
        host.waitFor("the refusal", () -> toast() != null);
        assertTrue(server.records("report").isEmpty());
        click(report.findViewById(R.id.agreement_text));
        ((EditText) report.findViewById(R.id.phoneInput)).setText("qq 12345");
        ((EditText) report.findViewById(R.id.codeInput)).setText("延迟一直很高");
        click(report.findViewById(R.id.submit_text));
        host.waitFor("the report", () -> !server.records("report").isEmpty());
        JsonObject kept = last(server.records("report"));
        assertEquals("2", kept.get("type").getAsString());
        assertEquals(String.valueOf(GameManager.getInstance().getLogId()), kept.get("log_id").getAsString());
        assertEquals("延迟一直很高", kept.get("message").getAsString());
        host.waitFor("the end of the session screen", () -> host.top() instanceof MainActivity);
        assertEquals("提交成功", toast());
    }

    @Test
    public void aWrongPasswordEndsInTheConnectionError() {
        startApp();
        RecyclerView hot = library(0);
        int logs = server.records("speed_log").size();
        com.obrivex.yinli.bean.UserBean user = UserStore.getInstance().getUser();
        user.setPassword("wrong");
        UserStore.getInstance().saveUser(user);
        click(tile(hot, "泡泡射手").findViewById(R.id.tv_download));
        host.waitFor("the refusal", () -> !server.lineServer().logins().isEmpty()
                && !last(server.lineServer().logins()).get("accepted").getAsBoolean());
        host.waitFor("the error", () -> host.top() instanceof MainActivity);
        assertEquals("连接出错,请重新连接", toast());
        assertEquals(logs, server.records("speed_log").size());
    }

    @Test
    public void aSecondStartEndsTheFirstTunnelAndAStopAfterARefusedTunStillStops() {
        startApp();
        SpeedActivity speed = speed(library(0), "泡泡射手");
        closeHint();
        android.os.ParcelFileDescriptor first = last(ShadowVpnBuilder.established);
        // the app starts the proxy again while it runs, as the area sheet of another game does
        VpnMgr.INSTANCE.startProxy();
        host.waitFor("the second tunnel", () -> ShadowVpnBuilder.established.size() == 2);
        host.waitFor("the hint again", () -> dialog("speed_help") != null);
        assertFalse(first.getFileDescriptor().valid());
        assertEquals(ProxyState.CONNECTED, GameManager.proxyState);
        assertTrue(host.top() == speed && !speed.isFinishing());
        closeHint();
        // a start whose tunnel the system refuses ends in the error; the stop then still stops
        ShadowVpnBuilder.refusals = 1;
        VpnMgr.INSTANCE.startProxy();
        host.waitFor("the error", () -> GameManager.proxyState == ProxyState.INVALID && host.top() instanceof MainActivity);
        assertEquals("加速出错，请重新加速", toast());
        assertFalse(last(ShadowVpnBuilder.established).getFileDescriptor().valid());
        VpnMgr.INSTANCE.stopProxy();
        host.waitFor("the stop", () -> GameManager.proxyState == ProxyState.DISCONNECTED);
    }

    @Test
    public void aTunnelNeverHandedToTheCoreEndsInTheError() {
        startApp();
        RecyclerView hot = library(0);
        ShadowLocalSocket.unreachable = true;
        click(tile(hot, "泡泡射手").findViewById(R.id.tv_download));
        host.waitFor("the VPN consent", () -> host.top() instanceof VpnActivity && !host.top().isFinishing());
        host.answerVpnConsent(true);
        // five tries, 1 + 2 + 4 + 8 + 16 s apart
        host.settle(Duration.ofSeconds(31));
        host.waitFor("the error", () -> GameManager.proxyState == ProxyState.INVALID);
        assertEquals("加速出错，请重新加速", toast());
        assertTrue(host.top() instanceof MainActivity);
    }

    /** Starts the proxy of the type through VpnMgr, as the app does, and gives each state it reports. */
    private List<ProxyState> startProxy(VpnType type, List<ProxyState> states) {
        ProxyConfig config = VpnMgr.INSTANCE.getProxyConfig();
        config.setVpnType(type);
        config.setServerAddress("127.0.0.1");
        config.setServerPort("1080");
        config.setPassword("secret");
        int before = states.size();
        VpnMgr.INSTANCE.startProxy();
        host.settle(Duration.ofMillis(200));
        if (host.top() instanceof VpnActivity) {
            host.answerVpnConsent(true);
        }
        host.settle(Duration.ofSeconds(ShadowLocalSocket.unreachable ? 32 : 0));
        host.waitFor("a state", () -> states.size() > before);
        return new ArrayList<>(states.subList(before, states.size()));
    }

    @Test
    public void socksAndSsrProxiesFollowTheirConfigAndReportAFailedTunnelAsSuch() {
        startApp();
        List<ProxyState> states = new java.util.concurrent.CopyOnWriteArrayList<>();
        VpnMgr.INSTANCE.setVpnCallback((state, error) -> states.add(state));
        for (VpnType type : new VpnType[]{VpnType.SOCKS, VpnType.SHADOWSOCKS_R}) {
            // the system refuses the tunnel: the error, and a stop that still stops
            ShadowVpnBuilder.refusals = 1;
            assertEquals(List.of(ProxyState.INVALID), startProxy(type, states));
            VpnMgr.INSTANCE.stopProxy();
            host.settle(Duration.ofMillis(100));
            // the tunnel is made but tun2socks never makes its socket: the error, not connected
            ShadowLocalSocket.unreachable = true;
            assertEquals(List.of(ProxyState.INVALID), startProxy(type, states));
            ShadowLocalSocket.unreachable = false;
            VpnMgr.INSTANCE.stopProxy();
            host.settle(Duration.ofMillis(100));
            assertFalse(last(ShadowVpnBuilder.established).getFileDescriptor().valid());
        }
        // the ShadowsocksR client is given the config's server
        assertEquals("127.0.0.1", ssrclient.Ssrclient.getHostname());
    }

    @Test
    public void anAreaSheetOfAGameSpedUpInItsZoneStartsWithAnAreaChosen() {
        host.installApp("com.example.wildhunter", "1.4.2");
        startApp();
        RecyclerView hot = library(0);
        // sped up from its button, the game keeps its zone as its area
        stop(speed(hot, "荒野猎手"));
        View button = tile(hot, "荒野猎手").findViewById(R.id.tv_download);
        host.waitFor("the area label", () -> button.findViewById(R.id.game_area_layout).getVisibility() == View.VISIBLE);
        click(button.findViewById(R.id.game_area));
        host.waitFor("the sheet", () -> host.top().findViewById(R.id.confirm_button) != null);
        @SuppressWarnings("unchecked")
        List<AreaBean> offered = ((BaseQuickAdapter<AreaBean, ?>) ((RecyclerView) host.top().findViewById(R.id.recyclerview)).getAdapter()).getData();
        assertEquals(1, offered.stream().filter(AreaBean::isSelected).count());
        click(host.top().findViewById(R.id.confirm_button));
        connected();
        assertEquals(offered.get(0).getName(), GameManager.getInstance().getSpeedGames().get(0).getArea());
    }

    @Test
    public void anAreaConfirmedLoggedOutAsksForTheLoginFirst() {
        host.installApp("com.example.wildhunter", "1.4.2");
        startApp();
        View button = tile(libraryPage(0), "荒野猎手").findViewById(R.id.tv_download);
        click(button.findViewById(R.id.game_area));
        host.waitFor("the sheet", () -> host.top().findViewById(R.id.confirm_button) != null);
        click(host.top().findViewById(R.id.confirm_button));
        host.waitFor("the login", () -> host.top() instanceof com.obrivex.yinli.ui.login.activity.LoginActivity);
        host.settle(Duration.ofMillis(300));
        assertTrue(host.top() instanceof com.obrivex.yinli.ui.login.activity.LoginActivity);
        // no session was begun
        assertEquals(ProxyState.DISCONNECTED, GameManager.proxyState);
    }
}
