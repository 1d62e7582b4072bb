package com.obrivex.yinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.ui.main.activity.MainActivity;
import com.obrivex.yinli.ui.start.activity.StartActivity;

import org.junit.Test;

public class StartFlowTest extends AppTest {

    @Test
    public void freshInstallAcceptsTheAgreementAndReachesTheMainScreen() {
        host.launch(StartActivity.class);
        host.waitFor("the agreement", () -> dialog("agreement") != null);
        click(dialog("agreement").getView().findViewById(R.id.tab_two));
        host.waitFor("the main screen", () -> host.top() instanceof MainActivity);
        assertTrue(SettingsStore.getInstance().isAgreementAccepted());
        assertEquals(12, GameManager.getInstance().getAllGames().size());
        assertNotNull(host.top().findViewById(R.id.tab_mine));
    }
}
