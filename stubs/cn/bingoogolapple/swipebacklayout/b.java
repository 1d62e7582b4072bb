/*
 * Stand-in for BGA swipe-back's manager: f(application, problem views) starts it for the app.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static Application application;
    private static final List<Class<? extends android.view.View>> problemViews = new ArrayList<>();

    public static void f(Application app, List<Class<? extends android.view.View>> views) {
        application = app;
        problemViews.clear();
        problemViews.addAll(views);
    }
}
