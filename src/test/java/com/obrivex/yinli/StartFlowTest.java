package com.obrivex.yinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.ui.main.activity.MainActivity;
import com.obrivex.yinli.ui.start.activity.StartActivity;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;

public class StartFlowTest extends AppTest {

    @After
    public void withdrawUpdate() {
        server.publishUpdate(null, null, false);
    }

    private void acceptAgreement() {
        host.launch(StartActivity.class);
        host.waitFor("the agreement", () -> dialog("agreement") != null);
        click(dialog("agreement").getView().findViewById(R.id.tab_two));
    }

    @Test
    public void freshInstallAcceptsTheAgreementAndReachesTheMainScreen() {
        acceptAgreement();
        host.waitFor("the main screen", () -> host.top() instanceof MainActivity);
        assertTrue(SettingsStore.getInstance().isAgreementAccepted());
        assertFalse(SettingsStore.getInstance().isAppFirstLaunch());
        assertEquals(12, GameManager.getInstance().getAllGames().size());
        // no game is installed, so my games are the two web games
        assertEquals(2, GameManager.getInstance().getSpeedGames().size());
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) host.top().findViewById(R.id.main_pager)).getAdapter().getCount());
    }

    @Test
    public void agreementLinksOpenTheAgreementPage() {
        host.launch(StartActivity.class);
        host.waitFor("the agreement", () -> dialog("agreement") != null);
        android.widget.TextView text = dialog("agreement").getView().findViewById(R.id.tab_three);
        android.text.Spanned spanned = (android.text.Spanned) text.getText();
        android.text.style.ClickableSpan[] links = spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        host.waitFor("the agreement page", () -> host.top() instanceof UrlWebActivity);
        assertEquals(server.baseUrl() + "pages/agreement.html", shadowWebUrl((UrlWebActivity) host.top()));
    }

    @Test
    public void declinedAgreementEndsTheApp() {
        host.launch(StartActivity.class);
        host.waitFor("the agreement", () -> dialog("agreement") != null);
        View decline = dialog("agreement").getView().findViewById(R.id.tab_one);
        assertTrue(host.exits(decline::performClick));
        assertTrue(host.top() == null || host.top().isFinishing());
        assertFalse(SettingsStore.getInstance().isAgreementAccepted());
    }

    @Test
    public void forcedUpdateOffersNoSkipAndHandsTheDownloadToTheInstaller() {
        server.publishUpdate("2.0.0", "修复若干问题", true);
        acceptAgreement();
        host.waitFor("the update", () -> dialog("app_update") != null);
        View card = dialog("app_update").getView();
        assertEquals(View.GONE, card.findViewById(R.id.tab_one).getVisibility());
        click(card.findViewById(R.id.action_text));
        assertEquals(View.VISIBLE, card.findViewById(R.id.progressContainer).getVisibility());
        host.waitFor("the installer", () -> !host.foreignIntents().isEmpty());
        Intent install = host.foreignIntents().get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.obrivex.yinli.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void anUpdateWhoseFileIsGoneIsNotInstalled() {
        server.publishUpdate("2.0.0", "修复若干问题", true);
        acceptAgreement();
        host.waitFor("the update", () -> dialog("app_update") != null);
        // withdrawn before the download: the file answers 404
        server.publishUpdate(null, null, false);
        click(dialog("app_update").getView().findViewById(R.id.action_text));
        host.waitFor("the download", () -> !server.records("download").isEmpty());
        host.settle(Duration.ofMillis(500));
        assertTrue(host.foreignIntents().isEmpty());
    }

    @Test
    public void optionalUpdateCanBeSkipped() {
        server.publishUpdate("2.0.0", "新增线路", false);
        acceptAgreement();
        host.waitFor("the update", () -> dialog("app_update") != null);
        View skip = dialog("app_update").getView().findViewById(R.id.tab_one);
        assertEquals(View.VISIBLE, skip.getVisibility());
        click(skip);
        host.waitFor("the main screen", () -> host.top() instanceof MainActivity);
    }

    @Test
    public void secondStartGoesStraightToTheMainScreen() {
        acceptAgreement();
        host.waitFor("the main screen", () -> host.top() instanceof MainActivity);
        host.close();
        host = new Host();
        host.launch(StartActivity.class);
        host.settle(Duration.ofMillis(300));
        assertNull(dialog("agreement"));
        host.waitFor("the main screen", () -> host.top() instanceof MainActivity);
    }

    @Test
    public void emptyMyGamesButtonShowsTheGameLibrary() {
        acceptAgreement();
        host.waitFor("the main screen", () -> host.top() instanceof MainActivity);
        androidx.recyclerview.widget.RecyclerView list = host.top().findViewById(R.id.myGameList);
        for (int left = 1; left >= 0; left--) {
            removeFirstOfMyGames();
            assertEquals(left, GameManager.getInstance().getSpeedGames().size());
        }
        host.waitFor("the empty view", () -> list.findViewById(R.id.to_game_speed) != null);
        click(list.findViewById(R.id.to_game_speed));
        host.settle(Duration.ofMillis(100));
        androidx.viewpager.widget.ViewPager pager = host.top().findViewById(R.id.main_pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(host.top().findViewById(R.id.tab_games).isSelected());
        click(host.top().findViewById(R.id.tab_mine));
        assertEquals(2, pager.getCurrentItem());
    }

    private static String shadowWebUrl(UrlWebActivity activity) {
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
