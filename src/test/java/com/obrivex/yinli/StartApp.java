package com.obrivex.yinli;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the app as its launcher icon would, against the backend stand-in, runs it
 * until it settles and writes a PNG of each screen shown to target/screens/. The taps given in
 * -Dtaps=id,id,... (view id names) are the user's: each is tapped on the screen shown, in turn.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dtaps=tab_two]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {
    private final File screens = new File("target/screens");
    private Host host;
    private String shown = "";
    private int count;

    @Test
    public void start() throws Exception {
        host = new Host();
        System.out.println("backend stand-in: " + Host.server().baseUrl());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        host.launch(launcher, type);
        settle();
        String taps = System.getProperty("taps", "");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            View view = find(tap.trim());
            if (view == null) {
                System.out.println("no view '" + tap + "' on " + shown);
                break;
            }
            System.out.println("tap " + tap);
            view.performClick();
            settle();
        }
        host.close();
    }

    /** Runs until the screen has not changed for three seconds, taking a picture of each new one. */
    private void settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 3000) {
            host.settle(Duration.ofMillis(200));
            String now = screen();
            if (!now.equals(shown)) {
                shown = now;
                quietSince = System.currentTimeMillis();
                host.settle(Duration.ofMillis(800));
                File file = new File(screens, String.format("%02d-%s.png", ++count, shown.replace('+', '-')));
                host.screenshot(file);
                System.out.println("screen " + file);
            }
        }
    }

    /** The top activity and the dialogs over it. */
    private String screen() {
        Activity top = host.top();
        StringBuilder name = new StringBuilder(top.getClass().getSimpleName());
        if (top instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                if (f.getTag() != null && f instanceof androidx.fragment.app.DialogFragment) {
                    name.append('+').append(f.getTag());
                }
            }
        }
        return name.toString();
    }

    private View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> roots = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = id == 0 ? null : roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }
}
