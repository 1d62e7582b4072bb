package com.obrivex.yinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrivex.yinli.bean.WebBean;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.ui.game.activity.GameDetailActivity;
import com.obrivex.yinli.ui.login.activity.LoginActivity;
import com.obrivex.yinli.ui.main.activity.MainActivity;
import com.obrivex.yinli.ui.search.activity.SearchActivity;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;
import com.obrivex.yinli.umeng.activity.MfrMessageActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class PushTest extends AppTest {

    /** A message's body as the push service sends it: the custom action as a JSON string. */
    private static String body(String type, String param) {
        JsonObject custom = new JsonObject();
        custom.addProperty("type", type);
        custom.addProperty("title", "标题" + type);
        custom.addProperty("text", "内容" + type);
        custom.addProperty("param", param);
        JsonObject body = new JsonObject();
        body.addProperty("custom", custom.toString());
        JsonObject message = new JsonObject();
        message.addProperty("display_type", "custom");
        message.add("body", body);
        return message.toString();
    }

    private NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Hands the message to the app as the push SDK does; the notification it shows. */
    private Notification push(String type, String param) {
        host.waitFor("the push registration", () -> SettingsStore.getInstance().getUmengToken() != null);
        List<Notification> before = shadowOf(notifications()).getAllNotifications();
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).deliver(body(type, param));
        host.waitFor("the notification", () -> shadowOf(notifications()).getAllNotifications().size() > before.size());
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        all.removeAll(before);
        return all.get(0);
    }

    private void tap(Notification notification) throws PendingIntent.CanceledException {
        notification.contentIntent.send();
        host.settle(java.time.Duration.ofMillis(100));
    }

    @Test
    public void eachTypeShowsItsNotificationOnAChannelThatExists() {
        startApp();
        String[] channels = {"app", "detail", "activity", "game", "mine", "buy", "search"};
        for (int type = 1; type <= 7; type++) {
            Notification n = push(String.valueOf(type), "");
            assertEquals(channels[type - 1], n.getChannelId());
            assertNotNull(channels[type - 1], notifications().getNotificationChannel(n.getChannelId()));
            assertEquals("标题" + type, n.extras.getString(Notification.EXTRA_TITLE));
        }
    }

    @Test
    public void tappedNotificationsOpenTheirScreensWithTheServersContent() throws Exception {
        startApp();
        LoginMineTest.smsLogin(this, LoginMineTest.newPhone());
        tap(push("2", "1005"));
        host.waitFor("the game's page", () -> host.top() instanceof GameDetailActivity
                && "荒野猎手 国际版".equals(((TextView) host.top().findViewById(R.id.detailTitle)).getText().toString()));
        tap(push("3", server.baseUrl() + "pages/about.html"));
        host.waitFor("the web page", () -> host.top() instanceof UrlWebActivity);
        WebBean page = (WebBean) host.top().getIntent().getSerializableExtra("bean");
        assertEquals(server.baseUrl() + "pages/about.html", page.getContent());
        tap(push("7", "漂移"));
        host.waitFor("the search", () -> host.top() instanceof SearchActivity);
        RecyclerView results = host.top().findViewById(R.id.recyclerList);
        host.waitFor("the results", () -> !games(results).isEmpty());
        assertEquals("漂移", ((TextView) host.top().findViewById(R.id.editKeyword)).getText().toString());
        assertEquals("极速漂移", games(results).get(0).getGameName());
        tap(push("1", ""));
        host.waitFor("the main screen", () -> host.top() instanceof MainActivity);
    }

    @Test
    public void aTypeThatNeedsALoginOpensTheLoginFirst() throws Exception {
        startApp();
        tap(push("2", "1005"));
        host.waitFor("the login", () -> host.top() instanceof LoginActivity);
    }

    @Test
    public void aVendorChannelMessageOpensItsScreen() {
        startApp();
        LoginMineTest.smsLogin(this, LoginMineTest.newPhone());
        Intent vendor = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class).putExtra("body", body("7", "漂移"));
        host.launch(vendor, MfrMessageActivity.class);
        host.waitFor("the search", () -> host.top() instanceof SearchActivity);
        assertEquals("漂移", ((TextView) host.top().findViewById(R.id.editKeyword)).getText().toString());
    }
}
