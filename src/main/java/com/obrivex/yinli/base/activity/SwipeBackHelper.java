/*
 * Extends BGASwipeBackHelper and keeps the host activity, so that its d() and e() overrides can
 * apply this app's slide transitions. d() uses the slide_right_in/slide_out_left pair and e() the
 * slide_in_left/slide_right_out pair. The static helpers can also be called directly on any
 * activity.
 */
package com.obrivex.yinli.base.activity;

import android.app.Activity;

import com.obrivex.yinli.R;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

public class SwipeBackHelper extends BGASwipeBackHelper {

    private Activity activity = null;

    /**
     * @param activity 操作滑动返回的 Activity
     * @param delegate Activity 滑动返回生命周期的回调
     */
    public SwipeBackHelper(Activity activity, BGASwipeBackHelper.Delegate delegate) {
        super(activity, delegate);
        this.activity = activity;
    }

    public static void applyPushInAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_out_left);
    }

    public static void applyPopOutAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_right_out);
    }

    @Override
    public void d() {
        applyPushInAnimation(activity);
    }

    @Override
    public void e() {
        applyPopOutAnimation(activity);
    }
}
