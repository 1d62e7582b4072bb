package com.obrivex.yinli;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.obrivex.yinli.manager.DomainManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Plays Android's part for the app under Robolectric: starts the backend stand-in and points the
 * app's domain setting at it, grants the storage permission and its room, runs the services that the app
 * starts or binds, opens the activities that it starts (the top one resumed), and runs the main
 * looper on the real clock. Intents for other apps are kept for a look.
 */
public final class Host {
    private static BackendServer server;
    private final Application app;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<Intent> foreignIntents = new ArrayList<>();

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(DomainManager.DOMAIN_URL_SETTING, server.domainUrl());
        return server;
    }

    public Host() {
        server();
        app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // a fresh device: the VPN is not yet allowed
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(new Intent());
        // and its storage has room (1 GiB in 4 KiB blocks)
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 262144, 262144, 262144);
        shadowApp.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Service downloads = service(FileDownloadService.SharedMainProcessService.class, new Intent()).get();
        shadowApp.setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SharedMainProcessService.class), downloads.onBind(new Intent()));
    }

    public <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(app, type), type);
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent, Class<T> type) {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(controller);
        settle(Duration.ZERO);
        return (T) top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public List<Intent> foreignIntents() {
        return foreignIntents;
    }

    /** Runs the app for a while on the real clock, as Android would. */
    public void settle(Duration duration) {
        long end = System.currentTimeMillis() + duration.toMillis();
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the app until the condition holds; fails after ten seconds. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
        }
    }

    private long lastStep = System.currentTimeMillis();

    @SuppressWarnings("unchecked")
    private void step() {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - lastStep)));
        lastStep = now;
        ShadowApplication shadowApp = shadowOf(app);
        for (Intent intent; (intent = shadowApp.getNextStartedService()) != null; ) {
            startService(intent);
        }
        // the shadow hands the most recent start first: opened in the order started, then those
        // that they start in turn
        for (Deque<Intent> started = new ArrayDeque<>(); ; started.clear()) {
            for (Intent intent; (intent = shadowApp.getNextStartedActivity()) != null; ) {
                started.push(intent);
            }
            if (started.isEmpty()) {
                break;
            }
            for (Intent intent : started) {
                Class<? extends Activity> type = activityClass(intent);
                if (type == null) {
                    foreignIntents.add(intent);
                } else {
                    if (!stack.isEmpty()) {
                        stack.peek().pause().stop();
                    }
                    stack.push(Robolectric.buildActivity(type, intent).setup());
                }
            }
        }
        boolean topFinished = !stack.isEmpty() && stack.peek().get().isFinishing();
        for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c.get().isFinishing()) {
                it.remove();
                c.pause().stop().destroy();
            }
        }
        if (topFinished && !stack.isEmpty()) {
            stack.peek().restart().resume();
        }
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            foreignIntents.add(intent);
            return;
        }
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName());
            service(type, intent).withIntent(intent).startCommand(0, services.size());
        } catch (ClassNotFoundException e) {
            foreignIntents.add(intent);
        }
    }

    private <T extends Service> ServiceController<T> service(Class<T> type, Intent intent) {
        @SuppressWarnings("unchecked")
        ServiceController<T> controller = (ServiceController<T>) services.get(type.getName());
        if (controller == null) {
            controller = Robolectric.buildService(type, intent).create();
            services.put(type.getName(), controller);
        }
        return controller;
    }

    /** Answers the system's VPN consent dialog; once allowed, Android asks no more. */
    public void answerVpnConsent(boolean allow) {
        if (allow) {
            org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        }
        shadowOf(top()).receiveResult(foreignIntents.get(foreignIntents.size() - 1),
                allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    /** Installs an app with a launcher activity on the device, as the package installer would, and says so to the apps. */
    public void installApp(String packageName, String versionName) {
        installApp(packageName, versionName, packageName);
    }

    public void installApp(String packageName, String versionName, String label) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        // its launcher activity, which opens it
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:" + packageName)));
    }

    /** Removes an app from the device, and says so to the apps. */
    public void removeApp(String packageName) {
        shadowOf(app.getPackageManager()).removePackage(packageName);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:" + packageName)));
    }

    /** Puts the device on Wi-Fi (true) or on mobile data. */
    public void network(boolean wifi) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED,
                wifi ? android.net.ConnectivityManager.TYPE_WIFI : android.net.ConnectivityManager.TYPE_MOBILE, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }

    /** Runs the action; true when it ends the process (System.exit), which is kept from the JVM. */
    @SuppressWarnings("removal")
    public boolean exits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    /** Draws every window on the screen, bottom to top, into a PNG. */
    public void screenshot(File file) throws IOException {
        View top = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow() && root.getWidth() > 0) {
                int[] at = new int[2];
                root.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                root.draw(canvas);
                canvas.restore();
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Closes every activity and service, as when the app's task ends. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        for (ServiceController<? extends Service> s : services.values()) {
            try {
                s.destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
    }
}
